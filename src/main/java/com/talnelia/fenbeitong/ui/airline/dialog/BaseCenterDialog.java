package com.talnelia.fenbeitong.ui.airline.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * A dialog in the middle of the screen, as large as its content. Subclasses give the layout and
 * set it up; their views are bound when the constructor returns.
 */
public abstract class BaseCenterDialog extends BaseLayoutDialog {

    public BaseCenterDialog(Context context) {
        super(context);
    }

    public BaseCenterDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void fillGravity() {
        WindowManager.LayoutParams windowLayoutParams = getWindow().getAttributes();
        windowLayoutParams.gravity = Gravity.CENTER;
        windowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(windowLayoutParams);
    }
}
