/*
 * Holds the input for creating a bill: OrderID, OrderDate, ZPrice, RiseType, RiseName, Code,
 * Remark, FZPerson, SPPerson, a CSPersions list, Custid and InvoiceType, added to whatever Request
 * supplies. Each value is a String or a List of Strings. The plain accessors store and return each
 * value without parsing or validation, so empty, null or malformed values pass through unchanged.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

import java.util.List;

public class CreateBillRequest extends Request {
 private String OrderID;
 private String OrderDate;
 private String ZPrice;
 private String RiseType;
 private String RiseName;
 private String Code;
 private String Remark;
 private String FZPerson;
 private String SPPerson;
 private String  Custid;
 private String InvoiceType;//发票类型1：普通发票 2：专用发票

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getZPrice() {
        return ZPrice;
    }

    /**
     * ZPrice is kept as text, so no rounding or range check happens here; a value such as "12.50"
     * stays exactly as set.
     */
    public void setZPrice(String ZPrice) {
        this.ZPrice = ZPrice;
    }

    public String getRiseType() {
        return RiseType;
    }

    public void setRiseType(String riseType) {
        RiseType = riseType;
    }

    public String getRiseName() {
        return RiseName;
    }

    public void setRiseName(String riseName) {
        RiseName = riseName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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
     * The list reference is stored as given, so later changes the caller makes to the same list
     * also show up in this request.
     */
    public void setCSPersions(List<String> CSPersions) {
        this.CSPersions = CSPersions;
    }

    /**
     * Java allows a field to be declared anywhere in the class body, so the accessors above still
     * refer to this field.
     */
    private List<String> CSPersions;

    public String getCustid() {
        return Custid;
    }

    public void setCustid(String custid) {
        Custid = custid;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }
}
