/*
 * Butter Knife binder for FenBeiTicketActivity. bind finds each annotated view in the source,
 * casts it into the activity's package-private field, and wires four click targets to the
 * activity's single onViewClicked handler. unbind clears the same six fields so the views can be
 * released.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class FenBeiTicketActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.wallet.FenBeiTicketActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the inflated layout, and the quoted
        // description names the field in the message. The layout must therefore contain every id
        // listed here.
        view = finder.findRequiredView(source, R.id.ticket_list_view, "field 'ticketListView'");
        // castView casts to the field's declared type, so a layout view of a different type fails
        // during binding rather than later when it is used.
        target.ticketListView = finder.castView(view, R.id.ticket_list_view, "field 'ticketListView'");
        view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
        target.imgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
        view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
        target.textEmptyview = finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
        view = finder.findRequiredView(source, R.id.emptyview_tip, "field 'emptyviewTip'");
        target.emptyviewTip = finder.castView(view, R.id.emptyview_tip, "field 'emptyviewTip'");
        view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
        target.linearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeLayout'");
        target.mSwipeLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeLayout'");
        // Each click view gets its own debouncing listener, which ignores a click that comes too
        // soon after another. All four pass the clicked view on, so the handler can branch on its
        // id.
        view = finder.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_title_right, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_transfer, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_transfer_list, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
    }

    /**
     * Only the fields are nulled; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.ticketListView = null;
        target.imgEmptyview = null;
        target.textEmptyview = null;
        target.emptyviewTip = null;
        target.linearEmptyview = null;
        target.mSwipeLayout = null;
    }
}
