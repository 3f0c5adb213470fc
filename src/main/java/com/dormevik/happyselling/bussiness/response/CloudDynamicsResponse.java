/*
 * Extends Response2 with a Count string paired with a list of YunFilesBean results.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.model.Response2;

import java.util.List;

public class CloudDynamicsResponse extends Response2 {

    /**
     * Kept as text and set on its own, and nothing here ties it to the size of Results.
     */
    private String Count;
    private List<YunFilesBean> Results;

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public List<YunFilesBean> getResults() {
        return Results;
    }

    public void setResults(List<YunFilesBean> Results) {
        this.Results = Results;
    }

}
