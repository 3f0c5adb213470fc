/*
 * Holds one order log entry as eight String fields with plain accessors; OrderInfoBean keeps a
 * list of these as its OrderLog. Nothing is checked or converted, so unset values are null and
 * State or ZPrice stay as text.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 订单记录 子Bean
 */

public class OrderLog extends Entity{

    /**
     * OrderID : 123
     * Bdate : 2018-06-25
     * Content : sadasd
     * SpContent : sdasd
     * Type : sd
     * State : 2
     * MName : sdas
     * ZPrice : sdas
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

    public String getState() {
        return State;
    }

    /**
     * The parameter here is lower-case, so the assignment needs no this. prefix. If the parameter
     * had the field's name, the bare assignment would only reassign the parameter.
     */
    public void setState(String state) {
        State = state;
    }

    public String getMName() {
        return MName;
    }

    public void setMName(String MName) {
        this.MName = MName;
    }

    public String getZPrice() {
        return ZPrice;
    }

    public void setZPrice(String ZPrice) {
        this.ZPrice = ZPrice;
    }

}
