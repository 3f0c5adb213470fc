/*
 * Holds one content item with its image, date, author id and name, a Love value, an IsLove value
 * and a Url. All are kept as strings and returned exactly as set, and the name accessors override
 * Entity's.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class DynamicInfoBean extends Entity {

    private String Oid;
    private String Content;
    private String Img;
    private String Bdate;
    private String Uid;
    private String Name;
    /**
     * Love and IsLove are separate strings. Neither is derived from the other, and both stay null
     * until set.
     */
    private String Love;
    private String IsLove;
    private String Url;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String Bdate) {
        this.Bdate = Bdate;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    /**
     * Overrides Entity's getName, so callers using the Entity type read this class's Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getLove() {
        return Love;
    }

    public void setLove(String Love) {
        this.Love = Love;
    }

    public String getIsLove() {
        return IsLove;
    }

    public void setIsLove(String IsLove) {
        this.IsLove = IsLove;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
