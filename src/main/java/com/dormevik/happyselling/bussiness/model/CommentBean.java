/*
 * Holds one comment with like data and a reader field, all as strings, plus an isEmpty flag. Most
 * setters return void, but setReader and setEmpty return this so calls can be chained, e.g. new
 * CommentBean().setEmpty(true).setReader(r).
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class CommentBean extends Entity {

    private String Oid;
    private String Bdate;
    private String Content;
    private String Uid;
    private String IsZan;
    private String Name;
    private String Headimg;
    private String Zan;
    private String Reader;
    /**
     * IsLast is a String here, so an unset value is null, not 0 as in Comment.
     */
    private String IsLast;
    /**
     * Starts false; only setEmpty changes it, and only isEmpty reads it.
     */
    private boolean isEmpty;

    public String getReader() {
        return Reader;
    }

    /**
     * Because it returns CommentBean rather than void, java.beans.Introspector does not count this
     * method as the setter for Reader, so tools that rely on it see Reader as read-only.
     */
    public CommentBean setReader(String reader) {
        Reader = reader;
        return this;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public CommentBean setEmpty(boolean empty) {
        isEmpty = empty;
        return this;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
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

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public String getZan() {
        return Zan;
    }

    public void setZan(String Zan) {
        this.Zan = Zan;
    }

    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String Headimg) {
        this.Headimg = Headimg;
    }

    public String getIsZan() {
        return IsZan;
    }

    public void setIsZan(String IsZan) {
        this.IsZan = IsZan;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String IsLast) {
        this.IsLast = IsLast;
    }
}
