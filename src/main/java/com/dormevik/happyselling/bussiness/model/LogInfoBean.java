/*
 * Flat holder for one work-log list entry, with every value, including the IsLast marker, kept as
 * a String. getName and setName override the pair declared on Entity and read this class's own
 * private Name field. Any Entity code that calls getName() on this object therefore gets this
 * field through dynamic dispatch.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class LogInfoBean extends Entity {

    /**
     * Bdate : 时间
     * Finish_work : 今日工作内容
     * Headimg : 图像
     * Imgs : 图像，多张
     * Name : 姓名
     * Oid : 日志Oid
     * Plan_work : 计划工作内容
     * UserOid : UserOid
     */

    private String Bdate;
    private String Finish_work;
    private String Headimg;
    /**
     * One string even where it refers to several images. Any splitting is left to the caller.
     */
    private String Imgs;
    /**
     * Not covered by the key list above. It is a string flag, so callers compare its text rather
     * than test a boolean, and it is null when absent.
     */
    private String IsLast;
    private String Name;
    private String Oid;
    private String Plan_work;
    /**
     * Separate from Oid, so the entry id and this user id are stored and changed independently.
     */
    private String UserOid;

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
}
