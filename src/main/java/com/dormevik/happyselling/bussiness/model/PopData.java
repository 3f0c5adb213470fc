/*
 * Holds two int values (resImg, bg) and two strings (titleName, titleCalor) with chainable
 * setters.
 */
package com.dormevik.happyselling.bussiness.model;

import java.io.Serializable;

/**
 * Each setter returns this, so new PopData().setResImg(r).setTitleName(t) builds one object in a
 * single expression. Unset ints stay 0, and all four fields form the default serialized form.
 */
public class PopData implements Serializable {

    int resImg,bg;
    String  titleName,titleCalor;

    public int getResImg() {
        return resImg;
    }

    public PopData setResImg(int resImg) {
        this.resImg = resImg;
        return this;
    }

    public String getTitleName() {
        return titleName;
    }

    public PopData setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public String getTitleCalor() {
        return titleCalor;
    }

    public PopData setTitleCalor(String titleCalor) {
        this.titleCalor = titleCalor;
        return this;
    }

    public int getBg() {
        return bg;
    }

    public PopData setBg(int bg) {
        this.bg = bg;
        return this;
    }
}
