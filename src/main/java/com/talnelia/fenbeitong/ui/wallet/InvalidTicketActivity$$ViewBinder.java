/*
 * Binds the invalid-ticket screen's views into the activity's fields by resource id, and sends
 * taps on the back button to its onViewClicked. Each id must exist in the source view tree, since
 * findRequiredView fails when a view is missing. unbind later drops the field references.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class InvalidTicketActivity$$ViewBinder<T extends InvalidTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.ticketListView = finder.castView((View) finder.findRequiredView(source, R.id.ticket_list_view, "field 'ticketListView'"), R.id.ticket_list_view, "field 'ticketListView'");
    target.imgEmptyview = finder.castView((View) finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'"), R.id.img_emptyview, "field 'imgEmptyview'");
    target.textEmptyview = finder.castView((View) finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'"), R.id.text_emptyview, "field 'textEmptyview'");
    target.emptyviewTip = finder.castView((View) finder.findRequiredView(source, R.id.emptyview_tip, "field 'emptyviewTip'"), R.id.emptyview_tip, "field 'emptyviewTip'");
    target.linearEmptyview = finder.castView((View) finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'"), R.id.linear_emptyview, "field 'linearEmptyview'");
    target.mSwipeLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeLayout'");
    // The back button is not stored in a field. Only its listener is set. The
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps gives one
    // onViewClicked call.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six bound fields are cleared here. The click listener on ib_back stays on that
    // view.
    target.ticketListView = null;
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.emptyviewTip = null;
    target.linearEmptyview = null;
    target.mSwipeLayout = null;
  }
}
