/*
 * Extends Response with one Oid string.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Response;

public class AddDynamicResponse extends Response {

    private String Oid;

    public String getOid() {
        return Oid;
    }

    /**
     * Returns this so the setter can be chained with other calls.
     */
    public AddDynamicResponse setOid(String Oid) {
        this.Oid = Oid;
        return this;
    }
}
