/*
 * Downloads a URL asynchronously with the shared OkHttp client and writes the body to
 * saveDir/fileName under external storage. Listener methods run on OkHttp's callback thread, so UI
 * work must be posted to the main thread. Only the call started last is kept, so cancleDownLoad
 * cancels that one.
 */
package com.dormevik.happyselling.util;

import android.os.Environment;

import com.dormevik.happyselling.net.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a file into a folder under the storage root, reporting progress (0-100) off the main thread. */
public class DownloadUtil {
    /**
     * Replaced by each download call; earlier calls can no longer be cancelled.
     */
    private Call call;

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public void download(String url, final String fileName, final String saveDir, final OnDownloadListener listener) {
        call = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached when the call is cancelled before it completes, so a cancel is
                // reported as a failure.
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                File file = new File(dir, fileName);
                // Try-with-resources closes the body stream on every path, including the error
                // thrown next for a non-success status.
                try (InputStream in = response.body().byteStream()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    dir.mkdirs();
                    // contentLength is -1 when the server sends no length; then no progress is
                    // reported, but the download still completes.
                    long total = response.body().contentLength(), sum = 0;
                    byte[] buf = new byte[8192];
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            sum += n;
                            // Example: 4096 of 16384 bytes gives 409600 / 16384 = 25. Multiplying
                            // before dividing keeps integer precision, and long arithmetic avoids
                            // overflow.
                            if (total > 0) listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    listener.onDownloadSuccess();
                } catch (IOException e) {
                    // Removes the partial file after any HTTP status, read or write failure.
                    file.delete();
                    listener.onDownloadFailed();
                }
            }
        });
    }

    public void cancleDownLoad() {
        if (call != null) call.cancel();
    }
}
