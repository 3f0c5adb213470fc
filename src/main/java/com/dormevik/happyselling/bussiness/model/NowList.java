/*
 * Row for the list of current online meetings. It holds a Uid, Name and Headimg, a Title,
 * StartTime, Headimgs, Count, IsLast, ChatCode, Oid and Status, all strings with accessors that
 * only read and write fields.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 当前会议数据在线会议列表数据
 */
public class NowList extends Entity {

    private String Uid;
    private String Name;
    private String Headimg;
    private String Title;
    private String StartTime;
    private String Headimgs;
    private String Count;
    private String IsLast;
    /**
     * ChatCode and Oid are separate values, and this class never derives one from the other, so
     * each must be set on its own.
     */
    private String ChatCode;
    private String Oid;
    /**
     * Status is free text and nothing here limits it to known states. Callers comparing it must
     * match the exact strings they expect, and null means it was never set.
     */
    private String Status;//当前会议状态
    
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getChatCode() {
        return ChatCode;
    }

    public void setChatCode(String chatCode) {
        ChatCode = chatCode;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    /**
     * Overriding Entity's name accessors makes code typed as Entity read and write this class's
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getHeadimgs() {
        return Headimgs;
    }

    public void setHeadimgs(String headimgs) {
        Headimgs = headimgs;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
    }
}
