/*
 * Request subclass carrying Bdate and Eid as strings.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CalendarListRequest extends Request {

    private String Bdate;
    private String Eid;

    public String getBdate() {
        return Bdate;
    }

    /**
     * The parameter shares the field's name, so this. is what writes the field.
     */
    public void setBdate(String Bdate) {
        this.Bdate = Bdate;
    }

    public String getEid() {
        return Eid;
    }

    public void setEid(String Eid) {
        this.Eid = Eid;
    }
}
