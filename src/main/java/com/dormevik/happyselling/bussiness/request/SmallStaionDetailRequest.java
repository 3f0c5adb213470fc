/*
 * Holds a typewr value and an Oid on a Request as plain strings. Both start null, and the setters
 * store them unchanged.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class SmallStaionDetailRequest extends Request {

    private String typewr;
    private String Oid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getTypewr() {
        return typewr;
    }

    public void setTypewr(String typewr) {
        this.typewr = typewr;
    }
}
