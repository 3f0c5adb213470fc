/*
 * Carries LastOid, ShowCount and Date on a Request, all as text. Setters store the values
 * unchanged.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class SignLookRequest extends Request {

    private String LastOid;
    private String ShowCount;
    /**
     * Date is a String, so this class neither checks nor converts its format.
     */
    private String Date;

    public String getLastOid() {
        return LastOid;
    }

    public void setLastOid(String LastOid) {
        this.LastOid = LastOid;
    }

    public String getShowCount() {
        return ShowCount;
    }

    public void setShowCount(String ShowCount) {
        this.ShowCount = ShowCount;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }
}
