/*
 * Request subclass with a single string Oid, set through a void setter.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ArticleDeleteRequest extends Request {

    private String Oid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }
}
