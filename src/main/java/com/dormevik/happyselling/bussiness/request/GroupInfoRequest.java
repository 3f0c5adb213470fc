/*
 * Holds an IMGroupOid and a ChatCode for a group lookup; the class sets no defaults and checks
 * neither value, so either may be left null.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class GroupInfoRequest extends Request {
    private String IMGroupOid;
    private String ChatCode;

    public String getIMGroupOid() {
        return IMGroupOid;
    }

    public void setIMGroupOid(String IMGroupOid) {
        this.IMGroupOid = IMGroupOid;
    }

    public String getChatCode() {
        return ChatCode;
    }

    public void setChatCode(String chatCode) {
        ChatCode = chatCode;
    }
}
