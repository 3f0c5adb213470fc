/*
 * Holds one post with its author details, text, date and type, plus three child lists of
 * FriendCircleImage, FriendCircleZan and FriendCircleReply objects. All values go through plain
 * accessors with no validation. The list getters hand back the stored List itself, so changes made
 * through a returned list show up in this object, and an unset list reads as null.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

public class FriendCircle extends Entity {

    private String Oid;
    private String Bdate;
    private String Uid;
    private String Name;
    private String Headimg;
    /**
     * cu is the only lowercase field here, so any name-based JSON mapping uses the lowercase key
     * cu.
     */
    private String cu;
    private String Content;
    private String Types;


    private List<FriendCircleImage> Images;
    private List<FriendCircleZan> Zan;
    private List<FriendCircleReply> Reply;

    /**
     * IsLast is an int here, unlike the String IsLast in GatherBean and the group models, so an
     * absent value reads as 0.
     */
    private int IsLast;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    /**
     * Overrides the base-class name accessors so the author name is kept in this class's Name
     * field.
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

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCu() {
        return cu;
    }

    public void setCu(String cu) {
        this.cu = cu;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String types) {
        Types = types;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public List<FriendCircleImage> getImages() {
        return Images;
    }

    public void setImages(List<FriendCircleImage> images) {
        Images = images;
    }

    public List<FriendCircleZan> getZan() {
        return Zan;
    }

    public void setZan(List<FriendCircleZan> zan) {
        Zan = zan;
    }

    public List<FriendCircleReply> getReply() {
        return Reply;
    }

    public void setReply(List<FriendCircleReply> reply) {
        Reply = reply;
    }

    public int getIsLast() {
        return IsLast;
    }

    public void setIsLast(int isLast) {
        IsLast = isLast;
    }
}
