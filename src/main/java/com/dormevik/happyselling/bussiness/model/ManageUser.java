/*
 * Read-only colleague row with a date, a department name, an avatar and a name, all strings.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ManageUser extends Entity {
    private String Date;
    private String DepName;
    private String Headimg;
    private String Name;

    public String getDate() {
        return Date;
    }

    public String getDepName() {
        return DepName;
    }

    public String getHeadimg() {
        return Headimg;
    }

    /**
     * Overrides Entity's getName with this row's own Name.
     */
    @Override
    public String getName() {
        return Name;
    }
}
