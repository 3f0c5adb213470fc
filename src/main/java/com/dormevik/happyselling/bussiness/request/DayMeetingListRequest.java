/*
 * Request carrying one Oid string through a plain getter and setter, with no validation or
 * default.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class DayMeetingListRequest extends Request{
    private String Oid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }
}
