/*
 * Extends Response with one CardShare object, stored under the name url.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CardShare;
import com.dormevik.happyselling.model.Response;

public class CardShareResponse extends Response {

    private CardShare url;

    public CardShare getUrl() {
        return url;
    }

    /**
     * Null is kept as given.
     */
    public void setUrl(CardShare url) {
        this.url = url;
    }

}
