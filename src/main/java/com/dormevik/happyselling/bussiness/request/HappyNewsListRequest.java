/*
 * ShowCount and Page for paging the message list, both kept as text, so a non-numeric value is
 * accepted here unchanged.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 邦邦时时说列表数据
 */

public class HappyNewsListRequest extends Request{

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
