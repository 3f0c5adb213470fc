/*
 * Holds Uids and an Oid on a Request. Uids is a single String rather than a list and is stored
 * without any splitting.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class SelectReceiverRequest extends Request {

    private String Uids;
    private String Oid;

    public String getUids() {
        return Uids;
    }

    public void setUids(String Uids) {
        this.Uids = Uids;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }
}
