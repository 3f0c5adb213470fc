/*
 * Carries one employee's summary row as plain Strings: an id, name, head image, status, date and
 * last-item marker. There is no logic. Its getName and setName override Entity's and read the
 * private Name declared here, not any name held by Entity.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

//每个员工的概述情况
public class LogWorkListBean extends Entity {
    private String UserOid;
    private String Name;
    private String Headimg;
    /**
     * A free string, so this class sets no limit on status values. It is null until assigned.
     */
    private String Status;
    private String Bdate;
    /**
     * Nothing in this class sets it, so it stays null unless filled from outside.
     */
    private String IsLast;

    public String getUserOid() {
        return UserOid;
    }

    public void setUserOid(String UserOid) {
        this.UserOid = UserOid;
    }

    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String Headimg) {
        this.Headimg = Headimg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String Bdate) {
        this.Bdate = Bdate;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String IsLast) {
        this.IsLast = IsLast;
    }
}
