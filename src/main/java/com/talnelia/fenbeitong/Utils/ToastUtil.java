/*
 * Shows short messages to the user. Most messages go through one shared, lazily built SuperToast
 * placed near the top of the screen. Calls made off the main thread are posted to the app handler
 * first. Meizu and Xiaomi devices without overlay permission use ToastSystemUtils, and messages
 * about network connection use a plain system Toast. The remaining methods check the overlay
 * permission through AppOpsManager and open a settings screen to grant it.
 */
package com.talnelia.fenbeitong.Utils;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.Toast;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.supertoast.SuperToast;

import java.lang.reflect.Method;

public class ToastUtil {

    public static int LONG = 3500;

    public static int MEDIUM = 2750;

    public static int SHORT = 1500;

    /**
     * One SuperToast is shared by every call. It holds the application context, and its duration is
     * set for each message at 150 ms per character (20 characters give 3000 ms).
     */
    private static SuperToast superToast;

    /**
     * A null context makes the call do nothing rather than throw.
     */
    public static void show(Context context, int stringId) {
        if (context != null) {
            show(context, context.getString(stringId));
        }
    }

    public static void show(Context context, String string) {
        show(context, string, true);
    }

    public static void show(Context context, int stringId, boolean topTotal) {
        if (context != null) {
            show(context, context.getString(stringId), topTotal);
        }
    }

    /**
     * Unlike show, this skips the visibility check, uses the app context when context is null and
     * runs on the calling thread.
     */
    public static void showForcible(Context context, String string) {
        showForcible(context, string, true);
    }

    public static void showForcible(Context context, String string, boolean topTotal) {
        if (context == null) {
            showToast(DeviceInfo.getContext(), string, topTotal);
        } else {
            showToast(context, string, topTotal);
        }
    }

    public static void show(Context context, String string, boolean topTotal) {
        // Messages are dropped when there is no context, the BaseActivity is not visible or the
        // text is empty.
        if (context == null
                || (context instanceof BaseActivity) && !((BaseActivity)context).getVisible()) {
            return;
        }

        if (!StringUtil.isEmpty(string)) {
            // The toast calls need the main thread, so calls from other threads are posted to
            // DeviceInfo's handler.
            if (!ThreadUtil.isMainThread()) {
                DeviceInfo.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(context, string, topTotal);
                    }
                });
            } else {
                showToast(context, string, topTotal);
            }
        }
    }

    private static void showToast(Context context, String string, boolean topTotal) {
        String manufacturer = Build.MANUFACTURER;
        // On these two manufacturers, when overlay permission is missing, ToastSystemUtils is used
        // instead of SuperToast.
        if ("Meizu".equals(manufacturer) && !isFloatWindowOpAllowed(context)) {
            ToastSystemUtils.showToast(context, string);
        } else if ("Xiaomi".equals(manufacturer) && !isFloatWindowOpAllowed(context)) {
            ToastSystemUtils.showToast(context, string);
        } else {
            if (!StringUtil.isEmpty(string)) {
                // 网络连接相关提示使用系统Toast
                if (string.contains("网络连接")) {
                    android.widget.Toast.makeText(context, string,
                            android.widget.Toast.LENGTH_SHORT).show();
                } else {
                    showToastRequestPermission(context, string, topTotal);
                }
            }
        }
    }

    private static void showToastRequestPermission(Context context, String string, boolean topTotal) {
        // The toast is created once, holding the application context of the first caller. Its
        // style is fixed then, while gravity, duration and text are set again for each message.
        if (superToast == null) {
            superToast = new SuperToast(context.getApplicationContext());
            superToast.setBackground(R.color.toast_bg_color);
            superToast.setTextColor(context.getResources().getColor(R.color.white));
            superToast.setAnimations(SuperToast.Animations.FADE);
            superToast.setTextSize(15);
            int padding = DensityUtil.dip2px(context, 8);
            superToast.getTextView().setPadding(padding, padding, padding, padding);
        }

        // With topTotal the toast is placed one action-bar height below the top, otherwise at the
        // top edge.
        if (topTotal) {
            superToast.setGravity(Gravity.TOP, 0,
                    context.getResources().getDimensionPixelSize(R.dimen.actionbar_height));
        } else {
            superToast.setGravity(Gravity.TOP, 0, 0);
        }
        // Cancelling first makes a new message replace the one on screen rather than queue behind
        // it.
        SuperToast.cancelAllSuperToasts();
        // 根据内容长度来设置toast 显示时长
        superToast.setDuration(string.length() * 150);
        superToast.setText(string);

        superToast.show();
    }

    /**
     * Unlike the other members, this is an instance method.
     */
    public void requestPermission(Context context) {
        if (!isFloatWindowOpAllowed(context)) {
            openSetting(context);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isFloatWindowOpAllowed(Context context) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT) {
            return checkOp(context, 24); // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
        } else {
            // Before KitKat the result is true only when that bit is set in the application flags.
            return (context.getApplicationInfo().flags & 0x8000000) == 134217728;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean checkOp(Context context, int op) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class spClz = Class.forName(manager.getClass().getName());
                // checkOp(int, int, String) is called through reflection. Any exception, or any
                // mode other than MODE_ALLOWED, gives false.
                Method method = manager.getClass().getDeclaredMethod("checkOp", int.class, int.class, String.class);
                int mode = (Integer) method.invoke(manager, op, Binder.getCallingUid(),
                        context.getPackageName());
                if (AppOpsManager.MODE_ALLOWED == mode) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    public static void openSetting(Context context) {
        try {
            // First tries the MIUI permission editor for this package. If no activity handles it,
            // the standard app details settings page is opened instead.
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.putExtra("extra_pkgname", context.getPackageName());
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }


}
