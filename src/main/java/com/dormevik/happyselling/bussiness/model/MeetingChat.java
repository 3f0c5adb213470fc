/*
 * Holds one meeting chat item. It has a group of identity and content fields, a parallel group of
 * Q-prefixed identity fields, meeting-level Status, Title and OnLineCount, and a nested
 * ChatVideoData. All scalars are Strings. Data is null unless set and is held by reference.
 * getName and setName override Entity's pair and use the private Name declared here.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class MeetingChat extends Entity {

    private String Uid;
    private String Headimg;
    private String Question;
    private String Oid;
    private String Name;
    /**
     * A string, not a boolean, so any flag check compares text and must allow for null.
     */
    private String Gag;

    /**
     * The Q-prefixed fields, QHeadimg, QOid, QName and QUid, mirror Headimg, Oid, Name and Uid but
     * are stored separately. Setting one group never updates the other.
     */
    private String QHeadimg;
    private String QOid;
    private String Status;
    private String Title;
    /**
     * A count kept as text. It must be parsed before any arithmetic.
     */
    private String OnLineCount;
    private String QName;  //会议人员的名称

    private String QUid;

    /**
     * The only non-String field. It stays null until setData is called, so callers must check it
     * before reading from it.
     */
    private ChatVideoData Data;

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getGag() {
        return Gag;
    }

    public void setGag(String gag) {
        Gag = gag;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getQHeadimg() {
        return QHeadimg;
    }

    public void setQHeadimg(String QHeadimg) {
        this.QHeadimg = QHeadimg;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getQOid() {
        return QOid;
    }

    public void setQOid(String QOid) {
        this.QOid = QOid;
    }

    public String getOnLineCount() {
        return OnLineCount;
    }

    public void setOnLineCount(String onLineCount) {
        OnLineCount = onLineCount;
    }

    public String getQName() {
        return QName;
    }

    public void setQName(String QName) {
        this.QName = QName;
    }

    public String getQUid() {
        return QUid;
    }

    public void setQUid(String QUid) {
        this.QUid = QUid;
    }

    public ChatVideoData getData() {
        return Data;
    }

    public void setData(ChatVideoData data) {
        Data = data;
    }
}
