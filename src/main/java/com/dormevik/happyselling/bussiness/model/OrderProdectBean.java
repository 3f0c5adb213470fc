/*
 * Describes one product entry with Oid, Tid, Name, ImgUrl, Price, Number, UTOid, UTNAME, TypeName
 * and IsLast as Strings, plus a boolean selection flag. Besides plain accessors, it overrides
 * getName and setName from Entity, so a name is stored in this class's own Name field.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class OrderProdectBean extends Entity {
    /**
     * Oid : 1
     * Name : 测试商品
     * Price : 100
     * UTOid : 2
     * UTNAME : c
     * IsLast : 0
     */

    private String Oid;

    private String Tid,Name,ImgUrl;

    private String Price;

    private String Number;

    private String UTOid;

    private String UTNAME;

    private String TypeName;


    /**
     * Starts false for each new instance and changes only through setSelect; it has no key in the
     * sample above. The getter is named isSelect, so the bean property name is select.
     */
    private boolean isSelect=false;

    private String IsLast;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getUTOid() {
        return UTOid;
    }

    public void setUTOid(String UTOid) {
        this.UTOid = UTOid;
    }

    public String getUTNAME() {
        return UTNAME;
    }

    public void setUTNAME(String UTNAME) {
        this.UTNAME = UTNAME;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTid() {
        return Tid;
    }

    public void setTid(String tid) {
        Tid = tid;
    }

    /**
     * Because this is an override, a caller holding this object as an Entity still gets this
     * class's Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }
}
