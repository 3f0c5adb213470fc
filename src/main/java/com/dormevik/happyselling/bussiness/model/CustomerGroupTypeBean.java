/*
 * Stores a Namew, Oid and SFDel triple with plain accessors. SFDel is a String, so any test of it
 * is a text comparison, and setSFDel assigns through this because its parameter shares the field's
 * name.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class CustomerGroupTypeBean extends Entity {

    private String Namew;
    private String Oid;
    private String SFDel;

    public String getNamew() {
        return Namew;
    }

    public void setNamew(String namew) {
        Namew = namew;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getSFDel() {
        return SFDel;
    }

    public void setSFDel(String SFDel) {
        this.SFDel = SFDel;
    }
}
