/*
 * Holds one order row with eleven fields, ten Strings and an int Visible, each reached through
 * plain accessors with no checks. An unset String reads as null while an unset Visible reads as 0.
 * A missing visibility value therefore cannot be told apart from an explicit 0.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 物流列表返回
 */

public class OrderRelationBean extends Entity {
    /**
     * OrderID : 001
     * CusName : dasdasd
     * Bdate : 20181812
     * MName : sadasd
     * ZPrice : asdsa
     * State : 0
     * FZPersonName : 123
     * FZHeadimg :
     * Visible : 0
     * Number : sdf11
     * IsLast : 0
     */
    private String OrderID;
    private String CusName;
    /**
     * Bdate is plain text. The sample "20181812" has no separators, so code parsing this value
     * cannot assume the dashed layout seen in other beans' dates.
     */
    private String Bdate;
    private String MName;
    private String ZPrice;
    private String State;
    private String FZPersonName;
    private String FZHeadimg;
    /**
     * Held as an int, unlike the String Visible in OrderListBean and OrderPayListBean. The sample
     * value 0 fits this, and a caller tests it with == 0 instead of a string comparison.
     */
    private int Visible;
    private String Number;
    private String IsLast;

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

    public String getMName() {
        return MName;
    }

    public void setMName(String MName) {
        this.MName = MName;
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

    public int getVisible() {
        return Visible;
    }

    public void setVisible(int Visible) {
        this.Visible = Visible;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String IsLast) {
        this.IsLast = IsLast;
    }
}
