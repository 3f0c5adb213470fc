/*
 * Carries the Oid of the message to delete; the setter stores it as given, with no emptiness
 * check.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 删除邦邦说消息请求模型
 */

public class HappyNewsDeleteRequest extends Request{
    private String Oid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }
}
