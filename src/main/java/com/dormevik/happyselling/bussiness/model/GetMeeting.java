/*
 * Carries one meeting entry: its id, title, start time, type and reminder settings, a chat code
 * and a list of Friend objects. Every scalar is a String, StartTime and RemindMinute included, so
 * no date or number parsing happens here. Accessors store and return values unchanged.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

public class GetMeeting extends Entity {
    private String Oid;
    private String Title;
    private String StartTime;
    /**
     * Type and Types are separate fields with their own accessors, and setting one never touches
     * the other; the same holds for RemindType and RemindTypes.
     */
    private String Type;
    private String Types;
    private String RemindType;
    private String RemindTypes;
    private String RemindMinute;
    private String ChatCode;
    /**
     * Users reuses the Friend model; getUsers returns the stored list itself, or null if it was
     * never set.
     */
    private List<Friend> Users;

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

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String types) {
        Types = types;
    }

    public String getRemindType() {
        return RemindType;
    }

    public void setRemindType(String remindType) {
        RemindType = remindType;
    }

    public String getRemindTypes() {
        return RemindTypes;
    }

    public void setRemindTypes(String remindTypes) {
        RemindTypes = remindTypes;
    }

    public String getRemindMinute() {
        return RemindMinute;
    }

    public void setRemindMinute(String remindMinute) {
        RemindMinute = remindMinute;
    }

    public String getChatCode() {
        return ChatCode;
    }

    public void setChatCode(String chatCode) {
        ChatCode = chatCode;
    }

    public List<Friend> getUsers() {
        return Users;
    }

    public void setUsers(List<Friend> users) {
        Users = users;
    }
}
