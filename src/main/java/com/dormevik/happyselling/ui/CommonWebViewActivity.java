/*
 * Shows a web page in a WebView with JavaScript enabled, and the screen title follows each page's
 * title. The plain WebViewClient keeps link navigation inside the view, and the WebChromeClient
 * passes each received title to setTitle.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;

/**
 * Shows the page named by the "url" extra; the title follows the page's title.
 */
public class CommonWebViewActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftIconVisble();
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        // Expects the starting intent to carry extras with a "url" string.
        webView.loadUrl(getIntent().getExtras().getString("url"));
    }
}
