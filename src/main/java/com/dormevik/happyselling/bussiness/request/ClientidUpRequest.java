/*
 * Request subclass with one string field, Clientid.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ClientidUpRequest extends Request {

    private String Clientid;

    public String getClientid() {
        return Clientid;
    }

    /**
     * this. is needed since the parameter shares the field's name.
     */
    public void setClientid(String Clientid) {
        this.Clientid = Clientid;
    }
}
