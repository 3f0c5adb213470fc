/*
 * Fluent base of the request builders. T is the concrete builder, so url() returns it and a chain
 * can continue into subclass methods. Fields never set stay null, or 0 for id.
 */
package com.dormevik.happyselling.net.builder;

import com.dormevik.happyselling.net.request.RequestCall;

import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public abstract RequestCall build();
}
