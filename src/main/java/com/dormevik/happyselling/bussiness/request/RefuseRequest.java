/*
 * Carries an oid, spContent and state as text on a Request. These are the same fields as
 * PassRequest without spAccountOid. Setters store values unchanged and nothing is validated.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class RefuseRequest extends Request {

    private String oid;
    private String spContent;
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

    public String getState() {
        return state;
    }

    public void setState(String State) {
        this.state = State;
    }
}
