/*
 * Contact-list entry with a display name, avatar, target Uid, search keys, phone, department, a
 * Type and two separate online indicators. The accessors only read and write fields, and nothing
 * here keeps the boolean and string online fields in step.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**通讯录数据
 */
public class Member extends Entity {
    private String Name;
    private String Headimg;
    private String ToUid;
    private String First;  //首字母
    private String Simple; //简拼
    private String Pinyin; //全拼
    private String Phone;//电话号码
    private String GroupName; //所在部门

    /**
     * Independent of the OnLine string below. setOnline(boolean) writes only this field and
     * setOnLine(String) writes only OnLine, so a caller must set whichever one the reader checks.
     */
    private boolean isOnline;//在线状态
    private String Type;    //通信群组状态
    /**
     * Holds the text form, "true" or "false", so testing it needs a string comparison. A null
     * value means it was never set.
     */
    private String OnLine;   //是否在线true false

    public String getToUid() {
        return ToUid;
    }

    public void setToUid(String toUid) {
        ToUid = toUid;
    }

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

    public String getFirst() {
        return First;
    }

    public void setFirst(String first) {
        First = first;
    }

    public String getSimple() {
        return Simple;
    }

    public void setSimple(String simple) {
        Simple = simple;
    }

    public String getPinyin() {
        return Pinyin;
    }

    public void setPinyin(String pinyin) {
        Pinyin = pinyin;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getOnLine() {
        return OnLine;
    }

    public void setOnLine(String onLine) {
        OnLine = onLine;
    }
    
}
