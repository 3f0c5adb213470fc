/*
 * Serializable row holding a Goid, a tilte, a total, a daxie string, an int code, a flag for
 * showing daxie, an SFJS int and a KJType. Every setter returns this, so a row can be built in one
 * expression such as new MingxiCountData().setTilte(t).setTotal(s).setShowDaxie(true).
 */
package com.dormevik.happyselling.bussiness.model;

import java.io.Serializable;

public class MingxiCountData implements Serializable{
    private String Goid;

    private String tilte;
    private String total;
    private String daxie;
    /**
     * Primitive fields take Java defaults, so an unset code or SFJS reads as 0 and isShowDaxie
     * reads false until setShowDaxie(true) is called.
     */
    private int code;
    private boolean isShowDaxie;
    private  int SFJS;

    private String KJType;
    public String getKJType() {
        return KJType;
    }

    public MingxiCountData setKJType(String KJType) {
        this.KJType = KJType;
        return this;
    }

    public int getSFJS() {
        return SFJS;
    }
    public MingxiCountData setSFJS(int SFJS) {
        this.SFJS = SFJS;
        return this;
    }

    public String getGoid() {
        return Goid;
    }

    public MingxiCountData setGoid(String goid) {
        Goid = goid;
        return this;
    }
    public int getCode() {
        return code;
    }

    public MingxiCountData setCode(int code) {
        this.code = code;
        return this;
    }

    public boolean isShowDaxie() {
        return isShowDaxie;
    }

    public MingxiCountData setShowDaxie(boolean showDaxie) {
        isShowDaxie = showDaxie;
        return this;
    }

    public String getTilte() {
        return tilte;
    }

    public MingxiCountData setTilte(String tilte) {
        this.tilte = tilte;
        return this;
    }

    public String getTotal() {
        return total;
    }

    public MingxiCountData setTotal(String total) {
        this.total = total;
        return this;
    }

    public String getDaxie() {
        return daxie;
    }

    public MingxiCountData setDaxie(String daxie) {
        this.daxie = daxie;
        return this;
    }
}
