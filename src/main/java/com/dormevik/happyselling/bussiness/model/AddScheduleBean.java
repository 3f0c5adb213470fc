/*
 * Carries the three reply fields Scode, Remark and Result, all as Strings, with plain getters and
 * setters that neither check nor convert values; a field that is never set stays null.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** schedule/Add reply: Scode as string, Result = the saved schedule's Oid */
public class AddScheduleBean extends Entity {

    private String Scode;
    private String Remark;
    private String Result;

    public String getScode() {
        return Scode;
    }

    public void setScode(String scode) {
        this.Scode = scode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        this.Result = result;
    }
}
