/*
 * Describes one person record as strings plus two boolean flags, and can nest further persons
 * records through SameDepPerson, forming a tree of the same type. Accessors store and return
 * values directly with no checks. The booleans default to false, and the strings and the list stay
 * null until set.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

public class persons extends Entity{

    private String Oid;
    private String Nickname;
    private String Headimg;
    private String Rightname;
    private String EISPELL;
    private String EISPELL2;
    private String ONE;
    private String BMName;
    /**
     * Self-referential list: each element is itself a persons object that may carry its own list,
     * so code walking it recursively must handle null lists at any depth.
     */
    private List<persons> SameDepPerson;

    public List<persons> getSameDepPerson() {
        return SameDepPerson;
    }

    /**
     * Keeps the caller's list object without copying, so later additions or removals through
     * either reference change what getSameDepPerson returns.
     */
    public void setSameDepPerson(List<persons> sameDepPerson) {
        SameDepPerson = sameDepPerson;
    }

    private String Imlogin;
    private String OnLine;

    public String getImlogin() {
        return Imlogin;
    }

    public void setImlogin(String imlogin) {
        Imlogin = imlogin;
    }

    public String getOnLine() {
        return OnLine;
    }

    public void setOnLine(String onLine) {
        OnLine = onLine;
    }

    /**
     * Under the JavaBeans naming rule, a boolean getter isLine with setter setLine defines a
     * property called line, not isLine; likewise isSelect defines select. Nothing here ties isLine
     * to the String OnLine.
     */
    public boolean isLine() {
        return isLine;
    }

    public void setLine(boolean line) {
        isLine = line;
    }

    private boolean isLine;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }



    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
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

    public String getEISPELL() {
        return EISPELL;
    }

    public void setEISPELL(String EISPELL) {
        this.EISPELL = EISPELL;
    }

    public String getEISPELL2() {
        return EISPELL2;
    }

    public void setEISPELL2(String EISPELL2) {
        this.EISPELL2 = EISPELL2;
    }

    public String getONE() {
        return ONE;
    }

    public void setONE(String ONE) {
        this.ONE = ONE;
    }

    public String getBMName() {
        return BMName;
    }

    public void setBMName(String BMName) {
        this.BMName = BMName;
    }
}
