/*
 * Click handler for a photo cell's delete button. It keeps the adapter and the cell's position,
 * and on click passes the photo at that position to the adapter's listener, if one is set.
 */
package com.talnelia.fenbeitong.ui.photo.adapter;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

	private final PhotoAdapter adapter;
	private final int position;

	private DeleteClickListener(PhotoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public static View.OnClickListener create(PhotoAdapter adapter,
			int position) {
		return new DeleteClickListener(adapter, position);
	}

	@Override
	public void onClick(View v) {
		if (null != adapter.listener) {
			adapter.listener.onPhotoSelected(adapter.photos.get(position));
		}
	}
}
