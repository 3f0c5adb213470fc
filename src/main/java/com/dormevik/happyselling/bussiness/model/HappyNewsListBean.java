/*
 * Holds one entry of eight String fields covering ids, a name and head image, content text, an
 * image, a date and an IsLast marker. Each get/set pair stores and returns the value unchanged, so
 * null passes through and Bdate is never parsed as a date.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public  class HappyNewsListBean extends Entity {

    private String Bdate;
    private String Content;
    private String Headimg;
    private String Img;
    private String IsLast;
    private String Name;
    private String Oid;
    private String Uid;

    public String getBdate() {
        return Bdate;
    }

    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the
     * field.
     */
    public void setBdate(String Bdate) {
        this.Bdate = Bdate;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String Headimg) {
        this.Headimg = Headimg;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String IsLast) {
        this.IsLast = IsLast;
    }

    /**
     * Overrides the base-class name accessors, keeping the value in this class's own Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }
}
