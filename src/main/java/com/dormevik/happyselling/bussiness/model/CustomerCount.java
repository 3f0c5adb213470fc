/*
 * Holds a group's Oid, Namew, Type and Count as Strings with plain accessors. Count is text, so
 * code that sums or compares counts must parse it first, and a non-numeric value would fail at
 * that step.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** customer count of one group */
public class CustomerCount extends Entity {

    private String Oid;
    private String Namew;
    private String Type;
    private String Count;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        this.Oid = oid;
    }

    public String getNamew() {
        return Namew;
    }

    public void setNamew(String namew) {
        this.Namew = namew;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        this.Count = count;
    }
}
