/*
 * Holds an order record similar to OrderInfoBean. It keeps two order ids, customer name, order
 * date, remark, FZ and SP persons with names and head images, ZPrice, State, Visible and Custid,
 * plus lists of products, persons and log entries. Every member is a plain getter or setter with
 * no checks or conversion, so unset fields are null and numbers stay text. Its three nested
 * classes are types of their own, separate from OrderInfoBean's nested classes and from the
 * top-level OrderLog even where the fields match. Moving values between the two beans therefore
 * means copying them field by field.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;
import java.util.List;

public class OrderSendResponse extends Entity {
    /**
     * Declared before the sample comment, and the sample lists no OrderID key. XSDDOrderID below
     * is a second, separate id field with its own accessors.
     */
    private String OrderID;
    /**
     * Product : [{"Oid":"1","Name":"水果","UTOid":"1","TypeName":"","UTNAME":"箱","ImgUrl":"sa","Number":"3","Price":"23"}]
     * CusName : 测试
     * OrderDate : 2018-07-13
     * Remark : Remark
     * FZPersonName : FZPersonName
     * FZHeadimg : b
     * SPHeadimg : a
     * ZPrice : null
     * State :
     * CSPersions : [{"Oid":"123123","Headimg":"asdasd","Name":"asdasd"}]
     * OrderLog : [{"OrderID":"123","Bdate":"2018-06-25","Content":"sadasd","SpContent":"sdasd","Type":"sd","State":"2","MName":"sdas","ZPrice":"sdas"}]
     */
    private String XSDDOrderID;
    private String CusName;
    private String OrderDate;
    private String Remark;
    private String FZPersonName;
    private String FZHeadimg;
    private String SPPersonName;
    private String SPHeadimg;
    /**
     * The sample shows ZPrice as null and State as empty, so code reading either must allow both
     * null and "" before parsing.
     */
    private String ZPrice;
    private String State;
    /**
     * Visible is a String here, as in OrderListBean, not the int used by OrderRelationBean.
     */
    private String Visible;
    private String FZPerson;
    private String SPPerson;

    public String getCustid() {
        return Custid;
    }

    public void setCustid(String custid) {
        Custid = custid;
    }

    /**
     * Custid is declared after its accessors; the placement does not affect which field they use.
     */
    private String Custid;

    public String getFZPerson() {
        return FZPerson;
    }

    public void setFZPerson(String FZPerson) {
        this.FZPerson = FZPerson;
    }



    public String getVisible() {
        return Visible;
    }

    public void setVisible(String visible) {
        Visible = visible;
    }


    /**
     * The lists start as null until set. The setters keep the caller's list reference and the
     * getters return that same list, so changes made through either side are shared.
     */
    private List<ProductBean> Product;
    private List<CSPersionsBean> CSPersions;
    /**
     * Uses the nested OrderLogBean, not the top-level OrderLog that OrderInfoBean uses. A
     * List<OrderLog> therefore cannot be passed to setOrderLog without first building OrderLogBean
     * copies.
     */
    private List<OrderLogBean> OrderLog;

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



    public List<ProductBean> getProduct() {
        return Product;
    }

    public void setProduct(List<ProductBean> Product) {
        this.Product = Product;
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

    public String getSPPerson() {
        return SPPerson;
    }

    public void setSPPerson(String SPPerson) {
        this.SPPerson = SPPerson;
    }



    /**
     * One log entry with the same eight String fields as the top-level OrderLog, but it implements
     * Serializable instead of extending Entity. The sample has Type "CS" next to an empty State,
     * so a field may hold empty text rather than null.
     */
    public static class OrderLogBean implements Serializable {
        /**
         * OrderID : 123
         * Bdate : 2018-06-25
         * Content : sadasd
         * SpContent : sdasd
         * Type : CS
         * State :
         * MName : 订单打包中
         * ZPrice :
         */

        private String OrderID;
        private String Bdate;
        private String Content;
        private String SpContent;
        private String Type;
        private String State;
        private String MName;
        private String ZPrice;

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

        /**
         * The parameter has the field's name, so this. is needed for the store to reach the field.
         */
        public void setState(String State) {
            this.State = State;
        }
    }

    /**
     * Same three fields as OrderInfoBean.CSPersionsBean but a distinct type. An instance of one
     * cannot be placed in a list typed for the other.
     */
    public static class CSPersionsBean implements Serializable {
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

    /**
     * Product line with Number and Price as text. The sample values "3" and "23" give 3 × 23 = 69
     * only after parsing, and a null value makes Integer.parseInt throw. Unlike
     * OrderInfoBean.ProductBean, Price is declared together with the other fields.
     */
    public static class ProductBean implements Serializable {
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
        private String Price;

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

        /**
         * The parameter is lower-case, so the bare assignment stores into the field. A parameter
         * named Number would need this. instead.
         */
        public void setNumber(String number) {
            Number = number;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }
    }
}
