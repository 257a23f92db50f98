/*
 * Binds the bill screen's title, tab layout, pager and right action button to their fields, and
 * routes back-button taps to onViewClicked(). Each lookup is required, so a layout missing one of
 * these ids makes bind fail with the quoted field name. unbind nulls the four fields again.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

public class ConsumeBillActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.wallet.ConsumeBillActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
		target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
		view = finder.findRequiredView(source, R.id.tablayout, "field 'indicator'");
		target.indicator = finder.castView(view, R.id.tablayout, "field 'indicator'");
		view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
		target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
		view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
		target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
		// The back button is bound only for its click and is never stored in a field. Its handler
		// takes no view argument.
		view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.actionbarTitle = null;
		target.indicator = null;
		target.viewpager = null;
		target.actionbarRight = null;
	}
}
