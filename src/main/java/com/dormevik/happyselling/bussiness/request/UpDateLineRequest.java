/*
 * Wraps a single Uid string on a Request, which stays null until setUid is called.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class UpDateLineRequest extends Request {

    private String Uid;

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }
}
