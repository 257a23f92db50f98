/*
 * Passes each click on a view it is attached to straight to handleClickEvent of the album
 * activity, which gets the clicked view and decides what to do.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;

final class EnlargeAlbumClickListener implements View.OnClickListener {
	private final HotelEnlargeAlbumActivity activity;

	private EnlargeAlbumClickListener(HotelEnlargeAlbumActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(HotelEnlargeAlbumActivity activity) {
		return new EnlargeAlbumClickListener(activity);
	}

	@Override
	public void onClick(View view) {
		activity.handleClickEvent(view);
	}
}
