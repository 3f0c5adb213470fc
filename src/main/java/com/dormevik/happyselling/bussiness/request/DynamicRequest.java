/*
 * Paging input for fetching dynamic entries: ShowCount, LastOid and Uid, all Strings. The setters
 * return this, so a request can be built in one chained expression. ShowCount is text, so no
 * numeric limit is applied here.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 获取动态信息请求模型
 */

public class DynamicRequest extends Request{
    private String ShowCount;
    private String LastOid;
    private String Uid;

    public String getShowCount() {
        return ShowCount;
    }

    public DynamicRequest setShowCount(String showCount) {
        ShowCount = showCount;
        return this;
    }

    public String getLastOid() {
        return LastOid;
    }

    public DynamicRequest setLastOid(String lastOid) {
        LastOid = lastOid;
        return this;
    }

    public String getUid() {
        return Uid;
    }

    public DynamicRequest setUid(String uid) {
        Uid = uid;
        return this;
    }
}
