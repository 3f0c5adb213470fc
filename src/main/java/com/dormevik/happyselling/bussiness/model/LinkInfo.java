/*
 * Mutable link record with the same title, content and image strings as LinkEditDataBean plus an
 * Oid, each with a plain getter and setter.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** a link on a card */
public class LinkInfo extends Entity {

    private String Oid;
    private String Title;
    private String Content;
    private String Image;

    public String getOid() {
        return Oid;
    }

    /**
     * Each setter stores its argument exactly as given, null included, with no checks.
     */
    public void setOid(String oid) {
        this.Oid = oid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }
}
