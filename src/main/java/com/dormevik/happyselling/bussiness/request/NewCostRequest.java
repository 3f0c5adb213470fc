/*
 * Collects nine string fields for one request: typeOid, sqEvent, sqAmount, syDate, descr, the cs
 * account oids and names, spAccountOid and EndDate. Each setter stores its argument unchanged and
 * each getter returns it, so unset fields read as null.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class NewCostRequest extends Request {

    private String typeOid;
    private String sqEvent;
    private String sqAmount;
    private String syDate;
    private String descr;
    private String csAccountOids;
    private String csAccountNames;
    private String spAccountOid;
    private String EndDate;


    public String getTypeOid() {
        return typeOid;
    }

    public void setTypeOid(String typeOid) {
        this.typeOid = typeOid;
    }

    public String getSqEvent() {
        return sqEvent;
    }

    public void setSqEvent(String sqEvent) {
        this.sqEvent = sqEvent;
    }

    /**
     * sqAmount is kept as text, so a value such as "12.50" is neither parsed nor checked for sign
     * or scale here.
     */
    public String getSqAmount() {
        return sqAmount;
    }

    public void setSqAmount(String sqAmount) {
        this.sqAmount = sqAmount;
    }

    public String getSyDate() {
        return syDate;
    }

    public void setSyDate(String syDate) {
        this.syDate = syDate;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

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

    /**
     * EndDate is the one capitalised field, so its setter assigns without this: the lowercase
     * parameter endDate does not shadow it.
     */
    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }
}
