/*
 * Gathers the settings for one meeting on a Request: Oid, Title, StartTime, Uids, ChatCode, Type,
 * RemindType, RemindMinute and Live, each kept as a string. Setters assign their arguments with no
 * validation and getters return them.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class StartMeetingRequest extends Request {

    private String Oid;
    private String Title;
    private String StartTime;
    /**
     * Uids is a single string rather than a list and is stored without splitting.
     */
    private String Uids;
    private String ChatCode;
    private String Type;
    private String RemindType;
    /**
     * RemindMinute is text, not an int, so a value like "15" is kept as written and is never
     * parsed or range-checked here.
     */
    private String RemindMinute;
    /**
     * Live is also a String, not a boolean, so any text is accepted.
     */
    private String Live;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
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

    public String getUids() {
        return Uids;
    }

    public void setUids(String Uids) {
        this.Uids = Uids;
    }

    public String getChatCode() {
        return ChatCode;
    }

    public void setChatCode(String ChatCode) {
        this.ChatCode = ChatCode;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getRemindType() {
        return RemindType;
    }

    public void setRemindType(String RemindType) {
        this.RemindType = RemindType;
    }

    public String getRemindMinute() {
        return RemindMinute;
    }

    public void setRemindMinute(String RemindMinute) {
        this.RemindMinute = RemindMinute;
    }

    public String getLive() {
        return Live;
    }

    public void setLive(String Live) {
        this.Live = Live;
    }
}
