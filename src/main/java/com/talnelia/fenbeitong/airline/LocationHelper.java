/*
 * Wraps an AMap location client in static state. startLocation requests fast fixes, and the first
 * successful fix goes once to the registered callback before the interval slows to every five
 * minutes. Every successful fix is stored as the last latitude/longitude pair, which stopLocation
 * and release clear; release also drops the callback and destroys the client.
 */
package com.talnelia.fenbeitong.airline;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德SDK的定位Helper
 */
public class LocationHelper {

    private static AMapLocationClient locationClient;
    private static AMapLocationClientOption clientOption;
    private static volatile double[] lastLatLng;
    private static LocationCallback callback;
    private static boolean waitingFirstFix;

    /**
     * Reuses one two-element array, [latitude, longitude], so an array returned earlier by
     * getLastLatLng is overwritten in place by later fixes.
     */
    public static void storeLatLng(double latitude, double longitude) {
        if (lastLatLng == null) {
            lastLatLng = new double[2];
        }

        lastLatLng[0] = latitude;
        lastLatLng[1] = longitude;
    }

    public static double[] getLastLatLng() {
        return lastLatLng;
    }

    private static AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location == null) {
                return;
            }
            // AMap reports a successful fix with error code 0; all other fixes are ignored.
            if (location.getErrorCode() == 0) {
                storeLatLng(location.getLatitude(), location.getLongitude());

                if (waitingFirstFix) {
                    if (callback != null) {
                        // The callback takes longitude first, the reverse of the stored array
                        // order.
                        callback.onLocated(location.getLongitude(), location.getLatitude());
                    }
                    waitingFirstFix = false;
                    // 第一次获得位置后改为每5分钟定位一次
                    clientOption.setInterval(5L * 60 * 1000);
                    // Applies the slower interval of 5 × 60 × 1000 = 300000 ms to the running
                    // client.
                    locationClient.setLocationOption(clientOption);
                }
            }
        }
    };

    /**
     * 开始定位
     */
    public static void startLocation(Context context, boolean onceLocation) {
        locationClient = new AMapLocationClient(context);
        clientOption = new AMapLocationClientOption();
        // 设置定位回调监听
        locationClient.setLocationListener(locationListener);

        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // A 100 ms interval applies only until the first successful fix, which replaces it.
        clientOption.setInterval(100);// 第一次快速定位

        // Set before the client starts so that the first fix triggers the callback and the
        // interval change.
        waitingFirstFix = true;

        // 设置是否只定位一次
        clientOption.setOnceLocationLatest(onceLocation);

        // 设置定位参数
        locationClient.setLocationOption(clientOption);

        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public static void stopLocation() {
        if (locationClient != null)
            locationClient.stopLocation();
        lastLatLng = null;
    }

    /**
     * 释放定位
     */
    public static void release() {
        callback = null;
        lastLatLng = null;
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * 设置定位回调
     */
    public static void setLocationCallback(LocationCallback callback) {
        LocationHelper.callback = callback;
    }

    /**
     * 定位回调
     */
    public interface LocationCallback {
        void onLocated(double longitude, double latitude);
    }
}
