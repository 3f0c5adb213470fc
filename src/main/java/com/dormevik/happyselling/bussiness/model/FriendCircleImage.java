/*
 * Holds one image record as three plain strings, Oid, Img and FOid, each with an unchecked get/set
 * pair; FriendCircle keeps a list of these.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class FriendCircleImage extends Entity {
    private String Oid;
    private String Img;
    private String FOid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getFOid() {
        return FOid;
    }

    public void setFOid(String FOid) {
        this.FOid = FOid;
    }
}
