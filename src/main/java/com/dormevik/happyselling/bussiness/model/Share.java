/*
 * Read-only share content (Title, Content and Img) with getters only; no method here sets the
 * fields, so they are null unless filled from outside.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Share extends Entity {
    private String Title;
    private String Content;
    private String Img;

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public String getImg() {
        return Img;
    }
}
