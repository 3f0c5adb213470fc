/*
 * A write-only request body with an Oid and a Content string; the setters store values as given,
 * with no checks for null or empty.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ApplyMeetingRequest extends Request {
    private String Oid;
    private String Content;

    public void setOid(String v) {
        this.Oid = v;
    }

    public void setContent(String v) {
        this.Content = v;
    }
}
