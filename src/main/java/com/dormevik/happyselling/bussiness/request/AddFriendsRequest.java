/*
 * Request subclass carrying one string, Oid, which stays null until setOid is called.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class AddFriendsRequest extends Request {
    private String Oid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }
}
