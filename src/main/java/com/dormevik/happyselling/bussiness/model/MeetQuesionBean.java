/*
 * Read-only topic record with an id, a name, the question text and a status string.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** A meeting topic; Status 1 is the topic being discussed. */
public class MeetQuesionBean extends Entity {
    private String Oid;
    private String Name;
    private String Question;
    /**
     * Status is a string, so a check for the current topic must compare against "1", not the int
     * 1.
     */
    private String Status;

    public String getOid() {
        return Oid;
    }

    @Override
    public String getName() {
        return Name;
    }

    public String getQuestion() {
        return Question;
    }

    public String getStatus() {
        return Status;
    }
}
