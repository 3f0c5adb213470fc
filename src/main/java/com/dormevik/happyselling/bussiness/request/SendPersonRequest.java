/*
 * Holds a ShowCount and a LastOid on a Request, both as strings. ShowCount is stored as text and
 * never parsed or bounded here.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class SendPersonRequest extends Request {

    private String ShowCount;
    private String LastOid;

    public String getShowCount() {
        return ShowCount;
    }

    public void setShowCount(String ShowCount) {
        this.ShowCount = ShowCount;
    }

    public String getLastOid() {
        return LastOid;
    }

    public void setLastOid(String LastOid) {
        this.LastOid = LastOid;
    }
}
