/*
 * Reads the whole body as text on the worker thread and hands the string to onResponse.
 */
package com.dormevik.happyselling.net.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
