/*
 * Connects TravelAttentionFragment's annotated view fields to the views of an inflated layout.
 * bind looks up each id in source, casts the view to the field's type and stores it, and attaches
 * debounced click listeners that forward to onViewClicked. unbind clears the same fields so the
 * fragment stops holding its views.
 */
package com.talnelia.fenbeitong.ui.attention.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TravelAttentionFragment$$ViewBinder<T extends com.talnelia.fenbeitong.ui.attention.fragment.TravelAttentionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The description string passed with each id names the
    // field, and the method where there is one, so that findRequiredView can report which binding
    // failed when an id is absent from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.ll_remove_travel, "field 'llRemoveTravel'");
    target.llRemoveTravel = finder.castView(view, R.id.ll_remove_travel, "field 'llRemoveTravel'");
    view = finder.findRequiredView(source, R.id.recycler_travel, "field 'recyclerTravel'");
    target.recyclerTravel = finder.castView(view, R.id.recycler_travel, "field 'recyclerTravel'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
    target.imgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
    view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
    target.textEmptyview = finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
    view = finder.findRequiredView(source, R.id.tv_empty_bottom, "field 'tvEmptyBottom' and method 'onViewClicked'");
    target.tvEmptyBottom = finder.castView(view, R.id.tv_empty_bottom, "field 'tvEmptyBottom'");
    // Both tv_empty_bottom and tv_show_history forward to the same onViewClicked, which tells them
    // apart by view id. The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
    target.linearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
    view = finder.findRequiredView(source, R.id.tv_show_history, "field 'tvShowHistory' and method 'onViewClicked'");
    target.tvShowHistory = finder.castView(view, R.id.tv_show_history, "field 'tvShowHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.dash_line, "field 'dashLine'");
    // dashLine is declared as a plain View, so it is assigned without a cast.
    target.dashLine = view;
    view = finder.findRequiredView(source, R.id.iv_empty_bottom, "field 'ivEmptyBottom'");
    target.ivEmptyBottom = finder.castView(view, R.id.iv_empty_bottom, "field 'ivEmptyBottom'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners set in bind are not removed here.
    target.llRemoveTravel = null;
    target.recyclerTravel = null;
    target.swipeRefreshLayout = null;
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.tvEmptyBottom = null;
    target.linearEmptyview = null;
    target.tvShowHistory = null;
    target.llTop = null;
    target.dashLine = null;
    target.ivEmptyBottom = null;
  }
}
