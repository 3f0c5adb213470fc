/*
 * Plain record of five strings whose getters and setters store and return values unchanged and
 * validate nothing. IsLast is a String, not a boolean, so any caller testing it compares text.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class weizhan extends Entity {
    private String Oid;
    private String Title;
    private String MiaoShu;
    private String Srcw;
    private String IsLast;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        // The parameter differs from the field only in case, so this bare assignment reaches the
        // field rather than the parameter.
        Oid = oid;
    }


    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMiaoShu() {
        return MiaoShu;
    }

    public void setMiaoShu(String miaoShu) {
        MiaoShu = miaoShu;
    }


    public String getSrcw() {
        return Srcw;
    }

    public void setSrcw(String srcw) {
        Srcw = srcw;
    }


    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
    }


}
