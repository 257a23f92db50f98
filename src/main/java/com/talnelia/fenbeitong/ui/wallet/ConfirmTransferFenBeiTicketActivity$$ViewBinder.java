/*
 * Binds each annotated view field of the transfer-confirmation screen to its view in the layout,
 * and routes the back and next buttons to the screen's click handler. bind finds every id with
 * findRequiredView, casts it to the field's type with castView, and assigns it. The quoted text
 * names the field or method that a missing view belongs to, so a layout without one of these ids
 * makes bind fail instead of leaving a null field. unbind clears the same thirteen fields. bind
 * must run after setContentView, because it searches the inflated layout.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ConfirmTransferFenBeiTicketActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.wallet.ConfirmTransferFenBeiTicketActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_transfer_phone, "field 'tvTransferPhone'");
		target.tvTransferPhone = finder.castView(view, R.id.tv_transfer_phone, "field 'tvTransferPhone'");
		view = finder.findRequiredView(source, R.id.tv_available_left, "field 'tvAvailableLeft'");
		target.tvAvailableLeft = finder.castView(view, R.id.tv_available_left, "field 'tvAvailableLeft'");
		view = finder.findRequiredView(source, R.id.tv_available_right, "field 'tvAvailableRight'");
		target.tvAvailableRight = finder.castView(view, R.id.tv_available_right, "field 'tvAvailableRight'");
		view = finder.findRequiredView(source, R.id.voucherName, "field 'voucherName'");
		target.voucherName = finder.castView(view, R.id.voucherName, "field 'voucherName'");
		view = finder.findRequiredView(source, R.id.voucherDenomination, "field 'voucherDenomination'");
		target.voucherDenomination = finder.castView(view, R.id.voucherDenomination, "field 'voucherDenomination'");
		view = finder.findRequiredView(source, R.id.unit, "field 'unit'");
		target.unit = finder.castView(view, R.id.unit, "field 'unit'");
		// The field is named mBalance but binds to the balance id; other code refers to it as
		// mBalance.
		view = finder.findRequiredView(source, R.id.balance, "field 'mBalance'");
		target.mBalance = finder.castView(view, R.id.balance, "field 'mBalance'");
		view = finder.findRequiredView(source, R.id.tvValidityDate, "field 'tvValidityDate'");
		target.tvValidityDate = finder.castView(view, R.id.tvValidityDate, "field 'tvValidityDate'");
		view = finder.findRequiredView(source, R.id.lltop, "field 'lltop'");
		target.lltop = finder.castView(view, R.id.lltop, "field 'lltop'");
		view = finder.findRequiredView(source, R.id.rule_show, "field 'ruleShow'");
		target.ruleShow = finder.castView(view, R.id.rule_show, "field 'ruleShow'");
		view = finder.findRequiredView(source, R.id.ll_rule, "field 'llRule'");
		target.llRule = finder.castView(view, R.id.ll_rule, "field 'llRule'");
		view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'");
		target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
		view = finder.findRequiredView(source, R.id.ticket_rule, "field 'ticketRule'");
		target.ticketRule = finder.castView(view, R.id.ticket_rule, "field 'ticketRule'");
		// The back button and the next button are not stored in fields. Both call the same
		// onViewClicked(View), which decides what to do from the clicked view's id.
		// DebouncingOnClickListener collapses rapid repeated taps into one call.
		view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the field references are nulled here. The click listeners set in bind stay on their
		// views and still hold the target.
		target.tvTransferPhone = null;
		target.tvAvailableLeft = null;
		target.tvAvailableRight = null;
		target.voucherName = null;
		target.voucherDenomination = null;
		target.unit = null;
		target.mBalance = null;
		target.tvValidityDate = null;
		target.lltop = null;
		target.ruleShow = null;
		target.llRule = null;
		target.llRecord = null;
		target.ticketRule = null;
	}
}
