/*
 * Sends each touch on the view it is set on to onContentTouch of the pre-order apply activity.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.MotionEvent;
import android.view.View;

final class PreOrderApplyTouchListener implements View.OnTouchListener {
	private final HotelPreOrderApplyNewActivity activity;

	private PreOrderApplyTouchListener(HotelPreOrderApplyNewActivity activity) {
		this.activity = activity;
	}

	public static View.OnTouchListener create(HotelPreOrderApplyNewActivity activity) {
		return new PreOrderApplyTouchListener(activity);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// The activity's return value decides for Android whether the touch counts as consumed.
		return activity.onContentTouch(view, motionEvent);
	}
}
