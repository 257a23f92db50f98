/*
 * ButterKnife binder for TravelChooseExceedWayActivity. bind finds each of the nine required views
 * in source and casts it into its field, and it wires the three option rows to
 * target.onViewClicked. unbind sets all nine fields back to null. Every lookup uses
 * findRequiredView, so binding fails at once if the layout lacks any of these IDs.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TravelChooseExceedWayActivity$$ViewBinder<T extends TravelChooseExceedWayActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for each lookup; the click listeners below attach to whichever view
		// it holds at that moment.
		View view;
		view = finder.findRequiredView(source, R.id.iv_travel_no_exceed, "field 'ivTravelNoExceed'");
		target.ivTravelNoExceed = finder.castView(view, R.id.iv_travel_no_exceed, "field 'ivTravelNoExceed'");
		// The description names both the field and onViewClicked because this view also gets a
		// click listener, and the text appears in the failure message if the view is missing.
		view = finder.findRequiredView(source, R.id.ll_travel_no_exceed, "field 'llTravelNoExceed' and method 'onViewClicked'");
		target.llTravelNoExceed = finder.castView(view, R.id.ll_travel_no_exceed, "field 'llTravelNoExceed'");
		// DebouncingOnClickListener ignores a click that follows another too quickly, so a double
		// tap does not return a result and finish the activity twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_travel_can_exceed_by_reason, "field 'ivTravelCanExceedByReason'");
		target.ivTravelCanExceedByReason = finder.castView(view, R.id.iv_travel_can_exceed_by_reason, "field 'ivTravelCanExceedByReason'");
		view = finder.findRequiredView(source, R.id.ll_travel_can_exceed_by_reason, "field 'llTravelCanExceedByReason' and method 'onViewClicked'");
		target.llTravelCanExceedByReason = finder.castView(view, R.id.ll_travel_can_exceed_by_reason, "field 'llTravelCanExceedByReason'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_travel_can_exceed_by_approval, "field 'ivTravelCanExceedByApproval'");
		target.ivTravelCanExceedByApproval = finder.castView(view, R.id.iv_travel_can_exceed_by_approval, "field 'ivTravelCanExceedByApproval'");
		view = finder.findRequiredView(source, R.id.ll_travel_can_exceed_by_approval, "field 'llTravelCanExceedByApproval' and method 'onViewClicked'");
		target.llTravelCanExceedByApproval = finder.castView(view, R.id.ll_travel_can_exceed_by_approval, "field 'llTravelCanExceedByApproval'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The last three lookups are text views only and get no click handling; the activity fills
		// their text itself.
		view = finder.findRequiredView(source, R.id.tv_exceed_by_reason, "field 'tvExceedByReason'");
		target.tvExceedByReason = finder.castView(view, R.id.tv_exceed_by_reason, "field 'tvExceedByReason'");
		view = finder.findRequiredView(source, R.id.tv_exceed_by_approval, "field 'tvExceedByApproval'");
		target.tvExceedByApproval = finder.castView(view, R.id.tv_exceed_by_approval, "field 'tvExceedByApproval'");
		view = finder.findRequiredView(source, R.id.tv_no_exceed, "field 'tvNoExceed'");
		target.tvNoExceed = finder.castView(view, R.id.tv_no_exceed, "field 'tvNoExceed'");
	}

	@Override
	public void unbind(T target) {
		// Nulls every bound field so the views are no longer referenced after unbind; the click
		// listeners stay on the views themselves.
		target.ivTravelNoExceed = null;
		target.llTravelNoExceed = null;
		target.ivTravelCanExceedByReason = null;
		target.llTravelCanExceedByReason = null;
		target.ivTravelCanExceedByApproval = null;
		target.llTravelCanExceedByApproval = null;
		target.tvExceedByReason = null;
		target.tvExceedByApproval = null;
		target.tvNoExceed = null;
	}
}
