/*
 * Holds a page number, a page size and search text as strings for a paged search, with setters
 * only.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class SearchRequest extends Request {
    private String Page;
    private String PageSize;
    private String Search;

    public void setPage(String value) {
        this.Page = value;
    }

    public void setPageSize(String value) {
        this.PageSize = value;
    }

    public void setSearch(String value) {
        this.Search = value;
    }
}
