/*
 * Request subclass holding two strings, Tid and types.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class AddGroupRequest extends Request {

    private String Tid;
    private String types;

    public String getTid() {
        return Tid;
    }

    /**
     * The parameter shadows the field, so this. is needed; without it the field would stay null.
     */
    public void setTid(String Tid) {
        this.Tid = Tid;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String Type) {
        this.types = Type;
    }
}
