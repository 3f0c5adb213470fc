/*
 * Extends Response with one number value kept as a String.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Response;

public class DynamicCountResponse extends Response {

    private String number;

    public String getNumber() {
        return number;
    }

    /**
     * Returns this so the setter can be chained.
     */
    public DynamicCountResponse setNumber(String number) {
        this.number = number;
        return this;
    }

}
