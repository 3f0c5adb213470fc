/*
 * Extends Response with a Count string and a list of CommentBean results, each set through a
 * setter that returns this.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CommentBean;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class CommentResponse extends Response {

    /**
     * Set separately from Results, and nothing here checks it against the list size.
     */
    private String Count;
    private List<CommentBean> Results;

    public List<CommentBean> getResults() {
        return Results;
    }

    public CommentResponse setResults(List<CommentBean> Results) {
        this.Results = Results;
        return this;
    }

    public String getCount() {
        return Count;
    }

    /**
     * Chaining order does not matter, so setResults(list).setCount("2") fills both fields.
     */
    public CommentResponse setCount(String Count) {
        this.Count = Count;
        return this;
    }
}
