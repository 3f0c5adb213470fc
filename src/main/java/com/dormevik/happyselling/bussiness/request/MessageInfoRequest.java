/*
 * Carries ShowCount and Page as plain strings for a paged request; nothing here converts them to
 * numbers, so a non-numeric or empty value passes through as given.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class MessageInfoRequest  extends Request{

    private String ShowCount;
    private String Page;



    public String getShowCount() {
        return ShowCount;
    }

    public void setShowCount(String showCount) {
        ShowCount = showCount;
    }

    public String getPage() {
        return Page;
    }

    public void setPage(String page) {
        Page = page;
    }
}
