/*
 * Holds one participant row of a regular meeting as five strings, each with a plain getter and
 * setter, except Uid, which can be set but is never returned by this class.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** A participant of a regular meeting and when (Bdate) or whether (Tow) they read it. */
public class DayMeetingIsLookBean extends Entity {
    private String Bdate;
    private String Headimg;
    private String Name;
    private String Tow;
    private String Uid;

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String v) {
        this.Bdate = v;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String v) {
        this.Headimg = v;
    }

    /**
     * Overrides Entity's name accessors so they read and write this class's own Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String v) {
        this.Name = v;
    }

    public String getTow() {
        return Tow;
    }

    public void setTow(String v) {
        this.Tow = v;
    }

    /**
     * Uid has a setter only; no getter here returns it.
     */
    public void setUid(String v) {
        this.Uid = v;
    }
}
