/*
 * Response wrapper for one TopicBean result; its setter returns this, so setting can be chained
 * with further calls on the same response.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.TopicBean;
import com.dormevik.happyselling.model.Response;

public class TopicIndexResponse extends Response{
    private TopicBean Result;

    public TopicBean getResult() {
        return Result;
    }
    public TopicIndexResponse setResult(TopicBean result) {
        Result = result;
        return this;
    }
}
