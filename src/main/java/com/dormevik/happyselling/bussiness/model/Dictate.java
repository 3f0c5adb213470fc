/*
 * Holds an Oid, a Content text, a Bdate and a Headimg value as an Entity subclass. Each accessor
 * only stores or returns its field, so every value reads as null until set.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Dictate extends Entity{

    private String Bdate;
    private String Content;
    private String Headimg;
    private String Oid;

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

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }
}
