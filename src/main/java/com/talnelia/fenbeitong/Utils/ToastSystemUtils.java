package com.talnelia.fenbeitong.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Plain system toasts, for devices where the overlay toast may not be shown. One toast is reused,
 * so a new message replaces the one on screen.
 */
public class ToastSystemUtils {

    private static Toast toast;

    public static void showToast(Context context, String text) {
        if (context == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
