/*
 * Read-only row pairing a colleague's name, id, department and avatar with a count held as text.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ManageCusListBean extends Entity {
    private String Name;
    private String Count;
    private String Uid;
    private String DepName;
    private String Headimg;

    /**
     * Overrides Entity's getName to return this row's own Name.
     */
    @Override
    public String getName() {
        return Name;
    }

    public String getCount() {
        return Count;
    }

    public String getUid() {
        return Uid;
    }

    public String getDepName() {
        return DepName;
    }

    public String getHeadimg() {
        return Headimg;
    }
}
