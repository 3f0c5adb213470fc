/*
 * Holds one item of the list sketched in the comment below: an Img string and an Oid string, each
 * with a plain getter and setter.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Carousel extends Entity {
    // 轮播图Json：[{"Img":"","Oid"}]

    private String Img;
    private String Oid;

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }
}
