/*
 * One Oid string identifying the meeting to join, read and written through unchecked accessors.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 加入会议
 */

public class JoinMeetingRequest extends Request{
    private String Oid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }
}
