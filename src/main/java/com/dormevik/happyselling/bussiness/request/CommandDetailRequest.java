/*
 * Request subclass with one string, Oid.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CommandDetailRequest extends Request {

    private String Oid;

    public String getOid() {
        return Oid;
    }

    /**
     * Returns this, so it can be used inline, as in new CommandDetailRequest().setOid(id).
     */
    public CommandDetailRequest setOid(String oid) {
        Oid = oid;
        return this;
    }
}
