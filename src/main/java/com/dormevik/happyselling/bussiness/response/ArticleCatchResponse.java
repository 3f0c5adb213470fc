/*
 * Exposes a single Url string through a getter, and nothing in this class sets it.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Response;

public class ArticleCatchResponse extends Response {
    private String Url;

    public String getUrl() {
        return Url;
    }
}
