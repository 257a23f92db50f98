/*
 * Connects the details screen's layout to its activity. bind looks up each required view in the
 * source by id, casts it to the field's type and stores it on the target. It then gives the back
 * button, the next button and the ticket-selection row a debounced click listener, and each one
 * forwards to the target's single onViewClicked. unbind clears only the five field references and
 * leaves the listeners on the views. bind must run before the activity touches any bound field.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TransferFenBeiTicketDetailsActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.wallet.TransferFenBeiTicketDetailsActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description appears only in the error raised when the layout lacks this id,
        // so a renamed field should be renamed in this string too.
        view = finder.findRequiredView(source, R.id.tv_transfer_name, "field 'tvTransferName'");
        target.tvTransferName = finder.castView(view, R.id.tv_transfer_name, "field 'tvTransferName'");
        view = finder.findRequiredView(source, R.id.tv_transfer_phone, "field 'tvTransferPhone'");
        target.tvTransferPhone = finder.castView(view, R.id.tv_transfer_phone, "field 'tvTransferPhone'");
        view = finder.findRequiredView(source, R.id.tv_selected_num, "field 'tvSelectedNum'");
        target.tvSelectedNum = finder.castView(view, R.id.tv_selected_num, "field 'tvSelectedNum'");
        view = finder.findRequiredView(source, R.id.tv_transfer_price, "field 'tvTransferPrice'");
        target.tvTransferPrice = finder.castView(view, R.id.tv_transfer_price, "field 'tvTransferPrice'");
        view = finder.findRequiredView(source, R.id.tv_transfer_most, "field 'tvTransferMost'");
        target.tvTransferMost = finder.castView(view, R.id.tv_transfer_most, "field 'tvTransferMost'");
        // All three click targets share one handler, which tells them apart by the clicked view's
        // id, so a new clickable id needs a matching case there.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.linear_selected_fbj, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // These are the same fields bind fills, so a newly bound field needs a line in both
        // methods.
        target.tvTransferName = null;
        target.tvTransferPhone = null;
        target.tvSelectedNum = null;
        target.tvTransferPrice = null;
        target.tvTransferMost = null;
    }
}
