/*
 * Request with one field, CardOid, exposed through a plain getter and setter; the value is a free
 * String and stays null until set.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 群组删除请求
 */
public class DeleteGroupRequest extends Request {
    private String CardOid;
    public String getCardOid() {
        return CardOid;
    }

    public void setCardOid(String cardOid) {
        CardOid = cardOid;
    }

}
