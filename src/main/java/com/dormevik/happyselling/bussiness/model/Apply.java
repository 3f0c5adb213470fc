/*
 * Holds one application record as string fields only, from SpAccountOid and No through approval
 * state, plus a second group of Acoid, Headimg, Rightname, spls and SpType. Every setter returns
 * this, so a record can be filled in one chained expression. No setter validates its value, and
 * any field never set stays null.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Apply extends Entity {

    private String SpAccountOid;
    private String No;
    private String Oid;
    private String sqType;
    private String fqrName;
    private String fqDate;
    private String sqMx;
    private String one1;
    private String one2;
    private String one3;
    private String spState;
    //---------------------------------------------
    private String Acoid;
    private String Headimg;
    private String Rightname;
    private String spls;
    private String SpType;

    public String getSpAccountOid() {
        return SpAccountOid;
    }

    /**
     * Returns this so calls chain. For example, new Apply().setOid(a).setSpState(b) yields one
     * record with both fields set.
     */
    public Apply setSpAccountOid(String spAccountOid) {
        SpAccountOid = spAccountOid;
        return this;
    }

    public String getNo() {
        return No;
    }

    public Apply setNo(String no) {
        No = no;
        return this;
    }

    public String getOid() {
        return Oid;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is required. A bare Oid =
     * Oid would assign the parameter to itself and leave the field null.
     */
    public Apply setOid(String Oid) {
        this.Oid = Oid;
        return this;
    }

    public String getSqType() {
        return sqType;
    }

    public Apply setSqType(String sqType) {
        this.sqType = sqType;
        return this;
    }

    public String getFqrName() {
        return fqrName;
    }

    public Apply setFqrName(String fqrName) {
        this.fqrName = fqrName;
        return this;
    }

    public String getFqDate() {
        return fqDate;
    }

    public Apply setFqDate(String fqDate) {
        this.fqDate = fqDate;
        return this;
    }

    public String getSqMx() {
        return sqMx;
    }

    public Apply setSqMx(String sqMx) {
        this.sqMx = sqMx;
        return this;
    }

    public String getOne1() {
        return one1;
    }

    public Apply setOne1(String one1) {
        this.one1 = one1;
        return this;
    }

    public String getOne2() {
        return one2;
    }

    public Apply setOne2(String one2) {
        this.one2 = one2;
        return this;
    }

    public String getOne3() {
        return one3;
    }

    public Apply setOne3(String one3) {
        this.one3 = one3;
        return this;
    }

    public String getSpState() {
        return spState;
    }

    public Apply setSpState(String spState) {
        this.spState = spState;
        return this;
    }

    public String getAcoid() {
        return Acoid;
    }

    public Apply setAcoid(String acoid) {
        Acoid = acoid;
        return this;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public Apply setHeadimg(String headimg) {
        Headimg = headimg;
        return this;
    }

    public String getRightname() {
        return Rightname;
    }

    public Apply setRightname(String rightname) {
        Rightname = rightname;
        return this;
    }

    public String getSpls() {
        return spls;
    }

    public Apply setSpls(String spls) {
        this.spls = spls;
        return this;
    }

    public String getSpType() {
        return SpType;
    }

    public Apply setSpType(String spType) {
        SpType = spType;
        return this;
    }
}
