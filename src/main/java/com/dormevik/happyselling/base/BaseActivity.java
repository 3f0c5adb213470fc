/*
 * Every subclass supplies getContentViewId. onCreate sets up shared state, puts that layout into
 * the base frame and only then runs ButterKnife, so the bound fields see the screen's views.
 * setContentView builds the base frame once, caches the title-bar views in fields, and swaps only
 * the content area on later calls. The class also offers activity-start helpers that attach an
 * optional Bundle, sharing to outside platforms through the UMeng share SDK with toast feedback,
 * and a single-fix AMap location request whose dialog and client are released in onDestroy.
 */
package com.dormevik.happyselling.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.PopData;
import com.dormevik.happyselling.model.Share;
import com.dormevik.happyselling.ui.ShareListActivity;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.CustomProgressDialog;
import com.dormevik.happyselling.widget.dialog.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: the shared title bar (layout_title_bar) above the screen's own layout
 * (getContentViewId, or any later setContentView) and a no-data text over it, then the ButterKnife
 * bindings. Title-bar parts stay hidden until a
 * set…Visible call shows them.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mContext;
    /**
     * Starts as an empty Bundle in onCreate, not as the saved instance state.
     */
    protected Bundle bundle;
    /**
     * Holds the runtime subclass's simple name, not "BaseActivity".
     */
    protected String TAG;
    protected ArrayList<PopData> popDataArrayList;
    protected com.dormevik.happyselling.widget.MyPopupWindow MyPopupWindow;
    protected TextView no_data_state;
    protected ShareDialog shareDialog;
    protected Intent intent;
    /**
     * One instance per activity, created in onCreate; a LayoutManager can be attached to only one
     * RecyclerView, so a second list needs its own.
     */
    protected LinearLayoutManager layoutManager;
    protected ImageView iv_right_icon;
    protected ImageView iv_toright_icon;
    protected TextView right_text;
    protected String address;
    protected CustomProgressDialog locationDialog;
    protected AMapLocationClient mlocationClient;
    protected double lat;
    protected double lon;
    private ImageView left_icon;
    private TextView title_text;
    private TextView tv_left_title;
    /**
     * Null until the first setContentView; it also serves as the flag that the base frame is
     * already in place.
     */
    private ViewGroup baseContent;

    public abstract int getContentViewId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        bundle = new Bundle();
        TAG = getClass().getSimpleName();
        layoutManager = new LinearLayoutManager(this);
        // Must come before ButterKnife.bind, which looks up the annotated views in the hierarchy
        // built here.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
    }

    /** Puts the layout under the title bar, replacing the screen's previous layout. */
    @Override
    public void setContentView(int layoutResID) {
        // Only the first call inflates activity_base and looks up the title-bar views; any
        // title-bar setter called before it would hit null fields.
        if (baseContent == null) {
            super.setContentView(R.layout.activity_base);
            left_icon = (ImageView) findViewById(R.id.left_icon);
            title_text = (TextView) findViewById(R.id.title_text);
            tv_left_title = (TextView) findViewById(R.id.tv_left_title);
            iv_right_icon = (ImageView) findViewById(R.id.iv_right_icon);
            iv_toright_icon = (ImageView) findViewById(R.id.iv_toright_icon);
            right_text = (TextView) findViewById(R.id.right_text);
            no_data_state = (TextView) findViewById(R.id.no_data_state);
            baseContent = (ViewGroup) findViewById(R.id.base_content);
            // The left icon acts as back: a tap finishes this activity.
            left_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        baseContent.removeAllViews();
        // With attachToRoot true, the inflated layout goes straight into base_content, so its root
        // takes base_content's layout params.
        LayoutInflater.from(this).inflate(layoutResID, baseContent, true);
    }

    /**
     * This overloads rather than overrides Activity.setTitle: only a String argument reaches this
     * version, while a CharSequence or resource id goes to Activity's own setTitle, which leaves
     * title_text untouched.
     */
    public void setTitle(String title) {
        title_text.setText(title);
    }

    public void setLeftIconVisble() {
        left_icon.setVisibility(View.VISIBLE);
    }

    public void setLeftIconVisble2(int resId) {
        left_icon.setImageResource(resId);
        left_icon.setVisibility(View.VISIBLE);
    }

    public void setLeftTitle(String title) {
        tv_left_title.setText(title);
        tv_left_title.setVisibility(View.VISIBLE);
    }

    public void setLeftTitleColor(int color) {
        tv_left_title.setTextColor(color);
    }

    public void setRightIconVisible(int resId) {
        iv_right_icon.setImageResource(resId);
        iv_right_icon.setVisibility(View.VISIBLE);
    }

    public void setToRightIconVisible(int resId) {
        iv_toright_icon.setImageResource(resId);
        iv_toright_icon.setVisibility(View.VISIBLE);
    }

    public void setRightTextVisible(String text) {
        right_text.setText(text);
        right_text.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the no-data text that activity_base lays over the content; setNoDataGone hides it
     * again.
     */
    public void onNoDate() {
        no_data_state.setVisibility(View.VISIBLE);
    }

    public void setNoDataGone() {
        no_data_state.setVisibility(View.GONE);
    }

    public void switchToActivity(Class<?> cls) {
        switchToActivity(this, cls, null);
    }

    public void switchToActivity(Class<?> cls, Bundle bundle) {
        switchToActivity(this, cls, bundle);
    }

    public void switchToActivity(Context context, Class<?> cls) {
        switchToActivity(context, cls, null);
    }

    /**
     * A null bundle adds no extras; otherwise its entries are copied into the intent. The start
     * runs from the given context, which need not be this activity.
     */
    public void switchToActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent i = new Intent(context, cls);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        context.startActivity(i);
    }

    public void switchToActivityForResult(Class<?> cls, int requestCode) {
        switchToActivityForResult(cls, null, requestCode);
    }

    /**
     * The result comes back to this activity's onActivityResult with the same requestCode.
     */
    public void switchToActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent i = new Intent(this, cls);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivityForResult(i, requestCode);
    }

    /** Shares the link of share (title, text, picture) to an outside platform. */
    public void share(SHARE_MEDIA platform, Share share) {
        UMWeb web = new UMWeb(share.getUrl());
        web.setTitle(share.getTitle());
        web.setDescription(share.getContent());
        // TextUtils.isEmpty covers both null and "", so a share without a picture goes out with no
        // thumbnail.
        if (!TextUtils.isEmpty(share.getImg())) {
            web.setThumb(new UMImage(this, share.getImg()));
        }
        // Results go to umShareListener, which only shows a toast on success or failure; start and
        // cancel do nothing.
        new ShareAction(this).setPlatform(platform).withMedia(web).setCallback(umShareListener).share();
    }

    /** Shares to colleagues inside the app. */
    public void shareYuexiao(Share share) {
        Bundle b = new Bundle();
        // Share must be Serializable for putSerializable, and the receiving screen has to read the
        // same "share" key.
        b.putSerializable("share", share);
        switchToActivity(ShareListActivity.class, b);
    }

    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.show("分享成功");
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
     * Starts one high-accuracy location fix with the address, showing a waiting dialog; the caller
     * sets the listener on the returned client, which dismisses the dialog and stops the client.
     */
    public AMapLocationClient getBaseLocation() {
        // The dialog and the client are created once and reused on later calls.
        if (locationDialog == null) {
            locationDialog = new CustomProgressDialog(this, "正在定位");
        }
        locationDialog.show();
        if (mlocationClient == null) {
            // Built on the application context rather than on the activity.
            mlocationClient = new AMapLocationClient(getApplicationContext());
        }
        // A new option is made on each call; setOnceLocation(true) gives a single fix per
        // startLocation, and setNeedAddress(true) asks for the address along with the coordinates.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        mlocationClient.setLocationOption(option);
        mlocationClient.startLocation();
        return mlocationClient;
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the window goes avoids the
        // leaked-window error Android reports.
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
        if (mlocationClient != null) {
            // Destroys the client and clears the field, so nothing keeps a reference to the
            // released client.
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }
}
