/*
 * Holds one row of a customer name, a customer id, a price and an IsLast marker, all as strings
 * with unchecked accessors.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class GatherBean extends Entity {

    private String CusName;
    /**
     * Price is kept as text, so any arithmetic or formatting needs the caller to parse it and to
     * handle null or non-numeric input.
     */
    private String Price;
    private String IsLast;
    private String Custid;

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String IsLast) {
        this.IsLast = IsLast;
    }

    public String getCustid() {
        return Custid;
    }

    public void setCustid(String custid) {
        Custid = custid;
    }
}
