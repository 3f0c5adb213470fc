/*
 * Holds the group Oid and a Uids string; because Uids is a single String, several ids have to be
 * combined into one value before the setter is called.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 新增群成员请求模型
 */
public class InviteMemberRequest extends Request {
    private String Oid;
    private String Uids;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getUids() {
        return Uids;
    }

    public void setUids(String uids) {
        Uids = uids;
    }
}
