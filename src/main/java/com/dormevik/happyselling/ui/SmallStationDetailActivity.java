/*
 * Shows one small-station detail page in a WebView and lets the user share it. onCreate builds the
 * presenter, sets up the views and the WebView, then reads the oid and style extras and asks the
 * presenter for data. requestSuccess stores the returned weizhandetail and loads its getXq()
 * address. The share icon opens a bottom dialog whose entries route back through onClick to the
 * WEIXIN, WEIXIN_CIRCLE or QQ share methods; all of them read mWeizhandetail, so sharing does
 * nothing until a successful response has arrived. Share outcomes come back through
 * umShareListener, which onActivityResult feeds.
 */
package com.dormevik.happyselling.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.weizhandetail;
import com.dormevik.happyselling.contract.SmallStationDetailContract;
import com.dormevik.happyselling.model.Share;
import com.dormevik.happyselling.presenter.SmallStationDetailPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

/**
 * 小微站详情
 */

public class SmallStationDetailActivity extends BaseActivity implements SmallStationDetailContract.View, View.OnClickListener {
    /**
     * Assigned only by setPresenter; initData calls requestData on it, so the presenter
     * constructor in onCreate must already have called setPresenter.
     */
    private SmallStationDetailContract.Presenter presenter;
    private WebView web_detail_content;
    private ImageView iv_right_icon;
    private TextView title_text;
    /**
     * Intent extra keys that initData reads; a caller must put the oid and style under these
     * names.
     */
    public static final String KEY_OID = "key_oid";
    public static final String KEY_STYLE = "key_style";
       /**
        * Copied from the launching intent in initData, sent to requestData, and passed on again
        * inside the Share object by shareYuexiao.
        */
       private String Oid, typewr;

    /**
     * 分享功能
     */

    private ImageView iv_toright_icon;
    private LinearLayout ll_share;
    private LinearLayout qq_friend;
    private LinearLayout weixin_friend;
    private LinearLayout weixin_zone;
    private LinearLayout yuexiao_share;
    private TextView tv_cancel;
    /**
     * Rebuilt on every share() call, and onClick dismisses whichever dialog was created last.
     */
    private View inflate;
    private Dialog dialog;
    /**
     * Null until requestSuccess receives a non-null detail. share() returns early while it is
     * null, which keeps the share methods from reading it before data exists.
     */
    private weizhandetail mWeizhandetail;

    @Override
    public int getContentViewId() {
        return R.layout.activity_small_station_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructed presenter is not kept here; this activity reaches it only through
        // setPresenter.
        new SmallStationDetailPresenter(this, this);
        // Views and the WebView are set up before the request, so requestSuccess can load the URL
        // even if the presenter answers right away.
        initView();
        initData();
    }


    private void initData() {
        // Both values are read from the intent extras and handed to requestData unchanged.
        Oid = getIntent().getExtras().getString(KEY_OID);
        typewr = getIntent().getExtras().getString(KEY_STYLE);
        LogUtil.e("Oid=" + Oid + ",typewr=" + typewr);
        presenter.requestData(Oid, typewr);

    }

    private void initView() {
        setLeftIconVisble();
        setToRightIconVisible(R.drawable.icon_share);
        setRightIconVisible(R.drawable.icon_search);
        iv_right_icon = (ImageView) findViewById(R.id.iv_right_icon);
        iv_toright_icon = (ImageView) findViewById(R.id.iv_toright_icon);
        web_detail_content = (WebView) findViewById(R.id.web_detail_content);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setVisibility(View.GONE);
        iv_toright_icon.setOnClickListener(this);
        iv_right_icon.setOnClickListener(this);
        // A single-column layout, JavaScript, DOM storage, database and app cache are enabled so
        // the loaded page can run its scripts and keep local data.
        WebSettings webSettings= web_detail_content.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web_detail_content.getSettings().setJavaScriptEnabled(true);
        web_detail_content.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web_detail_content.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web_detail_content.getSettings().setDomStorageEnabled(true);
        web_detail_content.getSettings().setDatabaseEnabled(true);
        web_detail_content.getSettings().setAppCacheEnabled(true);
        web_detail_content.setWebViewClient(new WebViewClient() {

            // Returning true stops the WebView from following any navigation inside the page, so
            // it stays on the address loaded by requestSuccess.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //拦截页面内的跳转
                return true;
            }
        });
    }


    /**
     * @param view 分享视图
     */
    public void share(View view) {
        // Until requestSuccess has stored a detail there is nothing to share, so the icon tap is
        // ignored.
        if (mWeizhandetail == null) {
            return;
        }
        // Dims the activity window to half opacity while the dialog is up; the dismiss listener
        // below sets alpha back to 1.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        dialog = new Dialog(mContext, R.style.custom_dialog2);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.share_layout, null);
        ll_share = (LinearLayout) inflate.findViewById(R.id.ll_share);
        qq_friend = (LinearLayout) inflate.findViewById(R.id.qq_friend);
        weixin_friend = (LinearLayout) inflate.findViewById(R.id.weixin_friend);
        yuexiao_share = (LinearLayout) inflate.findViewById(R.id.yuexiao_share);
        weixin_zone = (LinearLayout) inflate.findViewById(R.id.weixin_zone);
        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        // The yuexiao entry is hidden, so the user sees ll_share, the QQ entry, the two WEIXIN
        // entries and cancel.
        yuexiao_share.setVisibility(View.GONE);
        yuexiao_share.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        qq_friend.setOnClickListener(this);
        weixin_friend.setOnClickListener(this);
        weixin_zone.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Anchors the dialog to the bottom edge and stretches it to the screen width reported by
        // CommonUtil.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.width = CommonUtil.getScreenWidth(this);
        dialogWindow.setAttributes(lp);
        dialog.show();
        // Registered after show(). Every way the dialog closes, including the dismiss calls in
        // onClick, brings the window back to full opacity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One listener serves the toolbar icons and the dialog entries. The dialog cases can only
        // fire after share() has built dialog, because those views live inside it.
        switch (v.getId()) {
            case R.id.iv_toright_icon:
                share(v);
                break;
            case R.id.ll_share:
                dialog.dismiss();
                break;
            case R.id.weixin_zone:
                // Each share entry starts its share first and then closes the dialog, which also
                // restores the window alpha.
                shareWeiXinZone();
                dialog.dismiss();
                break;
            case R.id.weixin_friend:
                shareWeiXin();
                dialog.dismiss();
                break;
            case R.id.qq_friend:
                shareQQ();
                dialog.dismiss();

                break;
            case R.id.yuexiao_share:
                shareYuexiao();
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.iv_right_icon:
                // The search icon opens SmallStationSearchActivity without passing any extras.
                switchToActivity(SmallStationSearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Passed to every ShareAction here. Only onError reacts, with a toast; start, result and
     * cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {


        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {


        }
    };

    /**
     * 分享微信
     */
    private void shareWeiXin() {

        Log.e("分享", "shareWeiXin");
        // The link target is getFx(), with getTitle() as title, getMiaoShu() as description and
        // getSrcw() as thumbnail. shareWeiXinZone and shareQQ build the same UMWeb and differ only
        // in the platform constant.
        UMWeb web = new UMWeb(mWeizhandetail.getFx());
        web.setTitle(mWeizhandetail.getTitle());
        web.setDescription(mWeizhandetail.getMiaoShu());
        UMImage thumb = new UMImage(this, mWeizhandetail.getSrcw());
        web.setThumb(thumb);
        new ShareAction(this).
                setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
    }
    /**
     * 分享微信朋友圈
     */
    private void shareWeiXinZone() {

        Log.e("分享", "shareWeiXin");
        UMWeb web = new UMWeb(mWeizhandetail.getFx());
        web.setTitle(mWeizhandetail.getTitle());
        web.setDescription(mWeizhandetail.getMiaoShu());
        UMImage thumb = new UMImage(this, mWeizhandetail.getSrcw());
        web.setThumb(thumb);
        new ShareAction(this).
                setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
    }
    /**qq分享*/
    private void shareQQ() {

        Log.e("分享", "shareQQ");
        UMWeb web = new UMWeb(mWeizhandetail.getFx());
        web.setTitle(mWeizhandetail.getTitle());
        web.setDescription(mWeizhandetail.getMiaoShu());
        UMImage thumb = new UMImage(this, mWeizhandetail.getSrcw());
        web.setThumb(thumb);
        new ShareAction(this).
                setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener).share();
    }

    /**
     * 分享悦效
     */
    private void shareYuexiao() {

        // Shares inside the app rather than to an outside platform: it packs oid, type,
        // description, title and image into a Serializable Share and opens ShareListActivity with
        // it under the key "share".
        Share share = new Share();
        share.setOid(Oid);
        share.setType(typewr);
        share.setContent(mWeizhandetail.getMiaoShu());
        share.setTitle(mWeizhandetail.getTitle());
        share.setImg(mWeizhandetail.getSrcw());
        Bundle bundle = new Bundle();
        bundle.putSerializable("share", share);
        switchToActivity(ShareListActivity.class, bundle);

    }

    @Override
    public void setPresenter(SmallStationDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestSuccess(weizhandetail detail) {
        // A null detail is ignored. mWeizhandetail keeps its old value, no URL is loaded, and
        // sharing stays disabled if nothing arrived before.
        if (detail != null) {
            mWeizhandetail = detail;
            web_detail_content.loadUrl(mWeizhandetail.getXq());
        }

    }

    @Override
    public void requestError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each time the activity is paused, the WebView reloads its current page.
        web_detail_content.reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from the share target apps so the share library can report them to
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is paused and destroyed after super, then the share API instance for this
        // activity is released.
        web_detail_content.onPause();
        web_detail_content.destroy();
        UMShareAPI.get(this).release();
    }
}
