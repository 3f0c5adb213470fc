/*
 * Extends Request with a single OrderID string that is stored exactly as given, with no format or
 * null check.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Request;

public class DelOrderRequest extends Request {

    private String OrderID;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }
}
