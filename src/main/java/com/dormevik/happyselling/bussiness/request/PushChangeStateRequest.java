/*
 * Holds an Oid and a yn value as plain text on a Request. The setters store what they get, with no
 * checks or defaults.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class PushChangeStateRequest extends Request {
    private String Oid;
    private String yn;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getYn() {
        return yn;
    }

    public void setYn(String yn) {
        this.yn = yn;
    }
}
