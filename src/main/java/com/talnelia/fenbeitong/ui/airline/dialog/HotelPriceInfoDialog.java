/*
 * Dialog that gives BaseDialog the dialog_hotel_price_info layout; initDialog binds nothing, and
 * the detach override only delegates to the superclass.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.content.Context;

import com.talnelia.fenbeitong.R;

public class HotelPriceInfoDialog extends BaseDialog {

    public HotelPriceInfoDialog(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_hotel_price_info;
    }


    @Override
    protected void initDialog() {
    }

    @Override
    public void onDetachedFromWindow() {

        super.onDetachedFromWindow();
    }

}
