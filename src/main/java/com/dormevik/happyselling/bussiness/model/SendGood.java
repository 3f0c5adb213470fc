/*
 * Holds a shipment's state code, total price and total count as strings behind plain accessors, in
 * the same shape as Refund.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 待发货订单-发货
 *
 */
public class SendGood extends Entity {


    /**
     * The code is a string, so compare by value, e.g. "2".equals(getState()).
     */
    private String State;//状态，0为未发货，1为申请发货，2为发货成功，3为发货失败

    private String ZPrice;//总价格

    private String Count;//总数量

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getZPrice() {
        return ZPrice;
    }

    public void setZPrice(String ZPrice) {
        this.ZPrice = ZPrice;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

}
