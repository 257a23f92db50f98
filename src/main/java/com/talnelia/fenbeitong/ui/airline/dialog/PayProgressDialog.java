/*
 * Dialog that gives BaseCenterDialog the layout_pay_flight_progress layout and disables cancelling
 * by the back key or by an outside touch, so code must dismiss it.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.content.Context;

import com.talnelia.fenbeitong.R;

public class PayProgressDialog extends BaseCenterDialog {

  public PayProgressDialog(Context context) {
    super(context);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.layout_pay_flight_progress;
  }

  @Override
  protected void initDialog() {

  }
}
