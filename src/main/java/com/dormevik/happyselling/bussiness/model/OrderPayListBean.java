/*
 * Holds a list row shaped like OrderListBean but without MName. Its fields are OrderID, CusName,
 * Bdate, ZPrice, State, FZPersonName, FZHeadimg, Number, IsLast and Visible, all Strings with
 * plain accessors. No field is checked, defaulted or converted, so an unset value reads as null
 * and ZPrice "12" needs parsing before use.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 物流列表返回
 */

public class OrderPayListBean extends Entity {


    /**
     * OrderID : 0f388f35-7b34-4c99-ae33-67a3215646al
     * CusName : 学校名称
     * Bdate : 2018-07-12 16:29:35
     * ZPrice : 12
     * State : 0
     * FZHeadimg : 头像
     * Number : 1
     * IsLast : 0
     */

    private String OrderID;
    private String CusName;
    private String Bdate;
    private String ZPrice;
    private String State;
    private String FZPersonName;
    private String FZHeadimg;
    private String Number;
    private String IsLast;
    /**
     * Visible is a String here but an int in OrderRelationBean. Code moving values between the two
     * must convert, e.g. "0" to 0.
     */
    private String Visible;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String Bdate) {
        this.Bdate = Bdate;
    }

    public String getZPrice() {
        return ZPrice;
    }

    public void setZPrice(String ZPrice) {
        this.ZPrice = ZPrice;
    }

    public String getState() {
        return State;
    }

    /**
     * The parameter shares the field's name, so this. is required. A bare State = State would
     * leave the field unchanged.
     */
    public void setState(String State) {
        this.State = State;
    }

    public String getFZPersonName() {
        return FZPersonName;
    }

    public void setFZPersonName(String FZPersonName) {
        this.FZPersonName = FZPersonName;
    }

    public String getFZHeadimg() {
        return FZHeadimg;
    }

    public void setFZHeadimg(String FZHeadimg) {
        this.FZHeadimg = FZHeadimg;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String IsLast) {
        this.IsLast = IsLast;
    }

    public String getVisible() {
        return Visible;
    }

    public void setVisible(String visible) {
        Visible = visible;
    }
}
