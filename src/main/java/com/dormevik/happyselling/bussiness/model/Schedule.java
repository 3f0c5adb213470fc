/*
 * Schedule entry with an id, a user id, content, an avatar and start and end times, all read-only
 * except the name.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Schedule extends Entity {
    private String Oid;
    private String Name;
    private String Uid;
    private String Content;
    private String Headimg;
    /**
     * Start and end times are strings; nothing here parses them or checks that the end comes after
     * the start.
     */
    private String StartTime;
    private String EndTime;

    public String getOid() {
        return Oid;
    }

    public String getUid() {
        return Uid;
    }

    public String getContent() {
        return Content;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    @Override
    public String getName() {
        return Name;
    }

    /**
     * Overrides Entity's setName; it is the only setter here, so the name is the one value callers
     * can change.
     */
    @Override
    public void setName(String name) {
        Name = name;
    }
}
