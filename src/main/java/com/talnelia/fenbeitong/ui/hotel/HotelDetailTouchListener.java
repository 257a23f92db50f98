/*
 * Touch listener kept as one eagerly built shared instance; it holds no activity, and onTouch
 * returns whatever the static access$10600 returns for the view and event.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.MotionEvent;
import android.view.View;

final class HotelDetailTouchListener implements View.OnTouchListener {
  private static final HotelDetailTouchListener instance = new HotelDetailTouchListener();

  private HotelDetailTouchListener() {
  }

  public static View.OnTouchListener getInstance() {
    return instance;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return HotelDetailActivity.access$10600(v, event);
  }
}
