/*
 * Builds one toast at construction, holding a custom text view, and shows that same toast on each
 * show() call. The toast is made from the application context, while the text view is made from
 * the context passed in.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A centred toast telling that the network is unavailable.
 */
public class ToastUtilView {

    private final Toast toast;

    public ToastUtilView(Context context) {
        toast = new Toast(context.getApplicationContext());
        TextView view = new TextView(context);
        // 16dp is converted to pixels for the screen's density, so at density 2 it is 32 px; it is
        // used as padding and, halved, as the corner radius.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setText("网络连接不可用，请检查网络设置");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC333333);
        background.setCornerRadius(padding / 2f);
        view.setBackground(background);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    public void show() {
        toast.show();
    }
}
