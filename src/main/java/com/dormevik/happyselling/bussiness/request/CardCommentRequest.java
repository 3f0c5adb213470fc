/*
 * Request subclass carrying only the paging values Page and ShowCount, both as strings.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CardCommentRequest extends Request {
    private String Page;
    private String ShowCount;

    public String getPage() {
        return Page;
    }

    /**
     * Numeric input must be turned into text before it is set.
     */
    public void setPage(String page) {
        Page = page;
    }

    public String getShowCount() {
        return ShowCount;
    }

    public void setShowCount(String showCount) {
        ShowCount = showCount;
    }
}
