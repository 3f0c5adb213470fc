/*
 * Holds an Oid and a Status string. The setters return this, so both can be set in one chain, as
 * in new LoveRequest().setOid(id).setStatus(s).
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 发送点赞请求模型
 */

public class LoveRequest extends Request{
    private String Oid;
    private String Status;

    public String getOid() {
        return Oid;
    }
    public LoveRequest setOid(String oid) {
        Oid = oid;
        return this;
    }
    public String getStatus() {
        return Status;
    }
    public LoveRequest setStatus(String status) {
        Status = status;
        return this;
    }
}
