/*
 * Request subclass carrying Oid and yn as strings.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ChangeClientStatusRequest extends Request {

    private String Oid;
    private String yn;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getYn() {
        return yn;
    }

    /**
     * yn is free text; this class accepts any value, including null.
     */
    public void setYn(String yn) {
        this.yn = yn;
    }
}
