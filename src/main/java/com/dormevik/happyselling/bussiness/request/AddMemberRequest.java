/*
 * Request subclass holding IMGroupOid and ToUids as plain strings.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class AddMemberRequest extends Request {

    private String IMGroupOid;
    private String ToUids;

    public String getIMGroupOid() {
        return IMGroupOid;
    }

    /**
     * this. is required because the parameter has the same name as the field.
     */
    public void setIMGroupOid(String IMGroupOid) {
        this.IMGroupOid = IMGroupOid;
    }

    public String getToUids() {
        return ToUids;
    }

    public void setToUids(String toUids) {
        ToUids = toUids;
    }

}
