/*
 * Watches global layout changes of the activity's decor view and reports whether the soft keyboard
 * is shown, comparing the visible window frame with the decor view's height.
 */
package com.talnelia.fenbeitong.ui.hotel.filter;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityHelper {

    /**
     * 通过可见区域高度与根布局高度之比是否大于0.8来判断键盘显示隐藏
     */
    public static void attachKeyboardListener(Activity activity, final KeyboardListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int lastHeightDiff = -1;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                decorView.getWindowVisibleDisplayFrame(r);

                int visibleHeight = r.bottom - r.top;
                int heightDiff = decorView.getHeight() - visibleHeight;

                // Fires only when the hidden height changes; lastHeightDiff starts at -1 so that a
                // first difference of zero or more is reported.
                if (lastHeightDiff != heightDiff) {
                    // A visible share at or below 0.8 is reported as open; e.g. a 1000 px decor
                    // view with 700 px visible gives 0.7, so open with heightDiff 300.
                    boolean visible = (double) visibleHeight / (double) decorView.getHeight() > 0.8;
                    listener.onKeyboardChanged(heightDiff, !visible);
                }
                lastHeightDiff = heightDiff;
            }
        });
    }

    public interface KeyboardListener {
        void onKeyboardChanged(int keyboardHeight, boolean open);
    }
}
