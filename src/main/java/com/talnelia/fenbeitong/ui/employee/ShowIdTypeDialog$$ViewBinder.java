/*
 * ButterKnife binder for ShowIdTypeDialog. bind looks up the required R.id.recyclerview_dialog
 * view in source and casts it into recyclerviewDialog, and unbind clears that field again.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ShowIdTypeDialog$$ViewBinder<T extends ShowIdTypeDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recyclerview_dialog, "field 'recyclerviewDialog'");
		target.recyclerviewDialog = finder.castView(view, R.id.recyclerview_dialog, "field 'recyclerviewDialog'");
	}

	@Override
	public void unbind(T target) {
		target.recyclerviewDialog = null;
	}
}
