/*
 * Top summary of an order detail, holding State, ZPrice and Count strings. The accessors only read
 * and write fields, so nothing checks that the price or count is numeric.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**订单详情顶部定制信息
 */
public class OrderCard extends Entity {
    private String State;
    private String ZPrice;
    private String Count;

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
