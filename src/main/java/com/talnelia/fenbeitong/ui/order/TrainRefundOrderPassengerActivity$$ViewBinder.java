/*
 * Wires TrainRefundOrderPassengerActivity to its layout. bind finds the passenger list, the commit
 * button and the refresh layout by id and casts each into the target's field, failing if any is
 * missing. It also sends clicks on the commit button and the action-bar back view to
 * onViewClicked, which tells them apart by view id. unbind clears the three fields again.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TrainRefundOrderPassengerActivity$$ViewBinder<T extends TrainRefundOrderPassengerActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recycler_train_refund_passenger, "field 'recyclerTrainRefundPassenger'");
		target.recyclerTrainRefundPassenger = finder.castView(view, R.id.recycler_train_refund_passenger, "field 'recyclerTrainRefundPassenger'");
		view = finder.findRequiredView(source, R.id.btn_commit_train_refund, "field 'btnCommitTrainRefund' and method 'onViewClicked'");
		target.btnCommitTrainRefund = finder.castView(view, R.id.btn_commit_train_refund, "field 'btnCommitTrainRefund'");
		// ButterKnife's debouncing listener ignores further clicks until the current one has been
		// handled, so a fast double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
		target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
		// The back view gets a click listener but no field, so unbind has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Only the fields are nulled; the click listeners set in bind stay on their views.
	 */
	@Override
	public void unbind(T target) {
		target.recyclerTrainRefundPassenger = null;
		target.btnCommitTrainRefund = null;
		target.swipeRefreshLayout = null;
	}
}
