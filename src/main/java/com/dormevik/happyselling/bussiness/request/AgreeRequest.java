/*
 * Request subclass carrying oid, spContent and state as strings with plain void setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class AgreeRequest extends Request {

    private String oid;
    private String spContent;
    private String state;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getSpContent() {
        return spContent;
    }

    public void setSpContent(String spContent) {
        this.spContent = spContent;
    }

    public String getState() {
        return state;
    }

    /**
     * state is free text here; this class enforces no set of allowed values.
     */
    public void setState(String state) {
        this.state = state;
    }
}
