/*
 * Binds SelectedChargeActivity's list, empty placeholder and bottom text to their layout views,
 * and routes the right action-bar button to its onClick. The button is looked up but not stored,
 * so unbind clears only the three view fields.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelectedChargeActivity$$ViewBinder<T extends SelectedChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.talnelia.fenbeitong.R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    target.recyclerSelectedList = (RecyclerView) finder.castView(view, com.talnelia.fenbeitong.R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    view = finder.findRequiredView(source, com.talnelia.fenbeitong.R.id.empty_view, "field 'empty_view'");
    // The empty placeholder is kept as a plain View, so no cast is needed.
    target.empty_view = view;
    view = finder.findRequiredView(source, com.talnelia.fenbeitong.R.id.tv_bottom, "field 'tv_bottom'");
    target.tv_bottom = (TextView) finder.castView(view, com.talnelia.fenbeitong.R.id.tv_bottom, "field 'tv_bottom'");
    // A missing button id fails binding just as a missing field would; debouncing drops rapid
    // repeat taps.
    view = finder.findRequiredView(source, com.talnelia.fenbeitong.R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerSelectedList = null;
    target.empty_view = null;
    target.tv_bottom = null;
  }
}
