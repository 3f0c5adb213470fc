/*
 * Holds one order-list row as Strings: OrderID, CusName, Bdate, MName, ZPrice, State, Number,
 * IsLast, FZ person name, FZ head image and Visible. Accessors are plain, with no logic. Unset
 * fields read as null, and ZPrice "12" in the sample must be parsed before any arithmetic.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 物流列表返回
 */

public class OrderListBean extends Entity {

    /**
     * OrderID : 0f388f35-7b34-4c99-ae33-67a3215646al
     * CusName : 学校名称
     * Bdate : 2018-07-12 16:29:35
     * MName : 订单详情
     * ZPrice : 12
     * State : 0
     * Number : 1
     * IsLast : 0
     */

    private String OrderID;
    private String CusName;
    /**
     * Bdate carries both date and time, e.g. "2018-07-12 16:29:35", unlike the date-only OrderDate
     * of OrderInfoBean. Code that splits or parses it must expect the longer form.
     */
    private String Bdate;
    private String MName;
    private String ZPrice;
    private String State;
    private String Number;
    /**
     * IsLast and Visible are flags held as text such as "0". Compare them with equals on the
     * string, because == on String compares references and can fail for equal text.
     */
    private String IsLast;
    private String FZPersonName;
    private String FZHeadimg;
    private String Visible;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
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

    public void setState(String state) {
        State = state;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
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

    public String getVisible() {
        return Visible;
    }

    public void setVisible(String visible) {
        Visible = visible;
    }
}
