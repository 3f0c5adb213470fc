/*
 * A read-only item with Img, Reader, Content and Title strings; there are only getters, so the
 * fields stay null unless filled from outside the class's methods.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class TalkInfoBean extends Entity {
    private String Img;
    private String Reader;
    private String Content;
    private String Title;

    public String getImg() {
        return Img;
    }

    public String getReader() {
        return Reader;
    }

    public String getContent() {
        return Content;
    }

    public String getTitle() {
        return Title;
    }
}
