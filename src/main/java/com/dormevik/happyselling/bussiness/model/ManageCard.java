/*
 * Card row with a name, an id and a settings string; only Name can be changed from outside,
 * through the overridden Entity setter.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ManageCard extends Entity {
    private String Name;
    private String Oid;
    private String Setting;

    public String getOid() {
        return Oid;
    }

    public String getSetting() {
        return Setting;
    }

    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }
}
