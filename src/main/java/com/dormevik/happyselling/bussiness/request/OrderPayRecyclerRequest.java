/*
 * Holds an order's header as eight strings, among them OrderID, OrderDate, Custid, PaymentType and
 * ZPrice, plus a CSPersions list of strings. Unlike OrderCreateRequest it has no Receive fields
 * and no product list, so ZPrice is the only amount it carries. Values are stored as given, and
 * the list remains the caller's own instance.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

import java.util.List;

public class OrderPayRecyclerRequest extends Request {

    private String OrderID;
    private String OrderDate;
    private String Custid;
    private String PaymentType;
    private String Remark;
    private String FZPerson;
    private String SPPerson;
    private String ZPrice;
    private List<String> CSPersions;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getZPrice() {
        return ZPrice;
    }

    public void setZPrice(String ZPrice) {
        this.ZPrice = ZPrice;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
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

    /**
     * The setter keeps the passed list itself, so later edits by the caller appear in this
     * request, and a null argument leaves the field null.
     */
    public void setCSPersions(List<String> CSPersions) {
        this.CSPersions = CSPersions;
    }

    public String getCustid() {
        return Custid;
    }

    public void setCustid(String custid) {
        Custid = custid;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }
}
