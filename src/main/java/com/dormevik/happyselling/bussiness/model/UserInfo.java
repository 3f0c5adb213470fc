/*
 * Holds nine string fields describing a user: GroupOid, Community, IsFriend, Uid, Name, Headimg,
 * JName, xkweburl and mycardurl, each with a plain getter and setter on an Entity subclass.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class UserInfo extends Entity {

    /**
     * IsFriend is a String rather than a boolean, so callers must compare its text, and a null
     * means it was never set.
     */
    private String GroupOid, Community, IsFriend, Uid, Name, Headimg, JName, xkweburl, mycardurl;

    public String getGroupOid() {
        return GroupOid;
    }

    public void setGroupOid(String groupOid) {
        GroupOid = groupOid;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }

    public String getJName() {
        return JName;
    }

    /**
     * this. is needed here and in the two url setters because the parameter names match the field
     * names exactly.
     */
    public void setJName(String JName) {
        this.JName = JName;
    }

    public String getXkweburl() {
        return xkweburl;
    }

    public void setXkweburl(String xkweburl) {
        this.xkweburl = xkweburl;
    }

    public String getMycardurl() {
        return mycardurl;
    }

    public void setMycardurl(String mycardurl) {
        this.mycardurl = mycardurl;
    }

    public String getCommunity() {
        return Community;
    }

    public void setCommunity(String community) {
        Community = community;
    }

    public String getIsFriend() {
        return IsFriend;
    }

    public void setIsFriend(String isFriend) {
        IsFriend = isFriend;
    }
}
