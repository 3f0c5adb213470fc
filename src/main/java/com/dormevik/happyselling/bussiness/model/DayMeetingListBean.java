/*
 * Holds one meeting entry for a list. Every value, including IsLast, rs and tt, is kept as a
 * String and passed through unchanged, and name access goes to this class's own field rather than
 * Entity's.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class DayMeetingListBean extends Entity {

    private String Bdate;
    private String HYContent;
    private String HYZhuTi;
    private String HYdate;
    private String Headimgwr;
    /**
     * A String, not a boolean, so callers compare its text rather than test a flag, and it reads
     * as null when absent.
     */
    private String IsLast;
    private String Name;
    private String Oid;
    private String Uid;
    private String rs;
    private String tt;

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String Bdate) {
        this.Bdate = Bdate;
    }

    public String getHYContent() {
        return HYContent;
    }

    public void setHYContent(String HYContent) {
        this.HYContent = HYContent;
    }

    public String getHYZhuTi() {
        return HYZhuTi;
    }

    public void setHYZhuTi(String HYZhuTi) {
        this.HYZhuTi = HYZhuTi;
    }

    public String getHYdate() {
        return HYdate;
    }

    public void setHYdate(String HYdate) {
        this.HYdate = HYdate;
    }

    public String getHeadimgwr() {
        return Headimgwr;
    }

    public void setHeadimgwr(String Headimgwr) {
        this.Headimgwr = Headimgwr;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String IsLast) {
        this.IsLast = IsLast;
    }

    /**
     * Overrides Entity's getName, so code that holds this object as an Entity reads this class's
     * Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    /**
     * Paired with the getter, so a name set through Entity's API reads back from the same field.
     */
    @Override
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getTt() {
        return tt;
    }

    public void setTt(String tt) {
        this.tt = tt;
    }
}
