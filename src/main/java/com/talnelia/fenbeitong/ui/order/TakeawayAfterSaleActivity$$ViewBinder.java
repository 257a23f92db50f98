/*
 * Binds the after-sale detail screen's fields to views in its inflated layout and connects the
 * back-to-order button to the activity's onViewClicked(). bind() looks up each id in source, casts
 * the view to the field's type and stores it on target. unbind() clears the same fourteen fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TakeawayAfterSaleActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.TakeawayAfterSaleActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'");
		// castView converts the found view to the declared field type, such as ImageButton or
		// TextView. A view of the wrong type in the layout is reported with the same field
		// description.
		target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
		view = finder.findRequiredView(source, R.id.actionbar_x, "field 'actionbarX'");
		target.actionbarX = finder.castView(view, R.id.actionbar_x, "field 'actionbarX'");
		view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
		target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
		view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
		target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
		view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
		target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
		view = finder.findRequiredView(source, R.id.tv_aftersale_order_id, "field 'tvAftersaleOrderId'");
		target.tvAftersaleOrderId = finder.castView(view, R.id.tv_aftersale_order_id, "field 'tvAftersaleOrderId'");
		view = finder.findRequiredView(source, R.id.tv_aftersale_order_time, "field 'tvAftersaleOrderTime'");
		target.tvAftersaleOrderTime = finder.castView(view, R.id.tv_aftersale_order_time, "field 'tvAftersaleOrderTime'");
		view = finder.findRequiredView(source, R.id.tv_aftersale_order_person, "field 'tvAftersaleOrderPerson'");
		target.tvAftersaleOrderPerson = finder.castView(view, R.id.tv_aftersale_order_person, "field 'tvAftersaleOrderPerson'");
		view = finder.findRequiredView(source, R.id.fl_line_15, "field 'flLine15'");
		target.flLine15 = finder.castView(view, R.id.fl_line_15, "field 'flLine15'");
		view = finder.findRequiredView(source, R.id.tv_refund_total, "field 'tvRefundTotal'");
		target.tvRefundTotal = finder.castView(view, R.id.tv_refund_total, "field 'tvRefundTotal'");
		// This view is both stored in a field and given a click handler, so its description names
		// the field and the method.
		view = finder.findRequiredView(source, R.id.btn_go2order, "field 'btnGo2order' and method 'onViewClicked'");
		target.btnGo2order = finder.castView(view, R.id.btn_go2order, "field 'btnGo2order'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.onViewClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.ll_after_sale_detail, "field 'llAfterSaleDetail'");
		target.llAfterSaleDetail = finder.castView(view, R.id.ll_after_sale_detail, "field 'llAfterSaleDetail'");
		view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
		target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
		view = finder.findRequiredView(source, R.id.recycler_takeaway_refund, "field 'recyclerTakeawayRefund'");
		target.recyclerTakeawayRefund = finder.castView(view, R.id.recycler_takeaway_refund, "field 'recyclerTakeawayRefund'");
	}

	@Override
	public void unbind(T target) {
		target.actionbarBack = null;
		target.actionbarX = null;
		target.actionbarTitle = null;
		target.actionbarRight = null;
		target.relActionbar = null;
		target.tvAftersaleOrderId = null;
		target.tvAftersaleOrderTime = null;
		target.tvAftersaleOrderPerson = null;
		target.flLine15 = null;
		target.tvRefundTotal = null;
		target.btnGo2order = null;
		target.llAfterSaleDetail = null;
		target.swipeRefreshLayout = null;
		target.recyclerTakeawayRefund = null;
	}
}
