/*
 * A read-only view of one apply entry: four strings with getters and no setters.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** One of my requests to join a meeting. */
public class ApplyList extends Entity {
    private String Status;
    private String Headimg;
    private String Name;
    private String Title;

    public String getStatus() {
        return Status;
    }

    public String getHeadimg() {
        return Headimg;
    }

    /**
     * Overrides Entity's getName, so callers holding an Entity reference also get this entry's
     * Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    public String getTitle() {
        return Title;
    }
}
