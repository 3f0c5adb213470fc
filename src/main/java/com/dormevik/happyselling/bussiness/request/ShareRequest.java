/*
 * Wraps a single URL string, set through its only setter.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ShareRequest extends Request {
    private String URL;

    public void setURL(String v) {
        URL = v;
    }
}
