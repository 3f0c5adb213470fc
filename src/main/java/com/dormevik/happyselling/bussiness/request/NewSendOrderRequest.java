/*
 * Describes an order to send: the strings XSDDOrderID, OrderID, OrderDate, ZPrice, Remark,
 * FZPerson, SPPerson and Custid, plus a list of ProductBean lines and a list of CSPersions
 * strings. The lists are kept as the same references the caller passed, so later changes to those
 * lists show up in the request. ProductBean here is a distinct type from the nested ProductBean of
 * OrderCreateRequest, so items cannot be passed between the two without copying.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

import java.util.List;

public class NewSendOrderRequest extends Request{



    private String Custid;

    private String XSDDOrderID;
    private String OrderDate;
    private String ZPrice;
    private String Remark;
    private String FZPerson;
    private String OrderID;
    private String SPPerson;
    /**
     * The list may be null or empty, and nothing here sums the lines' Price and Number into
     * ZPrice.
     */
    private List<ProductBean> Product;
    /**
     * CSPersions is a real list of strings, unlike the cs account fields of other requests, which
     * pack their values into one string.
     */
    private List<String> CSPersions;

    public String getXSDDOrderID() {
        return XSDDOrderID;
    }

    public void setXSDDOrderID(String XSDDOrderID) {
        this.XSDDOrderID = XSDDOrderID;
    }
    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public String getZPrice() {
        return ZPrice;
    }

    public void setZPrice(String ZPrice) {
        this.ZPrice = ZPrice;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getFZPerson() {
        return FZPerson;
    }

    public void setFZPerson(String FZPerson) {
        this.FZPerson = FZPerson;
    }

    public String getSPPerson() {
        return SPPerson;
    }

    public void setSPPerson(String SPPerson) {
        this.SPPerson = SPPerson;
    }

    public List<ProductBean> getProduct() {
        return Product;
    }

    public void setProduct(List<ProductBean> Product) {
        this.Product = Product;
    }

    public List<String> getCSPersions() {
        return CSPersions;
    }

    public void setCSPersions(List<String> CSPersions) {
        this.CSPersions = CSPersions;
    }

    public String getCustid() {
        return Custid;
    }

    public void setCustid(String custid) {
        Custid = custid;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }
    /**
     * Each product line holds Oid, Number and Price as strings, so a quantity of 2 at 9.90 travels
     * as "2" and "9.90" with no arithmetic done.
     */
    public static class ProductBean {

        private String Oid;
        private String Number;
        private String Price;

        public String getOid() {
            return Oid;
        }
        public void setOid(String Oid) {
            this.Oid = Oid;
        }


        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }
    }
}
