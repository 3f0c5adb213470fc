/*
 * Holds one entry of a paged list: eight fields with plain accessors, seven strings plus the int
 * IsLast.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Comment extends Entity{

    private String Oid;
    private String Bdate; /*时间*/
    private String Content;  /*内容*/
    private String Uid;  /*uid*/
    private String Headimg;  /*头像*/
    private String Name;    /*姓名*/
    /**
     * Img holds a single string, not a list, so one entry carries at most one image value.
     */
    private String Img; /*图片*/
    /**
     * Unlike CommentBean, IsLast here is an int, so an entry that never sets it reads 0 rather
     * than null.
     */
    private int IsLast; //1是最后一页

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    /**
     * Overrides Entity's name accessors so the name is read from and written to this class's own
     * Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public int getIsLast() {
        return IsLast;
    }

    public void setIsLast(int isLast) {
        IsLast = isLast;
    }
}
