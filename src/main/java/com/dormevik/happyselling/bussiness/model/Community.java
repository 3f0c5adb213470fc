/*
 * Holds one community entry as a mutable bean: ids, text, image references, int counters and a
 * follow flag. Each field has a plain getter and setter with no checks, so unset strings read as
 * null and unset ints as 0. Name sits in this class's own field, behind overrides of the Entity
 * accessors.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Community extends Entity {
    private String Oid;
    private String Name;
    private String Abstract;
    /**
     * The int count Follow and the boolean isFollow share the setter name setFollow, and the
     * argument type picks the field: setFollow(3) changes this count, while setFollow(false)
     * changes the flag.
     */
    private int Follow;
    private int Post;
    private int Browse;
    private String Img;
    private String ImgThumbnail;
    private String NewMsg;
    private int IsLast;
    /**
     * Starts as true, unlike every other field, so a new object reports isFollow() as true until
     * setFollow(false) is called.
     */
    private boolean isFollow = true;
    private String Status;
    private int SearchCount;
    private String Uid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    /**
     * Because this overrides the Entity accessor, code holding the object as an Entity reads this
     * class's Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getAbstract() {
        return Abstract;
    }

    public void setAbstract(String anAbstract) {
        Abstract = anAbstract;
    }

    public int getFollow() {
        return Follow;
    }

    public void setFollow(int follow) {
        Follow = follow;
    }

    public int getPost() {
        return Post;
    }

    public void setPost(int post) {
        Post = post;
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

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public int getSearchCount() {
        return SearchCount;
    }

    public void setSearchCount(int searchCount) {
        SearchCount = searchCount;
    }

    public int getBrowse() {
        return Browse;
    }

    public void setBrowse(int browse) {
        Browse = browse;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getNewMsg() {
        return NewMsg;
    }

    public void setNewMsg(String newMsg) {
        NewMsg = newMsg;
    }

    public String getImgThumbnail() {
        return ImgThumbnail;
    }

    public void setImgThumbnail(String imgThumbnail) {
        ImgThumbnail = imgThumbnail;
    }
}
