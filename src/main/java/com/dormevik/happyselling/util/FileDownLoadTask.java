/*
 * Runs a resumable HTTP download on the AsyncTask worker thread and reports to the listener on the
 * main thread. doInBackground compares the bytes already on disk with the bean's size, sends a
 * Range request from that offset, and writes the body into the file at that offset. pauseDownload
 * and cancelDownload only set volatile flags, which the copy loop checks after each read. The
 * integer result reaches onPostExecute, which maps it to exactly one listener callback. Progress
 * percentages pass through onProgressUpdate, which drops repeats.
 */
package com.dormevik.happyselling.util;

import android.os.AsyncTask;
import android.os.Environment;

import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.net.OkHttpUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a cloud-disk file to /JLY/cloudFiles/<name> on external storage, resuming from what is
 * already there; execute(url, name).
 */
public class FileDownLoadTask extends AsyncTask<String, Integer, Integer> {
    /**
     * Result codes that doInBackground hands to onPostExecute.
     */
    private static final int SUCCESS = 0, FAILED = 1, PAUSED = 2, CANCELED = 3;

    private final YunFilesBean bean;
    private final DownloadListener listener;
    /**
     * These flags are volatile because they are set from the caller's thread and read on the
     * worker thread.
     */
    private volatile boolean isPaused;
    private volatile boolean isCanceled;
    /**
     * It starts at -1 so that the first percentage, even 0, reaches the listener.
     */
    private int lastProgress = -1;
    /**
     * Set in doInBackground and read in onPostExecute to delete a canceled download.
     */
    private File file;

    public FileDownLoadTask(YunFilesBean bean, DownloadListener listener) {
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        file = new File(Environment.getExternalStorageDirectory() + "/JLY/cloudFiles", params[1]);
        file.getParentFile().mkdirs();
        // The bytes already on disk are the resume offset, e.g. a 4096-byte leftover sends
        // "bytes=4096-".
        long done = file.exists() ? file.length() : 0;
        long total = bean.getSize();
        // With a known size, a file that is already complete returns SUCCESS without any request
        // and without progress.
        if (total > 0 && done == total) {
            return SUCCESS;
        }
        // A file larger than the known size cannot be resumed, so it is deleted and the download
        // starts from zero.
        if (total > 0 && done > total) {
            file.delete();
            done = 0;
        }
        try {
            // The header asks for everything from the done offset to the end.
            Response response = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(params[0])
                    .header("RANGE", "bytes=" + done + "-").build()).execute();
            try {
                if (!response.isSuccessful()) {
                    return FAILED;
                }
                // A success code other than 206 Partial Content means the whole file came back, so
                // writing restarts at offset 0.
                if (response.code() != 206) {
                    done = 0;
                }
                if (total <= 0) {
                    // With no size in the bean, the total is the offset plus the body length.
                    // contentLength is -1 when unknown, so with done 0 the total stays -1 and no
                    // progress is published.
                    total = done + response.body().contentLength();
                }
                InputStream in = response.body().byteStream();
                RandomAccessFile out = new RandomAccessFile(file, "rw");
                try {
                    // Seeking to done keeps the existing prefix. When done was reset to 0, the old
                    // bytes are overwritten from the start.
                    out.seek(done);
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        // The flags are checked after each read and before its write, so a paused
                        // file ends at the last full chunk, and that length is the next resume
                        // offset.
                        if (isCanceled) {
                            return CANCELED;
                        }
                        if (isPaused) {
                            return PAUSED;
                        }
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            // This is the percentage of the whole file, e.g. 5242880 done of
                            // 20971520 gives 25. done is a long, so done * 100 cannot overflow an
                            // int.
                            publishProgress((int) (done * 100 / total));
                        }
                    }
                    // Cuts off any longer leftover when a full, non-206 body has overwritten a
                    // bigger old file.
                    out.setLength(done);
                } finally {
                    out.close();
                }
                return SUCCESS;
            } finally {
                response.close();
            }
        } catch (Exception e) {
            // Any exception, including a read or write error, ends as FAILED, and the partial file
            // stays on disk.
            LogUtil.e("下载失败：" + e);
            return FAILED;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // The same percentage is published for many 8 KB chunks, and only changes reach the
        // listener.
        if (values[0] != lastProgress) {
            lastProgress = values[0];
            listener.onProgress(lastProgress);
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        switch (status) {
            case SUCCESS:
                listener.onSuccess();
                break;
            case FAILED:
                listener.onFailed();
                break;
            case PAUSED:
                listener.onPaused();
                break;
            case CANCELED:
                // Only a cancel removes the file. A pause or a failure keeps it so the download
                // can continue later.
                if (file != null) {
                    file.delete();
                }
                listener.onCanceled();
                break;
        }
    }

    public void pauseDownload() {
        isPaused = true;
    }

    public void cancelDownload() {
        isCanceled = true;
    }
}
