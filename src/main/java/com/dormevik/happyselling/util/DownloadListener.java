/*
 * Callbacks for a download's progress value and its ending in success, failure, pause or cancel.
 */
package com.dormevik.happyselling.util;

/**
 * Outcome of a FileDownLoadTask.
 */
public interface DownloadListener {
    void onProgress(int progress);

    void onSuccess();

    void onFailed();

    void onPaused();

    void onCanceled();
}
