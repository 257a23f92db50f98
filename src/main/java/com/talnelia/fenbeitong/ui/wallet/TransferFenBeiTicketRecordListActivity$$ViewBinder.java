/*
 * Looks up the six views of the transfer-record screen in the given source and assigns them to the
 * activity's package-private fields, then clears those fields on unbind. bind has to run after the
 * layout is set, because ButterKnife's findRequiredView throws when an id is missing and castView
 * throws when a view does not match the field's type. The quoted field names appear only in those
 * error messages.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TransferFenBeiTicketRecordListActivity$$ViewBinder<T extends TransferFenBeiTicketRecordListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is consumed by the next castView before
        // it is overwritten.
        View view;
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
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views, so code that reads them
        // after unbind gets null.
        target.ticketListView = null;
        target.imgEmptyview = null;
        target.textEmptyview = null;
        target.emptyviewTip = null;
        target.linearEmptyview = null;
        target.mSwipeLayout = null;
    }
}
