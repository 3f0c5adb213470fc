/*
 * Plain record of four strings whose getters and setters store and return values as given, with no
 * checks; every field is null until its setter runs, and any meaning of the values is left to
 * callers.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class shaixuan extends Entity {
    private String Oid;
    private String Title;
    private String MiaoShu;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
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



    private String toaa;

    public String getToaa() {
        return toaa;
    }

    public void setToaa(String toaa) {
        this.toaa = toaa;
    }
}
