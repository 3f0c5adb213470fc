/*
 * Carries two identifiers, Oid and MOid, as strings set only through setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class MeetingRequest extends Request {
    private String Oid;
    private String MOid;

    public void setOid(String v) {
        this.Oid = v;
    }

    public void setMOid(String v) {
        this.MOid = v;
    }
}
