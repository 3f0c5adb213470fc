/*
 * Entity subclass that adds only a String Oid with a plain getter and setter.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 访问人，陪同人,出差人,分组人 放回的数据
 */

public class fenzu extends Entity {
    private String Oid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }
}
