package com.dormevik.happyselling.net.request;

import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.Callback;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A built request, run with execute (shared client) or executeOther (the client given to
 * OkHttpUtils.setOtherOkHttpClient). getCall gives the Call before it runs, so it can be cancelled.
 */
public class RequestCall {
    private final Request request;
    private final int id;
    private Call call;

    public RequestCall(OtherRequest otherRequest) {
        request = otherRequest.generateRequest();
        id = otherRequest.getId();
    }

    public Call getCall() {
        return call(OkHttpUtils.getOtherOkHttpClient());
    }

    public void execute(Callback callback) {
        OkHttpUtils.execute(call(OkHttpUtils.getOkHttpClient()), request, id, callback);
    }

    public void executeOther(Callback callback) {
        OkHttpUtils.execute(call(OkHttpUtils.getOtherOkHttpClient()), request, id, callback);
    }

    private Call call(OkHttpClient client) {
        if (call == null) {
            call = client.newCall(request);
        }
        return call;
    }
}
