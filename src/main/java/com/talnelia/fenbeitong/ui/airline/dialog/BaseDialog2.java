package com.talnelia.fenbeitong.ui.airline.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * A dialog in the middle of the screen, as large as its content. Subclasses give the layout and
 * set it up; their views are bound when the constructor returns.
 */
public abstract class BaseDialog2 extends BaseLayoutDialog {

    public BaseDialog2(Context context) {
        super(context);
    }

    public BaseDialog2(Context context, int theme) {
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
