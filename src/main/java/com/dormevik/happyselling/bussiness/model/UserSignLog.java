/*
 * Carries a single Count as a String, readable only through its getter.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class UserSignLog extends Entity {
    private String Count;

    public String getCount() {
        return Count;
    }
}
