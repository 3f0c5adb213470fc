package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Declares Serializable itself. Each element in the img list must also be Serializable for the
 * bean to serialize.
 */
public class CommunicateBean extends Entity implements Serializable {

    /*"Tid": "256",
    "Custid": "",
    "GBdate":"",
    "GName": "理事",
    "GContent":"[{\"To\":\"\"},{\"Hz\":\"主要沟通政策理解和相关问题\"}]",
    "Bdate":"2017-04-19 16:45:50",
    "Usertid":"0860be86-5be4-4715-80f1-735ef2bfba11"*/

    private int Tid;
    /**
     * Tid is an int, so it reads as 0 when never set. Custid and Usertid are text, as the server
     * sends them (Custid may be "", Usertid is a user's UUID), and read as null when never set.
     */
    private String Custid;
    /**
     * GBdate and GContent carry JSON text inside a String, as the comments show. Parse that text
     * separately to read its inner keys.
     */
    private String GBdate; /*客户化很多内容json，例如{\"去向\":\"江南\"}*/
    private String GName; /*沟通目的*/
    private String GContent; /*客户化很多内容json，例如[{\"沟通方向\":\"江北\"}]*/
    private String Bdate; /*时间*/
    private String Usertid; /*报工人*/

    /**
     * The lower-case img list is null until set, and getImg returns the stored list itself.
     */
    private List<Img> img;

    public List<Img> getImg() {
        return img;
    }

    public void setImg(List<Img> img) {
        this.img = img;
    }

    public int getTid() {
        return Tid;
    }

    public void setTid(int tid) {
        Tid = tid;
    }

    public String getCustid() {
        return Custid;
    }

    public void setCustid(String custid) {
        Custid = custid;
    }

    public String getGBdate() {
        return GBdate;
    }

    public void setGBdate(String GBdate) {
        this.GBdate = GBdate;
    }

    public String getGName() {
        return GName;
    }

    public void setGName(String GName) {
        this.GName = GName;
    }

    public String getGContent() {
        return GContent;
    }

    public void setGContent(String GContent) {
        this.GContent = GContent;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public String getUsertid() {
        return Usertid;
    }

    public void setUsertid(String usertid) {
        Usertid = usertid;
    }
}
