/*
 * Request subclass carrying CardOid and Types, both strings, null until set.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CardSaveGroupRequest extends Request {

    private String CardOid;
    private String Types;

    public String getCardOid() {
        return CardOid;
    }

    public void setCardOid(String CardOid) {
        this.CardOid = CardOid;
    }

    public String getTypes() {
        return Types;
    }

    /**
     * Types is one string; this class does not split or check its contents.
     */
    public void setTypes(String Types) {
        this.Types = Types;
    }
}
