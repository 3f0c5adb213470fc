/*
 * Holds a comment's Oid, Phone, Content and Bdate as Strings plus IsLast as an int, with setters
 * that store values as given. Bdate stays unparsed text, and IsLast reads 0 when it was never set.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** a comment left on my card */
public class CardComment extends Entity {

    private String Oid;
    private String Phone;
    private String Content;
    private String Bdate;
    private int IsLast;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        this.Oid = oid;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        this.Bdate = bdate;
    }

    public int getIsLast() {
        return IsLast;
    }

    public void setIsLast(int isLast) {
        this.IsLast = isLast;
    }
}
