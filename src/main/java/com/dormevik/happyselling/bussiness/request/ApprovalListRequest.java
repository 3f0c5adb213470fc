/*
 * Request subclass carrying ShowCount and LastOid as strings, both null until set.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ApprovalListRequest extends Request {

    private String ShowCount;
    private String LastOid;

    public String getShowCount() {
        return ShowCount;
    }

    /**
     * The count is kept as text; converting it to a number is left to whoever reads it.
     */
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
