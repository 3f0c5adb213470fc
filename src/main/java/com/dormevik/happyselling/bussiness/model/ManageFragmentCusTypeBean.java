/*
 * Read-only pair of a type string and a name, with the name overriding Entity's getName.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ManageFragmentCusTypeBean extends Entity {
    private String Type;
    private String Name;

    public String getType() {
        return Type;
    }

    @Override
    public String getName() {
        return Name;
    }
}
