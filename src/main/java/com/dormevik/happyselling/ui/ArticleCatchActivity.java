/*
 * Hosts a WebView where the user browses to an article, and hands that page's URL to the presenter
 * when the copy icon is tapped. The web client records each page's URL in mUrl as loading starts,
 * and shows a progress dialog until the page finishes. The presenter field is set only through
 * setPresenter. When a send succeeds, onSendSuccess opens ArticleWebViewActivity with the returned
 * URL and closes this screen. A send error shows its message. Back presses step through the
 * WebView history before leaving the screen.
 */
package com.dormevik.happyselling.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.contract.ArticleCatchContract;
import com.dormevik.happyselling.presenter.ArticleCatchPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.CustomProgressDialog;

/**
 * @说明: 文章选择页面
 */

public class ArticleCatchActivity extends BaseActivity implements ArticleCatchContract.View {

    @Override
    public int getContentViewId() {
        return R.layout.activity_article_catch;
    }

    private ArticleCatchContract.Presenter presenter;
    private CustomProgressDialog progressDialog;
    private String mUrl;
    @BindView(R.id.webview)
    WebView webView;
    private boolean isFromHomePage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("文章选择");
        setLeftIconVisble();
        setRightIconVisible(R.drawable.icon_copy);
        initView();
        // The constructed presenter is not kept here; the presenter field is filled only when
        // setPresenter is called.
        new ArticleCatchPresenter(this, this);
    }

    @OnClick({R.id.iv_right_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_icon:
                // Nothing is sent until a page has started loading, because only onPageStarted
                // fills mUrl. A URL is sent only if it contains the article path fragment; any
                // other page shows the explanatory toast instead.
                if(!TextUtils.isEmpty(mUrl)){
                    if(mUrl.contains("mp.weixin.qq.com/s"))
                        presenter.sendUrl(""+mUrl);
                    else
                        showToast();
                }
                break;
        }
    }

    private void initView() {
        progressDialog = new CustomProgressDialog(this);
        // The mixed-content setter exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(0);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBredge_");
        webView.getSettings().setBlockNetworkImage(false);
        webView.setWebViewClient(new CommonWebViewClient());
        // Without a url extra, the default search page opens; otherwise the URL passed in is
        // loaded.
        if(getIntent().getStringExtra("url") == null){
            webView.loadUrl("http://weixin.sogou.com/");
        }else{
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
        // Only the presence of the extra matters, not its value. The flag is forwarded in
        // onSendSuccess.
        if(getIntent().hasExtra("isFromHomePage")){
            isFromHomePage = true;
        }
    }

    /**
     * Both dialog helpers check the showing state, so repeated page callbacks neither show the
     * dialog twice nor dismiss a hidden one. Any exception is printed and swallowed.
     */
    public void progressDialogDismiss() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void progressDialogShow() {
        try {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(ArticleCatchContract.Presenter presenetr) {
        this.presenter = presenetr;
    }

    private class CommonWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressDialogShow();
            super.onPageStarted(view, url, favicon);
            // mUrl always holds the latest page whose load has started, so the copy icon acts on
            // the page now loading, not just on finished ones.
            mUrl = url;
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onPageFinished(WebView view, String url) {
            progressDialogDismiss();
            // This applies the same JavaScript setting as initView again after every finished
            // page.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onSendSuccess(String url) {
        // Extras for the article screen are the URL, type "1" and the home-page flag. finish()
        // removes this screen, so backing out of the article screen does not return here.
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putString("type","1");
        bundle.putBoolean("isFromHomePage",isFromHomePage);
        switchToActivity(ArticleWebViewActivity.class,bundle);
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * The toast uses a custom layout centred on screen, with a title and an explanation telling
     * the user to open an article detail page first.
     */
    private void showToast() {
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = View.inflate(this, R.layout.layout_complain_success, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView toast_content = (TextView) view.findViewById(R.id.toast_content);
        title.setText("请选择一篇文章进行抓取");
        toast_content.setText("无法抓取当前页面，请进入文章详情页后再进行文章抓取操作");
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onBackPressed() {
        // Back is used up by WebView history first; the activity closes only when there is no page
        // to go back to.
        if(webView.canGoBack()) {
            webView.goBack();
        } else{
            super.onBackPressed();
        }
    }
}
