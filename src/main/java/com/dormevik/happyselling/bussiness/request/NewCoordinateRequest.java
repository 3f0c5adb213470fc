/*
 * Gathers eleven string fields for one request: descr, wcDate, KSDate, the cs and p account oids
 * with their names, spAccountOid, and pTarget, pEvent and pReason. Every value is stored and
 * returned as given, with no parsing, defaults or cross-checks. Oid lists and name lists are each
 * a single string, so any separator inside them is whatever the caller put there.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class NewCoordinateRequest extends Request {

    private String descr;
    private String wcDate;
    private String csAccountOids;
    private String csAccountNames;
    private String spAccountOid;
    private String pAccountOids;
    private String pAccountNames;
    private String pTarget;
    private String pEvent;
    private String KSDate;
    private String pReason;

    /**
     * Accessors for the p-prefixed fields keep the lowercase letter after get and set, as in
     * getpReason, instead of capitalising it.
     */
    public String getpReason() {
        return pReason;
    }

    public void setpReason(String pReason) {
        this.pReason = pReason;
    }

    public String getpTarget() {
        return pTarget;
    }

    public void setpTarget(String pTarget) {
        this.pTarget = pTarget;
    }



    public String getpAccountOids() {
        return pAccountOids;
    }

    public void setpAccountOids(String pAccountOids) {
        this.pAccountOids = pAccountOids;
    }



    public String getpAccountNames() {
        return pAccountNames;
    }

    public void setpAccountNames(String pAccountNames) {
        this.pAccountNames = pAccountNames;
    }




    public String getpEvent() {
        return pEvent;
    }

    public void setpEvent(String pEvent) {
        this.pEvent = pEvent;
    }


    /**
     * wcDate, and KSDate further down, are plain strings, so no date format is enforced or parsed
     * here.
     */
    public String getWcDate() {
        return wcDate;
    }

    public void setWcDate(String wcDate) {
        this.wcDate = wcDate;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }


    /**
     * csAccountOids and csAccountNames are separate strings; nothing here keeps them in step or
     * checks that they hold the same number of entries.
     */
    public String getCsAccountOids() {
        return csAccountOids;
    }

    public void setCsAccountOids(String csAccountOids) {
        this.csAccountOids = csAccountOids;
    }

    public String getCsAccountNames() {
        return csAccountNames;
    }

    public void setCsAccountNames(String csAccountNames) {
        this.csAccountNames = csAccountNames;
    }

    public String getSpAccountOid() {
        return spAccountOid;
    }

    public void setSpAccountOid(String spAccountOid) {
        this.spAccountOid = spAccountOid;
    }



    public String getKSDate() {
        return KSDate;
    }

    /**
     * this. is needed because the parameter's name matches the field exactly.
     */
    public void setKSDate(String KSDate) {
        this.KSDate = KSDate;
    }
}
