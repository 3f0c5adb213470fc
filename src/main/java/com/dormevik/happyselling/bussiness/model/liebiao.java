/*
 * Holds one record of thirteen string fields on top of what it inherits from Entity, and each
 * field has a plain getter and setter with no checks or conversion. Every field is null until its
 * setter runs. Getters hand back whatever reference was last stored. IsLast is a String, not a
 * boolean, so a caller testing it has to compare text.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class liebiao extends Entity{


    private String ny;

    public String getNy() {
        return ny;
    }

    public void setNy(String ny) {
        this.ny = ny;
    }


    private String sj;

    public String getSj() {
        return sj;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }


    private String Oid;

    public String getOid() {
        return Oid;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment reaches the field;
     * if the parameter were given the field's exact name, this line would assign the parameter to
     * itself and leave Oid unchanged.
     */
    public void setOid(String oid) {
        Oid = oid;
    }


    private String HYContent;

    public String getHYContent() {
        return HYContent;
    }

    public void setHYContent(String HYContent) {
        this.HYContent = HYContent;
    }


    private String HYZhuTi;

    public String getHYZhuTi() {
        return HYZhuTi;
    }

    public void setHYZhuTi(String HYZhuTi) {
        this.HYZhuTi = HYZhuTi;
    }


    private String HYdate;

    public String getHYdate() {
        return HYdate;
    }

    public void setHYdate(String HYdate) {
        this.HYdate = HYdate;
    }


    private String Headimgwr;

    public String getHeadimgwr() {
        return Headimgwr;
    }

    public void setHeadimgwr(String headimgwr) {
        Headimgwr = headimgwr;
    }


    private String IsLast;

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
    }


    private  String Name;

    /**
     * Overrides the getter inherited from Entity. Through dynamic dispatch, every call to getName
     * on this object, including calls made from Entity's own methods, returns this class's Name
     * field instead of any value Entity keeps.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        this.Name = name;
    }


    private  String Uid;

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    private String rs;

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }


    private String Bdate;

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }




    private String tt;

    public String getTt() {
        return tt;
    }

    public void setTt(String tt) {
        this.tt = tt;
    }
}
