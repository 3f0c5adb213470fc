/*
 * A request body for a customer list carrying LastOid, ShowCount, Type, Name and Power strings
 * through plain getters and setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CustomerListRequest extends Request {

    /**
     * Unlike the Page-based requests, this one carries a LastOid alongside ShowCount; both are
     * strings stored as given.
     */
    private String LastOid;
    private String ShowCount;
    private String Type;
    private String Name;
    /**
     * Power is text like the rest, and nothing here limits which values it may take.
     */
    private String Power;

    public String getLastOid() {
        return LastOid;
    }

    public void setLastOid(String lastOid) {
        this.LastOid = lastOid;
    }

    public String getShowCount() {
        return ShowCount;
    }

    public void setShowCount(String showCount) {
        this.ShowCount = showCount;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getPower() {
        return Power;
    }

    public void setPower(String power) {
        this.Power = power;
    }
}
