// Stand-in for the AMap search SDK's ServiceSettings; here it also holds the stand-in server's
// answers: the region (system properties fenbeitong.location.province/.city/.citycode/.district/
// .adcode, as the location stand-in) and delivery of results on the main thread.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class ServiceSettings {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static String province() { return System.getProperty("fenbeitong.location.province", "北京市"); }
    public static String city() { return System.getProperty("fenbeitong.location.city", "北京市"); }
    public static String cityCode() { return System.getProperty("fenbeitong.location.citycode", "010"); }
    public static String district() { return System.getProperty("fenbeitong.location.district", "东城区"); }
    public static String adCode() { return System.getProperty("fenbeitong.location.adcode", "110101"); }

    public static LatLonPoint home() {
        return new LatLonPoint(Double.parseDouble(System.getProperty("fenbeitong.location.lat", "39.908823")),
                Double.parseDouble(System.getProperty("fenbeitong.location.lng", "116.397470")));
    }

    public static String describe(LatLonPoint point) {
        return String.format(Locale.US, "%.5f,%.5f", point.getLatitude(), point.getLongitude());
    }

    /** The name the stand-in gives the place at a point (it holds no map data): district and coordinates. */
    public static String placeName(LatLonPoint point) {
        return district() + "位置(" + describe(point) + ")";
    }

    /** Answers reach the listener later, on the main thread, as from a server. */
    public static void answer(Runnable answer) {
        MAIN.post(answer);
    }
}
