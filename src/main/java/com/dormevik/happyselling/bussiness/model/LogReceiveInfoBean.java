/*
 * Holds one received work-log entry. It has the same fields as LogInfoBean plus Visible, all as
 * Strings. The two classes share no code, so a field added to one must be added to the other by
 * hand. getName and setName override Entity's pair and are backed by the private Name declared
 * here.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class LogReceiveInfoBean extends Entity {

    private String Bdate;
    private String Finish_work;
    private String Headimg;
    private String Imgs;
    /**
     * A string marker like the one in the other list beans. It stays null unless filled, so a null
     * check must come before any text comparison.
     */
    private String IsLast;
    private String Name;
    private String Oid;
    private String Plan_work;
    private String UserOid;
    /**
     * The only field not present in LogInfoBean. As a string it needs a text comparison, not a
     * boolean test, wherever it is checked.
     */
    private String Visible;

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String Bdate) {
        this.Bdate = Bdate;
    }

    public String getFinish_work() {
        return Finish_work;
    }

    public void setFinish_work(String Finish_work) {
        this.Finish_work = Finish_work;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String Headimg) {
        this.Headimg = Headimg;
    }

    public String getImgs() {
        return Imgs;
    }

    public void setImgs(String Imgs) {
        this.Imgs = Imgs;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String IsLast) {
        this.IsLast = IsLast;
    }

    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getPlan_work() {
        return Plan_work;
    }

    public void setPlan_work(String Plan_work) {
        this.Plan_work = Plan_work;
    }

    public String getUserOid() {
        return UserOid;
    }

    public void setUserOid(String UserOid) {
        this.UserOid = UserOid;
    }

    public String getVisible() {
        return Visible;
    }

    public void setVisible(String Visible) {
        this.Visible = Visible;
    }


}
