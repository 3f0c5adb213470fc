/*
 * Holds one contact entry on top of the shared Entity base, as plain fields with unchecked get/set
 * pairs that store and return values unchanged, nulls included. isSelected is view state kept next
 * to the data.
 */
package com.dormevik.happyselling.bussiness.model;

import com.google.gson.annotations.Expose;
import com.dormevik.happyselling.model.Entity;

public class Friend extends Entity {
    /**
     * Field names are capitalized; with Gson's default naming the JSON keys are these exact names,
     * so renaming a field changes the key it maps to.
     */
    private String Name;
    private String Headimg;
    private String Pinyin;
    private String First;
    private String Simple;
    private String Phone;
    private String ToUid;
    private String Type;

    private String GroupName;
    /**
     * Imlogin is a primitive int, so an absent value reads as 0 rather than null.
     */
    private int Imlogin;

    /**
     * Gson honours these no-serialize and no-deserialize flags only when built with
     * excludeFieldsWithoutExposeAnnotation; otherwise it treats isSelected like any other field.
     */
    @Expose(serialize = false,deserialize = false)
    private boolean isSelected;

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getFirst() {
        return First;
    }

    public void setFirst(String first) {
        First = first;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }

    public int getImlogin() {
        return Imlogin;
    }

    public void setImlogin(int imlogin) {
        Imlogin = imlogin;
    }

    /**
     * Overrides the base-class name accessors, keeping the value in this class's own Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPinyin() {
        return Pinyin;
    }

    public void setPinyin(String pinyin) {
        Pinyin = pinyin;
    }

    public String getSimple() {
        return Simple;
    }

    public void setSimple(String simple) {
        Simple = simple;
    }

    public String getToUid() {
        return ToUid;
    }

    public void setToUid(String toUid) {
        ToUid = toUid;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
