/*
 * A read-only pair of Url and Name strings; only getters exist, so both stay null unless filled
 * from outside the class.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class shuju extends Entity {
    private String Url;
    private String Name;

    public String getUrl() {
        return Url;
    }

    public String getName() {
        return Name;
    }
}
