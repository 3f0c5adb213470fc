/*
 * Pairs the target Oid with a Type string; Type is free text, so this class does not enforce which
 * values it may take.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 朋友圈点赞请求模型
 */

public class FriendCircleZanRequest extends Request{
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
