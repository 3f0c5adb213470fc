/*
 * Plain record of nine strings with direct getters and setters, no checks, and every value null
 * until set. getName and setName override the versions inherited from Entity and use this class's
 * own Name field.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class weizhandetail extends Entity{
    private String Oid;
    private String Title;
    private String MiaoShu;
    private String Numberw;

    /**
     * fx and xq are declared at the bottom of the class; field position does not matter to Java,
     * so these accessors work wherever the fields sit.
     */
    public String getXq() {
        return xq;
    }

    public void setXq(String xq) {
        this.xq = xq;
    }

    public String getFx() {
        return fx;
    }

    public void setFx(String fx) {
        this.fx = fx;
    }

    private String Name;
    private String BDate;
    private String Srcw;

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

    public String getNumberw() {
        return Numberw;
    }

    public void setNumberw(String numberw) {
        Numberw = numberw;
    }

    /**
     * Through dynamic dispatch, any call to getName on this object, whether from outside or from
     * Entity's own methods, returns this Name field instead of whatever Entity would return.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        this.Name = name;
    }

    public String getBDate() {
        return  BDate;
    }

    public void setBDate(String BDate) {
        this.BDate = BDate;

    }

    public String getSrcw() {
        return  Srcw;
    }

    public void setSrcw(String srcw) {
        this.Srcw = srcw;

    }


    private String fx;
    private String xq;

}
