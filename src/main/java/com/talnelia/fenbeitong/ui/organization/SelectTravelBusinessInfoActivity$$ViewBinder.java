/*
 * Binds the activity's layout views into its fields and attaches a click handler to the right
 * action-bar button, then clears the same fields on unbind. bind must run after the layout is
 * inflated, because each lookup is required and ButterKnife throws when an id is missing. The
 * error text names the field so the failing view can be identified. unbind nulls every field that
 * bind assigned, so the activity no longer holds those views after teardown.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelectTravelBusinessInfoActivity$$ViewBinder<T extends SelectTravelBusinessInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup: each id is found in source, then cast to the
    // field's declared type before being assigned to target.
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    // The description names both the field and the click method, because this one view supplies
    // actionbarRight and also triggers onClick.
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to target.onClick,
    // so a double tap on the right button opens the create screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
    target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    target.recyclerSelectedList = finder.castView(view, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    view = finder.findRequiredView(source, R.id.text_count_selected, "field 'textCountSelected'");
    target.textCountSelected = finder.castView(view, R.id.text_count_selected, "field 'textCountSelected'");
    view = finder.findRequiredView(source, R.id.linear_count_selected, "field 'linearCountSelected'");
    target.linearCountSelected = finder.castView(view, R.id.linear_count_selected, "field 'linearCountSelected'");
    view = finder.findRequiredView(source, R.id.linear_selected_list, "field 'linearSelectedList'");
    target.linearSelectedList = finder.castView(view, R.id.linear_selected_list, "field 'linearSelectedList'");
    view = finder.findRequiredView(source, R.id.img_emptyview, "field 'img_emptyview'");
    target.img_emptyview = finder.castView(view, R.id.img_emptyview, "field 'img_emptyview'");
    view = finder.findRequiredView(source, R.id.text_emptyview, "field 'text_emptyview'");
    target.text_emptyview = finder.castView(view, R.id.text_emptyview, "field 'text_emptyview'");
    view = finder.findRequiredView(source, R.id.tv_empty_desc, "field 'tv_empty_desc'");
    target.tv_empty_desc = finder.castView(view, R.id.tv_empty_desc, "field 'tv_empty_desc'");
    view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linear_emptyview'");
    target.linear_emptyview = finder.castView(view, R.id.linear_emptyview, "field 'linear_emptyview'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listener set in bind stays on the
    // actionbar_right view.
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.relActionbar = null;
    target.listview = null;
    target.swipeRefreshLayout = null;
    target.recyclerSelectedList = null;
    target.textCountSelected = null;
    target.linearCountSelected = null;
    target.linearSelectedList = null;
    target.img_emptyview = null;
    target.text_emptyview = null;
    target.tv_empty_desc = null;
    target.linear_emptyview = null;
  }
}
