/*
 * A request body pairing an Oid with a Status string through plain accessors; any Status text is
 * accepted, so the set of valid values lives with callers.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class GroupApplyRequest extends Request {
    private String Oid;
    private String Status;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
