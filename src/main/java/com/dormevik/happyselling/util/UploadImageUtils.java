/*
 * Runs one upload job per instance. upload() may first show a dialog, then on a new thread sums
 * the sizes of all paths into total and PUTs the files one by one, collecting each reply's URL.
 * Progress is reported from the request body's writeTo on that upload thread, through the sent and
 * total counters. When the thread ends, the outcome is posted to the main thread. There the dialog
 * is closed and, unless cancelUpload ran, either the URL list goes to the callback or a toast and
 * onUploadError report the failure. The first failing file stops the loop, so no partial list is
 * delivered.
 */
package com.dormevik.happyselling.util;

import android.app.Activity;
import android.content.Context;

import com.dormevik.happyselling.common.Api;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.widget.CustomProgressDialog;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads local files to the file store: each file is PUT to BASE_URL + "oss/" + key
 * (key = yyyyMMdd/uuid.ext), which answers {"scode":200,"remark":"","Url":"..."}. The callback gets
 * the returned URLs in the order of the paths, on the main thread. One instance per upload.
 */
public class UploadImageUtils {

    public interface OnUploadComplete {
        void uploadComplate(List<String> objectKeys);
    }

    public interface FileComplete {
        void complete(String ossName);
    }

    public interface UploadProgressCallback {
        void onUploadProgressCallback(long currentSize, long totalSize);

        void onUploadError();
    }

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private UploadProgressCallback progressCallback;
    /**
     * Set from the caller's thread and read by the upload thread before each request and by the
     * main-thread result handler; volatile so each thread sees the change.
     */
    private volatile boolean cancelled;
    /**
     * The request in flight, kept so cancelUpload can cancel it from another thread.
     */
    private volatile Call call;
    private CustomProgressDialog dialog;
    /**
     * Bytes written so far across every file of this job; with total it feeds the progress
     * callback. Both only grow, which fits getInstance building a new instance each time.
     */
    private long sent;
    private long total;

    public static UploadImageUtils getInstance() {
        return new UploadImageUtils();
    }

    public void setOnUploadProgressBack(UploadProgressCallback callback) {
        progressCallback = callback;
    }

    /**
     * The flag is set first, so put refuses any file not yet started; then the current call is
     * cancelled. The result runnable sees the flag and returns without calling back.
     */
    public void cancelUpload() {
        cancelled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    public void uploadImage(Context context, List<String> paths, OnUploadComplete complete) {
        upload(context, paths, false, complete);
    }

    public void uploadImage(Context context, List<String> paths, boolean showDialog, OnUploadComplete complete) {
        upload(context, paths, showDialog, complete);
    }

    public void uploadImage(Context context, List<String> paths, OnUploadComplete complete, int type) {
        upload(context, paths, false, complete);
    }

    /**
     * Wraps the single path as a one-element list and hands only the first URL to complete; a
     * failure reaches just the toast and the progress callback.
     */
    public void upLoadFile(Activity activity, String path, final FileComplete complete, int type) {
        upload(activity, Collections.singletonList(path), false, new OnUploadComplete() {
            @Override
            public void uploadComplate(List<String> objectKeys) {
                complete.complete(objectKeys.get(0));
            }
        });
    }

    private void upload(Context context, final List<String> paths, boolean showDialog, final OnUploadComplete complete) {
        if (showDialog) {
            dialog = new CustomProgressDialog(context, "正在上传");
            dialog.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> urls = new ArrayList<>();
                Exception error = null;
                try {
                    for (String p : paths) {
                        // All sizes are summed before anything is sent, so the progress total is
                        // known up front; files of 300 and 700 bytes give total 1000.
                        total += new File(p).length();
                    }
                    for (String p : paths) {
                        // Any exception, including the "Canceled" one from put, ends the loop,
                        // leaving urls with only the files already sent.
                        urls.add(put(new File(p)));
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Exception failure = error;
                // Everything below touches the dialog, toasts and the caller's callback, so it
                // runs on the main thread.
                OkHttpUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // A cancelled job ends silently, with no callback and no toast, even when
                        // every file was in fact sent.
                        if (cancelled) {
                            return;
                        }
                        if (failure == null) {
                            complete.uploadComplate(urls);
                            return;
                        }
                        LogUtil.e("上传失败：" + failure);
                        ToastUtil.show("上传失败");
                        if (progressCallback != null) {
                            progressCallback.onUploadError();
                        }
                    }
                });
            }
        }).start();
    }

    private String put(final File file) throws Exception {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Example: "photo.jpg" gives "<today as yyyyMMdd>/<random uuid>.jpg". A name without a dot
        // gets no extension, and lastIndexOf keeps only the final one, so "a.tar.gz" keeps ".gz".
        String key = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + "/" + UUID.randomUUID()
                + (dot >= 0 ? name.substring(dot) : "");
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return OCTET_STREAM;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = Okio.source(file);
                try {
                    long n;
                    // Reads up to 8192 bytes straight into the sink's buffer and flushes each
                    // chunk, so sent advances per chunk; chunks of 8192, 8192 and 3616 bytes move
                    // it to 20000 for a 20000-byte file.
                    while ((n = source.read(sink.buffer(), 8192)) != -1) {
                        sink.flush();
                        sent += n;
                        if (progressCallback != null) {
                            // Runs on the upload thread, not the main thread.
                            progressCallback.onUploadProgressCallback(sent, total);
                        }
                    }
                } finally {
                    source.close();
                }
            }
        };
        // Checked before the call is created, so a cancel between two files stops the next request
        // from starting.
        if (cancelled) {
            throw new IOException("Canceled");
        }
        // Stored before execute so cancelUpload can reach it; execute blocks this thread until the
        // reply arrives.
        call = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(Api.BASE_URL + "oss/" + key).put(body).build());
        Response response = call.execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed, response's code is : " + response.code());
            }
            JSONObject reply = new JSONObject(response.body().string());
            // A successful HTTP reply can still fail at the service level: scode must be 200, and
            // remark becomes the error message.
            if (reply.optInt("scode") != 200) {
                throw new IOException(reply.optString("remark"));
            }
            return reply.getString("Url");
        } finally {
            // In finally so the response is closed both when the URL is returned and when an error
            // is thrown.
            response.close();
        }
    }
}
