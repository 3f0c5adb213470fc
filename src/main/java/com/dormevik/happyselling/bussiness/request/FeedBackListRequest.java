/*
 * Page and ShowCount for listing feedback records. Both are Strings, so a caller sends text such
 * as "1" and "20", and no numeric or range check happens here.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 获取用户反馈记录请求模型
 */

public class FeedBackListRequest extends Request{
    private String Page;
    private String ShowCount;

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
