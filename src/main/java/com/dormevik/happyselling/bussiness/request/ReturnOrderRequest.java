/*
 * Gathers the fields of a return order on a Request. OrderID, XSDDOrderID, OrderDate, Custid,
 * ZPrice, Remark, FZPerson and SPPerson are text, and there is also a Product list and a
 * CSPersions list. Each setter stores its argument as given and each getter hands it back, with no
 * checks.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.bussiness.model.Product;
import com.dormevik.happyselling.model.Request;

import java.util.List;

public class ReturnOrderRequest extends Request {

    private String OrderID;
    private String XSDDOrderID;
    /**
     * OrderDate and ZPrice are plain strings, and this class parses neither a date nor a number,
     * so their format is whatever the caller sets.
     */
    private String OrderDate;
    private String Custid;
    private String ZPrice;
    private String Remark;
    private String FZPerson;
    private String SPPerson;
    /**
     * Both lists are kept by reference: setProduct and setCSPersions store the caller's list
     * itself. Later edits to that list show through the getters, and a null list stays null.
     */
    private List<Product> Product;
    private List<String> CSPersions;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getXSDDOrderID() {
        return XSDDOrderID;
    }

    public void setXSDDOrderID(String XSDDOrderID) {
        this.XSDDOrderID = XSDDOrderID;
    }

    public String getCustid() {
        return Custid;
    }

    public void setCustid(String custid) {
        Custid = custid;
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

    public List<String> getCSPersions() {
        return CSPersions;
    }

    public void setCSPersions(List<String> CSPersions) {
        this.CSPersions = CSPersions;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public List<Product> getProduct() {
        return Product;
    }

    public void setProduct(List<Product> Product) {
        this.Product = Product;
    }
}
