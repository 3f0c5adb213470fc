/*
 * Carries the four text values of one pass request on top of the shared Request base. Each setter
 * stores its argument unchanged and each getter returns it, with no checks.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class PassRequest extends Request {

    /**
     * All four fields start null and stay null until their setters are called.
     */
    private String oid;
    private String spContent;
    private String spAccountOid;
    private String state;

    public String getOid() {
        return oid;
    }

    public void setOid(String Oid) {
        this.oid = Oid;
    }

    public String getSpContent() {
        return spContent;
    }

    public void setSpContent(String SpContent) {
        this.spContent = SpContent;
    }

    public String getSpAccountOid() {
        return spAccountOid;
    }

    public void setSpAccountOid(String SpAccountOid) {
        this.spAccountOid = SpAccountOid;
    }

    public String getState() {
        return state;
    }

    public void setState(String State) {
        this.state = State;
    }
}
