/*
 * Logs around chain.proceed and returns the reply unchanged.
 */
package com.dormevik.happyselling.net.log;

import com.dormevik.happyselling.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, url, body) and, when showResponse, the reply under the given tag.
 */
public class LoggerInterceptor implements Interceptor {
    private final String tag;
    private final boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        // The body is copied into a separate Buffer for the log, and the original is still written
        // when the request is sent. readUtf8 shows binary bodies garbled.
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        LogUtil.e(tag, request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        if (showResponse) {
            // peekBody copies at most 1 MiB (1,048,576 bytes), so the caller can still read the
            // full body. Longer replies are logged cut off.
            LogUtil.e(tag, response.code() + " " + response.request().url() + " " + response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
