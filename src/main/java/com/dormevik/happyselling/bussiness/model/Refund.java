/*
 * Holds a refund's state code, amount and requested quantity as strings behind plain accessors.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 待发货订单-退款
 *
 */
public class Refund extends Entity {


    /**
     * The codes are strings, so compare them by value, for example "1".equals(getState()), not
     * with ==.
     */
    private String State;//状态，0为无退款，1为申请退款，2为退款成功，3为退款失败

    private String ZPrice;//退款金额

    private String Count;//申请退换货数量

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
