/*
 * Pairs an MOid with a name; the @Override on getName and setName means Entity declares those
 * methods, and this class answers them from its own Name field.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class CardIndex extends Entity {
    private String MOid;
    private String Name;

    public String getMOid() {
        return MOid;
    }

    public void setMOid(String MOid) {
        this.MOid = MOid;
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
