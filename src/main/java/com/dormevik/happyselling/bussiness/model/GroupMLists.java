/*
 * Holds one entry with an id, content text, a date, a user id, name and head image, and an IsLast
 * marker, all as Strings with plain accessors that perform no checks.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class GroupMLists extends Entity {
    private String Oid;
    private String Content;
    private String Bdate;
    private String Uid;
    private String Name;
    private String Headimg;
    /**
     * IsLast is a String here, while FriendCircle and Log keep it as an int.
     */
    private String IsLast;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    /**
     * Overrides the base-class name accessors, keeping the value in this class's Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
    }
}
