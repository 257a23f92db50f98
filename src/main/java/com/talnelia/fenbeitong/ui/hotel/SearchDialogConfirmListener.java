/*
 * Stateless one-button dialog listener whose positive click calls the static
 * onPermissionDialogConfirm of the search activity with the clicked view.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;

import com.talnelia.fenbeitong.Utils.DialogUtil;

final class SearchDialogConfirmListener implements DialogUtil.DialogListener1Btn {
	private SearchDialogConfirmListener() {
	}

	/**
	 * It holds no state, so one shared instance serves all callers.
	 */
	private static final SearchDialogConfirmListener instance = new SearchDialogConfirmListener();

	public static DialogUtil.DialogListener1Btn getInstance(){
		return instance;
	}

	@Override
	public void onPositiveClick(View view) {
		HotelSearchActivity.onPermissionDialogConfirm(view);
	}
}
