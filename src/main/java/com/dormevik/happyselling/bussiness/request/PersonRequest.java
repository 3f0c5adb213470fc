/*
 * Carries a user id and a Monthday string, both write-only through setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class PersonRequest extends Request {
    private String Uid;
    private String Monthday;

    public void setUid(String value) {
        this.Uid = value;
    }

    public void setMonthday(String value) {
        this.Monthday = value;
    }
}
