/*
 * Holds every part of one request and turns it into an OkHttp Request. generateRequest adds params
 * as query parameters, copies the headers and picks the body. RequestCall calls it once, in its
 * constructor.
 */
package com.dormevik.happyselling.net.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request of any method: the body is requestBody, or content as text (a POST always has a body),
 * params go into the query string.
 */
public class OtherRequest {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    private final RequestBody requestBody;
    private final String content;
    private final String method;
    private final String url;
    private final Object tag;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final int id;
    private final MediaType mediaType;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers, int id, MediaType mediaType) {
        this.requestBody = requestBody;
        this.content = content;
        this.method = method;
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
        this.mediaType = mediaType;
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    int getId() {
        return id;
    }

    Request generateRequest() {
        // HttpUrl.get throws on text that is not an http or https URL, so a bad url fails while
        // the call is being built, not when it runs.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // addQueryParameter percent-encodes each key and value and appends them after any
                // query the url already had.
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // header() replaces an earlier value for the same name, so each header name ends
                // with one value.
                builder.header(e.getKey(), e.getValue());
            }
        }
        RequestBody body = requestBody;
        // A given requestBody always wins. Otherwise content becomes the body for any method, and
        // a POST without content gets an empty body, because OkHttp requires a body for POST.
        // Example: a GET with null content keeps a null body, while a POST with null content sends
        // "".
        if (body == null && (content != null || "POST".equals(method))) {
            // If no mediaType is given, the body is labelled application/json; charset=utf-8.
            body = RequestBody.create(mediaType != null ? mediaType : MEDIA_TYPE_JSON, content != null ? content : "");
        }
        return builder.method(method, body).build();
    }
}
