/*
 * Holds a card's Oid, Name and Phone as Strings with plain accessors; Phone is text, so leading
 * zeros or symbols pass through unchanged.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** a card in search results */
public class CardBean extends Entity {

    private String Oid;
    private String Name;
    private String Phone;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        this.Oid = oid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }
}
