/*
 * A read-only record of an Oid, a Name and an int Count, which is 0 when no value is filled in.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ZLH extends Entity {
    private String Oid;
    private String Name;
    private int Count;

    public String getOid() {
        return Oid;
    }

    public String getName() {
        return Name;
    }

    public int getCount() {
        return Count;
    }
}
