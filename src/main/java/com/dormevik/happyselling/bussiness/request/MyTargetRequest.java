/*
 * Holds the parameters of a list query as strings with plain getters and setters: a LastOid, a
 * page size in ShowCount, a Type and a Status.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class MyTargetRequest extends Request {

    private String LastOid;
    private String ShowCount;
    private String Type;
    private String Status;

    /**
     * Nothing here defaults or checks this value, so an unset LastOid stays null.
     */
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

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }
}
