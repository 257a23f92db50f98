// Stand-in for the AMap location SDK's AMapLocationClient: the device reports one fixed place per
// startLocation, on the main thread. The place comes from system properties fenbeitong.location.lat,
// .lng, .city, .address (default: Beijing, Tiananmen); fenbeitong.location.error sets an error code.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /**
     * The option is kept but never read: the AMap SDK reports repeatedly at the option's interval
     * unless once-location is set, while this stub posts one fix per startLocation.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(fix());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        started = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The AMap SDK gives its cached last fix here, null before any; this stub builds a fresh fix
     * on every call.
     */
    public AMapLocation getLastKnownLocation() {
        return fix();
    }

    /** The fixed place this device reports. */
    public static AMapLocation fix() {
        AMapLocation location = new AMapLocation("lbs");
        int error = Integer.parseInt(System.getProperty("fenbeitong.location.error", "0"));
        location.setErrorCode(error);
        if (error != AMapLocation.LOCATION_SUCCESS) {
            location.setErrorInfo("定位失败");
            return location;
        }
        location.setLatitude(Double.parseDouble(System.getProperty("fenbeitong.location.lat", "39.908823")));
        location.setLongitude(Double.parseDouble(System.getProperty("fenbeitong.location.lng", "116.397470")));
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        location.setProvince(System.getProperty("fenbeitong.location.province", "北京市"));
        location.setCity(System.getProperty("fenbeitong.location.city", "北京市"));
        location.setCityCode(System.getProperty("fenbeitong.location.citycode", "010"));
        location.setDistrict(System.getProperty("fenbeitong.location.district", "东城区"));
        location.setAdCode(System.getProperty("fenbeitong.location.adcode", "110101"));
        location.setPoiName(System.getProperty("fenbeitong.location.poi", "天安门"));
        location.setAddress(System.getProperty("fenbeitong.location.address",
                location.getProvince() + location.getDistrict() + "东长安街" + location.getPoiName()));
        return location;
    }
}
