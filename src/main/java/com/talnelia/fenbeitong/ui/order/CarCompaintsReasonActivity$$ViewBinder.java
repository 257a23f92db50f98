/*
 * Looks up the complaint screen's views by resource id and stores them in the target activity's
 * fields. It also routes clicks on the commit button and on the action-bar back button to the
 * activity's single onClick method, through a debouncing listener. bind must run before the
 * activity touches these fields, and unbind clears the stored views afterwards.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CarCompaintsReasonActivity$$ViewBinder<T extends CarCompaintsReasonActivity>
		implements
		ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder,
			final T target,
			Object source) {

		target.rgCompaintsReason = finder.castView((View) finder
				.findRequiredView(source,
						R.id.rg_compaints_reason,
						"field 'rgCompaintsReason'"),
				R.id.rg_compaints_reason,
				"field 'rgCompaintsReason'");

		View view;
		// One required lookup serves both the commit field and its click listener, so the layout
		// must contain this id.
		view = (View) finder.findRequiredView(source,
				R.id.tv_commit_compaints,
				"field 'tvCommitCompaints' and method 'onClick'");
		target.tvCommitCompaints = finder
				.castView(view,
						R.id.tv_commit_compaints,
						"field 'tvCommitCompaints'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.etSupplement = finder.castView((View) finder
				.findRequiredView(source,
						R.id.et_supplement,
						"field 'etSupplement'"),
				R.id.et_supplement,
				"field 'etSupplement'");

		target.pbSaveProgress = finder.castView((View) finder
				.findRequiredView(source,
						R.id.pb_save_progress,
						"field 'pbSaveProgress'"),
				R.id.pb_save_progress,
				"field 'pbSaveProgress'");

		// The back button only gets a click listener and is not stored in a field, so unbind has
		// nothing of it to clear.
		view = (View) finder.findRequiredView(source,
				R.id.actionbar_back,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.rgCompaintsReason = null;
		target.tvCommitCompaints = null;
		target.etSupplement = null;
		target.pbSaveProgress = null;

	}

}
