/*
 * Holds three string fields behind plain accessors, matching CardGroupTypeBean field for field
 * while being a separate type.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class CardInfoGroupBean extends Entity {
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
