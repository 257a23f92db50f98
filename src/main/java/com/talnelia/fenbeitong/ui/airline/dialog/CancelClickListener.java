/*
 * Click listener that cancels the CarVendorSelectDialog it was created for; CarVendorSelectDialog
 * attaches one to its cancel text view.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    private final CarVendorSelectDialog dialog;

    private CancelClickListener(CarVendorSelectDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CarVendorSelectDialog d) {
        return new CancelClickListener(d);
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
