/*
 * Holds one list row of fourteen String fields, covering ids, a user name and head image, a date,
 * a title and start time, counts, status strings and a chat code. Counts and flags are text too,
 * and each get/set pair stores and returns its value unchanged.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class GroupMList extends Entity {

    private String Oid;
    private String Uid;
    private String Name;
    private String Headimg;
    private String Bdate;
    private String Title;
    private String StartTime;
    /**
     * Headimgs is a separate field from Headimg; setting one leaves the other untouched.
     */
    private String Headimgs;
    private String IsLast;
    private String ChatCode;
    /**
     * Count is text here, unlike the int Count in Group, so callers must parse it and decide how
     * to treat null or non-numeric values.
     */
    private String Count;
    /**
     * Ismember has a lowercase m, unlike IsMember in Group, so the accessors differ: getIsmember
     * here, getIsMember there.
     */
    private String Ismember;
    private String Status;
    private String Live;

    public String getIsmember() {
        return Ismember;
    }

    public void setIsmember(String ismember) {
        Ismember = ismember;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getOid() {
        return Oid;
    }

    /**
     * The parameter shares the field's name, so this. is needed to reach the field; without it the
     * assignment would only overwrite the parameter.
     */
    public void setOid(String Oid) {
        this.Oid = Oid;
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

    public void setUid(String Uid) {
        this.Uid = Uid;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getHeadimgs() {
        return Headimgs;
    }

    public void setHeadimgs(String Headimgs) {
        this.Headimgs = Headimgs;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String IsLast) {
        this.IsLast = IsLast;
    }

    public String getLive() {
        return Live;
    }

    public void setLive(String live) {
        Live = live;
    }
}
