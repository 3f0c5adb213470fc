/*
 * Read-only department row holding a name and two int counts, which read 0 when never assigned.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class DepLogin extends Entity {
    private String Name;
    private int Count;
    private int UnCount;

    public String getName() {
        return Name;
    }

    public int getCount() {
        return Count;
    }

    public int getUnCount() {
        return UnCount;
    }
}
