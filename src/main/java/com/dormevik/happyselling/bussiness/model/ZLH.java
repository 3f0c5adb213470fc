package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ZLH extends Entity {
    private String Oid;
    private String Name;
    private float Count;

    public String getOid() {
        return Oid;
    }

    public String getName() {
        return Name;
    }

    public float getCount() {
        return Count;
    }
}
