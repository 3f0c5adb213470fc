/*
 * Calendar entry for the discover screen, holding an Hdate string and a cu string behind accessors
 * that only read and write fields.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 描 述： 发现界面 日历
 */
public class MyCalendarBean extends Entity {

    private String Hdate;
    private String cu;

    public String getHdate() {
        return Hdate;
    }

    public void setHdate(String hdate) {
        Hdate = hdate;
    }

    public String getCu() {
        return cu;
    }

    public void setCu(String cu) {
        this.cu = cu;
    }
}
