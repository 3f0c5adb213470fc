/*
 * Groups eight values under two-letter keys: four of nested types from this package and four plain
 * strings. Each is reached only through its getter and setter, with no checks, so unset values
 * stay null.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 个人信息-个人信息大堆接口返回数据
 *
 */
public class PersonInfo extends Entity {
    /**
     * Each field type shares its name with the field. In a type position the name means the class,
     * and in an expression it means the field.
     */
    private MB MB;

    private US US;

    private String ZC;

    private ZL ZL;

    private String ZT;

    private String CD;

    private String QJ;

    private XS XS;

    public US getUS() {
        return US;
    }

    public void setUS(US US) {
        this.US = US;
    }

    public String getZC() {
        return ZC;
    }

    public void setZC(String ZC) {
        this.ZC = ZC;
    }

    public String getZT() {
        return ZT;
    }

    public void setZT(String ZT) {
        this.ZT = ZT;
    }

    public String getCD() {
        return CD;
    }

    public void setCD(String CD) {
        this.CD = CD;
    }

    public String getQJ() {
        return QJ;
    }

    public void setQJ(String QJ) {
        this.QJ = QJ;
    }

    public XS getXS() {
        return XS;
    }

    public void setXS(XS XS) {
        this.XS = XS;
    }

    public MB getMB() {
        return MB;
    }

    public void setMB(MB MB) {
        this.MB = MB;
    }

    public ZL getZL() {
        return ZL;
    }

    public void setZL(ZL ZL) {
        this.ZL = ZL;
    }


}
