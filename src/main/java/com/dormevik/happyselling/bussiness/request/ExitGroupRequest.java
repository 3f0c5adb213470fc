/*
 * Holds the IMGroupOid of the group to leave; a plain setter and getter pass it through with no
 * checks.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ExitGroupRequest extends Request{
    private String IMGroupOid;

    public String getIMGroupOid() {
        return IMGroupOid;
    }

    public void setIMGroupOid(String IMGroupOid) {
        this.IMGroupOid = IMGroupOid;
    }
}
