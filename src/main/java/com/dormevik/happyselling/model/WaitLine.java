/*
 * Serializable queue entry with an id and an order value. Both are kept as strings, so readers
 * must parse order themselves if they need a number.
 */
package com.dormevik.happyselling.model;

import java.io.Serializable;

public class WaitLine implements Serializable {
    private String oid;
    private String order;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
