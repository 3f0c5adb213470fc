/*
 * Read-only attendee record holding a user id, name, avatar and department, all strings.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** An attendee of a meeting. */
public class MeetPeopleBean extends Entity {
    private String Uid;
    private String Name;
    private String Headimg;
    private String Dep;

    public String getUid() {
        return Uid;
    }

    /**
     * Overrides Entity's getName with this attendee's own Name.
     */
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
