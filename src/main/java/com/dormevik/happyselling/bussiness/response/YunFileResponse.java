/*
 * Response2-based wrapper for a list of YunFilesBean; the setter returns this so calls can be
 * chained.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.model.Response2;

import java.util.List;

public class YunFileResponse extends Response2 {
    /**
     * Package-private, so classes in this package can read or replace it without going through the
     * accessors.
     */
    List<YunFilesBean> Results;

    public List<YunFilesBean> getResults() {
        return Results;
    }

    public YunFileResponse setResults(List<YunFilesBean> results) {
        Results = results;
        return this;
    }
}
