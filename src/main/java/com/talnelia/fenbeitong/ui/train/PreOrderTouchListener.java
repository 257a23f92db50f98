/*
 * Adapts a TrainPreOrderActivity into a View.OnTouchListener: create wraps the activity, and each
 * touch is passed with its view to the static access$10000, whose boolean reports whether the
 * event was consumed.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.MotionEvent;
import android.view.View;

final class PreOrderTouchListener implements View.OnTouchListener {
  private final TrainPreOrderActivity activity;

  private PreOrderTouchListener(TrainPreOrderActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(TrainPreOrderActivity activity) {
    return new PreOrderTouchListener(activity);
  }

  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    return TrainPreOrderActivity.access$10000(this.activity, view, motionEvent);
  }
}
