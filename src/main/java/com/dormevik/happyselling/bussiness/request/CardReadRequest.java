/*
 * Request subclass carrying Oid and Type as strings with void setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CardReadRequest extends Request {

    private String Oid;
    private String Type;

    public String getOid() {
        return Oid;
    }

    /**
     * Without this. the assignment would write the parameter to itself.
     */
    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
