/*
 * Extends Response with a list of CardBean entries under Cards.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CardBean;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class CardSearchListResponse extends Response {

    /**
     * Named Cards although its elements are CardBean, and getCards returns this list as stored.
     */
    private List<CardBean> Cards;

    public List<CardBean> getCards() {
        return Cards;
    }

    public void setCards(List<CardBean> Cards) {
        this.Cards = Cards;
    }

}
