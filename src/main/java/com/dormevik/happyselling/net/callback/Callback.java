package com.dormevik.happyselling.net.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the request callbacks. parseNetworkResponse runs on the network thread, the other hooks
 * on the main thread.
 */
public abstract class Callback<T> {
    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    /** A reply with a non-2xx HTTP code. */
    public void onError(Call call, Exception e, int code, int id) {
        onError(call, e, id);
    }

    public abstract void onResponse(T response, int id);
}
