package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** A colleague taking part in a meeting or receiving a summary; select marks the picker's choice. */
public class JoinPerson extends Entity {
    private String Uid, Name, Headimg, Dep, OnLine;
    private boolean select;

    public String getUid() {
        return Uid;
    }

    @Override
    public String getName() {
        return Name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public String getDep() {
        return Dep;
    }

    public String getOnLine() {
        return OnLine;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
