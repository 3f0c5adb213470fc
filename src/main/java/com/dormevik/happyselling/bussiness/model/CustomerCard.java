/*
 * Holds one card entry with Type, Oid, Namew and Count, all Strings with plain accessors. Because
 * Count is text rather than an int, showing it needs no conversion, but summing or comparing
 * counts requires parsing and a null check.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class CustomerCard extends Entity {

    private String Type;
    private String Oid;
    private String Namew;
    private String Count;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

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

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }
}
