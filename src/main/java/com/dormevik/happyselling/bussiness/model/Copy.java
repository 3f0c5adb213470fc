/*
 * Holds one record of seven String fields with plain getters and setters and no validation.
 * Nothing in the class links the values, so each can be set on its own, and unset ones read as
 * null.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Copy extends Entity {
    private String Oid;
    private String Stype;
    private String Status;

    /**
     * These two lowercase fields are reached through getWz1/setWz1 and getWz2/setWz2. Their
     * setters assign through this because the parameter has the same name as the field.
     */
    private String wz1;
    private String wz2;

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

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getWz1() {
        return wz1;
    }

    public void setWz1(String wz1) {
        this.wz1 = wz1;
    }

    public String getWz2() {
        return wz2;
    }

    public void setWz2(String wz2) {
        this.wz2 = wz2;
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
