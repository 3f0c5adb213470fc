/*
 * Holds one person in a meeting member list, together with a selection flag. Name, Uid, Headimg,
 * Dep and OnLine are Strings filled through setters. isSelect is the only field given an explicit
 * starting value and is changed only through setSelect.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class MeetOnlineBean extends Entity {

    private String Name;
    private String Uid;
    private String Headimg;
    private String Dep;
    private String OnLine;
    /**
     * Because it is named isSelect, its accessors follow the boolean naming convention isSelect()
     * and setSelect(). The explicit false only restates the Java default.
     */
    private boolean isSelect = false;

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    @Override
    public String getName() {
        return Name;
    }

    /**
     * Overrides Entity's setter, storing into this class's own Name field instead.
     */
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

    public String getDep() {
        return Dep;
    }

    public void setDep(String dep) {
        Dep = dep;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getOnLine() {
        return OnLine;
    }

    public void setOnLine(String onLine) {
        OnLine = onLine;
    }
}
