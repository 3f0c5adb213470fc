/*
 * Builds HEAD requests from the url, tag, params, headers and id collected by GetBuilder, sending
 * no body through OtherRequest.
 */
package com.dormevik.happyselling.net.builder;

import com.dormevik.happyselling.net.request.OtherRequest;
import com.dormevik.happyselling.net.request.RequestCall;

public class HeadBuilder extends GetBuilder{
    @Override
    public RequestCall build() {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, id,null ).build();
    }
}
