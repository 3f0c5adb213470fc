/*
 * Page and ShowCount for paging a friend list. Both are text, so a page number is set as a string
 * such as "2" and is not range-checked here.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 发现好友列表模型
 */
public class ListRequest extends Request {
    private String ShowCount;
    private String Page;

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
}
