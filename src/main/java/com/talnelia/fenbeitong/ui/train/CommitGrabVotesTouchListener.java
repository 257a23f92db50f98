/*
 * Adapts a TrainCommitGrabVotesOrderActivity into a View.OnTouchListener: create wraps the
 * activity, and each touch event is handed with its view to the activity's static access$10100,
 * whose boolean result says whether the event was consumed.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.MotionEvent;
import android.view.View;

final class CommitGrabVotesTouchListener implements View.OnTouchListener {
  private final TrainCommitGrabVotesOrderActivity activity;

  private CommitGrabVotesTouchListener(TrainCommitGrabVotesOrderActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(TrainCommitGrabVotesOrderActivity activity) {
    return new CommitGrabVotesTouchListener(activity);
  }

  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    return TrainCommitGrabVotesOrderActivity.access$10100(this.activity, view, motionEvent);
  }
}
