/*
 * Looks up each view a TakeawayOrderFragment layout needs by resource id, casts it to the type of
 * the matching field and stores it in that package-visible field; unbind clears the same nine
 * fields. ButterKnife passes in a Finder that searches the given source, and each description
 * string names the field in the error raised when an id is missing or the view has the wrong type.
 * Calls pair up: bind once the content view exists, unbind when it is torn down.
 */
package com.talnelia.fenbeitong.ui.order.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.OrderFilterView;

public class TakeawayOrderFragment$$ViewBinder<T extends TakeawayOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the local view. findRequiredView throws rather than returning null, so
    // after bind returns every field is non-null.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.fl_line, "field 'flLine'");
    target.flLine = finder.castView(view, R.id.fl_line, "field 'flLine'");
    view = finder.findRequiredView(source, R.id.iv_order_filter, "field 'ivOrderFilter'");
    target.ivOrderFilter = finder.castView(view, R.id.iv_order_filter, "field 'ivOrderFilter'");
    view = finder.findRequiredView(source, R.id.ll_order_filter, "field 'llOrderFilter'");
    target.llOrderFilter = finder.castView(view, R.id.ll_order_filter, "field 'llOrderFilter'");
    view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
    target.imgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
    view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
    target.textEmptyview = finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
    view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
    target.linearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
    // orderFilterView has the custom OrderFilterView type, so castView checks the found view
    // against that class.
    view = finder.findRequiredView(source, R.id.order_filter_view, "field 'orderFilterView'");
    target.orderFilterView = finder.castView(view, R.id.order_filter_view, "field 'orderFilterView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the fragment's hold on the old view hierarchy. These fields must not be read
    // again until the next bind.
    target.listView = null;
    target.swipeContainer = null;
    target.flLine = null;
    target.ivOrderFilter = null;
    target.llOrderFilter = null;
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.linearEmptyview = null;
    target.orderFilterView = null;
  }
}
