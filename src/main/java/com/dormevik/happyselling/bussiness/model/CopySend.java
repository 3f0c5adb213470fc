/*
 * Holds one application entry as thirteen String fields: number and ids, request type, applicant,
 * request time, detail, three extra values, completion state, and head image and name values. The
 * setters store anything, so formats and allowed states are left to whoever fills the object.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class CopySend extends Entity {

    private String No;
    private String Oid;
    private String sqType;//申请类型
    private String fqrName;//申请人
    /**
     * The time is kept as a String, so any comparison or ordering by it must parse it first.
     */
    private String fqDate;//申请时间
    private String sqMx;//申请明细
    /**
     * one1 to one3 have no fixed meaning in this class; they are stored and returned unchanged.
     */
    private String one1;
    private String one2;
    private String one3;
    /**
     * Nothing here limits the value to the three listed states. The setter stores any String,
     * including null, so readers should handle unexpected values.
     */
    private String spState;//审批完结状态【驳回，完结，接收】
    private String Acoid;
    private String Headimg;
    private String Rightname;

    public String getNo() {
        return No;
    }

    public void setNo(String no) {
        No = no;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getSqType() {
        return sqType;
    }

    public void setSqType(String sqType) {
        this.sqType = sqType;
    }

    public String getFqrName() {
        return fqrName;
    }

    public void setFqrName(String fqrName) {
        this.fqrName = fqrName;
    }

    public String getFqDate() {
        return fqDate;
    }

    public void setFqDate(String fqDate) {
        this.fqDate = fqDate;
    }

    public String getSqMx() {
        return sqMx;
    }

    public void setSqMx(String sqMx) {
        this.sqMx = sqMx;
    }

    public String getOne1() {
        return one1;
    }

    public void setOne1(String one1) {
        this.one1 = one1;
    }

    public String getOne2() {
        return one2;
    }

    public void setOne2(String one2) {
        this.one2 = one2;
    }

    public String getOne3() {
        return one3;
    }

    public void setOne3(String one3) {
        this.one3 = one3;
    }

    public String getSpState() {
        return spState;
    }

    public void setSpState(String spState) {
        this.spState = spState;
    }

    public String getAcoid() {
        return Acoid;
    }

    public void setAcoid(String acoid) {
        Acoid = acoid;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }

    public String getRightname() {
        return Rightname;
    }

    public void setRightname(String rightname) {
        Rightname = rightname;
    }
}
