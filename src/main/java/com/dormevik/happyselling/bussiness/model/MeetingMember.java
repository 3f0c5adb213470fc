/*
 * Holds one meeting participant as plain string fields plus a local isSelected flag. The accessors
 * only read and write fields with no checks, so any value may be null until it is set.
 */
package com.dormevik.happyselling.bussiness.model;

import com.google.gson.annotations.Expose;
import com.dormevik.happyselling.model.Entity;

public class MeetingMember extends Entity {
    private String Uid;
    private String Name;
    private String Headimg;
    private String Dep;

    @Expose(deserialize = false, serialize = false)
    private boolean isSelected;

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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
