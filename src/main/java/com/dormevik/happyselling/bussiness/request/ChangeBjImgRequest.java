/*
 * Request subclass with one string field, Img, set through a void setter.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ChangeBjImgRequest extends Request {
    private String Img;

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }
}
