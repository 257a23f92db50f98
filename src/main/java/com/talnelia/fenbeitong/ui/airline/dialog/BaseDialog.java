package com.talnelia.fenbeitong.ui.airline.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * A dialog that slides in at the bottom of the screen, full width. Subclasses give the layout and
 * set it up; their views are bound when the constructor returns.
 */
public abstract class BaseDialog extends BaseLayoutDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void fillGravity() {
        WindowManager.LayoutParams windowLayoutParams = getWindow().getAttributes();
        windowLayoutParams.gravity = Gravity.BOTTOM;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(windowLayoutParams);
    }
}
