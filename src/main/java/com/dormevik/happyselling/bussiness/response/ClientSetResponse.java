/*
 * Extends Response with a list of FenZhi entries under customerky.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.FenZhi;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class ClientSetResponse extends Response {

    private List<FenZhi> customerky;

    public List<FenZhi> getCustomerky() {
        return customerky;
    }

    /**
     * Keeps the caller's list itself, so later edits show through the getter.
     */
    public void setCustomerky(List<FenZhi> customerky) {
        this.customerky = customerky;
    }

}
