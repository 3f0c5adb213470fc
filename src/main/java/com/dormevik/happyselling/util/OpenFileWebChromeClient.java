/*
 * Bridges a WebView file input to a system chooser. openFileChooser is the single-Uri form that
 * older WebViews call by name, and onShowFileChooser is the override. Each stores its callback in
 * a public field and starts the same chooser. A WebView waits for its callback to be answered
 * before it opens another chooser, so the reply under REQUEST_FILE_PICKER has to reach whichever
 * field is set.
 */
package com.dormevik.happyselling.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Lets a web page's file input pick a file; the activity answers under request code 1. */
public class OpenFileWebChromeClient extends WebChromeClient {
    public static final int REQUEST_FILE_PICKER = 1;
    public ValueCallback<Uri> mFilePathCallback;
    public ValueCallback<Uri[]> mFilePathCallbacks;
    private Activity activity;

    public OpenFileWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        mFilePathCallback = filePathCallback;
        pick();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mFilePathCallbacks = filePathCallback;
        pick();
        // Returning true tells the WebView that the chooser is handled and the callback will be
        // answered.
        return true;
    }

    private void pick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_FILE_PICKER);
    }
}
