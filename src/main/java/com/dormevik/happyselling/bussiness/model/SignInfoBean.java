/*
 * Pairs a Date string with a Count string through plain getters and setters.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** sign count of one day */
public class SignInfoBean extends Entity {

    private String Date;
    /**
     * Count is text, not a number, so callers parse it before arithmetic, e.g. "3" to 3, and must
     * handle null or non-numeric text.
     */
    private String Count;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        this.Count = count;
    }
}
