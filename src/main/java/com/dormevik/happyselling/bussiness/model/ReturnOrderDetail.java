/*
 * Holds one return or exchange order: its ids and date, product lines, responsible person and
 * approver with their names and images, copied people, order log, total price, state and approval
 * visibility. Every field is private and passes unchanged through a getter and setter. Lists stay
 * null until set.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

/**
 * 个人资料-我的退换货-我的退换货详情数据
 *
 */
public class ReturnOrderDetail extends Entity {
    private String OrderID;//退换货ID
    private String CusName;//客户名称
    private String OrderDate;//下单日期
    /**
     * The product, copied-people and log lists are stored by reference. A caller that changes a
     * list it got or set also changes this order's data.
     */
    private List<ReturnProduct> Product;//产品
    private String Remark;//备注
    private String FZPersonName;//负责人名字
    private String FZHeadimg;//负责人头像
    private String SPPersonName;//审批人名字
    private String SPHeadimg;//审批人头像
    private List<PersonBean> CSPersions;//抄送人
    /**
     * The field and its element type share the name OrderLog. In List<OrderLog> the name means the
     * type; inside methods a bare OrderLog means the field.
     */
    private List<OrderLog> OrderLog;//订单日志
    private String ZPrice;//总价
    /**
     * State and Visible keep their codes as strings, so compare by value, e.g.
     * "1".equals(getVisible()). ZPrice is a string too and needs parsing before any arithmetic.
     */
    private String State;//状态，0未处理，1已处理，2已拒绝
    private String Custid;//客户ID
    /**
     * Each person id pairs with name and image fields above: FZPerson with FZPersonName and
     * FZHeadimg, SPPerson with SPPersonName and SPHeadimg. Setting one does not update the others.
     */
    private String FZPerson;//负责人ID
    private String SPPerson;//审批人ID
    private String Visible;//是否可审批，0为不显示，1为显示

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public List<ReturnProduct> getProduct() {
        return Product;
    }

    public void setProduct(List<ReturnProduct> product) {
        Product = product;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    public List<PersonBean> getCSPersions() {
        return CSPersions;
    }

    public void setCSPersions(List<PersonBean> CSPersions) {
        this.CSPersions = CSPersions;
    }

    public List<OrderLog> getOrderLog() {
        return OrderLog;
    }

    public void setOrderLog(List<OrderLog> orderLog) {
        OrderLog = orderLog;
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

    public void setState(String state) {
        State = state;
    }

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

}
