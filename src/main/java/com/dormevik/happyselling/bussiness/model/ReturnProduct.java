/*
 * Mutable product line with an id, name, image link, type name, UTOid and UTNAME, plus numeric
 * quantity and price.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * A product line of a delivery or return order as the detail shows it.
 */
public class ReturnProduct extends Entity {

    private String Oid;
    private String Name;
    private String ImgUrl;
    private String TypeName;
    private String UTOid;
    private String UTNAME;
    /**
     * Number and Price are primitives, so an unset line reads 0 and 0.0 rather than null.
     */
    private int Number;
    private double Price;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    @Override
    public String getName() {
        return Name;
    }

    /**
     * Overrides Entity's setName so it writes this line's own Name, which getName above also
     * reads.
     */
    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    /**
     * UTOid and UTNAME can be set, but this class has no getters for them.
     */
    public void setUTOid(String UTOid) {
        this.UTOid = UTOid;
    }

    public void setUTNAME(String UTNAME) {
        this.UTNAME = UTNAME;
    }

    public int getNumber() {
        return Number;
    }

    /**
     * Accepts any int, zero and negatives included, with no check.
     */
    public void setNumber(int number) {
        Number = number;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }
}
