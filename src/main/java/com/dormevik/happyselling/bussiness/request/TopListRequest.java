/*
 * Wraps a single IMGroupOid string on a Request, which stays null until setIMGroupOid is called.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class TopListRequest extends Request {

    private String IMGroupOid;

    public String getIMGroupOid() {
        return IMGroupOid;
    }

    public void setIMGroupOid(String IMGroupOid) {
        this.IMGroupOid = IMGroupOid;
    }
}
