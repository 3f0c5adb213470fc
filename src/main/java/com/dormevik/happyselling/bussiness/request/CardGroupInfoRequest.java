/*
 * Request subclass with the same two string fields, CardOid and Type, as CardGroupGetRequert.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CardGroupInfoRequest extends Request {

    private String CardOid;
    private String Type;

    public String getCardOid() {
        return CardOid;
    }

    public void setCardOid(String CardOid) {
        this.CardOid = CardOid;
    }

    public String getType() {
        return Type;
    }

    /**
     * Stores Type as given; no allowed values are checked here.
     */
    public void setType(String Type) {
        this.Type = Type;
    }
}
