/*
 * Routes touches on the view it is attached to into dispatchTouchEventFromParent of the search
 * result activity.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.MotionEvent;
import android.view.View;

final class SearchResultTouchListener implements View.OnTouchListener {
	private final HotelSearchResultActivity activity;

	private SearchResultTouchListener(HotelSearchResultActivity activity) {
		this.activity = activity;
	}

	public static View.OnTouchListener create(HotelSearchResultActivity activity) {
		return new SearchResultTouchListener(activity);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// The activity's boolean result is returned as is, telling Android whether this touch was
		// consumed.
		return activity.dispatchTouchEventFromParent(view, motionEvent);
	}
}
