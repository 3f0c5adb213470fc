/*
 * Paging input for listing log receivers: ShowCount and Page, plus a Uid. All three are Strings
 * with no defaults, so unset values stay null, and nothing here checks that page numbers are
 * positive.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 获取日志接受人列表
 */

public class LogReceiverListRequest extends Request{

    private String ShowCount;
    private String Page;
    private String Uid;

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

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }
}
