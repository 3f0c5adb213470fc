/*
 * Builds a GET with no body from the url, tag, params and headers on the base builder. Any params
 * become the query string.
 */
package com.dormevik.happyselling.net.builder;

import com.dormevik.happyselling.net.request.OtherRequest;
import com.dormevik.happyselling.net.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        return new OtherRequest(null, null, "GET", url, tag, params, headers, id, null).build();
    }
}
