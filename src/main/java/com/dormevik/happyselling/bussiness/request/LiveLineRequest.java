package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * A write-only request body with Oid, Uid, Name, Headimg and Status strings, each stored by its
 * setter as given.
 */
public class LiveLineRequest extends Request {
    private String Oid;
    private String Uid;
    private String Name;
    private String Headimg;
    /**
     * Status is a String, so state values are passed as text, and nothing here restricts them.
     */
    private String Status;

    public void setOid(String v) {
        this.Oid = v;
    }

    public void setUid(String v) {
        this.Uid = v;
    }

    public void setName(String v) {
        this.Name = v;
    }

    public void setHeadimg(String v) {
        this.Headimg = v;
    }

    public void setStatus(String v) {
        this.Status = v;
    }
}
