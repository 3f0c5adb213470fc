/*
 * Extends Response with a list of DynamicBean entries under Results.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.DynamicBean;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class DynamicResponse extends Response{

    private List<DynamicBean> Results;

    public List<DynamicBean> getResults() {
        return Results;
    }

    /**
     * Stores the list itself and returns this, so calls can be chained.
     */
    public DynamicResponse setResults(List<DynamicBean> Results) {
        this.Results = Results;
        return this;
    }

}
