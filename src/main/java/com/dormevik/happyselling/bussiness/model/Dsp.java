/*
 * Holds five string values, Oid, Stype, RName, Headimg and Bdate, as an Entity subclass with plain
 * accessors and no conversion or checks.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Dsp extends Entity{
    private String Oid;
    /**
     * A String, so any type code is compared as text, and it reads as null until set.
     */
    private String Stype;
    private String RName;
    private String Headimg;
    private String Bdate;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getStype() {
        return Stype;
    }

    public void setStype(String stype) {
        Stype = stype;
    }

    public String getRName() {
        return RName;
    }

    public void setRName(String RName) {
        this.RName = RName;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }
}
