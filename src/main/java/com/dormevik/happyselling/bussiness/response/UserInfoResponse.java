/*
 * Response wrapper carrying one UserInfo in its Result field; unlike TopicIndexResponse, its
 * setter returns nothing and cannot be chained.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.UserInfo;
import com.dormevik.happyselling.model.Response;

public class UserInfoResponse extends Response {
    private UserInfo Result;

    public UserInfo getResult() {
        return Result;
    }

    public void setResult(UserInfo result) {
        Result = result;
    }
}
