/*
 * Wraps the AMap SDK to get the device location and to turn coordinates into an address. Building
 * an instance starts periodic high-accuracy location updates at once. Each successful fix is
 * copied into one shared LocationBean, which is passed to the listener registered with lacation.
 * lacationByLatLon starts an asynchronous reverse-geocode query; its result fills the same bean
 * and goes to a separate listener. locationDestroy releases the location client.
 */
package com.dormevik.happyselling.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dormevik.happyselling.bussiness.model.LocationBean;

public class LocationUtils {

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private Context context;
    /**
     * One bean instance is reused by both the location callback and the reverse-geocode callback,
     * so each result overwrites the fields of the one before and listeners receive the same
     * object.
     */
    private LocationBean bean;
    private LocationListener locationListener;
    private LocationByLatLonListener locationByLatLonListener;


    public LocationUtils(Context context) {
        this.context = context;
        bean = new LocationBean();
        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        // Updates start inside the constructor, before any listener can be registered.
        mLocation();
    }

    private void mLocation() {
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The interval is in milliseconds: 200000 ms means a new fix about every 200 seconds.
        mLocationOption.setInterval(200000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    // Error code 0 means success; the coordinates are stored as strings built from
                    // the doubles.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        bean.setLongitude(aMapLocation.getLongitude()+"");
                        bean.setLatitude(aMapLocation.getLatitude()+"");
                        bean.setAddress(aMapLocation.getAddress());
                        bean.setCountry(aMapLocation.getCountry());
                        bean.setProvince(aMapLocation.getProvince());
                        bean.setCity(aMapLocation.getCity());
                        bean.setRegion( aMapLocation.getDistrict());
                        bean.setStreet( aMapLocation.getStreet());
                        // The listener is registered through lacation(); fixes that arrive before
                        // that are not reported.
                        if (locationListener != null) {
                            locationListener.getLocation(bean);
                        }

                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        /**
                         *  错误码12且系统版本号以7开头时提示用户打开定位权限以及GPS
                         */
                        if (aMapLocation.getErrorCode() == 12 && Build.VERSION.RELEASE.substring(0, 1).equals("7")) {
                            ToastUtil.show("请打开手机定位权限以及GPS");
                        }
                        if (locationListener != null) {
                            locationListener.error(aMapLocation.getErrorInfo());
                        }
                    }
                }
            }
        });
    }


    //根据经纬度获取地址
    public void getAddressByLatLon(final Double longitude, final Double latitude) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // 1000 is the success code for the search; the country is set to "" because the
                // reverse-geocode result does not fill it here.
                if (result != null && rCode == 1000) {
                    RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                    bean.setLongitude(longitude + "");
                    bean.setLatitude(latitude + "");
                    bean.setAddress( regeocodeAddress.getFormatAddress());
                    bean.setCountry("");
                    bean.setProvince(regeocodeAddress.getProvince());
                    bean.setCity( regeocodeAddress.getCity());
                    bean.setRegion( regeocodeAddress.getDistrict());
                    bean.setStreet( regeocodeAddress.getTownship());

                    // locationByLatLonListener must have been set, through lacationByLatLon, by
                    // the time this result arrives.
                    locationByLatLonListener.getLocation(bean);

                } else {
                    locationByLatLonListener.error("请到高德地图API根据错误码获取错误信息" + rCode);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // LatLonPoint takes latitude first, the reverse of this method's parameter order; the
        // query searches within 200 metres using AMap coordinates.
        LatLonPoint point = new LatLonPoint(latitude, longitude);
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }


    public void lacation(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public void lacationByLatLon(Double longitude, Double latitude, LocationByLatLonListener locationListener) {
        // The query is asynchronous, so the listener assigned on the next line is in place before
        // its callback normally runs.
        getAddressByLatLon(longitude, latitude);
        this.locationByLatLonListener = locationListener;
    }

    public interface LocationListener {
        void getLocation(LocationBean locationBean);

        void error(String errString);
    }

    public interface LocationByLatLonListener {
        void getLocation(LocationBean locationBean);

        void error(String errString);
    }


    public void locationDestroy() {
        if (null != mlocationClient) {
            // Fields are cleared after onDestroy so that a second call does nothing; reverse
            // geocoding does not use the client and still works afterwards.
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }

    }


}
