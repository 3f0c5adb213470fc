/*
 * Holds one entry with its text, counters, author and reply details, and a follow flag, each
 * behind a plain getter and setter. The counters and IsLast are ints, so a record that never sets
 * them reads 0, while isFollow starts true.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Cards extends Entity {
    private String Oid;
    private String Title;
    private String Content;
    private String Bdate;   /*时间*/
    private int Replynum; /*回复数量*/
    private int Collectnum; /*收藏数量*/
    private int Browsenum; /*浏览数量*/
    private String ReplyName; /*回复人*/
    private String ReplyContent; /*回复内容*/
    /**
     * An unset IsLast reads 0, which a check against 1 takes as more pages to come.
     */
    private int IsLast; /*1已经到最后一页*/
    /**
     * Starts true rather than false, so an entry built without calling setFollow counts as
     * followed.
     */
    private boolean isFollow = true;
    private String Path;
    private String Headimg;
    private String Name;
    private String Status;
    private String Uid;
    private String ArticleOid;
    private String Nickname;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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

    /**
     * Replynum, Collectnum and Browsenum are plain ints with no lower bound, so a negative value
     * passed to a setter is stored unchanged.
     */
    public int getReplynum() {
        return Replynum;
    }

    public void setReplynum(int replynum) {
        Replynum = replynum;
    }

    public int getCollectnum() {
        return Collectnum;
    }

    public void setCollectnum(int collectnum) {
        Collectnum = collectnum;
    }

    public int getBrowsenum() {
        return Browsenum;
    }

    public void setBrowsenum(int browsenum) {
        Browsenum = browsenum;
    }

    public String getReplyName() {
        return ReplyName;
    }

    public void setReplyName(String replyName) {
        ReplyName = replyName;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }

    public int getIsLast() {
        return IsLast;
    }

    public void setIsLast(int isLast) {
        IsLast = isLast;
    }

    /**
     * Under JavaBeans naming these two methods expose a property called follow, while the field
     * itself is named isFollow.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }

    /**
     * Overrides Entity's name accessors with this class's own Name field; Nickname below is a
     * separate value.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getArticleOid() {
        return ArticleOid;
    }

    public void setArticleOid(String articleOid) {
        ArticleOid = articleOid;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }
}
