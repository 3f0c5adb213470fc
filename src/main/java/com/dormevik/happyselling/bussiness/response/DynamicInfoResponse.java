/*
 * Extends Response with one DynamicInfoBean under Result and a setter that can be chained.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.DynamicInfoBean;
import com.dormevik.happyselling.model.Response;

public class DynamicInfoResponse extends Response {

    private DynamicInfoBean Result;

    public DynamicInfoBean getResult() {
        return Result;
    }

    /**
     * Returns this, so new DynamicInfoResponse().setResult(b) yields the response itself.
     */
    public DynamicInfoResponse setResult(DynamicInfoBean Result) {
        this.Result = Result;
        return this;
    }

}
