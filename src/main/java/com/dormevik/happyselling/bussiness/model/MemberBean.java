/*
 * Read-only member row with a name, an avatar and a department; getName overrides Entity's.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class MemberBean extends Entity {
    private String Name;
    private String Headimg;
    private String Dep;

    @Override
    public String getName() {
        return Name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public String getDep() {
        return Dep;
    }
}
