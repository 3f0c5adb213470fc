/*
 * Downloads one URL into one file from a caller-given byte offset, using a client derived from the
 * shared OkHttp client. The derived client has a network interceptor that wraps each response body
 * in ProgressResponseBody, so the listener hears progress as the copy loop reads. download
 * enqueues the call and keeps it in call, which is what pause and cancle cancel. Both Callback
 * methods run on OkHttp's dispatcher thread.
 */
package com.dormevik.happyselling.util;

import com.dormevik.happyselling.net.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads url into file from a byte offset (resumable), reporting progress and a failed call to
 * the listener on a background thread.
 */
public class FileDownloader {
    private final String url;
    private final File file;
    private final OkHttpClient client;
    private final ProgressResponseBody.ProgressListener listener;
    /**
     * The latest call. It is null until download runs, so pause before then does nothing.
     */
    private Call call;

    public FileDownloader(String url, File file, final ProgressResponseBody.ProgressListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
        // newBuilder shares the base client's connection pool and settings and adds the
        // interceptor to this copy only.
        client = OkHttpUtils.getOkHttpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // Swapping in the wrapping body means bytes are counted as the code below consumes
                // them, not when headers arrive.
                return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
            }
        }).build();
    }

    /** Fetches the file from byte startPoint on, writing it at that offset. */
    public void download(final long startPoint) {
        // The range runs from startPoint to the end of the file, e.g. "bytes=0-" for a fresh
        // download.
        call = client.newCall(new Request.Builder().url(url).header("RANGE", "bytes=" + startPoint + "-").build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("FileDownloader", "下载失败：" + e);
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The stream is taken before the status check. response.close in finally releases
                // it on every path, including the early return.
                InputStream in = response.body().byteStream();
                RandomAccessFile out = null;
                try {
                    // A non-2xx status reaches the listener through the same onFailure as a
                    // network error.
                    if (!response.isSuccessful()) {
                        LogUtil.e("FileDownloader", "下载失败：" + response.code());
                        listener.onFailure();
                        return;
                    }
                    out = new RandomAccessFile(file, "rw");
                    // With 206 only the requested range arrived, so it goes at startPoint. Any
                    // other success is the whole file and is written from 0.
                    out.seek(response.code() == 206 ? startPoint : 0);
                    byte[] buf = new byte[8192];
                    int n;
                    // An IOException while reading here, including one caused by pause cancelling
                    // the call, is thrown out of onResponse after finally has closed the file and
                    // the response.
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    if (out != null) {
                        out.close();
                    }
                    response.close();
                }
            }
        });
    }

    /**
     * Cancelling stops the transfer, and the bytes already written stay in the file.
     */
    public void pause() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * The call is cancelled first, then the file is removed.
     */
    public void cancle() {
        pause();
        file.delete();
    }
}
