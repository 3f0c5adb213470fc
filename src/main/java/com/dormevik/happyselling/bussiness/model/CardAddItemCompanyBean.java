/*
 * Holds the five strings cName, cJob, cPart, cAddress and cType with plain accessors; each getter
 * keeps the field's lowercase first letter, as in getcName for cName, and the setters accept any
 * value, null included.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class CardAddItemCompanyBean extends Entity {
    private String cName;
    private String cJob;
    private String cPart;
    private String cAddress;
    private String cType;

    public String getcName() {
        return cName;
    }

    public void setcName(String v) {
        cName = v;
    }

    public String getcJob() {
        return cJob;
    }

    public void setcJob(String v) {
        cJob = v;
    }

    public String getcPart() {
        return cPart;
    }

    public void setcPart(String v) {
        cPart = v;
    }

    public String getcAddress() {
        return cAddress;
    }

    public void setcAddress(String v) {
        cAddress = v;
    }

    public String getcType() {
        return cType;
    }

    public void setcType(String v) {
        cType = v;
    }
}
