/*
 * Holds one card's detail record: scalar text fields behind getters and setters, plus six public
 * lists of small nested records for phones, addresses, links, organizations, emails and social
 * contacts. The outer class and every nested class implement Serializable, so the whole object
 * graph can go through Java serialization as long as the list objects put in these fields are
 * themselves serializable.
 */
package com.dormevik.happyselling.bussiness.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CardDetailInfoBean implements Serializable{
    private String Bdate;
    private String BackImgPath;
    private String HeadImgPath;
    private String ImgPath;
    private String Nickname;
    private String Oid;
    private String Name;


    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public String getBackImgPath() {
        return BackImgPath;
    }

    public void setBackImgPath(String backImgPath) {
        BackImgPath = backImgPath;
    }

    public String getHeadImgPath() {
        return HeadImgPath;
    }

    public void setHeadImgPath(String headImgPath) {
        HeadImgPath = headImgPath;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Public and without accessors, unlike the scalar fields above; it stays null until something
     * assigns it, so readers should check for null before iterating.
     */
    public ArrayList<Telephones> Telephones;

    /**
     * Each contact list has its own nested type even where the fields match, so a Telephones here
     * cannot be assigned to an Addresses or to CardInfoBean.Telephones.
     */
    public static class Telephones implements Serializable{
        public String item;
        public String type;
    }

    public ArrayList<Addresses> Addresses;

    public static class Addresses implements Serializable{
        public String item;
        public String type;
    }

    public ArrayList<Urls> Urls;

    public static class Urls implements Serializable{
        public String item;
        public String type;
    }

    public ArrayList<Organizations> Organizations;

    /**
     * The only nested record here with more than an item and type pair; all five fields are plain
     * strings with no checks.
     */
    public static class Organizations implements Serializable{
        public String address;
        public String name;
        public String positional;
        public String type;
        public String unit;
    }

    public ArrayList<Emails> Emails;

    public static class Emails implements Serializable{
        public String item;
        public String type;
    }

    public ArrayList<SocialsContact> SocialsContact;

    public static class SocialsContact implements Serializable{
        public String item;
        public String type;
    }
}
