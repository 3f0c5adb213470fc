/*
 * Holds one user found by a search (Uid, Name and Headimg) as Strings reached through plain
 * getters and setters that do no checking.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class SearchUser extends Entity {
    /**
     * Each field stays null until its setter is called, and the setters store null or empty
     * strings exactly as given.
     */
    private String Uid;
    private String Name;
    private String Headimg;

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String Headimg) {
        this.Headimg = Headimg;
    }
}
