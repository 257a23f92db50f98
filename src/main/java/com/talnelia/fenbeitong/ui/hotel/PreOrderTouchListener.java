/*
 * Hands touch events from the view it is attached to over to dispatchTouchEventFromParent of the
 * pre-order activity.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.MotionEvent;
import android.view.View;

final class PreOrderTouchListener implements View.OnTouchListener {
	private final HotelPreOrderActivity activity;

	private PreOrderTouchListener(HotelPreOrderActivity activity) {
		this.activity = activity;
	}

	public static View.OnTouchListener create(HotelPreOrderActivity activity) {
		return new PreOrderTouchListener(activity);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Returning true here marks the event consumed, so the activity's result controls further
		// dispatch.
		return activity.dispatchTouchEventFromParent(view, motionEvent);
	}
}
