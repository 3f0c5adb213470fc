/*
 * A request body pairing an Oid with a Gag string through plain accessors; Gag is text, so a flag
 * value is set as a string.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class GagRequest extends Request {
    private String Gag;
    private String Oid;

    public String getGag() {
        return Gag;
    }

    public void setGag(String Gag) {
        this.Gag = Gag;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }
}
