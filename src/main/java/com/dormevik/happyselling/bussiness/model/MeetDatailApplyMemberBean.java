/*
 * Read-only join request holding the request and applicant ids, the applicant's name and avatar, a
 * title, text, a date, a status and a chat code.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** A request to join a meeting; Status 0 open, 1 agreed, 2 refused, 3 expired. */
public class MeetDatailApplyMemberBean extends Entity {
    private String Oid;
    private String Uid;
    private String Name;
    private String Headimg;
    private String Title;
    private String Content;
    private String Bdate;
    /**
     * Status is text, so checks against the codes in the class comment must compare strings such
     * as "1", not ints.
     */
    private String Status;
    private String ChatCode;

    public String getOid() {
        return Oid;
    }

    public String getUid() {
        return Uid;
    }

    /**
     * Overrides Entity's getName to return the applicant's Name.
     */
    @Override
    public String getName() {
        return Name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public String getBdate() {
        return Bdate;
    }

    public String getStatus() {
        return Status;
    }

    public String getChatCode() {
        return ChatCode;
    }
}
