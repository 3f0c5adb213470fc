/*
 * Oid names the meeting, and Type is a free String; the codes Type may take are not defined or
 * checked in this class.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 会议申请或取消申请请求模型
 */
public class MeetDetailApplyRequest extends Request {
    private String Oid;
    private String Type;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
