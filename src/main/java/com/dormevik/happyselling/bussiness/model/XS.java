/*
 * Holds four string values, ZPrice, NewCount, CusCount and OrderNum, behind plain accessors on an
 * Entity subclass.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class XS extends Entity {

    /**
     * All four are text, so any arithmetic on them needs parsing by the caller, which must handle
     * a null or non-numeric value.
     */
    private String ZPrice, NewCount,CusCount,OrderNum;

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getZPrice() {
        return ZPrice;
    }

    public void setZPrice(String ZPrice) {
        this.ZPrice = ZPrice;
    }

    public String getCusCount() {
        return CusCount;
    }

    public void setCusCount(String cusCount) {
        CusCount = cusCount;
    }

    public String getNewCount() {
        return NewCount;
    }

    public void setNewCount(String newCount) {
        NewCount = newCount;
    }
}
