/*
 * Single-field request: an Oid string that is stored and returned as given, without validation.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class DeleteTargetRequest extends Request {
    private String Oid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }
}
