/*
 * Binds the train change screen's passenger list and notice frame, and connects its next button to
 * the activity's onClick(View). The button is not stored in a field, so unbind() clears only the
 * two fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TrainChangeOrderActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.TrainChangeOrderActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.list_passengers, "field 'listPassengers'");
		target.listPassengers = finder.castView(view, R.id.list_passengers, "field 'listPassengers'");
		view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
		target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
		// The next button is needed only for its click handler, so the description names the
		// method alone and no field is assigned.
		view = finder.findRequiredView(source, R.id.tv_train_change_order_next, "method 'onClick'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.listPassengers = null;
		target.frameTopNotice = null;
	}
}
