/*
 * One post for the discover screen's dynamic feed: Oid, Url, Content, Bdate, Love and
 * CommentCount, all strings, with accessors that only read and write fields.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 描 述： 发现界面 动态
 */
public class MyDynamicBean extends Entity {

    private String Oid;
    private String Url;
    private String Content;
    private String Bdate;
    /**
     * Love and CommentCount are strings, so any arithmetic on them needs Integer.parseInt, which
     * throws on null or non-numeric text.
     */
    private String Love;
    private String CommentCount;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String Bdate) {
        this.Bdate = Bdate;
    }

    public String getLove() {
        return Love;
    }

    public void setLove(String Love) {
        this.Love = Love;
    }

    public String getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(String CommentCount) {
        this.CommentCount = CommentCount;
    }
}
