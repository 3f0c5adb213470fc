/*
 * Extends Response with one peihesq object under peihesq.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.peihesq;
import com.dormevik.happyselling.model.Response;

public class CoordApplyDetailResponse extends Response {

    private peihesq peihesq;

    public peihesq getPeihesq() {
        return peihesq;
    }

    /**
     * Stores the object itself, and the getter returns it, or null if it is unset.
     */
    public void setPeihesq(peihesq peihesq) {
        this.peihesq = peihesq;
    }

}
