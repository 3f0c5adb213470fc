/*
 * A read-only task record: Oid, Uid, Content, an Enddate string and a list of Users, exposed only
 * through getters.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;
import java.util.List;

public class Task extends Entity {
    private String Oid;
    private String Uid;
    private String Content;
    private String Enddate;
    private List<Users> Users;

    public String getOid() {
        return Oid;
    }

    public String getUid() {
        return Uid;
    }

    public String getContent() {
        return Content;
    }

    public String getEnddate() {
        return Enddate;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this task's list; it
     * is null when no list was filled in.
     */
    public List<Users> getUsers() {
        return Users;
    }
}
