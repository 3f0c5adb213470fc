/*
 * A request body carrying only an Oid, which is write-only here because there is no getter.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ApplyDetailRequest extends Request {
    private String Oid;

    public void setOid(String Oid) {
        this.Oid = Oid;
    }
}
