/*
 * A request body with one Key string, stored as given with no trimming.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CustomerSearchRequest extends Request {
    private String Key;

    public void setKey(String v) {
        Key = v;
    }
}
