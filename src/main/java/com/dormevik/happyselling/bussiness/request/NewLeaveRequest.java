/*
 * Carries eight string fields for one request: qType, beginDate, endDate, qDays, qReason, the cs
 * account oids and names, and spAccountOid. Values are stored as set, with no parsing or defaults.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class NewLeaveRequest extends Request {

    private String qType;
    private String beginDate;
    private String endDate;
    private String qDays;
    private String qReason;
    private String csAccountOids;
    private String csAccountNames;
    private String spAccountOid;



    /**
     * The getter keeps the lowercase q after get, following the field's own spelling.
     */
    public String getqType() {
        return qType;
    }

    public void setqType(String qType) {
        this.qType = qType;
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
     * qDays is stored apart from beginDate and endDate; nothing here derives it from them or
     * checks that it matches, so a span from the 1st to the 3rd may arrive with any qDays.
     */
    public String getqDays() {
        return qDays;
    }

    public void setqDays(String qDays) {
        this.qDays = qDays;
    }

    public String getqReason() {
        return qReason;
    }

    public void setqReason(String qReason) {
        this.qReason = qReason;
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
