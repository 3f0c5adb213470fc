/*
 * Extends Response with a list of CardComment entries under Replys.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CardComment;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class CardCommentResponse extends Response {

    /**
     * Null until setReplys runs, after which getReplys returns the same list.
     */
    private List<CardComment> Replys;

    public List<CardComment> getReplys() {
        return Replys;
    }

    public void setReplys(List<CardComment> Replys) {
        this.Replys = Replys;
    }

}
