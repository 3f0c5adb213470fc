package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * A product line of a return order as sent to the server.
 */
public class Product extends Entity {

    private String Oid;
    private String Number;
    private String Price;

    public void setOid(String oid) {
        Oid = oid;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setPrice(String price) {
        Price = price;
    }
}
