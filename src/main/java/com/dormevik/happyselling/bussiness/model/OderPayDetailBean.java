/*
 * Order payment detail. It holds the order id, customer id and name, date, remark, payment type
 * code and name, an FZ person and an SP person each with id, name and avatar, a ZPrice string,
 * State and Visible. It also holds a list of CSPersionsBean entries and a list of OrderLogBean
 * entries. The two nested static classes are Serializable and each describes one list element,
 * while the outer class only stores and returns the lists. The accessors only read and write
 * fields, so the lists may be null until set and nothing is recomputed from the log.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;
import java.util.List;

public class OderPayDetailBean extends Entity {

    private String OrderID;
    private String Custid;
    private String CusName;
    private String OrderDate;
    private String Remark;
    /**
     * PaymentType and PaymentTypeName are set independently. Nothing here maps the code to its
     * name, so changing one leaves the other stale.
     */
    private String PaymentType;
    private String PaymentTypeName;
    /**
     * The FZ and SP persons each come as an id, name and avatar triple. Every part has its own
     * setter, and none is derived from another.
     */
    private String FZPerson;
    private String FZPersonName;
    private String FZHeadimg;
    private String SPPerson;
    private String SPPersonName;
    private String SPHeadimg;
    /**
     * ZPrice is text that nothing here parses or sums, so any numeric use must parse it and handle
     * null or bad input.
     */
    private String ZPrice;
    private String State;
    /**
     * Both lists are stored as given, not copied. The getters return the same list objects, so
     * edits made through them change this bean, and each list is null until set.
     */
    private List<CSPersionsBean> CSPersions;
    private List<OrderLogBean> OrderLog;
    /**
     * Visible is a string, not a boolean, so callers must compare its text.
     */
    private String Visible;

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

    public String getVisible() {
        return Visible;
    }

    public void setVisible(String visible) {
        Visible = visible;
    }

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

    /**
     * Static, so it needs no enclosing OderPayDetailBean instance. It is Serializable so that
     * elements of the CSPersions list do not themselves block Java serialization.
     */
    public static class CSPersionsBean implements Serializable{

        private String Oid;
        private String Name;
        private String Headimg;

        public String getOid() {
            return Oid;
        }

        public void setOid(String Oid) {
            this.Oid = Oid;
        }

        /**
         * Unlike the name accessors in the Entity subclasses, this getName overrides nothing,
         * because the class extends Object directly.
         */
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
     * One order log line: date, order id, content, SpContent, type, ZPrice, MName and State. It
     * repeats OrderID, ZPrice and State from the outer bean, but nothing keeps the copies equal,
     * so each log line holds only the values it was given.
     */
    public static class OrderLogBean implements Serializable{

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
