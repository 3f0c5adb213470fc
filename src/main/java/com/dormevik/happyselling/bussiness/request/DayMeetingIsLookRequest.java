/*
 * Pairs an Oid with a types code; types is a free String, so values other than the commented 1 and
 * 2 are not rejected here.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 早晚会是否查收
 */

public class DayMeetingIsLookRequest extends Request{
    private String Oid;
    private String types;  //1:早会  2：晚会

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
