/*
 * Request subclass carrying Oid and Type as strings.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class AttendRequest extends Request {

    private String Oid;
    private String Type;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getType() {
        return Type;
    }

    /**
     * this. picks the field, since the parameter has the same name, Type.
     */
    public void setType(String Type) {
        this.Type = Type;
    }
}
