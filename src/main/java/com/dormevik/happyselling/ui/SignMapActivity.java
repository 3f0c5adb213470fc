/*
 * Runs a sign-in screen: it gets the device position from the map SDK's location client, shows it
 * as a marker on a map, and lets the user pick a sign-in type, an optional visited customer and up
 * to three camera photos before posting a SignRequest through SignPresenter. Location fixes arrive
 * on the listener set in getLocation and reach the views through mHandler, which draws the map and
 * fills the address, falling back to the last stored sign-in when the fix gave no address. lat/lon
 * hold the position that is saved, while srcLat/srcLon track the latest device fix; picking an
 * address elsewhere clears location_tag so later fixes stop overwriting lat, lon and address.
 * Photos are shrunk in place on disk, kept by slot in mSelectList, and uploaded before the request
 * is saved. A successful save plays an overlay animation, then opens SignLookActivity and
 * finishes.
 */
package com.dormevik.happyselling.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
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
import com.amap.api.services.core.PoiItem;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Customer;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.SignLastBean;
import com.dormevik.happyselling.bussiness.request.SignRequest;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.presenter.SignPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.StatusBarUtils;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.photopicker.utils.PhotoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers on the default EventBus in onCreate and unregisters in onDestroy, so a customer chosen
 * on another screen reaches onEvent while this screen exists.
 */
public class SignMapActivity extends BaseActivity {
    /**
     * Options for mlocationClient; built in getLocation and set back to null when the client is
     * destroyed.
     */
    public AMapLocationClientOption mLocationOption = null;//定位参数

    @BindView(R.id.et_sign_map_address)
    EditText addressEditText;

    @BindView(R.id.et_sign_map_text)
    EditText textEditText;

    @BindView(R.id.mv_sign_map)
    MapView mapView;


    @BindView(R.id.tv_lable1)
    TextView lableTextView1;

    @BindView(R.id.tv_lable2)
    TextView lableTextView2;

    @BindView(R.id.tv_lable3)
    TextView lableTextView3;

    @BindView(R.id.tv_customer)
    TextView customerTextView;

    @BindView(R.id.rl_add_img1)
    RelativeLayout addImgRl1;

    @BindView(R.id.rl_add_img2)
    RelativeLayout addImgRl2;

    @BindView(R.id.rl_add_img3)
    RelativeLayout addImgRl3;

    @BindView(R.id.et_sign_map_img1)
    ImageView imageView1;

    @BindView(R.id.et_sign_map_img2)
    ImageView imageView2;

    @BindView(R.id.et_sign_map_img3)
    ImageView imageView3;


    @BindView(R.id.tv_sign_map_text1)
    TextView addTextView1;

    @BindView(R.id.tv_sign_map_text2)
    TextView addTextView2;

    @BindView(R.id.tv_sign_map_text3)
    TextView addTextView3;

    @BindView(R.id.right_text)
    TextView rightText;

    /**
     * Position that saveSign sends: taken from each fix while location_tag is true, or from a
     * picked POI in onNewIntent. getLastLocation moves only the map and the address text, never
     * these fields.
     */
    private double lat;   //纬度
    /**
     * Latest device fix, updated on every successful fix whatever location_tag says; handed to the
     * address picker and used as the origin of the last-sign-in distance check.
     */
    private double srcLat;   //纬度
    private double lon;   //经度

    private double srcLon;   //经度
    /**
     * District of the latest fix, handed to the address picker.
     */
    private String quyu;   //区域
    private  AMap aMap;
    private Handler mHandler;
    /**
     * Address of the latest fix while location_tag is true, or the picked address after
     * onNewIntent; mHandler copies it into the address field.
     */
    private String address = "";//定位后的地址

    /**
     * Request code for the customer list; the chosen customer comes back through onEvent, since
     * onActivityResult handles only REQUEST_CAMERA.
     */
    private final int selectCustomer = 4;
    /**
     * Sent as cid; stays empty until onEvent sets it, and picking another label afterwards does
     * not clear it.
     */
    private String cusId = "";
    /**
     * Sent as the sign-in type; the default matches label 1, which onCreate highlights.
     */
    private String lable = "在公司";
    private SignRequest sign;
    /**
     * Overlay inflated by startAnimation; held only so onDestroy and onBackPressed can drop the
     * reference.
     */
    private View v;
    private Customer customer;
    private CommonDialog commonDialog;
    /**
     * 是否定位
     */
    private boolean location_tag = true;
    /**
     * 权限请求
     */
    public static String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    //定位
    public AMapLocationClient mlocationClient;
    /**
     * 拍照的requestCode
     */
    public static final int REQUEST_CAMERA = 1;
    public static final String KEY_RESULT = "picker_result";
    /**
     * 拍照的图片
     */
    private File mTmpFile;
    /**
     * Slot key ("1" to "3") to absolute photo path. A retake in the same slot replaces its entry,
     * so the size counts filled slots and never exceeds three.
     */
    private HashMap<String, String> mSelectList = new HashMap<>();
    /**
     * 位置
     */
    private int position = 1;


    @Override
    public int getContentViewId() {
        return R.layout.activity_sign_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding must come before initView and setLableStyle, which use the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        // The MapView needs the activity's lifecycle calls; this pairs with the forwarding in
        // onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
        // Highlights label 1 to match the default lable value.
        setLableStyle(1);
    }

    /**
     * Gives one of the three type labels (1 to 3) the green text and filled background and greys
     * the other two; any other value leaves all three unchanged.
     */
    private void setLableStyle(int type) {
        switch (type) {
            case 1:
                lableTextView1.setBackgroundResource(R.drawable.flow_layout_text_style);
                lableTextView1.setTextColor(Color.parseColor("#08A95A"));
                lableTextView2.setBackgroundResource(R.drawable.flow_layout_text_style_gray);
                lableTextView2.setTextColor(Color.parseColor("#999999"));
                lableTextView3.setBackgroundResource(R.drawable.flow_layout_text_style_gray);
                lableTextView3.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                lableTextView2.setBackgroundResource(R.drawable.flow_layout_text_style);
                lableTextView2.setTextColor(Color.parseColor("#08A95A"));
                lableTextView1.setBackgroundResource(R.drawable.flow_layout_text_style_gray);
                lableTextView1.setTextColor(Color.parseColor("#999999"));
                lableTextView3.setBackgroundResource(R.drawable.flow_layout_text_style_gray);
                lableTextView3.setTextColor(Color.parseColor("#999999"));
                break;
            case 3:
                lableTextView3.setBackgroundResource(R.drawable.flow_layout_text_style);
                lableTextView3.setTextColor(Color.parseColor("#08A95A"));
                lableTextView2.setBackgroundResource(R.drawable.flow_layout_text_style_gray);
                lableTextView2.setTextColor(Color.parseColor("#999999"));
                lableTextView1.setBackgroundResource(R.drawable.flow_layout_text_style_gray);
                lableTextView1.setTextColor(Color.parseColor("#999999"));
                break;
        }
    }

    /**
     * A label click sets the highlight, the lable value sent on save and whether the customer row
     * shows; only the visit label (2) shows it.
     */
    @OnClick({R.id.tv_lable1, R.id.tv_lable2, R.id.tv_lable3, R.id.tv_customer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lable1:
                setLableStyle(1);
                customerTextView.setVisibility(View.GONE);
                lable = "在公司";
                break;
            case R.id.tv_lable2:
                setLableStyle(2);
                customerTextView.setVisibility(View.VISIBLE);
                lable = "拜访客户";
                break;
            case R.id.tv_lable3:
                setLableStyle(3);
                customerTextView.setVisibility(View.GONE);
                lable = "参加会议";
                break;
            // Passes style "1" to CustomerListActivity; the choice is delivered back as a
            // NotifyUpdateEvent rather than through onActivityResult.
            case R.id.tv_customer:
                Bundle bundle = new Bundle();
                bundle.putString("Style", "1");
                switchToActivityForResult(CustomerListActivity.class, bundle, selectCustomer);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread for every NotifyUpdateEvent and expects its entity to be a Customer.
     * The row text it sets is what the save check compares against, and the id becomes cid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        if (event != null) {
            customer = (Customer) event.getEntity();
            customerTextView.setText("拜访客户：" + customer.getCusName());
            cusId = customer.getCustid();
        }
    }

    /**
     * 显示定位权限
     */
    private void showPremession() {
        // A new dialog is built on each call; confirm opens the system settings screen, and
        // mHandler dismisses the dialog once a fix has been shown.
        commonDialog = new CommonDialog(this, R.style.custom_dialog2);
        commonDialog.setTitle("提示");
        commonDialog.setConfirmText("确定");
        commonDialog.setCancelText("取消");
        commonDialog.setContent("请打开手机定位权限");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        commonDialog.show();
    }

    /**
     * 判断gps和网络是否打开，如果没有其中之一打开则提示
     */
    public static final boolean isOPen(final Context context) {
        // Returns true when the GPS provider or the network provider is enabled, and false only
        // when both are off.
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的林木）密集的地方定位）
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 0. Results are walked in order: each granted permission shows
        // the success toast, and the first denied one shows the refusal toast and ends the loop,
        // so later entries are not checked.
        if (requestCode == 0) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    ToastUtil.show("已拒绝权限");
                    return;
                }

                ToastUtil.show("权限设置成功");
            }
        }
    }

    /**
     * 签到地址选择
     *
     * @param intent intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Receives the address chosen in SignSelectAddressActivity, which is started from the
        // address field.
        super.onNewIntent(intent);
        // The address text is always replaced; the coordinates change only when a "poiItem" bundle
        // is present.
        if (  getIntent() != null ) {
            address =  intent.getStringExtra("address");
            addressEditText.setText(address);
            Bundle b = intent.getBundleExtra("poiItem");
            if (b != null) {
                PoiItem item = b.getParcelable("poiItem");
                // Clearing location_tag makes later fixes leave lat, lon and address alone, so the
                // picked point is what saveSign sends.
                location_tag = false;
                lat = item.getLatLonPoint().getLatitude();
                lon = item.getLatLonPoint().getLongitude();
                setMapView(lat,lon);
            }
        }
    }

    /**
     * Wires the save button, the address picker, the message handler and the three photo slots,
     * and starts locating while location_tag is true, which it is on first creation.
     */
    private void initView() {
        setLeftIconVisble();
        setTitle("签到");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is blocked while the visit label is chosen and the customer row still
                // reads "选择拜访客户", or while the address field is empty, which holds until a fix or
                // the picker fills it.
                if ( lable.equals("拜访客户") && customerTextView.getText().toString().equals("选择拜访客户") ) {
                    ToastUtil.show("请选择拜访客户");
                }else if ( addressEditText.getText().toString().isEmpty() ) {
                    ToastUtil.show("正在获取地址.....");
                }
                else {
                    saveSign();
                }

            }
        });
        if(location_tag){
            getLocation();
        }
        addressEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the latest device fix and district rather than lat/lon, so the picker
                // gets the device position even after a POI was picked.
                Intent intent = new Intent(SignMapActivity.this, SignSelectAddressActivity.class);
                intent.putExtra("lat", srcLat);
                intent.putExtra("lon", srcLon);
                intent.putExtra("quyu", quyu);
                startActivity(intent);

            }
        });
        // Handler created on the main thread in onCreate; message 1 is sent by the location
        // listener after lat, lon and address are set, so every view update here happens on the
        // main thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    //地图显示
                    setMapView(lat, lon);
                    //显示这点地址
                    addressEditText.setText(address);
                    //获取上次打卡信息补充地点
                    if(addressEditText.getText().toString().isEmpty()){
                        // A fix with no address triggers the lookup of the last stored sign-in to
                        // fill in a place.
                        getLastLocation();
                    }
                    // Closes the permission prompt, if showPremession opened one, now that a fix
                    // has arrived.
                    if ( commonDialog != null ) {
                        commonDialog.dismiss();
                    }
                }
            }
        };
        // Each slot records its position after showCamera returns; startActivityForResult does not
        // block, so position is set well before onActivityResult reads it.
        addImgRl1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCamera();
                position = 1;
            }
        });

        addImgRl2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCamera();

                position = 2;
            }
        });
        addImgRl3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCamera();
                position = 3;
            }
        });

    }

    /**
     * 获取上次签到定位信息
     */
    private void getLastLocation() {
        // Asks SignPresenter for the previous sign-in. A result equal to the string "0" means no
        // record, and the current fix is shown instead.
        SignPresenter signPresenter = new SignPresenter(SignMapActivity.this);
        signPresenter.lastSign( new AsynCallBack() {
            @Override
            public void onSuccess(Object o) {
                if(o.equals("0")){
                    addressEditText.setText(address);
                    setMapView(lat,lon);
                    LogUtil.e("返回上次签到记录为空");
                }else{
                    SignLastBean bean = (SignLastBean)o;
                    // The converter instance is built and dropped; the distance call below is
                    // static.
                    new CoordinateConverter(SignMapActivity.this);
                    // Distance is measured from the device fix, not from lat/lon. Below 500 the
                    // map and address switch to the previous sign-in: 120 apart shows the old
                    // place, 800 apart keeps the current fix. The bean's lat and lng strings must
                    // parse as doubles.
                    DPoint source = new DPoint(srcLat,srcLon);
                    DPoint destion = new DPoint(Double.parseDouble(bean.getLat()),Double.parseDouble(bean.getLng()));
                    float distance = CoordinateConverter.calculateLineDistance(source,destion);
                    if(distance<500){
                        setMapView(Double.parseDouble(bean.getLat()),Double.parseDouble(bean.getLng()));
                        // The stored address is URL-decoded, the reverse of the URLEncoder.encode
                        // that saveSign applies.
                        addressEditText.setText(URLDecoder.decode(bean.getAddress()));
                    }else{
                        addressEditText.setText(address);
                        setMapView(lat,lon);
                    }

                }
            }

            // On a failed lookup the current fix and its address are shown.
            @Override
            public void onError(Object o) {
                LogUtil.e("获取上次签到记录错误"+o);
                addressEditText.setText(address);
                setMapView(lat,lon);
            }
        });

    }

    /**
     * 保存数据到服务器
     */
    private void saveSign() {
        // Without photos the request is sent at once. With photos the upload runs first and the
        // request is built inside its callback, so it reads the address and note fields as they
        // are when the upload completes.
        if (mSelectList.isEmpty()) {
            sign = new SignRequest();
            // Address and note are URL-encoded; lat and lon become strings by concatenation, so
            // 31.2304 is sent as "31.2304".
            sign.setAddress(URLEncoder.encode(addressEditText.getText().toString().trim()));
            sign.setLat("" + lat);
            sign.setLng("" + lon);
            sign.setCid(cusId);
            sign.setType(lable);
            sign.setContent(URLEncoder.encode(textEditText.getText().toString().trim()));
            SignPresenter signPresenter = new SignPresenter(SignMapActivity.this);
            signPresenter.signSave(sign, new AsynCallBack() {
                @Override
                public void onSuccess(Object o) {
                    startAnimation();
                    // Only this branch, the one without photos, posts the "签到更新" string event; the
                    // photo branch only animates.
                    EventBus.getDefault().post("签到更新");
                }

                @Override
                public void onError(Object o) {
                    ToastUtil.show(o.toString());
                }
            });
        }else{
            // Paths follow HashMap iteration order, which need not match slot order 1 to 3.
            ArrayList<String> paths = new ArrayList<>();
            Iterator<Map.Entry<String, String>> iterator = mSelectList.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                paths.add(next.getValue());
            }
            UploadImageUtils.getInstance().uploadImage(SignMapActivity.this, paths, new UploadImageUtils.OnUploadComplete() {
                @Override
                public void uploadComplate(List<String> list) {
                    Log.e("UploadImageUtils", "图片上传成功");
                    sign = new SignRequest();
                    sign.setAddress(URLEncoder.encode(addressEditText.getText().toString().trim()));
                    sign.setLat("" + lat);
                    sign.setLng("" + lon);
                    sign.setCid(cusId);
                    sign.setType(lable);
                    sign.setContent(URLEncoder.encode(textEditText.getText().toString().trim()));
                    // One ImagesBean per uploaded URL, in the order UploadImageUtils returns them;
                    // a null or empty list sends an empty image list.
                    List<SignRequest.ImagesBean> images = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            SignRequest.ImagesBean imagesBean = new SignRequest.ImagesBean();
                            imagesBean.setImg(list.get(i));
                            images.add(imagesBean);
                        }
                    }
                    sign.setImages(images);
                    SignPresenter signPresenter = new SignPresenter(SignMapActivity.this);
                    signPresenter.signSave(sign, new AsynCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            startAnimation();
                        }

                        @Override
                        public void onError(Object o) {
                            ToastUtil.show(o.toString());
                        }
                    });
                }
            });

        }

    }

    /**
     * 签到上传成功，地理位置动画
     */
    private void startAnimation() {
        // The overlay is added to the window's decor view at full size, so it covers the whole
        // screen, title bar included.
        v = View.inflate(this, R.layout.activity_map_location_anim, null);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        decor.addView(v, lp);

        final ImageView iv_map = (ImageView) v.findViewById(R.id.iv_map);
        final ImageView iv_ok = (ImageView) v.findViewById(R.id.iv_ok);
        final TextView tv_ok = (TextView) v.findViewById(R.id.tv_ok);

        // Bottom padding lifts the check icon: 140dp when the device has an on-screen navigation
        // bar, then 100dp when StatusBarUtils.getStatusBar is true. When both hold, the second
        // call wins, because setPadding replaces all four values.
        if (checkDeviceHasNavigationBar(this)) {
            iv_ok.setPadding(0, 0, 0, CommonUtil.dp2px(this, 140));
        }
        if (StatusBarUtils.getStatusBar(this)) {
            iv_ok.setPadding(0, 0, 0, CommonUtil.dp2px(this, 100));
        }
        // The map icon drops from 0 to half the screen height, for example 960 pixels on a
        // 1920-pixel screen, bouncing over 500 ms. The listener is attached right after start and
        // still gets the end callback, which fires on a later frame.
        ObjectAnimator ob = ObjectAnimator.ofFloat(iv_map, "translationY", 0, CommonUtil.getScreenHeight(this) / 2);
        ob.setInterpolator(new BounceInterpolator());
        ob.setDuration(500).start();
        ob.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The second stage fades the check icon and text from transparent to opaque over
                // 700 ms.
                ValueAnimator v = ValueAnimator.ofFloat(0, 1.0f);
                v.setDuration(700);
                v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        iv_ok.setAlpha(((float) animation.getAnimatedValue()));
                        tv_ok.setAlpha(((float) animation.getAnimatedValue()));
                    }
                });
                v.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // After another 500 ms the working tab is told to refresh, the sign-in
                        // record screen opens and this one finishes, about 1.7 s after the save
                        // succeeded (500 + 700 + 500 ms).
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post("refreshWorkingTab");
                                switchToActivity(SignLookActivity.class);
                                finish();
                            }
                        }, 500);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                v.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }

    /**
     * Centres the map at zoom 19 on the given point and clears every earlier overlay before adding
     * one marker drawn by getMyBitmap, so each call leaves exactly one marker.
     */
    private void setMapView(Double lat, Double lon) {
        // The map controller is fetched once and cached; onDestroy and onBackPressed clear it and
        // set it to null.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.setTrafficEnabled(false);// 关闭实时路况图层，aMap是地图控制器对象
        aMap.setMapType(AMap.MAP_TYPE_NORMAL); // 设置地图模式
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 19));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(lat, lon));
        markerOption.visible(true);

        // This descriptor ends up only as the marker's attached object; the visible icon comes
        // from getMyBitmap.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.sign_img_location_default));
        aMap.clear();
        String name = "";
        // The marker shows only the first character of the user's name. If the name is null or
        // empty, the marker shows no text.
        if ( Constants.user.getName() != null && !Constants.user.getName().isEmpty() ) {
            name = Constants.user.getName().substring(0,1);
        }
        Marker localMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon))
                .icon(BitmapDescriptorFactory.fromBitmap(getMyBitmap(name))));
        localMarker.setObject(bitmapDescriptor);
    }

    /**
     * 定位显示头像和姓名
     *
     * @param name 要显示的姓名
     * @return 显示好的头像图片。
     */
    protected Bitmap getMyBitmap(String name) {
        // The resource bitmap is copied as a mutable ARGB_8888 bitmap, because a Canvas can draw
        // only into a mutable bitmap.
        Bitmap icon = BitmapDescriptorFactory
                .fromResource(R.drawable.sign_img_location_default)
                .getBitmap()
                .copy(Bitmap.Config.ARGB_8888, true);
        icon = Bitmap.createBitmap(icon, 0, 0, icon.getWidth(), icon.getHeight());
        Canvas canvas = new Canvas(icon);
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(30);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        // Text of size 30 is drawn from x 30 with its baseline at y 40 in the icon's pixels,
        // whatever the icon's size; an empty name draws nothing.
        canvas.drawText(name, 30, 40, paint);
        return icon;
    }

    /**
     * 开始定位
     */
    private void getLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        // A new client and new options are made on each call; getLocation runs only from initView,
        // and only while location_tag is true.
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(200000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        //启动定位
        mlocationClient.startLocation();
        // The listener is attached right after startLocation; fixes then keep arriving at the
        // configured 200000 ms interval until onDestroy or onBackPressed destroys the client.
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLocationType();//获取当前定位结果来源
                        // Once a picked POI has cleared location_tag, only srcLat, srcLon and quyu
                        // update, and the method returns before address is touched or the handler
                        // is told.
                        if (location_tag) {
                            lat = aMapLocation.getLatitude();//获取纬度
                            lon = aMapLocation.getLongitude();//获取经度
                        }
                        srcLat = aMapLocation.getLatitude();//获取纬度
                        srcLon = aMapLocation.getLongitude();//获取经度
                        quyu = aMapLocation.getDistrict();//获取区县
                        aMapLocation.getAccuracy();//获取精度信息
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(aMapLocation.getTime());
                        df.format(date);//定位时间
                        if (!location_tag) {
                            return;
                        }
                        address = aMapLocation.getAddress();
                        // A what of 1 hands the fix to mHandler, which draws the map and fills the
                        // address.
                        Message msg = new Message();
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        // For error code 12 on a system release string starting with "7" (so
                        // "7.1.2" matches), the user is asked to enable location permission and
                        // GPS; other errors are only logged.
                        if (aMapLocation.getErrorCode() == 12 && Build.VERSION.RELEASE.substring(0, 1).equals("7")){
                            ToastUtil.show("请打开手机定位权限以及GPS");
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera results are handled. On success the photo is stored for the current slot,
        // shrunk in place by getImage, then shown by setImageView, which therefore reads the
        // shrunk file.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                if (mTmpFile != null) {
                    mSelectList.put("" + position, mTmpFile.getAbsolutePath());
                    getImage(mTmpFile.getAbsolutePath());
                    setImageView();
                }
                // Reveals the next slot as slots fill: one stored photo shows slot 2, two show
                // slot 3. A retake of slot 1 keeps the size at 1, so no new slot appears.
                if (mSelectList.size() == 1) {
                    addImgRl2.setVisibility(View.VISIBLE);
                } else if (mSelectList.size() == 2) {
                    addImgRl3.setVisibility(View.VISIBLE);
                }
            } else {
                // On cancel or failure the temp file made for this shot is deleted if it exists.
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            }
        }
    }

    /**
     * Decodes the current temp file and sets it as the background of the slot given by position,
     * hiding that slot's placeholder icon and text; a position outside 1 to 3 changes no slot.
     */
    private void setImageView() {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(mTmpFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        switch (position) {
            case 1:
                Drawable drawable = new BitmapDrawable(bitmap);
                addImgRl1.setBackground(drawable);
                imageView1.setVisibility(View.GONE);
                addTextView1.setVisibility(View.GONE);
                break;
            case 2:
                Drawable drawable2 = new BitmapDrawable(bitmap);
                addImgRl2.setBackground(drawable2);
                imageView2.setVisibility(View.GONE);
                addTextView2.setVisibility(View.GONE);
                break;
            case 3:
                Drawable drawable3 = new BitmapDrawable(bitmap);
                addImgRl3.setBackground(drawable3);
                imageView3.setVisibility(View.GONE);
                addTextView3.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Starts the camera only when some app can handle the capture intent. The photo goes to a new
     * file from PhotoUtils, passed as a file Uri through EXTRA_OUTPUT, and mTmpFile keeps it for
     * onActivityResult.
     */
    private void showCamera() {
        //调用相机拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //建立临时文件
        if (intent.resolveActivity(getPackageManager()) != null) {
            mTmpFile = PhotoUtils.createFile(getApplicationContext());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getApplicationContext(), "调用相机错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, then releases the map view, location client and map
        // controller. The client and controller are set to null, so when onBackPressed has already
        // released them their steps are skipped here; any exception is only printed.
        EventBus.getDefault().unregister(this);
        try {
            if (mapView != null) {
                mapView.onDestroy();
            }
            if (mlocationClient != null) {
                mlocationClient.onDestroy();
                mlocationClient = null;
                mLocationOption = null;
            }
            if (mHandler != null) {
                mHandler = null;
            }
            if (aMap != null) {
                aMap.clear();
                aMap = null;
            }
            if (v != null) {
                v = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the same release steps as onDestroy then run at once
        // instead of waiting for destruction.
        super.onBackPressed();
        try {
            if (mapView != null) {
                mapView.onDestroy();
            }
            if (mlocationClient != null) {
                mlocationClient.onDestroy();
                mlocationClient = null;
                mLocationOption = null;
            }
            if (mHandler != null) {
                mHandler = null;
            }
            if (aMap != null) {
                aMap.clear();
                aMap = null;
            }
            if (v != null) {
                v = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the MapView resumes and pauses together with the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the bundle that onCreate later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }


    /**
     * Shrinks a camera photo in place at srcPath. Bounds are read first with inJustDecodeBounds so
     * no pixels are loaded. The width is compared against 800 and the height against 480. A
     * 4000x3000 landscape shot gives 4000 / 800 = 5. A 3000x4000 portrait shot gives 4000 / 480 =
     * 8. A square image takes the height branch, like a portrait shot.
     */
    private void getImage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the call loads no pixels and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 480f;
        float ww = 800f;
        // be is the sample size. A 600x400 image keeps 1, since neither branch applies. The
        // decoder rounds inSampleSize down to a power of two, so 5 acts as 4 and 8 stays 8.
        int be = 1;
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w <= h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // The sampled bitmap goes to compressImage, which overwrites the file at srcPath.
        compressImage(srcPath, bitmap);
    }

    /**
     * Re-encodes as JPEG while the size in whole KB (integer division) is above 100. A
     * 103,000-byte result gives 100 and stops; a 250 KB one is encoded again at quality 100, then
     * 90, 80 and so on, 10 lower on each pass.
     */
    private void compressImage(String path, Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;

        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
        }

        // The last bytes are decoded back into a bitmap, and saveMyBitmap encodes that bitmap
        // again at quality 100, so the file written is a fresh encode of the reduced image, not
        // these exact bytes.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        saveMyBitmap(bitmap, path);
    }


    /**
     * Writes the bitmap as a quality-100 JPEG to path, replacing any file already there.
     */
    public void saveMyBitmap(Bitmap mBitmap, String path) {
        File f = new File(path);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        boolean hasMenuKey = ViewConfiguration.get(activity)
                .hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap
                .deviceHasKey(KeyEvent.KEYCODE_BACK);

        // A navigation bar is reported only when the device has neither a permanent menu key nor a
        // back key; either hardware key makes the result false.
        if (!hasMenuKey && !hasBackKey) {
            // 这个设备有一个导航栏
            return true;
        }
        return false;
    }
}
