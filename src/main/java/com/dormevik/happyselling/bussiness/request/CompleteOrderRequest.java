/*
 * Request subclass with one string, Oid.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CompleteOrderRequest extends Request {

    private String Oid;

    public String getOid() {
        return Oid;
    }

    /**
     * Returns this, so the setter can be chained or used inline.
     */
    public CompleteOrderRequest setOid(String oid) {
        Oid = oid;
        return this;
    }
}
