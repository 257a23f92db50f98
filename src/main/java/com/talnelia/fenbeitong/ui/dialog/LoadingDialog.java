/*
 * Base for centered dialogs. It applies the loading_dialog style, and fillGravity centers the
 * window, sizes it to its content, and pushes the changed attributes back through
 * onWindowAttributesChanged.
 */
package com.talnelia.fenbeitong.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;

public abstract class LoadingDialog extends BaseLayoutDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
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
