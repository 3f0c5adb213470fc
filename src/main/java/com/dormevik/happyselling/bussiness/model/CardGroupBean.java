/*
 * Carries one card group as a getter and setter for each of four string fields, named after the
 * keys of the sample record kept in the comment below.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class CardGroupBean extends Entity {

    /*"Count": "0",
      "Namew": "行业",
      "Oid": "ADB58442-47CA-4EB6-BF0A-2F26C7457E72",
      "Type": "F"*/
    private String Count;
    private String Namew;
    private String Oid;
    private String Type;

    /**
     * Count comes back as text, as in the sample's "0", so callers must parse it, and an empty or
     * null value will not parse as a number.
     */
    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getNamew() {
        return Namew;
    }

    public void setNamew(String namew) {
        Namew = namew;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

}
