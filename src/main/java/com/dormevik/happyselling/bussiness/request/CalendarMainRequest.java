/*
 * Request subclass with one string, Date, stored exactly as passed to setDate.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CalendarMainRequest extends Request {
    private String Date;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
