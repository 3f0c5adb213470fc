/*
 * A request body with a single Url string, set without validation or trimming.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ArticleCatchRequest extends Request {
    private String Url;

    public void setUrl(String v) {
        Url = v;
    }
}
