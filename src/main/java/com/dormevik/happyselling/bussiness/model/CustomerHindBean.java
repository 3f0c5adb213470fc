/*
 * Holds six String fields for one entry, each read and written through plain accessors with no
 * checks. Unlike the other model classes shown, it does not extend Entity, so it cannot be used
 * where an Entity is required. Setters such as setZDName assign through this so that the field,
 * not the parameter, changes.
 */
package com.dormevik.happyselling.bussiness.model;

public class CustomerHindBean {

    private String Oid;

    private String Uid;

    private String ZDName;

    private String ZDZWName;

    private String FanWei;

    private String ZDType;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getZDName() {
        return ZDName;
    }

    public void setZDName(String ZDName) {
        this.ZDName = ZDName;
    }

    public String getZDZWName() {
        return ZDZWName;
    }

    public void setZDZWName(String ZDZWName) {
        this.ZDZWName = ZDZWName;
    }

    public String getFanWei() {
        return FanWei;
    }

    public void setFanWei(String fanWei) {
        FanWei = fanWei;
    }

    public String getZDType() {
        return ZDType;
    }

    public void setZDType(String ZDType) {
        this.ZDType = ZDType;
    }
}
