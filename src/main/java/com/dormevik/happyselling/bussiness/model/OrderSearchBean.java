/*
 * Holds one search hit as three Strings, OrderID, CusName and IsLast, with plain accessors; unset
 * values read as null.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 物流搜索返回
 */

public class OrderSearchBean extends Entity {


    /**
     * OrderID : 0f388f35-7b34-4c99-ae33-67a3215646al
     * CusName : 学校名称
     * IsLast : 0
     */
    private String OrderID;
    private String CusName;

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

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
    }

    /**
     * Declared after its accessors, which Java allows; the getter and setter above still read and
     * write this field.
     */
    private String IsLast;


}
