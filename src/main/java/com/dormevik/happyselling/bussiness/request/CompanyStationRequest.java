/*
 * Request subclass carrying the paging values Page and ShowCount plus typewr, all strings with
 * void setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CompanyStationRequest extends Request {

    private String Page;
    private String ShowCount;
    private String typewr;

    public String getPage() {
        return Page;
    }

    public void setPage(String page) {
        Page = page;
    }

    public String getShowCount() {
        return ShowCount;
    }

    public void setShowCount(String showCount) {
        ShowCount = showCount;
    }

    public String getTypewr() {
        return typewr;
    }

    /**
     * typewr is stored as given; this class checks no allowed values.
     */
    public void setTypewr(String typewr) {
        this.typewr = typewr;
    }
}
