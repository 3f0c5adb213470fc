/*
 * A plain holder for an entry's Oid, Name, Headimg and Content strings; each field has a getter
 * and a setter that store and return the value unchanged, nulls included. Unlike ApplyList, every
 * field here can be set.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ApplyModel extends Entity {
    private String Oid;
    private String Name;
    private String Headimg;
    private String Content;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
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

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
