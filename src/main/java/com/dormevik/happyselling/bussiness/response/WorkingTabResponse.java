/*
 * Response wrapper carrying one WorkingTabModel as Result, with a getter and a setter that returns
 * nothing.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.WorkingTabModel;
import com.dormevik.happyselling.model.Response;

public class WorkingTabResponse extends Response {
    private WorkingTabModel Result;

    public WorkingTabModel getResult() {
        return Result;
    }

    public void setResult(WorkingTabModel result) {
        Result = result;
    }
}
