/*
 * Binds the takeaway order list screen's views to TakeawayOrderActivity's fields. The search icon
 * and the back button are routed to the activity's shared onClick(View). unbind() clears the seven
 * bound fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TakeawayOrderActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.TakeawayOrderActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// This view is both a field and a click target, so the lookup's description names both.
		view = finder.findRequiredView(source, R.id.search_actionbar_back, "field 'searchActionbarBack' and method 'onClick'");
		target.searchActionbarBack = finder.castView(view, R.id.search_actionbar_back, "field 'searchActionbarBack'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_order_list_title, "field 'tvOrderListTitle'");
		target.tvOrderListTitle = finder.castView(view, R.id.tv_order_list_title, "field 'tvOrderListTitle'");
		view = finder.findRequiredView(source, R.id.iv_search_order, "field 'ivSearchOrder' and method 'onClick'");
		target.ivSearchOrder = finder.castView(view, R.id.iv_search_order, "field 'ivSearchOrder'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.order_top_search, "field 'orderTopSearch'");
		target.orderTopSearch = finder.castView(view, R.id.order_top_search, "field 'orderTopSearch'");
		view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
		target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
		view = finder.findRequiredView(source, R.id.fl_line, "field 'flLine'");
		target.flLine = finder.castView(view, R.id.fl_line, "field 'flLine'");
		view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
		target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
	}

	@Override
	public void unbind(T target) {
		target.searchActionbarBack = null;
		target.tvOrderListTitle = null;
		target.ivSearchOrder = null;
		target.orderTopSearch = null;
		target.tablayout = null;
		target.flLine = null;
		target.viewpager = null;
	}
}
