/*
 * Connects the ticket list screen's layout to its activity. bind finds each required view by id,
 * casts it to the field's type and stores it on the target. It then gives the back button a
 * debounced listener that forwards to onViewClicked. unbind clears the six view fields and leaves
 * the listener in place. bind must run before the activity uses any of these fields.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TransferFenBeiTicketListActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.wallet.TransferFenBeiTicketListActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each description string names the field in the error raised when the layout lacks that
        // id, so it should follow any rename.
        view = finder.findRequiredView(source, R.id.ticket_list_view, "field 'ticketListView'");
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
        view = finder.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
        // The debouncing listener ignores a click that follows too closely after one it has just
        // handled.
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
        // Any field added to bind needs a matching reset here.
        target.ticketListView = null;
        target.imgEmptyview = null;
        target.textEmptyview = null;
        target.emptyviewTip = null;
        target.linearEmptyview = null;
        target.mSwipeLayout = null;
    }
}
