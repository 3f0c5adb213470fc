/*
 * Describes one comment in a list: content, avatar, name, date, Url, Uid, its own Oid, the IsZan
 * and Zan values and an IsLast flag. All are strings with plain accessors.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 榜样评论列表数据
 *
 */
public class TalkCommentListBean extends Entity {
    private String Content;//消息
    private String Headimg;//头像
    /**
     * IsLast, IsZan and Zan are strings, so callers must compare them by value or parse them
     * before using them as flags or counts.
     */
    private String IsLast;
    private String IsZan;
    private String Zan;
    private String Bdate;
    private String Url;
    private String Uid;
    private String Oid;

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }

    public String getZan() {
        return Zan;
    }

    public void setZan(String zan) {
        Zan = zan;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    /**
     * Overrides the inherited name accessors to use the Name field declared at the end of the
     * class. The late declaration is legal because field order does not limit access from methods.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getIsZan() {
        return IsZan;
    }

    public void setIsZan(String isZan) {
        IsZan = isZan;
    }

    private String Name;



}
