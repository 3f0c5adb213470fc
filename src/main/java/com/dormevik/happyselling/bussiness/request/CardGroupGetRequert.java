/*
 * Request subclass holding CardOid and Type; its fields and accessors match CardGroupInfoRequest.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CardGroupGetRequert extends Request {

    private String CardOid;
    private String Type;

    public String getCardOid() {
        return CardOid;
    }

    /**
     * this. is needed because the parameter shadows the field.
     */
    public void setCardOid(String CardOid) {
        this.CardOid = CardOid;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
