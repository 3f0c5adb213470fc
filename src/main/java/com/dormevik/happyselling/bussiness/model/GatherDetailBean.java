package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * A delivery or refund of a customer that makes up the receivable (Type 发货 or 退款), with its amount and age in days.
 */
public class GatherDetailBean extends Entity {

    private String OrderID;
    private String OrderDate;
    private String ZPrice;
    private String Days;
    private String Type;

    public String getOrderID() {
        return OrderID;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public String getZPrice() {
        return ZPrice;
    }

    public String getDays() {
        return Days;
    }

    public String getType() {
        return Type;
    }
}
