/*
 * A centred dialog that shows the layout_generate_order layout and binds its llFlight view by id,
 * with no extra setup of its own.
 */
package com.talnelia.fenbeitong.ui.train;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;

public class TrainCreateOrderDialog extends BaseCenterDialog {

    @Bind(R.id.llFlight)
    LinearLayout llFlight;

    @Override
    protected int getLayoutResId() {
        // The base dialog inflates whatever layout this returns.
        return R.layout.layout_generate_order;
    }

    @Override
    protected void initDialog() {

    }

    /**
     * Because the constructor is protected, only classes in this package or subclasses can create
     * the dialog.
     */
    protected TrainCreateOrderDialog(Context context) {
        super(context);
    }
}
