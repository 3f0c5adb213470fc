/*
 * Gathers one order's fields as flat Strings plus three lists: ProductBean lines, CSPersionsBean
 * entries and entries of the separate top-level OrderLog class. Every member is a plain getter or
 * setter with no checks, conversion or defaults. A field read before it is set returns null.
 * Values that look numeric, such as PaymentType, State and Price, stay as text for callers to
 * parse. The product and person entries are nested static classes that implement Serializable.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */

public class OrderInfoBean extends Entity{

    /**
     * OrderID : 001
     * CusName : 测试
     * OrderDate : 2018-07-13
     * ReceiveNumber : ReceiveNumber
     * ReceiveName : ReceiveName
     * ReceiveAddress : ReceiveAddress
     * ReceiveDate : 2018-07-10
     * Remark : Remark
     * PaymentType : 0
     * FZPerson : 1
     * FZPersonName : FZPersonName
     * FZHeadimg : b
     * SPPerson : 1
     * SPHeadimg : a
     * State :1
     * PaymentTypeName :
     * Product : [{"Oid":"1","Name":"水果","UTOid":"1","UTNAME":"箱","ImgUrl":"sa","Number":"3","Price":"23"}]
     * CSPersions : [{"Oid":"123123","Headimg":"asdasd","Name":"asdasd"}]
     * OrderLog : [{"OrderID":"123","Bdate":"2018-06-25","Content":"sadasd","SpContent":"sdasd","Type":"sd","State":"2","MName":"sdas","ZPrice":"sdas"}]
     */

    private String OrderID;
    /**
     * Field names use the exact capitalised spelling of the sample keys above. Keep that spelling
     * when adding or renaming fields so each field still lines up with its key.
     */
    private String CusName;
    private String OrderDate;
    private String ReceiveNumber;
    private String ReceiveName;
    private String ReceiveAddress;
    /**
     * Dates are kept as text such as "2018-07-10" and nothing here parses or validates them.
     * String order only matches date order while every value uses the same zero-padded
     * year-month-day layout.
     */
    private String ReceiveDate;
    //分配给谁
    private String FZPerson;
    //经理传给谁
    private String SPPerson;
    private String Remark;
    private String PaymentType;
    private String FZPersonName;
    private String FZHeadimg;
    private String SPPersonName;
    private String SPHeadimg;
    /**
     * State, like PaymentType, is a code held as a String, e.g. "1" in the sample. Callers compare
     * it as text, so "1" and "01" are different values here.
     */
    private String State;
    private String PaymentTypeName;
    private String ZPrice;
    private String Custid;
    /**
     * The three list fields start as null, not as empty lists, when nothing is set. Code that
     * iterates getProduct(), getCSPersions() or getOrderLog() must handle null.
     */
    private List<ProductBean> Product;
    private List<CSPersionsBean> CSPersions;
    private List<OrderLog> OrderLog;


    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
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

    public String getPaymentTypeName() {
        return PaymentTypeName;
    }

    public void setPaymentTypeName(String PaymentTypeName) {
        this.PaymentTypeName = PaymentTypeName;
    }

    public String getFZPersonName() {
        return FZPersonName;
    }

    public void setFZPersonName(String FZPersonName) {
        this.FZPersonName = FZPersonName;
    }

    public String getFZHeadimg() {
        return FZHeadimg;
    }

    public void setFZHeadimg(String FZHeadimg) {
        this.FZHeadimg = FZHeadimg;
    }

    public String getSPPersonName() {
        return SPPersonName;
    }

    public void setSPPersonName(String SPPersonName) {
        this.SPPersonName = SPPersonName;
    }

    public String getSPHeadimg() {
        return SPHeadimg;
    }

    public void setSPHeadimg(String SPHeadimg) {
        this.SPHeadimg = SPHeadimg;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing products through the
     * returned list changes this bean's contents.
     */
    public List<ProductBean> getProduct() {
        return Product;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes the caller makes to that list
     * show up through getProduct().
     */
    public void setProduct(List<ProductBean> Product) {
        this.Product = Product;
    }

    public List<CSPersionsBean> getCSPersions() {
        return CSPersions;
    }

    public void setCSPersions(List<CSPersionsBean> CSPersions) {
        this.CSPersions = CSPersions;
    }

    public List<OrderLog> getOrderLog() {
        return OrderLog;
    }

    public void setOrderLog(List<OrderLog> OrderLog) {
        this.OrderLog = OrderLog;
    }

    public String getState() {
        return State;
    }

    /**
     * The parameter is lower-case, so the bare assignment reaches the field. Setters whose
     * parameter shares the field's name, such as setOrderID, need this. or the parameter would
     * only be assigned to itself.
     */
    public void setState(String state) {
        State = state;
    }

    public String getZPrice() {
        return ZPrice;
    }

    public void setZPrice(String ZPrice) {
        this.ZPrice = ZPrice;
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

    /**
     * One product line of the order. Number and Price are both Strings, so a line amount needs
     * parsing first. The sample values "3" and "23" give 3 × 23 = 69 only after conversion, and a
     * null value makes Integer.parseInt throw.
     */
    public static class ProductBean implements Serializable{
        /**
         * Oid : 1
         * Name : 水果
         * UTOid : 1
         * UTNAME : 箱
         * ImgUrl : sa
         * Number : 3
         * Price : 23
         */
        private String Oid;
        private String Name;
        private String TypeName;
        private String UTOid;
        private String UTNAME;
        private String ImgUrl;
        private String Number;

        public String getOid() {
            return Oid;
        }

        public void setOid(String Oid) {
            this.Oid = Oid;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getUTOid() {
            return UTOid;
        }

        public void setUTOid(String UTOid) {
            this.UTOid = UTOid;
        }

        public String getUTNAME() {
            return UTNAME;
        }

        public void setUTNAME(String UTNAME) {
            this.UTNAME = UTNAME;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String number) {
            Number = number;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        /**
         * Price is declared after its accessors. Java resolves fields anywhere in the class body,
         * so this placement does not change behaviour.
         */
        private String Price;



    }

    /**
     * One person attached to the order, held as Oid, Name and Headimg. The class does not override
     * equals, so two entries with the same Oid are still distinct objects in a list.
     */
    public static class CSPersionsBean  implements Serializable{
        /**
         * Oid : 123123
         * Headimg : asdasd
         * Name : asdasd
         */

        private String Oid;
        private String Name;
        private String Headimg;

        public String getOid() {
            return Oid;
        }

        public void setOid(String Oid) {
            this.Oid = Oid;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getHeadimg() {
            return Headimg;
        }

        public void setHeadimg(String Headimg) {
            this.Headimg = Headimg;
        }
    }

}
