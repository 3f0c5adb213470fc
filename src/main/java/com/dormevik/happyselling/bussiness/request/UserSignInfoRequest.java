/*
 * Carries a Date and a Status string, set through setters only.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class UserSignInfoRequest extends Request {
    private String Date;
    private String Status;

    public void setDate(String Date) {
        this.Date = Date;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
