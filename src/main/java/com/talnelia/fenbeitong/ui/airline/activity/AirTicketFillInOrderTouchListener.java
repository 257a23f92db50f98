/*
 * Forwards touch events from a view to AirTicketFillInOrderForPersonActivity, so the activity can
 * handle touches without implementing View.OnTouchListener itself.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.MotionEvent;
import android.view.View;

final class AirTicketFillInOrderTouchListener implements View.OnTouchListener {
  private final AirTicketFillInOrderForPersonActivity activity;

  private AirTicketFillInOrderTouchListener (AirTicketFillInOrderForPersonActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(AirTicketFillInOrderForPersonActivity activity) {
    return new AirTicketFillInOrderTouchListener(activity);
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    // Returns the activity's own result, so the activity decides whether the event is consumed.
    return activity.onTouch(view, event);
  }
}
