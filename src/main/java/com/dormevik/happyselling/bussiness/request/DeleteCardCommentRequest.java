/*
 * Holds a single Oid that names what to delete; unchecked accessors set and read it on top of
 * Request.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 删除卡片及评论
 */

public class DeleteCardCommentRequest extends Request{
    private String Oid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }
}
