package com.dormevik.happyselling.model;

import java.io.Serializable;

/**
 * Serializable description of an item to share: id, title, text, link and type as strings. The
 * picture comes either from an address in img or from a drawable resource in resImg.
 */
public class Share implements Serializable {
    private String oid;
    private String title;
    private String content;
    private String img;
    /**
     * This is a primitive int, so it reads 0 when unset. Android resource ids are never 0, so 0
     * means there is no bundled picture.
     */
    private int resImg;
    private String url;
    private String type;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getResImg() {
        return resImg;
    }

    public void setResImg(int resImg) {
        this.resImg = resImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
