/*
 * Pairs a Content text with an Oid on a Request. Both start null, and their setters store them
 * unchanged.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ScheduleFeedBackRequest extends Request {

    private String Content;
    private String Oid;

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }
}
