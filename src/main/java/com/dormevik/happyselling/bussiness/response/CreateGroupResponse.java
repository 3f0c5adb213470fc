/*
 * Extends Response with one CreateGroupResult under Result.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CreateGroupResult;
import com.dormevik.happyselling.model.Response;

public class CreateGroupResponse extends Response {

    private CreateGroupResult Result;

    public CreateGroupResult getResult() {
        return Result;
    }

    /**
     * Stores the object itself, and getResult returns null until this runs.
     */
    public void setResult(CreateGroupResult Result) {
        this.Result = Result;
    }

}
