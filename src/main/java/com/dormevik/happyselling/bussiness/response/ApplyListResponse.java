/*
 * Extends Response with a list of ApplyModel entries, shared with the caller rather than copied.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ApplyModel;
import com.dormevik.happyselling.model.Response;

import java.util.List;

/**
 * 类的功能描述：报销或者其他申请列表
 */
public class ApplyListResponse extends Response{

    private List<ApplyModel> Results;

    public List<ApplyModel> getResults() {
        return Results;
    }

    /**
     * A null or empty list is accepted as given.
     */
    public void setResults(List<ApplyModel> Results) {
        this.Results = Results;
    }
}
