/*
 * Paging input for loading friend-circle records: LastOid, ShowCount and Uid, plus a ddaw field
 * with matching accessors. Every field is a String with no default, so unset ones stay null.
 * ShowCount is not parsed into a number here.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 请求朋友圈记录版块请求模型
 */

public class FriendCircleRequest extends Request {
    private String LastOid;
    private String ShowCount;
    private String Uid;
    private String ddaw;


    public String getLastOid() {
        return LastOid;
    }

    public void setLastOid(String lastOid) {
        LastOid = lastOid;
    }

    public String getShowCount() {
        return ShowCount;
    }

    public void setShowCount(String showCount) {
        ShowCount = showCount;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getDdaw() {
        return ddaw;
    }

    public void setDdaw(String ddaw) {
        this.ddaw = ddaw;
    }
}
