/*
 * Gathers the data for creating an order: twelve strings, among them OrderID, OrderDate, the four
 * Receive fields, ZPrice, Custid and PaymentType, plus a list of CSPersions strings and a list of
 * nested ProductBean lines. All values are stored by reference without validation, so ZPrice is
 * not checked against the products and both lists stay shared with the caller. Its ProductBean has
 * the same fields as NewSendOrderRequest.ProductBean but is a separate type.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

import java.util.List;

public class OrderCreateRequest extends Request {


    private String OrderID;
    private String OrderDate;
    private String ReceiveNumber;
    private String ReceiveName;
    private String ReceiveAddress;
    private String ReceiveDate;
    private String SPPerson;
    private String Remark;
    private String FZPerson;
    /**
     * ZPrice is text set independently of Product, so a request with two lines of "3" at "5" can
     * still carry any ZPrice.
     */
    private String ZPrice;
    private String Custid;
    private String PaymentType;
    private List<String> CSPersions;
    private List<ProductBean> Product;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public String getReceiveNumber() {
        return ReceiveNumber;
    }

    public void setReceiveNumber(String ReceiveNumber) {
        this.ReceiveNumber = ReceiveNumber;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setReceiveName(String ReceiveName) {
        this.ReceiveName = ReceiveName;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String ReceiveAddress) {
        this.ReceiveAddress = ReceiveAddress;
    }

    public String getReceiveDate() {
        return ReceiveDate;
    }

    public void setReceiveDate(String ReceiveDate) {
        this.ReceiveDate = ReceiveDate;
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

    /**
     * The getter returns the stored list itself, so adding to it changes this request directly.
     */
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


    public String getZPrice() {
        return ZPrice;
    }

    public void setZPrice(String ZPrice) {
        this.ZPrice = ZPrice;
    }

    public String getSPPerson() {
        return SPPerson;
    }

    public void setSPPerson(String SPPerson) {
        this.SPPerson = SPPerson;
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

    /**
     * A product line with Oid, Price and Number as strings; being static, it can be created
     * without an enclosing OrderCreateRequest.
     */
    public static class ProductBean {

        private String Oid;
        private String Price;
        private String Number;

        public String getOid() {
            return Oid;
        }

        /**
         * this. is needed because the parameter is spelt like the field, while setPrice and
         * setNumber take lowercase parameters and assign directly.
         */
        public void setOid(String Oid) {
            this.Oid = Oid;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String number) {
            Number = number;
        }
    }
}
