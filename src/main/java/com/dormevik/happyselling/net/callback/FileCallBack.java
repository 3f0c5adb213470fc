/*
 * Runs on OkHttp's worker thread through parseNetworkResponse. It streams the body in 8 KB chunks,
 * so the whole file is never held in memory, and the saved File becomes the onResponse result.
 */
package com.dormevik.happyselling.net.callback;

import com.dormevik.happyselling.net.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Writes the reply body to destFileDir/destFileName, reporting progress (0..1) on the main thread.
 */
public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        // contentLength is -1 when the length is unknown, and progress then stays 0 for the whole
        // download.
        final long total = response.body().contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            // The result of mkdirs is not checked. If the directory is still missing, the
            // FileOutputStream constructor throws, and execute reports that as an error.
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        InputStream in = response.body().byteStream();
        // An existing file with this name is truncated and overwritten.
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long sum = 0;
            int n, lastPercent = -1;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                sum += n;
                final float progress = total > 0 ? sum * 1.0f / total : 0;
                // At most one update is posted per whole percent. With a total of 1,000,000 and
                // 8192-byte reads, progress runs 0.82%, then 1.64%, which gives 0, then 1, so
                // about 101 posts are made instead of 122.
                if ((int) (progress * 100) != lastPercent) {
                    lastPercent = (int) (progress * 100);
                    OkHttpUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            inProgress(progress, total, id);
                        }
                    });
                }
            }
            out.flush();
        } finally {
            // Both streams are closed even when a read or write fails partway, and the partial
            // file stays on disk.
            out.close();
            in.close();
        }
        return file;
    }
}
