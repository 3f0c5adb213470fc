/*
 * Holds an OrderID and a Visible flag as strings; Visible is never turned into a boolean, so any
 * text the caller sets is kept.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class OverOrderRequest extends Request {

    private String OrderID;
    private String Visible;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getVisible() {
        return Visible;
    }

    public void setVisible(String visible) {
        Visible = visible;
    }
}
