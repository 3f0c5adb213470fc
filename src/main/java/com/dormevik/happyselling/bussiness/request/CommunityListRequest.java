/*
 * A request body for a paged list filtered by Name; Page, ShowCount and Name are Strings with
 * plain accessors.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CommunityListRequest extends Request {

    /**
     * Page and ShowCount hold numbers as text, so page 1 with 20 rows is set as "1" and "20".
     */
    private String Page;
    private String ShowCount;
    private String Name;

    public String getPage() {
        return Page;
    }

    public void setPage(String page) {
        this.Page = page;
    }

    public String getShowCount() {
        return ShowCount;
    }

    public void setShowCount(String showCount) {
        this.ShowCount = showCount;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
