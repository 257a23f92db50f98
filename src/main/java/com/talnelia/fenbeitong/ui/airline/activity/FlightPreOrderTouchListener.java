/*
 * Forwards touch events from a view to FlightPreOrderActivity, so the activity can handle touches
 * without implementing View.OnTouchListener itself.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.MotionEvent;
import android.view.View;

final class FlightPreOrderTouchListener implements View.OnTouchListener {
  private final FlightPreOrderActivity activity;

  private FlightPreOrderTouchListener (FlightPreOrderActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(FlightPreOrderActivity activity) {
    return new FlightPreOrderTouchListener(activity);
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    // Whatever the activity returns decides whether the view consumes the event.
    return activity.onTouch(view, event);
  }
}
