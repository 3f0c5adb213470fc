/*
 * Shows a business card screen in one of two modes, chosen from the launching intent. With a
 * serialized CardBean under "CardInfo", it loads that card by its oid and offers copying. Without
 * one, it loads the user's own card and wires up editing, sharing, location and the map. Data
 * comes back from the presenter through the view callbacks: setCardInfo fills the text fields and
 * image banner, and onCardDetail stores the share target. In own-card mode, initView must run
 * before location starts, because each fix posts to mHandler, which redraws the map through
 * setMapView and may fall back to the last sign-in record in getLastLocation.
 */
package com.dormevik.happyselling.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardBean;
import com.dormevik.happyselling.bussiness.model.CardInfoData;
import com.dormevik.happyselling.bussiness.model.CardShare;
import com.dormevik.happyselling.bussiness.model.SignLastBean;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.MyCardNetiveContarct;
import com.dormevik.happyselling.presenter.MyCardNetivePresenter;
import com.dormevik.happyselling.presenter.SignPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.GlideImageLoader;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.MediaUtility;
import com.dormevik.happyselling.util.OpenFileWebChromeClient;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.CustomProgressDialog;
import com.dormevik.happyselling.widget.dialog.HeadDialog;
import com.dormevik.happyselling.widget.dialog.QrDialog;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;
import com.youth.banner.Banner;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the presenter's view and as the shared click listener for the bound views, the
 * edit popup rows and the bottom dialog rows. Which mode onCreate picks decides which fields here
 * are ever set.
 */
public class MyCardNativeInfoActivity extends BaseActivity implements MyCardNetiveContarct.View, View.OnClickListener {
    public static final int REQUEST_CODE_CUT_HEAD_IMAGE = 102;
    public static final int REQUEST_CODE_CUT_BG_IMAGE = 103;
    /**
     * Request codes given to startActivityForResult when the photo picker opens from the
     * background or head image choices; onActivityResult here reacts only to the web file picker
     * code.
     */
    public static final int REQUEST_CODE_BG_IMAGE = 122;
    public static final int REQUEST_CODE_HEAD_IMAGE = 126;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_postion)
    TextView tvMypostion;
    @BindView(R.id.tv_mycompany)
    TextView tvMycompany;
    @BindView(R.id.tv_mytips)
    TextView tvMytips;
    @BindView(R.id.tv_mobliephone)
    TextView tvMobliephone;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_mywechat)
    TextView tvMywechat;
    @BindView(R.id.tv_myqq)
    TextView tvMyqq;
    @BindView(R.id.tv_myemail)
    TextView tvMyEmail;
    @BindView(R.id.tv_mywebsite)
    TextView tvMywebsite;
    @BindView(R.id.tv_mylocation)
    TextView tvMylocation;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.add_link)
    TextView addLink;
    @BindView(R.id.add_text)
    TextView addText;
    @BindView(R.id.layout_goal)
    LinearLayout layout_goal;
    @BindView(R.id.my_img_banner)
    Banner banner;
    @BindView(R.id.tv_coply)
    TextView tvCoply;
    @BindView(R.id.l_iv_qr)
    LinearLayout lIvQr;
    @BindView(R.id.l_share)
    LinearLayout lShare;
    @BindView((R.id.l_buttom))
    LinearLayout lButtom;
    @BindView(R.id.layout_bu)
    LinearLayout layoutBu;
    @BindView(R.id.tv_pager)
    TextView tvPager;
    @BindView(R.id.tv_size)
    TextView tv_size;
    /******
     * 地图
     ****/
    @BindView(R.id.mv_sign_map)
    MapView mapView;
    @BindView(R.id.layout_company)
    LinearLayout layoutCompany;
    @BindView(R.id.layout_mobliephone)
    LinearLayout layoutMobliephone;
    @BindView(R.id.layout_telephone)
    LinearLayout layoutTelephone;
    @BindView(R.id.layout_wechat)
    LinearLayout layoutWechat;
    @BindView(R.id.layout_qq)
    LinearLayout layoutQq;
    @BindView(R.id.layout_email)
    LinearLayout layoutEmail;
    @BindView(R.id.layout_website)
    LinearLayout layoutWebsite;
    @BindView(R.id.layout_location)
    LinearLayout layoutLocation;
    @BindView(R.id.layout_link)
    LinearLayout layoutLink;
    @BindView(R.id.layout_tips)
    LinearLayout layoutTips;
    /**
     * Card handed in by the caller in detail mode; it stays null in own-card mode, where the card
     * is requested with a null oid.
     */
    CardBean bean;
    public AMapLocationClientOption mLocationOption = null;
    private AMap aMap;
    private CustomProgressDialog progressDialog;
    private MyCardNetiveContarct.Presenter presenter;
    /**
     * Share target delivered by requestCardShareDetail; until it arrives, share returns without
     * sharing anything.
     */
    private CardShare cardShare;

    QrDialog qrDialog;
    private Dialog shareDialog;
    private LinearLayout qq_friend;
    private LinearLayout weixin_friend;
    private TextView tv_cancel;
    private LinearLayout weixin_zone;
    private PopupWindow addPopup;
    /**
     * Image URLs for the banner, rebuilt from scratch on each load that has images.
     */
    private List<String> imageList = new ArrayList<>();
    private LinearLayout choice_photo;
    private LinearLayout choice_video;
    private LinearLayout choice_mail;
    private TextView tv_cancel_edit;
    Dialog editDialog;
    Intent intent;
    /**
     * Last loaded card info and full response; both are null until the first successful load,
     * which is why the copy, template, edit and comment actions check them.
     */
    CardInfoData cardDetailResponseInfo;
    CardDetailResponse cardDetailResponse;
    private OpenFileWebChromeClient mOpenFileWebChromeClient;
    private Uri tempUri;
    private String selectPath;

    public AMapLocationClient mlocationClient;
    /**
     * lat and lon follow the latest fix and are where fallbacks centre the map; srcLat and srcLon
     * hold the same fix but serve as the measured device position for the distance test and the
     * address picker.
     */
    private double lat, lon;
    private double srcLat, srcLon;
    /**
     * District of the latest fix, passed on to the address picker.
     */
    private String quyu;
    /**
     * Shared by moveToO and moveToF: onclik is true while the return slide runs and false once it
     * ends, and starts true so the very first shift is not undone automatically.
     */
    boolean onclik = true;
    /**
     * Address of the latest fix, starting as an empty string before any fix arrives.
     */
    private String address = "";
    /**
     * Created in initView, so only own-card mode has it; the location listener posts message 1 to
     * it after each fix.
     */
    private Handler mHandler;
    /**
     * Set when a left shift finishes and cleared when the return slide finishes, so a pending
     * delayed return checks it to see whether the view is still shifted.
     */
    boolean flag;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_native_card_info;
    }

    @Override
    public void onCardDetail(CardShare cardShare) {
        this.cardShare = cardShare;
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void getCardInfoSuccess(CardDetailResponse cardDetailResponse) {
        // A null response leaves the screen exactly as it was.
        if (cardDetailResponse != null) {
            setCardInfo(cardDetailResponse);

        }
    }

    @Override
    public void getCardInfoError(String msg) {

    }

    @Override
    public void setPresenter(MyCardNetiveContarct.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter field is only assigned in setPresenter and is used just below, so
        // constructing the presenter here is what has to supply it.
        new MyCardNetivePresenter(this, this);
        // Mode switch: a serializable CardInfo extra means showing a given card, anything else
        // means the user's own card.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("CardInfo") != null) {
            bean = (CardBean) getIntent().getExtras().getSerializable("CardInfo");
            setTitle("名片详情");
            // Detail mode shows the copy action and hides the layoutBu bar that own-card mode
            // shows.
            tvCoply.setVisibility(View.VISIBLE);
            layoutBu.setVisibility(View.GONE);
            if (bean != null) {
                // The result comes back through getCardInfoSuccess and then setCardInfo.
                presenter.requestCardInfo(bean.getOid(), true);
                LogUtil.e("----------名片详情-" + bean.getOid());
            } else {
                LogUtil.e("----------名片详情- 空");
            }
        } else {
            tvCoply.setVisibility(View.GONE);
            layoutBu.setVisibility(View.VISIBLE);
            setRightIconVisible(R.drawable.icon_more);
            setTitle("我的名片");
            // initView creates the popup, the share dialog and the handler, and starts location,
            // so it must come before anything that can fire the location listener.
            initView();
            progressDialog = new CustomProgressDialog(this);
            // Two separate requests: the share detail feeds share, and the card info feeds
            // setCardInfo, here with a null oid where detail mode passes the card's oid.
            presenter.requestCardShareDetail();
            presenter.requestCardInfo(null, true);
            // The MapView needs onCreate with the saved state before setMapView can use its map.
            mapView.onCreate(savedInstanceState);
            // The free-text area starts empty; each add_text click appends a row to it.
            layoutContent.removeAllViews();
            // Registered only in this mode, so refresh can reload the card after an edit
            // elsewhere.
            EventBus.getDefault().register(this);
        }
        setLeftIconVisble();
    }


    /**
     * Centres the map on the point at zoom 19 and replaces any earlier marker with one whose icon
     * shows the first character of the user's name. It is called from the handler, the location
     * listener and getLastLocation, so the AMap is fetched lazily on the first call.
     */
    private void setMapView(Double dLat, Double dLon) {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setTrafficEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 显示地图模式
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(dLat, dLon), 19));//显示可视级别
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(dLat, dLon));
        markerOptions.visible(true);//可视
        // Clearing before adding keeps a single marker on the map however many fixes arrive.
        aMap.clear();// 清屏
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.sign_img_location_default));//图标样式
        String s = "";
        // A null or empty name leaves s empty, so the marker is the plain pin with no letter; a
        // name starting with W draws W on it.
        if (Constants.user.getName() != null && !Constants.user.getName().isEmpty()) {
            s = Constants.user.getName().substring(0, 1);

        }
        Marker localMarker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(dLat, dLon))
                .icon(BitmapDescriptorFactory.fromBitmap(getMyBitmap(s))));
        // The default pin descriptor is attached as the marker's object, while the visible icon is
        // the lettered bitmap.
        localMarker.setObject(icon);
    }

    /**
     * Copies the default pin into a mutable ARGB_8888 bitmap, because a Canvas can only draw on a
     * mutable bitmap. It then draws the text in the primary colour at size 30 with its baseline at
     * x 30, y 40, all in pixels.
     */
    protected Bitmap getMyBitmap(String number) {

        Bitmap bitmap = BitmapDescriptorFactory.fromResource(
                R.drawable.sign_img_location_default).getBitmap()
                .copy(Bitmap.Config.ARGB_8888, true);

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight());
        Canvas canvas = new Canvas(bitmap);
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(30);
        textPaint.setColor(getResources().getColor(R.color.colorPrimary));
        canvas.drawText(number, 30, 40, textPaint);
        return bitmap;
    }

    /**
     * Starts a high-accuracy AMap client that refreshes every 200000 ms, that is every 200
     * seconds, and handles each fix in the listener below.
     */
    private void getLocation() {
        //定位初始化
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(200000);

        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Only error code 0 counts as a fix; any other code is logged and leaves the
                    // stored position unchanged.
                    if (amapLocation.getErrorCode() == 0) {

                        //可在其中解析amapLocation获取相应内容。
                        amapLocation.getLocationType();
                        // The same fix goes into both coordinate pairs; lat and lon can be reused
                        // by fallbacks, while srcLat and srcLon stay the measured device position.
                        lat = amapLocation.getLatitude();
                        lon = amapLocation.getLongitude();
                        srcLat = amapLocation.getLatitude();
                        srcLon = amapLocation.getLongitude();
                        quyu = amapLocation.getDistrict();
                        amapLocation.getAccuracy();
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(amapLocation.getTime());
                        df.format(date);

                        address = amapLocation.getAddress();
                        // Shows the fix address at once; getLastLocation may replace it with a
                        // sign-in address later.
                        tvMylocation.setText(address);
                        // Message 1 makes the handler redraw the map and, if the address text is
                        // still empty, ask for the last sign-in record.
                        Message msg = new Message();
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                        Log.e("AMapLocation", "当前地址:" + amapLocation.getCity() + ", 纬度:" + amapLocation.getLatitude()
                                + ", 经度:" + amapLocation.getLongitude());
                        // A coordinate of exactly 0.0 is treated as no position, so the map is not
                        // moved there.
                        if (lat != 0.0 && lon != 0.0) {
                            setMapView(lat, lon);
                        }
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        // For error code 12 the hint appears only when the release string starts
                        // with 7, so 7.0 and 7.1.2 show it but 8.0 and 10 do not.
                        if (amapLocation.getErrorCode() == 12) {
                            if (Build.VERSION.RELEASE.substring(0, 1).equals("7")) {
                                ToastUtil.show("请打开手机定位权限以及GPS");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Own-card setup: it wires the more icon to the edit popup, builds the share dialog and the
     * popup, creates the handler, and starts location last, so mHandler exists before any fix can
     * post to it.
     */
    private void initView() {
        iv_right_icon.setOnClickListener(this);
        onCreateShareDialog();
        onCreatePopupWindow();
        // Replaces the listener set just above, since a View keeps one click listener, so taps on
        // the more icon open the edit popup rather than reaching onClick.
        iv_right_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addPopup != null) {
                    // Offsets are given in dp and scaled by display density; at density 3 the
                    // popup sits 36 px from the right and 210 px from the top.
                    DisplayMetrics metric = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metric);
                    addPopup.showAtLocation(view,
                            Gravity.RIGHT | Gravity.TOP,
                            (int) (12 * metric.density),
                            (int) (70 * metric.density));

                    // Dims the activity window to half opacity while the popup is open; the
                    // popup's dismiss listener restores it.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                }
            }
        });


        // Receives the messages posted by the location listener; only what equal to 1 is acted on.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    setMapView(lat, lon);
                    // Falls back to the last sign-in record only when the fix gave no address text
                    // and the activity is still alive, since the callback writes into views.
                    if (tvMylocation.getText().toString().isEmpty() && !MyCardNativeInfoActivity.this.isFinishing()) {
                        getLastLocation();
                    }
                }

            }
        };
        getLocation();
    }

    /**
     * Builds the edit popup once; its three rows use this activity as their click listener, so
     * their actions live in onClick.
     */
    private void onCreatePopupWindow() {
        View contentView = View.inflate(mContext, R.layout.popuwindow_edit_my_card, null);
        addPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, together with focus and outside touch, lets a tap outside the
        // popup close it.
        ColorDrawable cd = new ColorDrawable(0x000000);
        addPopup.setBackgroundDrawable(cd);
        addPopup.setFocusable(true);
        addPopup.setOutsideTouchable(true);
        addPopup.setAnimationStyle(R.style.scalePopupAnimationDown);
        // 修改弹窗中的布局监听
        TextView tv_edit_write = (TextView) contentView.findViewById(R.id.tv_edit_write);
        TextView tv_edit_change = (TextView) contentView.findViewById(R.id.tv_edit_change);
        TextView tv_edit_coply = (TextView) contentView.findViewById(R.id.tv_edit_coply);

        tv_edit_write.setOnClickListener(this);
        tv_edit_change.setOnClickListener(this);
        tv_edit_coply.setOnClickListener(this);
        addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                addPopup.dismiss();
                // Restores full window opacity however the popup closes, undoing the dimming
                // applied when it was shown.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Stores the response for the later actions and copies each card field into its text view. A
     * null card info leaves everything unchanged; a card without images hides the page counter
     * instead of building the banner.
     */
    private void setCardInfo(CardDetailResponse cardDetailResponse) {
        this.cardDetailResponse = cardDetailResponse;
        CardInfoData infoBean = cardDetailResponse.getCardInfo();
        if (infoBean != null) {
            cardDetailResponseInfo = infoBean;
            tvMyName.setText(infoBean.getName());
            tvMypostion.setText(infoBean.getPosition());
            tvMycompany.setText(infoBean.getCompany());
            tvMytips.setText(infoBean.getIndustry());
            tvMobliephone.setText(infoBean.getPhone());
            tvTelephone.setText(infoBean.getTelephone());
            tvMywechat.setText(infoBean.getWeiXin());
            tvMyqq.setText(infoBean.getQQ());
            tvMyEmail.setText(infoBean.getEmail());
            tvMywebsite.setText(infoBean.getWebsite());
            tvMylocation.setText(infoBean.getAddress());
            if (infoBean.getImage() != null && !infoBean.getImage().isEmpty()) {
                // Clearing first keeps repeated loads, such as the reload after CardEditSuccess,
                // from stacking old URLs.
                imageList.clear();
                for (CardInfoData.ImageBean b : infoBean.getImage()) {
                    imageList.add(b.getShowImage());
                }
                initBanner();
            } else {
                tvPager.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Sizes the banner from the screen width and starts it with manual paging, and the page
     * listener keeps the counter text in step with the swipes.
     */
    private void initBanner() {
        WindowManager manager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        ViewGroup.LayoutParams l = banner.getLayoutParams();
        l.height = width / 2;
        // This is the height that takes effect: a screen width of 1080 gives 420 after truncation.
        double height = CommonUtil.getScreenWidth(this) / 2.5714285714;
        l.height = (int) height;
        //设置banner样式
        banner.setBannerStyle(5);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());

        //设置图片集合
        banner.setImages(imageList);

        // Auto play is off, so pages change only when the user swipes.
        banner.isAutoPlay(false);
        banner.start();

        banner.setIndicatorGravity(6);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.e("-----onPageScrolled----" + position);
                // Only positions 1 to the list size update the counter; with three images,
                // positions 0 and 4 are skipped and position 2 shows 2 next to /3.
                if (imageList == null || imageList.isEmpty() || position < 1 || position > imageList.size())
                    return;
                tvPager.setText(String.valueOf(position));
                tv_size.setText("/" + imageList.size());
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.e("----onPageSelected-----" + position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.e("-----onPageScrollStateChanged----" + state);
            }
        });


    }

    /**
     * Asks SignPresenter for the user's last sign-in and picks which address and point to show. A
     * reply equal to the string 0 means no record, and the current fix is used. Otherwise the
     * record is used only when its line distance from the device position is under 500, else the
     * fix wins. An error also falls back to the fix.
     */
    private void getLastLocation() {
        SignPresenter presenter = new SignPresenter(this);
        presenter.lastSign(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object.equals("0")) {
                    tvMylocation.setText(address);
                    setMapView(lat, lon);
                    LogUtil.e("返回上次签到记录为空");
                } else {
                    SignLastBean bean = (SignLastBean) object;
                    CoordinateConverter converter = new CoordinateConverter(MyCardNativeInfoActivity.this);
                    DPoint startPoint = new DPoint(srcLat, srcLon);
                    // The record stores its coordinates as strings, which must parse as doubles
                    // for the distance and the map.
                    DPoint endPoint = new DPoint(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
                    float distance = converter.calculateLineDistance(startPoint, endPoint);

                    if (distance < 500) {
                        setMapView(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
                        // The stored sign-in address is URL-decoded before it is displayed.
                        tvMylocation.setText(URLDecoder.decode(bean.getAddress()));
                    } else {
                        tvMylocation.setText(address);
                        setMapView(lat, lon);
                    }


                }
            }

            @Override
            public void onError(Object object) {
                LogUtil.e("获取上次签到记录错误" + object);
                tvMylocation.setText(address);
                setMapView(lat, lon);
            }
        });
    }

    /**
     * Handles clicks both from the ButterKnife-bound ids listed here and from the popup and dialog
     * rows that registered this activity directly, switching on the view id.
     */
    @OnClick({R.id.layout_goal, R.id.l_iv_qr,
            R.id.l_share, R.id.tv_mylocation,
            R.id.add_text, R.id.add_link
            , R.id.tv_coply})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_coply:
                // Copying works only after a card has loaded; the whole response goes to
                // CardCopyActivity under CardInfo.
                if (cardDetailResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CardInfo", cardDetailResponse);
                    switchToActivity(CardCopyActivity.class, bundle);
                }
                break;
            case R.id.iv_user_bg:
                // Both image choices open PhotoPickerActivity with the camera shown and identical
                // extras, differing only in request code.
                HeadDialog.show(this).setClickListener(new HeadDialog.OnItemChildClickListener() {
                    @Override
                    public void onCameraClick() {
                        intent = new Intent(MyCardNativeInfoActivity.this, PhotoPickerActivity.class);
                        intent.putExtra("is_show_camera", true);
                        intent.putExtra("select_mode", 0);
                        intent.putExtra("max_num", 9);
                        startActivityForResult(intent, REQUEST_CODE_BG_IMAGE);


                    }

                    @Override
                    public void onPickPhotoClick() {
                    }
                });
                break;
            case R.id.head_img:
                HeadDialog.show(this).setClickListener(new HeadDialog.OnItemChildClickListener() {
                    @Override
                    public void onCameraClick() {
                        intent = new Intent(MyCardNativeInfoActivity.this, PhotoPickerActivity.class);
                        intent.putExtra("is_show_camera", true);
                        intent.putExtra("select_mode", 0);
                        intent.putExtra("max_num", 9);
                        startActivityForResult(intent, REQUEST_CODE_HEAD_IMAGE);

                    }

                    @Override
                    public void onPickPhotoClick() {
                    }
                });

                break;
            case R.id.weixin_friend:
                // Each share row first closes the dialog, then shares to its own platform through
                // share.
                shareDialog.dismiss();
                share(SHARE_MEDIA.WEIXIN);
                break;

            case R.id.tv_edit_change:
                addPopup.dismiss();
                // Changing the template needs a loaded card; without one, only the popup closes.
                if (cardDetailResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CardDetailResponse", cardDetailResponse);
                    switchToActivity(MyCardTemplateListActivity.class, bundle);
                }
                break;
            case R.id.tv_edit_coply:
                addPopup.dismiss();
                switchToActivity(QueryCardActivity.class);
                break;
            case R.id.tv_edit_write:
                // With a loaded card, the response is passed on for editing; without one,
                // MyCardChoiceActivity opens with no extras.
                if (cardDetailResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CardDetailResponse", cardDetailResponse);
                    switchToActivity(MyCardChoiceActivity.class, bundle);
                } else {
                    switchToActivity(MyCardChoiceActivity.class);
                }
                addPopup.dismiss();
                break;
            case R.id.weixin_zone:
                shareDialog.dismiss();
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.qq_friend:
                shareDialog.dismiss();
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.add_text:
                // Appends a new editable row built by getIContentView to the content area.
                layoutContent.addView(getIContentView(layoutContent));
                break;
            case R.id.l_share:
                // The guard stops a second tap from re-showing a dialog that is already visible.
                if (shareDialog != null && !shareDialog.isShowing())
                    shareDialog.show();
                break;
            case R.id.l_iv_qr:
                Bundle bundleqr = new Bundle();
                // Passes the response as it stands, which is still null if the card has not loaded
                // yet.
                bundleqr.putSerializable("CardDetailResponse", cardDetailResponse);
                switchToActivity(MyCradQrActivity.class, bundleqr);
                break;
            case R.id.tv_cancel:
                if (shareDialog != null && shareDialog.isShowing())
                    shareDialog.dismiss();
            case R.id.tv_cancel_edit:
                if (editDialog != null && editDialog.isShowing())
                    editDialog.dismiss();

                break;
            case R.id.choice_mail:
                editDialog.dismiss();

                break;
            case R.id.choice_video:
                editDialog.dismiss();

                break;
            case R.id.choice_photo:
                editDialog.dismiss();
                break;
            case R.id.layout_goal:
                // Writing a comment needs the card's oid, so nothing happens before the card info
                // has loaded.
                if (cardDetailResponseInfo == null)
                    break;
                Bundle bundles = new Bundle();
                bundles.putString("Oid", cardDetailResponseInfo.getOid());
                switchToActivity(WriteCommentActivity.class, bundles);
                break;
            case R.id.tv_mylocation:
                // Opens the address picker with the measured device position and district, not
                // with a sign-in point that may be shown on the map.
                intent = new Intent(this, SignSelectAddressActivity.class);
                intent.putExtra("lat", srcLat);
                intent.putExtra("lon", srcLon);
                intent.putExtra("quyu", quyu);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the bottom share dialog once, routing its four rows to onClick, and stretches its
     * window across the screen.
     */
    public void onCreateShareDialog() {
        shareDialog = new Dialog(mContext, R.style.custom_dialog2);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View inflate = inflater.inflate(R.layout.share_layout, null);
        qq_friend = (LinearLayout) inflate.findViewById(R.id.qq_friend);
        weixin_friend = (LinearLayout) inflate.findViewById(R.id.weixin_friend);
        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        weixin_zone = (LinearLayout) inflate.findViewById(R.id.weixin_zone);
        qq_friend.setOnClickListener(this);
        weixin_friend.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        weixin_zone.setOnClickListener(this);
        shareDialog.setContentView(inflate);
        Window dialogWindow = shareDialog.getWindow();
        // Pins the dialog to the bottom edge with no horizontal offset and the full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.width = CommonUtil.getScreenWidth(this);
        dialogWindow.setAttributes(lp);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Forwards every result to the Umeng share SDK first so its share callbacks complete. It then
     * handles the web file picker code by turning the picked content Uri into a file Uri through
     * MediaUtility.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        /**回调**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (requestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER) {
            if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                // A cancelled pick or missing data yields null, which is still delivered so the
                // waiting callback gets an answer.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                if (result != null) {
                    //获取文件绝对路径
                    String path = MediaUtility.getPath(getApplicationContext(), result);
                    //将文件转换为Uri
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                } else {
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                }
            }
            // The multi-file callback receives the same single file wrapped in a one-element
            // array.
            if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                if (result != null) {
                    String path = MediaUtility.getPath(getApplicationContext(), result);
                    //将文件转换为Uri
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                } else {
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                }
            }
            // Both callbacks are cleared after use, so a later result never reaches a callback
            // that has already received a value.
            mOpenFileWebChromeClient.mFilePathCallback = null;
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }

    /**
     * Runs on the main thread for EventBus string events; only CardEditSuccess reloads the user's
     * own card, passing false where onCreate passes true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String msg) {
        if (msg != null && msg.equals("CardEditSuccess")) {
            presenter.requestCardInfo(null, false);
        }
    }

    @Override
    protected void onResume() {
        // Map lifecycle calls are forwarded only when the location client exists, which holds just
        // in own-card mode, where the map was created.
        super.onResume();
        if (mlocationClient != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mlocationClient != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location before destroying the client. It also drops pending handler messages, so
        // no late message 1 reaches setMapView after the map is gone.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mHandler.removeCallbacksAndMessages(null);
            mapView.onDestroy();
        }
        super.onDestroy();
        // Releases Umeng share resources after the base class is destroyed, then ends the EventBus
        // subscription.
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks for null and current state before dismissing, and logs any exception instead of
     * throwing it.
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

    /**
     * The show counterpart: it only shows a dialog that exists and is hidden, and logs any
     * exception.
     */
    public void progressDialogShow() {
        try {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shares the card link from cardShare as a web page, with its title and a fixed greeting as
     * the description. Without share details it returns silently.
     */
    private void share(SHARE_MEDIA s) {
        Log.e("分享", "shareWeiXin");
        if (cardShare == null)
            return;
        UMWeb web = new UMWeb(cardShare.getFx());
        web.setTitle(cardShare.getTitle());
        web.setDescription("很高兴认识您，请多多关照");
        new ShareAction(MyCardNativeInfoActivity.this).setPlatform(s)
                .withMedia(web)
                .setCallback(umShareListener).share();
    }

    /**
     * Share callbacks: only a failure is shown to the user, and the throwable's message is logged
     * when there is one.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show("分享失败");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    /**
     * Shows a single-column picker over list and writes the chosen entry into editText; only the
     * first option index is read.
     */
    private void showChoise(final List<String> list, final TextView editText) {
        OptionsPickerView options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                editText.setText(list.get(options1));
            }
        })
                .setSubmitColor(Color.parseColor("#08A95A"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#08A95A"))//取消按钮文字颜色
                .build();
        options.setPicker(list);
        options.show();

    }

    /**
     * Shows a year, month and day picker and writes the chosen date into editText in the
     * yyyy年MM月dd日 pattern, with zero-padded month and day.
     */
    private void showDateDialog(final TextView editText) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // 选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                editText.setText(sdf.format(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitColor(Color.parseColor("#08A95A"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        pvTime.show();

    }

    /**
     * Inflates one editable row, using layout only for its layout params without attaching it, so
     * the caller adds it. The delete icon removes this exact row from layout, and the add icon
     * opens the choice dialog.
     */
    public View getIContentView(final LinearLayout layout) {
        final View ruleView = LayoutInflater.from(this).inflate(R.layout.item_editext_content, layout, false);
        ImageView iv_delete = (ImageView) ruleView.findViewById(R.id.iv_delete);
        final ImageView iv_add = (ImageView) ruleView.findViewById(R.id.iv_add);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.removeView(ruleView);
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no dialog is showing, a fresh one is built and shown by
                // onCreateChiceDialog.
                if (editDialog != null && editDialog.isShowing())
                    editDialog.show();
                else
                    onCreateChiceDialog();
            }
        });
        return ruleView;
    }

    /**
     * Each call builds and shows a new bottom choice dialog, reassigning editDialog and the row
     * fields; its rows go to onClick, where each one dismisses it.
     */
    public void onCreateChiceDialog() {
        editDialog = new Dialog(mContext, R.style.custom_dialog2);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View inflate = inflater.inflate(R.layout.choice_edit_layout, null);
        choice_photo = (LinearLayout) inflate.findViewById(R.id.choice_photo);
        choice_video = (LinearLayout) inflate.findViewById(R.id.choice_video);
        tv_cancel_edit = (TextView) inflate.findViewById(R.id.tv_cancel_edit);
        choice_mail = (LinearLayout) inflate.findViewById(R.id.choice_mail);

        choice_photo.setOnClickListener(this);
        choice_video.setOnClickListener(this);
        choice_mail.setOnClickListener(this);
        tv_cancel_edit.setOnClickListener(this);
        editDialog.setContentView(inflate);
        Window dialogWindow = editDialog.getWindow();
        // getWindow can return null, in which case the bottom placement and width are skipped and
        // the dialog is shown as is.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.width = CommonUtil.getScreenWidth(this);
            dialogWindow.setAttributes(lp);
        }
        editDialog.show();
    }

    /**
     * Slides the view 100 px left over time ms, and 2 seconds after that ends checks whether it
     * should slide back.
     */
    public void moveToO(final View view, final long time) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, -100);
        animator.setDuration(time);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The first shift stays put because onclik starts true. Once any moveToF has
                // ended, onclik is false, so later shifts return on their own after the delay.
                flag = true;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (onclik == false && flag) {
                            moveToF(view, time);
                        }
                    }
                }, 2000);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Slides the view back from -100 to 0 px. onclik is true during the slide, and at the end both
     * flags are cleared, so a delayed return still pending from moveToO does nothing.
     */
    public void moveToF(final View view, long time) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -100, 0);
        animator.setDuration(time);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                onclik = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                flag = false;
                onclik = false;

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();

    }

}
