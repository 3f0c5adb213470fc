/*
 * Describes one article cover entry with content text, a show flag, an image string, a sub-item
 * Oid and a title. Every setter returns this for chaining. It extends Response rather than Entity
 * and also implements Serializable.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Response;

import java.io.Serializable;

/**
 * 功能描述：文章封面,用于生成封面页面
 */
public class ArticleCardInfo extends Response implements Serializable {
    private String content;
    private boolean isShow;//是否可以显示在封面上
    private String img;//封面的文章ID
    private String Oid;//子id
    private String Title;//封面题目

    public String getContent() {
        return content;
    }

    public ArticleCardInfo setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * The isShow and setShow pair forms a boolean property named show. It defaults to false, so a
     * new entry stays hidden until setShow(true) is called.
     */
    public boolean isShow() {
        return isShow;
    }

    public String getImg() {
        return img;
    }

    public ArticleCardInfo setImg(String img) {
        this.img = img;
        return this;
    }

    /**
     * Placed after getImg, but it belongs to the show pair above and returns this like the other
     * setters.
     */
    public ArticleCardInfo setShow(boolean show) {
        isShow = show;
        return this;
    }

    public String getOid() {
        return Oid;
    }

    public ArticleCardInfo setOid(String oid) {
        Oid = oid;
        return this;
    }

    public String getTitle() {
        return Title;
    }

    public ArticleCardInfo setTitle(String title) {
        Title = title;
        return this;
    }
}
