package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * Approval of a business document: State, opinion and, when passing on, the next approver.
 */
public class OrderApprovalRequest extends Request {

    private String OrderID;
    private String State;
    private String Content;
    private String SPPerson;

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setState(String state) {
        State = state;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setSPPerson(String SPPerson) {
        this.SPPerson = SPPerson;
    }
}
