/*
 * Names the group by IMGroupOid and the member by ToUid. Both are plain Strings stored as given,
 * so nothing here stops an empty or null id.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 移除群成员
 */
public class KickMemberRequest extends Request{

    private String IMGroupOid;
    private String ToUid;

    public String getIMGroupOid() {
        return IMGroupOid;
    }

    public void setIMGroupOid(String IMGroupOid) {
        this.IMGroupOid = IMGroupOid;
    }

    public String getToUid() {
        return ToUid;
    }

    public void setToUid(String toUid) {
        ToUid = toUid;
    }
}
