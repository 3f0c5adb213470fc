/*
 * Mutable holder for a link's title, text and image, with a getter and setter for each; unlike
 * LinkInfo, it carries no Oid.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** the editable data of a card link */
public class LinkEditDataBean extends Entity {

    /**
     * All three values are plain strings with no validation, so a null or empty title is kept as
     * given.
     */
    private String Title;
    private String Content;
    private String Image;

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
