package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * One entry of a customer's receivables: a delivery, payment, refund or return with its amount.
 */
public class GatherInfoBean extends Entity {

    private String Type;
    private String Price;
    private String OrderDate;
    private String IsLast;

    public String getType() {
        return Type;
    }

    public String getPrice() {
        return Price;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public String getIsLast() {
        return IsLast;
    }
}
