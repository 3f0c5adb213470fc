/*
 * Extends Response, and is also marked Serializable, with one CardInfoData held under CardInfo.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CardInfoData;
import com.dormevik.happyselling.model.Response;

import java.io.Serializable;

public class CardDetailResponse extends Response implements Serializable {

    private CardInfoData CardInfo;

    /**
     * Stores the object itself, and getCardInfo returns it unchanged, or null if it was never set.
     */
    public void setCardInfo(CardInfoData CardInfo) {
        this.CardInfo = CardInfo;
    }

    public CardInfoData getCardInfo() {
        return CardInfo;
    }
}
