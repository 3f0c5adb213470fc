/*
 * Holds one article's data: ids, dates, title, content, image, type and view count, plus display
 * settings Bj, Yl, cu and FX. It extends Entity and also implements Serializable. It reuses
 * Entity's name field for its name accessors. Its setters return void, so fields are set one
 * statement at a time.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;

/**
 * If Entity is not itself Serializable, the fields declared there, including name, are not written
 * during serialization and come back as their defaults.
 */
public class Article extends Entity implements Serializable{

    private String AOid;
    private String BBdate;
    private String BTid;
    private String Bdate;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int IsLast;
    private String Content;
    private String Img;
    private String Title;
    private String Types;
    /**
     * Kept as text, so incrementing or sorting by view count needs parsing first; as strings, "10"
     * sorts before "9".
     */
    private String ViewCount;
    private String Oid;
    private String Bj;//背景
    private String Yl;//模型
    private int cu;//-是否根据程度加粗：1：是，0：否
    private String FX;//方向键

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getAOid() {
        return AOid;
    }

    public void setAOid(String AOid) {
        this.AOid = AOid;
    }

    public String getBBdate() {
        return BBdate;
    }

    public void setBBdate(String BBdate) {
        this.BBdate = BBdate;
    }

    public String getBTid() {
        return BTid;
    }

    public void setBTid(String BTid) {
        this.BTid = BTid;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String Bdate) {
        this.Bdate = Bdate;
    }

    public int getIsLast() {
        return IsLast;
    }

    public void setIsLast(int IsLast) {
        this.IsLast = IsLast;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String Types) {
        this.Types = Types;
    }

    public String getViewCount() {
        return ViewCount;
    }

    public void setViewCount(String ViewCount) {
        this.ViewCount = ViewCount;
    }

    /**
     * Reads the name field declared in Entity, not a field of this class. AddressBookDep instead
     * keeps its own Name.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getBj() {
        return Bj;
    }

    public void setBj(String bj) {
        Bj = bj;
    }

    public String getYl() {
        return Yl;
    }

    public void setYl(String yl) {
        Yl = yl;
    }

    public int getCu() {
        return cu;
    }

    public void setCu(int cu) {
        this.cu = cu;
    }

    public String getFX() {
        return FX;
    }

    public void setFX(String FX) {
        this.FX = FX;
    }
}
