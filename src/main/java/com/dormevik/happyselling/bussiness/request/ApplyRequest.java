/*
 * Request subclass holding Oid plus ShowCount and LastOid, all as strings.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ApplyRequest extends Request {

    private String Oid;
    private String ShowCount;
    private String LastOid;



    public String getOid() {
        return Oid;
    }

    /**
     * Only this setter returns this; setShowCount and setLastOid return void, so a chain ends at
     * the first of them.
     */
    public ApplyRequest setOid(String Oid) {
        this.Oid = Oid;
        return this;
    }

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
