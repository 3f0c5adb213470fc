/*
 * One contact offered as a share target, with Oid, Name, Headimg and Type strings plus an int
 * select marker, all read and written through plain accessors.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ShareFreind extends Entity {
    private String Oid;
    private String Name;
    private String Headimg;
    private String Type;
    /**
     * select is an int rather than a boolean and starts at 0; setSelect stores any int as given,
     * so what other values mean rests with callers.
     */
    private int select;

    public String getOid() {
        return Oid;
    }

    public void setOid(String v) {
        Oid = v;
    }

    public String getName() {
        return Name;
    }

    public void setName(String v) {
        Name = v;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String v) {
        Headimg = v;
    }

    public String getType() {
        return Type;
    }

    public void setType(String v) {
        Type = v;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int v) {
        select = v;
    }
}
