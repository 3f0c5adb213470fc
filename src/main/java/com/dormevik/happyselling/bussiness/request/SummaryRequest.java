/*
 * Holds a Page and a ShowCount on a Request as strings. Both are stored as given and are never
 * parsed or bounded here.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class SummaryRequest extends Request {

    private String Page;
    private String ShowCount;

    public String getPage() {
        return Page;
    }

    public void setPage(String Page) {
        this.Page = Page;
    }

    public String getShowCount() {
        return ShowCount;
    }

    public void setShowCount(String ShowCount) {
        this.ShowCount = ShowCount;
    }
}
