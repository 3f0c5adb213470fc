/*
 * Shows one day's sign-in records, for the current user or a chosen group, as numbered markers on
 * an AMap 2D map and as a list. onCreate shows today's date and loads the user's own records
 * through SignPresenter.SignLook. It also asks SignMemberList whether a group may be picked.
 * Picking a date in showDateDialog or a group through onActivityResult stops location, clears the
 * map and reloads through loadData or loadGroupData. When the user's own load returns no records,
 * getLocation centres the map on the device instead. The activity passes its lifecycle calls on to
 * the MapView.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bigkoo.pickerview.TimePickerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.SignFootAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.SignInfoListBean;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.presenter.SignPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SignFootActivity extends BaseActivity {

    @BindView(R.id.tv_sign_foot_name)
    TextView nameTextView;

    @BindView(R.id.tv_sign_foot_date)
    TextView dateTextView;
    @BindView(R.id.mv_sign_foot_map)
    MapView mapView;
    /**
     * Stays null until setMapView first runs, so every clear() call checks it first.
     */
    private AMap aMap;
    /**
     * Created by getLocation and nulled by releaseLocationClient, so at most one location client
     * is running at a time.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    @BindView(R.id.lv_sign_foot_list)
    ListView mListView;

    private SignFootAdapter signFootAdapter;
    /**
     * Group id returned by the group picker, empty before one is chosen; the date picker reuses it
     * when the shown name is not the user's own.
     */
    String oid = "";

    /**
     * Records from the latest successful load; every marker and the list adapter are built from
     * it.
     */
    private ArrayList<SignInfoListBean> signList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_sign_foot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // The MapView needs its onCreate with the saved state before getMap is used in setMapView.
        mapView.onCreate(savedInstanceState);
        initView();
        Date date = new Date();
        DateFormat dateFormat1 = null;
        // Dots are used for the on-screen date, while the request below uses the dashed yyyy-MM-dd
        // form.
        dateFormat1 = new SimpleDateFormat("yyyy.MM.dd");
        dateTextView.setText(dateFormat1.format(date));

        DateFormat dateFormat = null;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        nameTextView.setText(Constants.user.getName());

        // An empty oid asks for the signed-in user's own records rather than a group's.
        loadData("",dateFormat.format(date));
        loadMemberInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Stops location first, so the listener can no longer call setMapView once the map view is
        // destroyed.
        releaseLocationClient();
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Stays false until SignMemberList returns something other than "0"; it controls whether
     * tapping the name opens the group picker.
     */
    private boolean isGroupList = false;

    private void loadData(String oid,String date)
    {
        SignPresenter signPresenter = new SignPresenter(this);
        signPresenter.SignLook(oid,date,new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A "0" result means no records: the map is cleared, the device location is shown
                // instead, and the list is emptied and its adapter invalidated.
                if ("0".equals(object)) {
                    if(aMap!=null)
                    {
                        aMap.clear();
                    }
                    getLocation();
                    ToastUtil.show("没有签到记录");
                    if(signList!=null)
                    {
                        signList.clear();
                    }
                    if(signFootAdapter!=null)
                    {
                        signFootAdapter.notifyDataSetInvalidated();
                    }
                } else {
                    // Any result other than "0" is cast to a list of SignInfoListBean; another
                    // type throws ClassCastException.
                    signList = (ArrayList<SignInfoListBean>) object;
                    if(signList!=null&&signList.size()>0)
                    {
                        int count = 0;
                        // count runs from 1, so three records get markers 1, 2 and 3 in list
                        // order, and the camera ends on the last one. Coordinates are strings
                        // parsed with Double.parseDouble; a non-numeric value throws
                        // NumberFormatException and a null one throws NullPointerException.
                        for (int i=0;i<signList.size();i++)
                        {
                            double lat = Double.parseDouble(signList.get(i).getLat());
                            double lng = Double.parseDouble(signList.get(i).getLng());
                            ++count;
                            setMapView(lat, lng,count);

                            signFootAdapter = new SignFootAdapter(SignFootActivity.this,signList);
                            mListView.setAdapter(signFootAdapter);
                        }
                    }
                }


            }

            @Override
            public void onError(Object object) {
                ToastUtil.show("" + object);
            }
        });
    }

    private void loadMemberInfo() {
        SignPresenter signPresenter = new SignPresenter(this);
        signPresenter.SignMemberList(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {

                // "0" means no group list: the drawables around the name are removed and
                // isGroupList stays false, so tapping the name does nothing.
                if ("0".equals(object)) {
                    nameTextView.setCompoundDrawables(null, null, null, null);

                } else {
                    isGroupList = true;
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show("" + object);
            }
        });
    }

    /**
     * 界面加载初始化
     */
    private void initView() {
        setLeftIconVisble();
        setTitle("足迹");
        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(dateTextView);
            }
        });

        nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 must match the check in onActivityResult.
                if (isGroupList) {

                    Intent intent = new Intent(SignFootActivity.this, SignSelectGroupActivity.class);
                    startActivityForResult(intent, 1);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 1 from the group picker is handled; its extras supply the display
        // name and the oid.
        if (requestCode == 1 && resultCode == 1) {
            Bundle bundle = data.getExtras();

            String name = bundle.getString("name");
            oid = bundle.getString("oid");
            nameTextView.setText(name);
            // Keeps the date picked earlier, if any, so a group chosen after a date change loads
            // that same day.
            Date date = null;
            if(selectData!=null)
            {
                date = selectData;
            }else
            {
                date = new Date();
            }

            DateFormat dateFormat = null;
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            // Stops the location client and clears the map, so a device marker from getLocation is
            // not left beside the group's markers.
            releaseLocationClient();
            if(aMap!=null)
            {
                aMap.clear();
            }
            loadGroupData(oid,dateFormat.format(date));
        }
    }

    private void loadGroupData(String oid,String date) {
        SignPresenter signPresenter = new SignPresenter(this);
        signPresenter.signGroupInfoReguest(oid,date,new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {

                // Unlike loadData, an empty result here does not start locating; the map was
                // already cleared by the caller.
                if ("0".equals(object)) {
                    ToastUtil.show("没有签到记录");
                    if(signList!=null)
                    {
                        signList.clear();
                    }
                    if(signFootAdapter!=null)
                    {
                        signFootAdapter.notifyDataSetInvalidated();
                    }
                } else {
                    if(signList!=null)
                    {
                        signList.clear();
                    }
                    signList = (ArrayList<SignInfoListBean>) object;
                    if(signList!=null&&signList.size()>0)
                    {
                        int count = 0;
                        for (int i=0;i<signList.size();i++)
                        {
                            double lat = Double.parseDouble(signList.get(i).getLat());
                            double lng = Double.parseDouble(signList.get(i).getLng());
                            ++count;
                            setMapView(lat,lng,count);
                            signFootAdapter = new SignFootAdapter(SignFootActivity.this,signList);
                            mListView.setAdapter(signFootAdapter);
                        }
                    }
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show("" + object);
            }
        });
    }

    /**
     * 移动地图到指定位置并添加带编号的标记
     */
    private void setMapView(double lat, double lon,int number) {
        // The map is fetched on every call, so aMap becomes non-null with the first marker.
        aMap = mapView.getMap();
        aMap.setTrafficEnabled(false);//实时交通
        aMap.setMapType(1);
        // Zoom 19 centres the camera on this point; since each call moves the camera, the last
        // record drawn decides the final view.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), (float) 19);
        aMap.moveCamera(cameraUpdate);

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(lat, lon));
        markerOption.visible(true);

        // The plain location icon is attached to the marker through setObject, while the marker
        // itself shows the numbered bitmap.
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.sign_img_location_default));
        Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).icon(
                BitmapDescriptorFactory.fromBitmap(getMyBitmap(""+number))));
        marker.setObject(des);
    }

    /**
     * Copies the default location icon and writes str on it at x 35, y 40 in colorPrimary, text
     * size 30; for example, record 2 gives the icon with "2" drawn on it.
     */
    protected Bitmap getMyBitmap(String str) {
        BitmapDescriptor bitmapDescriptor =
                BitmapDescriptorFactory
                        .fromResource(R.drawable.sign_img_location_default);

        // copy with true gives a mutable bitmap, which a Canvas needs for drawing.
        Bitmap bitmap = bitmapDescriptor.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Canvas canvas = new Canvas(bitmap);

        //画文字
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(30);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        //传入位置
        canvas.drawText(str, 35, 40, paint);

        return bitmap;
    }

    /**
     * 获取当前位置的经纬度
     */
    private void getLocation() {
        // Any earlier client is released first, so repeated calls never leave two clients running.
        releaseLocationClient();
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位时间间隔
        mLocationOption.setInterval(800000L);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();

        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 is success; any other code is only logged and leaves the map as
                    // it is.
                    if (aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();//获取当前位置类型
                        double d1 = aMapLocation.getLatitude();//获取纬度
                        double d2 = aMapLocation.getLongitude();//获取经度
                        if(aMap!=null)
                        {
                            aMap.clear();
                        }
                        // Number 0 marks the device position, apart from record markers, which
                        // start at 1.
                        setMapView(d1, d2,0);
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
    }

    /**
     * Safe to call repeatedly: after the first call the field is null and later calls do nothing.
     */
    private void releaseLocationClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Last date chosen in the picker, null until one is picked; onActivityResult reads it.
     */
    Date selectData;

    private void showDateDialog(final TextView textView) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                DateFormat dateFormat = null;
                DateFormat dateFormat1 = null;
                dateFormat1 = new SimpleDateFormat("yyyy.MM.dd");
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                selectData = date;
                textView.setText(dateFormat1.format(date));
                releaseLocationClient();
                if(aMap!=null)
                {
                    aMap.clear();
                }
                // The displayed name decides the source: if it equals the user's name, the user's
                // own records load with an empty oid; otherwise the last chosen group's oid is
                // used.
                if(nameTextView.getText().toString().equals(Constants.user.getName()))
                {
                    loadData("",dateFormat.format(date));
                }else
                {
                    loadGroupData(oid,dateFormat.format(date));
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//默认全部显示
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        pvTime.show(); //弹出时间选择器
    }
}
