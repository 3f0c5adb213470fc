/*
 * Entity subclass holding eleven String fields for one record: address, date, computer, email, an
 * IsLast marker, names, content, phone, position, a ShareUserid and a Tid. The getters and setters
 * do no validation, so null, empty or malformed values such as a bad phone or email pass through
 * unchanged. The accessors are listed in a different order from the fields but map one to one onto
 * them.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class daofang extends Entity{
    private String Address;
    private String Bdate;
    private String Computer;
    private String Email;
    /**
     * IsLast is text here too, compared by callers as a string rather than read as a boolean.
     */
    private String IsLast;
    private String Names;
    private String NeiRong;
    private String Phone;
    private String Position;
    private String ShareUserid;
    private String Tid;

    public String getNames() {
        return Names;
    }

    public void setNames(String names) {
        Names = names;
    }

    public String getNeiRong() {
        return NeiRong;
    }

    public void setNeiRong(String neiRong) {
        NeiRong = neiRong;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
    }

    public String getShareUserid() {
        return ShareUserid;
    }

    public void setShareUserid(String shareUserid) {
        ShareUserid = shareUserid;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getTid() {
        return Tid;
    }

    public void setTid(String tid) {
        Tid = tid;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getComputer() {
        return Computer;
    }

    public void setComputer(String computer) {
        Computer = computer;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
