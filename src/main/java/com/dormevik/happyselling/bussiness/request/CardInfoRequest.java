/*
 * Mirrors one business card field by field: fourteen Strings from Oid to Image, each with a getter
 * and a setter that copy the value unchanged.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/** card/info and card/save body */
public class CardInfoRequest extends Request {

    private String Oid;
    private String Name;
    /**
     * Phone and Telephone are separate fields, so a caller filling the card from one number must
     * decide which to set; neither setter touches the other.
     */
    private String Phone;
    private String Telephone;
    private String Company;
    private String Position;
    private String Industry;
    private String Address;
    private String Email;
    private String Website;
    /**
     * QQ, WeiXin and EWMwx are stored exactly as given; no setter in this class trims, validates
     * or rejects null, so any checks must happen before the request is built.
     */
    private String QQ;
    private String WeiXin;
    private String EWMwx;
    /**
     * Image is a String, so the request carries text that refers to an image, not the image bytes.
     */
    private String Image;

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

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        this.Telephone = telephone;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        this.Company = company;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        this.Position = position;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String industry) {
        this.Industry = industry;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        this.Website = website;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String qQ) {
        this.QQ = qQ;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    public void setWeiXin(String weiXin) {
        this.WeiXin = weiXin;
    }

    public String getEWMwx() {
        return EWMwx;
    }

    public void setEWMwx(String eWMwx) {
        this.EWMwx = eWMwx;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }
}
