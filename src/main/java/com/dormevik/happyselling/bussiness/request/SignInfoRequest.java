/*
 * Holds a user id and a Date string with plain getters and setters, the same two fields as
 * SignGroupInfoQueryRequest.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class SignInfoRequest extends Request {

    private String Uid;
    private String Date;

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        this.Uid = uid;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }
}
