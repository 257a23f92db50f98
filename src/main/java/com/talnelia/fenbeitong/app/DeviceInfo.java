/*
 * Keeps process-wide app and device data in static fields, plus a single instance that holds the
 * application, a Handler and a Toast. init must run before getContext or getHandler, because both
 * dereference the instance and throw NullPointerException if it is missing; init also fills
 * deviceId, versionName and versionCode. The screen fields are filled separately by
 * initScreenMetrics from an Activity, and getIpAddress reads the current connection through the
 * stored context.
 */
package com.talnelia.fenbeitong.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

public class DeviceInfo {

    private static DeviceInfo instance = null;

    public static String deviceId = "";

    public static String versionName = "";
    public static int versionCode = 0;
    // 设备参数
    public static float density;
    public static String screenSize = "";
    public static int screenArea;
    public static int screenShortSide;
    public static int screenLongSide;

    public static int networkType = -1;

    private FenbeitongApplication application;

    private boolean initialized = true;

    private Thread mainThread;
    private Handler mainHandler = null;
    private Toast toast = null;

    /**
     * The no-argument Handler binds to the Looper of the calling thread, so mainHandler posts to
     * whichever thread ran init, which is the application's onCreate thread.
     */
    private DeviceInfo(FenbeitongApplication application, boolean debugMode) {
        this.application = application;
        mainThread = Thread.currentThread();
        mainHandler = new Handler();
        toast = Toast.makeText(application, "", Toast.LENGTH_SHORT);
    }

    /**
     * The method is synchronized and guarded by the null check, so only the first call builds the
     * instance; later calls change nothing, even if they pass another application object.
     */
    public static synchronized void init(FenbeitongApplication application, boolean debugMode) {
        if (instance == null) {
            instance = new DeviceInfo(application, debugMode);
            instance.loadAppInfo();
        }
    }

    public static Context getContext() {
        return instance.application;
    }

    public static Handler getHandler() {
        return instance.mainHandler;
    }

    /**
     * deviceId is set before the package lookup, so it is filled even when the lookup fails; on
     * NameNotFoundException the version fields keep their defaults of "" and 0.
     */
    private void loadAppInfo() {
        deviceId = generateDeviceId();
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application
                    .getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void initScreenMetrics (Activity activity) {
        // A density of 0 means the screen has not been measured yet, so only the first call reads
        // the display and later calls keep those values, even after rotation. For 1080x1920 this
        // gives screenSize "1080*1920", area 2073600, short side 1080 and long side 1920; a
        // landscape 1920x1080 yields the same short and long sides.
        if (DeviceInfo.density == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            density = metrics.density;
            screenSize = metrics.widthPixels + "*" + metrics.heightPixels;
            screenArea = metrics.widthPixels * metrics.heightPixels;
            if(metrics.heightPixels >= metrics.widthPixels){
                screenShortSide = metrics.widthPixels;
                screenLongSide = metrics.heightPixels;
            } else {
                screenShortSide = metrics.heightPixels;
                screenLongSide = metrics.widthPixels;
            }
        }
    }

    /**
     * 手机设备唯一标识
     */
    public static String generateDeviceId() {
        String devideId;
        StringBuilder builder = new StringBuilder();
        // The string is "35" followed by one digit per Build field, 15 characters in all; for
        // example, a brand of "google" (length 6) adds the digit 6.
        builder.append("35");
        builder.append(Build.BOARD.length() % 10);//厂商默认主板的长度/10 取余
        builder.append(Build.BRAND.length() % 10);//厂商默认品牌的长度/10 取余
        builder.append(Build.CPU_ABI.length() % 10);//厂商默认cpu指令集的长度/10 取余
        builder.append(Build.DEVICE.length() % 10);//厂商默认手机设备名的长度/10 取余
        builder.append(Build.DISPLAY.length() % 10);//厂商默认手机版本号的长度/10 取余
        builder.append(Build.HOST.length() % 10);//厂商默认主机的长度/10 取余
        builder.append(Build.ID.length() % 10);//厂商默认版本ID的长度/10 取余
        builder.append(Build.MANUFACTURER.length() % 10);//厂商名称的长度/10 取余
        builder.append(Build.MODEL.length() % 10);//厂商默认手机型号的长度/10 取余
        builder.append(Build.PRODUCT.length() % 10);//厂商默认产品名的长度/10 取余
        builder.append(Build.TAGS.length() % 10);//厂商默认编译标签的长度/10 取余
        builder.append(Build.TYPE.length() % 10);//厂商默认手机版本类型的长度/10 取余
        builder.append(Build.USER.length() % 10);//厂商默认手机版本用户名的长度/10 取余
        try {
            // SERIAL is read by reflection. Any exception, including a missing field or a null
            // value failing on toString, falls back to the fixed "serial" string, so this block
            // itself does not throw.
            String serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            // The two int hash codes are widened to the two long halves of the UUID, which prints
            // in the usual 36-character form.
            devideId = new UUID(builder.toString().hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            String serial = "serial";
            devideId = new UUID(builder.toString().hashCode(), serial.hashCode()).toString();
        }
        return devideId;
    }

    public static String getIpAddress() {

        Context context = DeviceInfo.getContext();
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Returns "" when there is no active network or the active network is not connected.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "";
        }
        // The try statement is the whole body of this brace-less if, so the else below pairs with
        // this if. A mobile connection with no non-loopback IPv4 address, or one that raises
        // SocketException, falls through to the final return of "".
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface
                        .getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf
                            .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        // Returns the first non-loopback IPv4 address found across all interfaces;
                        // the scan is not limited to the mobile interface.
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {

                            return inetAddress.getHostAddress();

                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // WifiManager gives the address as an int with the first octet in the low byte, which
            // intToIpString unpacks.
            int ipAddress = wifiInfo.getIpAddress();
            String ip = intToIpString(ipAddress);
            return ip;
        }
        return "";
    }

    public static String intToIpString(int i) {

        return (i & 0xFF) + "." +

                ((i >> 8) & 0xFF) + "." +

                ((i >> 16) & 0xFF) + "." +

                (i >> 24 & 0xFF);
    }
}
