package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * A delivery of a customer that makes up the receivable, with its amount and age in days.
 */
public class GatherDetailBean extends Entity {

    private String OrderID;
    private String OrderDate;
    private String ZPrice;
    private String Days;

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
}
