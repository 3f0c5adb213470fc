/*
 * Row of the schedule edit screen's list, holding an Oid, a Name and a Headimg. The name accessors
 * override Entity's, so callers typed as Entity read and write this Name.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 描 述： 我的日程 ——> 编辑界面 我的日程列表数据
 */
public class MyScheduleLbBean extends Entity {
    private String Oid;
    private String Name;
    private String Headimg;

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

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }
}
