/*
 * Forwards touches on the view it is attached to into onContentTouch of the private write-order
 * activity.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.MotionEvent;
import android.view.View;

final class PrivateOrderTouchListener implements View.OnTouchListener {
	private final HotelPrivateWriteOrderActivity activity;

	private PrivateOrderTouchListener(HotelPrivateWriteOrderActivity activity) {
		this.activity = activity;
	}

	public static View.OnTouchListener create(HotelPrivateWriteOrderActivity activity) {
		return new PrivateOrderTouchListener(activity);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Whatever the activity returns is what Android sees as whether the event was consumed.
		return activity.onContentTouch(view, motionEvent);
	}
}
