/*
 * Entity subclass for one list record with an id, a date, a title, two HY-prefixed text fields and
 * an IsLast marker, all held as Strings. The getters and setters do no checks, so null or empty
 * values pass through unchanged.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ZLHList extends Entity {

    private String Oid;
    private String Hydate;
    private String HYZhuTi;
    private String HYContent;
    private String Title;
    /**
     * IsLast is a String rather than a boolean, so callers compare its text. No accepted values
     * are fixed here.
     */
    private String IsLast;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getHydate() {
        return Hydate;
    }

    public void setHydate(String Hydate) {
        this.Hydate = Hydate;
    }

    public String getHYZhuTi() {
        return HYZhuTi;
    }

    public void setHYZhuTi(String HYZhuTi) {
        this.HYZhuTi = HYZhuTi;
    }

    public String getHYContent() {
        return HYContent;
    }

    public void setHYContent(String HYContent) {
        this.HYContent = HYContent;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String IsLast) {
        this.IsLast = IsLast;
    }
}
