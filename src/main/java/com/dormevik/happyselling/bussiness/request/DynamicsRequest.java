/*
 * A paged request body with Page and PageSize strings, so page 3 with 10 items is set as "3" and
 * "10".
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class DynamicsRequest extends Request {
    private String Page;
    private String PageSize;

    public void setPage(String value) {
        this.Page = value;
    }

    public void setPageSize(String value) {
        this.PageSize = value;
    }
}
