/*
 * Carries one approval item's Oid, Stype, Status and Headimg, all as strings. Its setters return
 * void, so unlike Apply and ApproveBean these calls cannot be chained.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Approval extends Entity {

    private String Oid;
    private String Stype;
    private String Status;
    private String Headimg;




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

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }
}
