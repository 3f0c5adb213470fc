/*
 * Holds one order result row as ten Strings: OrderID, Name, Title, CusName, Type, MName, ZPrice,
 * State, IsLast and Headimg. Accessors are plain with two exceptions. setHeadimg returns the bean.
 * getName and setName override Entity's versions and use this class's own Name field.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 物流结果返回
 */

public class OrderResultBean extends Entity {

    /**
     * OrderID : 0f388f35-7b34-4c99-ae33-67a3215646al
     * Title :
     * CusName : 学校名称
     * Type : 0
     * MName : 申请
     * ZPrice : 20
     * State : 3
     * IsLast : 0
     */

    private String OrderID;
    private String Name;
    private String Title;
    private String CusName;
    private String Type;
    private String MName;
    private String ZPrice;
    private String State;
    private String IsLast;
    private String Headimg;

    public String getHeadimg() {
        return Headimg;
    }

    /**
     * Returns this so it can start a chain, e.g. bean.setHeadimg(url).setTitle(t). The chain ends
     * there because every other setter in the class returns void.
     */
    public OrderResultBean setHeadimg(String headimg) {
        Headimg = headimg;
        return this;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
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

    /**
     * The parameter shadows the field, so this. is needed for the value to be stored.
     */
    public void setState(String State) {
        this.State = State;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String IsLast) {
        this.IsLast = IsLast;
    }
}
