/*
 * Adapts a TrainPrivatePreOrderActivity into a View.OnTouchListener: create wraps the activity,
 * and every touch event is forwarded with its view to the static access$9000, whose boolean result
 * becomes the consumed flag.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.MotionEvent;
import android.view.View;

final class PrivatePreOrderTouchListener implements View.OnTouchListener {
  private final TrainPrivatePreOrderActivity activity;

  private PrivatePreOrderTouchListener(TrainPrivatePreOrderActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(TrainPrivatePreOrderActivity activity) {
    return new PrivatePreOrderTouchListener(activity);
  }

  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    return TrainPrivatePreOrderActivity.access$9000(this.activity, view, motionEvent);
  }
}
