package com.talnelia.fenbeitong.ui.purchase.dialog;

import android.content.Context;

/**
 * A full-width dialog at the bottom of the screen for the mall pickers; subclasses give the layout
 * and set up their views in their own constructors.
 */
public abstract class BaseDialog extends com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
    }
}
