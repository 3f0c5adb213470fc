/*
 * Carries one community alert record as eight String fields whose getters and setters store and
 * return values unchanged. Every field is text, so any check or arithmetic needs parsing by the
 * caller, and unset fields read as null.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class CommunityAlertModel extends Entity {

    private String Oid;
    private String Content;
    private String TOid;
    private String COid;
    private String Bdate;
    private String Type;
    private String IContent;
    /**
     * Unlike Community, where IsLast is an int defaulting to 0, here it is a String defaulting to
     * null, so the two cannot be compared without conversion.
     */
    private String IsLast;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getTOid() {
        return TOid;
    }

    public void setTOid(String TOid) {
        this.TOid = TOid;
    }

    public String getCOid() {
        return COid;
    }

    public void setCOid(String COid) {
        this.COid = COid;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getIContent() {
        return IContent;
    }

    public void setIContent(String IContent) {
        this.IContent = IContent;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
    }
}
