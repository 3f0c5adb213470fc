/*
 * Carries an Oid, a Srcw and a Type, all strings, through one getter and setter each on an Entity
 * subclass; no value is checked or converted.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Xikeweizhanlb extends Entity {

    private String Oid;
    private String Srcw;
    private String Type;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getSrcw() {
        return Srcw;
    }

    public void setSrcw(String srcw) {
        Srcw = srcw;
    }
}
