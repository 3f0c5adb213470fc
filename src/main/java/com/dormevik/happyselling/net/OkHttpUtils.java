/*
 * Central point of the net layer. The builders produce a RequestCall that runs on one of two
 * clients, and both clients carry the redirect interceptor, so the property applies either way.
 * execute enqueues the call, parses the body on OkHttp's worker thread, and posts the outcome to
 * the main looper through one Handler. On the main thread onResponse or onError runs, always
 * followed by onAfter. Every failure, including cancellation, a non-2xx code or a parse exception,
 * goes through sendFail.
 */
package com.dormevik.happyselling.net;

import android.os.Handler;
import android.os.Looper;

import com.dormevik.happyselling.net.builder.GetBuilder;
import com.dormevik.happyselling.net.builder.PostStringBuilder;
import com.dormevik.happyselling.net.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry of the net layer: builders for the requests, the shared client, and delivery of the
 * results on the main thread. When the system property happyselling.server is set (for example
 * http://127.0.0.1:8765), every request goes to that scheme, host and port, keeping its path and
 * query.
 */
public class OkHttpUtils {
    private static final Interceptor SERVER_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The property is read on every request, so setting or clearing it affects the next
            // call without rebuilding the clients.
            String server = System.getProperty("happyselling.server");
            if (server == null || server.isEmpty()) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    };
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(SERVER_INTERCEPTOR).build();
    private static OkHttpClient otherOkHttpClient;
    /**
     * The Handler is bound to the main looper, so runnables posted from any thread run on the UI
     * thread in posting order.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static void setOtherOkHttpClient(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        // Index 0 puts the redirect ahead of the given client's own interceptors, so those
        // interceptors already see the rewritten URL.
        builder.interceptors().add(0, SERVER_INTERCEPTOR);
        otherOkHttpClient = builder.build();
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** The client set by setOtherOkHttpClient, or the shared one when none was set. */
    public static OkHttpClient getOtherOkHttpClient() {
        return otherOkHttpClient != null ? otherOkHttpClient : okHttpClient;
    }

    public static void runOnMain(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * onBefore runs synchronously on the calling thread; everything after enqueue is asynchronous.
     */
    public static <T> void execute(Call call, Request request, final int id, final Callback<T> callback) {
        callback.onBefore(request, id);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, -1, id, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call cancelled after its reply arrived still ends as an error, not as a
                    // result.
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), -1, id, callback);
                    } else if (!response.isSuccessful()) {
                        // The HTTP code goes to the four-argument onError, and the base Callback
                        // forwards it to the three-argument form.
                        sendFail(call, new IOException("request failed, response's code is : " + response.code()), response.code(), id, callback);
                    } else {
                        // Parsing runs here on the worker thread. An exception from it lands in
                        // the catch below and is delivered as an error with code -1.
                        final T result = callback.parseNetworkResponse(response, id);
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, id);
                                callback.onAfter(id);
                            }
                        });
                    }
                } catch (Exception e) {
                    sendFail(call, e, -1, id, callback);
                } finally {
                    // The body is closed in every case, so a result must not keep reading the
                    // stream after parseNetworkResponse returns.
                    response.body().close();
                }
            }
        });
    }

    private static void sendFail(final Call call, final Exception e, final int code, final int id, final Callback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // A negative code marks failures without an HTTP status: network error,
                // cancellation or parse exception.
                if (code < 0) {
                    callback.onError(call, e, id);
                } else {
                    callback.onError(call, e, code, id);
                }
                callback.onAfter(id);
            }
        });
    }
}
