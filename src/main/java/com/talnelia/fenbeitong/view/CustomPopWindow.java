/*
 * The builder creates the CustomPopWindow up front and writes the content view and dismiss
 * listener straight into its fields. create then builds the PopupWindow from those fields, sized
 * to wrap its content and focusable. It gets a transparent background drawable alongside
 * setOutsideTouchable. showAsDropDown and dissmiss do nothing until create has run.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow made through PopupWindowBuilder: content view, dismiss listener, then create()
 * and showAsDropDown. Touches outside close it.
 */
public class CustomPopWindow {
    private final Context context;
    private View contentView;
    private PopupWindow popupWindow;
    private PopupWindow.OnDismissListener onDismissListener;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    private CustomPopWindow build() {
        // The final true makes the popup focusable, so it takes key and touch focus while shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // The listener is read here, so setOnDissmissListener must be called before create to take
        // effect.
        popupWindow.setOnDismissListener(onDismissListener);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // popupWindow is null until create has run; before then the call is ignored but still
        // returns this for chaining.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public void dissmiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            window.onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            // Each call builds a new PopupWindow on the same object and replaces the previous
            // reference.
            return window.build();
        }
    }
}
