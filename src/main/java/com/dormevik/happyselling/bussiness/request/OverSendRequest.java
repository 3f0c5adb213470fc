/*
 * Has the same fields as OverOrderRequest but is a separate type, holding OrderID and Visible
 * strings, each stored as given and null until set.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class OverSendRequest extends Request {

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
