/*
 * Extends Response with one chuchaisq object, returned as stored.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.chuchaisq;
import com.dormevik.happyselling.model.Response;

public class ApplyDetailResponse extends Response {

    /**
     * The field and its type share the name chuchaisq, and the getter returns the field.
     */
    private chuchaisq chuchaisq;

    public chuchaisq getChuchaisq() {
        return chuchaisq;
    }

    public void setChuchaisq(chuchaisq chuchaisq) {
        this.chuchaisq = chuchaisq;
    }


}
