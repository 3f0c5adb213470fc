/*
 * Wraps a single Oid string on a Request, which stays null until setOid is called.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class SelectApproveRequest extends Request {

    private String Oid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

}
