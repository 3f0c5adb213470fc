/*
 * Holds one entry with six String fields, for id, date, content, name, image and thumbnail, and
 * two int markers. Accessors store and return values unchanged, so nothing ties Thumbnail to Img.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Log extends Entity {

    private String Oid;
    private String Bdate;
    private String Content;
    private String Name;
    /**
     * IsAdmin and IsLast are primitive ints, so a missing value reads as 0 and null cannot be
     * represented.
     */
    private int IsAdmin;
    private int IsLast;
    private String Img;
    private String Thumbnail;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * Overrides the base-class name accessors with this class's own Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public int getIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        IsAdmin = isAdmin;
    }

    public int getIsLast() {
        return IsLast;
    }

    public void setIsLast(int isLast) {
        IsLast = isLast;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }
}
