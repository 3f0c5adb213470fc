/*
 * Record of three strings with plain accessors, declared Serializable; since it has no
 * serialVersionUID, the JVM computes one from the class shape, so changing its fields breaks
 * reading previously serialized instances.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;

public class typewr extends Entity implements Serializable {

    private String Oid;
    private String Namew;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }



    public String getNamew() {
        return Namew;
    }

    public void setNamew(String namew) {
        Namew = namew;
    }


    private String SFDel;

    public String getSFDel() {
        return SFDel;
    }

    public void setSFDel(String SFDel) {
        this.SFDel = SFDel;
    }
}
