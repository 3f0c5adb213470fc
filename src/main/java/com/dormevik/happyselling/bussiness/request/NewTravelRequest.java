/*
 * Carries eight string fields for one request: cAddress, beginDate, endDate, cDays, cEvent, the cs
 * account oids and names, and spAccountOid. Each is stored and returned unchanged and is null
 * until set.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class NewTravelRequest extends Request {


    private String cAddress;
    private String beginDate;
    private String endDate;
    private String cDays;
    private String cEvent;
    private String csAccountOids;
    private String csAccountNames;
    private String spAccountOid;

    /**
     * Accessors for the c-prefixed fields keep the lowercase c after get and set, as in
     * getcAddress.
     */
    public String getcAddress() {
        return cAddress;
    }

    public void setcAddress(String cAddress) {
        this.cAddress = cAddress;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * cDays is set independently of beginDate and endDate; nothing here computes it from them or
     * checks that it agrees with the span.
     */
    public String getcDays() {
        return cDays;
    }

    public void setcDays(String cDays) {
        this.cDays = cDays;
    }

    public String getcEvent() {
        return cEvent;
    }

    public void setcEvent(String cEvent) {
        this.cEvent = cEvent;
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
}
