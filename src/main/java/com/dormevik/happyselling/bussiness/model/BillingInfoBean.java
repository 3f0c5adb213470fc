/*
 * Holds one billing record: order id and date, customer, invoice title and type, price, state and
 * remark. It also holds id, name and head-image fields for an FZPerson and an SPPerson. Two nested
 * lists carry CSPersionsBean entries and OrderLogBean entries. Every value is a String, so numeric
 * fields need parsing before arithmetic. The outer class extends Entity without implementing
 * Serializable itself, while both nested classes implement it.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * 开单信息bean
 */

public class BillingInfoBean extends Entity{

    private String SPPerson;
    private String Custid;
    private String Code;
    private String CusName;
    private String FZHeadimg;
    private String FZPersonName;
    private String FZPerson;//开单人
    private String InvoiceType;//发票类型：0：电子普通发票 1：纸质普通发票 2：纸质增值发票
    private String OrderDate;
    private String OrderID;
    private String Remark;
    private String RiseName;
    private String RiseType;//抬头类型：1：公司，2：个人
    private String SPHeadimg;
    private String SPPersonName;
    private String State;
    /**
     * A price kept as text; parse it to BigDecimal rather than double when decimal amounts must
     * stay exact.
     */
    private String ZPrice;
    /**
     * Display text kept apart from the InvoiceType code. Nothing in this class keeps the two
     * consistent.
     */
    private String InvoiceTypeName;


    /**
     * Both lists are null until their setters run, and their getters create no empty default.
     */
    private List<CSPersionsBean> CSPersions;
    private List<OrderLogBean> OrderLog;
    /**
     * A String, so test it with "1".equals(Visible). Using == compares references and can be false
     * even for equal text.
     */
    private String Visible;//发票作废:1显示作废，其他不显示


    public String getCustid() {
        return Custid;
    }

    public void setCustid(String custid) {
        Custid = custid;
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

    public String getVisible() {
        return Visible;
    }

    public void setVisible(String visible) {
        Visible = visible;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getOrderID() {
        return OrderID;
    }
    

    /**
     * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
     * field.
     */
    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRiseType() {
        return RiseType;
    }

    public void setRiseType(String RiseType) {
        this.RiseType = RiseType;
    }

    public String getRiseName() {
        return RiseName;
    }

    public void setRiseName(String RiseName) {
        this.RiseName = RiseName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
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

    public String getZPrice() {
        return ZPrice;
    }

    public void setZPrice(String ZPrice) {
        this.ZPrice = ZPrice;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public List<CSPersionsBean> getCSPersions() {
        return CSPersions;
    }

    public void setCSPersions(List<CSPersionsBean> CSPersions) {
        this.CSPersions = CSPersions;
    }

    public List<OrderLogBean> getOrderLog() {
        return OrderLog;
    }

    public void setOrderLog(List<OrderLogBean> OrderLog) {
        this.OrderLog = OrderLog;
    }

    public String getInvoiceTypeName() {
        return InvoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        InvoiceTypeName = invoiceTypeName;
    }

    /**
     * Static nested class, so an instance needs no enclosing BillingInfoBean. Each entry names one
     * person by Oid, Headimg and Name.
     */
    public static class CSPersionsBean implements Serializable {

        private String Oid;
        private String Headimg;
        private String Name;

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

    /**
     * One log entry for the order, holding Bdate, OrderID, Content, SpContent, Type, ZPrice, MName
     * and State, all as strings. It repeats OrderID and ZPrice from the outer record, and nothing
     * here checks that they match.
     */
    public static class OrderLogBean implements Serializable {

        private String Bdate;
        private String OrderID;
        private String Content;
        private String SpContent;
        private String Type;
        private String ZPrice;
        private String MName;
        private String State;

        public String getBdate() {
            return Bdate;
        }

        public void setBdate(String Bdate) {
            this.Bdate = Bdate;
        }

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getSpContent() {
            return SpContent;
        }

        public void setSpContent(String SpContent) {
            this.SpContent = SpContent;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getZPrice() {
            return ZPrice;
        }

        public void setZPrice(String ZPrice) {
            this.ZPrice = ZPrice;
        }

        public String getMName() {
            return MName;
        }

        public void setMName(String MName) {
            this.MName = MName;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }
    }
}
