/*
 * Holds two count values as Strings with plain accessors. Callers must parse them before doing
 * arithmetic, and either may be null if never set.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class MB extends Entity {

    private String MBCount;
    private String MBCoCount;

    public String getMBCount() {
        return MBCount;
    }

    public void setMBCount(String MBCount) {
        this.MBCount = MBCount;
    }

    public String getMBCoCount() {
        return MBCoCount;
    }

    public void setMBCoCount(String MBCoCount) {
        this.MBCoCount = MBCoCount;
    }
}
