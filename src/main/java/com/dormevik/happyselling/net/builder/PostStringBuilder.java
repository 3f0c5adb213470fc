package com.dormevik.happyselling.net.builder;

import com.google.gson.Gson;
import com.dormevik.happyselling.common.Api;
import com.dormevik.happyselling.common.GetUserSessionID;
import com.dormevik.happyselling.net.request.OtherRequest;
import com.dormevik.happyselling.net.request.RequestCall;

/**
 * POST with a string body: a String is sent as it is, any other object as its Gson JSON.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;

    /** The path under Api.BASE_URL. */
    public PostStringBuilder nameSpace(String nameSpace) {
        url = Api.BASE_URL + nameSpace;
        return this;
    }

    /** The body plus the logged-in user's session id as header SessionId. */
    public PostStringBuilder content(Object content) {
        contentWithOutSessionId(content);
        headers = GetUserSessionID.getSessionId();
        return this;
    }

    public PostStringBuilder contentWithOutSessionId(Object content) {
        this.content = content instanceof String ? (String) content : new Gson().toJson(content);
        return this;
    }

    @Override
    public RequestCall build() {
        return new OtherRequest(null, content, "POST", url, tag, params, headers, id, null).build();
    }
}
