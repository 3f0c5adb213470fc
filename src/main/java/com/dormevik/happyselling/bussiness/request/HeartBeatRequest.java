/*
 * Holds the five strings of a heartbeat: Oid, Status, ChatCode, Uid and Name. Every field is a
 * String with no default and no validation. Status carries whatever code the caller sets, and
 * unset fields stay null.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 心跳请求模型
 * 获取回调数据
 */
public class HeartBeatRequest extends Request {
   private String Oid;
   private String Status;
   private String ChatCode;
   private String Uid;
   private String Name;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getChatCode() {
        return ChatCode;
    }

    public void setChatCode(String chatCode) {
        ChatCode = chatCode;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
