/*
 * Holds an Oid string and an int ZDType as an Entity subclass, with plain accessors and no checks.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class FenZhi extends Entity {

    private String Oid;
    /**
     * A primitive int, so it reads as 0 until set, and an unset value cannot be told apart from an
     * explicit 0.
     */
    private int ZDType;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public int getZDType() {
        return ZDType;
    }

    public void setZDType(int ZDType) {
        this.ZDType = ZDType;
    }
}
