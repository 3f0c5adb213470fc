/*
 * Request subclass bundling Oid, Content, Enddate and Uids, all kept as strings and null until
 * set.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class AddTaskRequest extends Request {

    private String Oid;
    private String Content;
    private String Enddate;
    private String Uids;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getEnddate() {
        return Enddate;
    }

    /**
     * Enddate is stored exactly as given; nothing here parses or checks it as a date.
     */
    public void setEnddate(String enddate) {
        Enddate = enddate;
    }

    public String getUids() {
        return Uids;
    }

    public void setUids(String uids) {
        Uids = uids;
    }
}
