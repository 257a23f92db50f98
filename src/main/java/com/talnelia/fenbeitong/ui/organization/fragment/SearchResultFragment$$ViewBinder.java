/*
 * Wires `SearchResultFragment`'s views after its layout is inflated. It fills `firstBlank`,
 * `linear_selected_list` and `text_count_selected`, and routes clicks on the selected-count bar
 * and on `tv_move_staff` to the fragment's `onClick`.
 */
package com.talnelia.fenbeitong.ui.organization.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SearchResultFragment$$ViewBinder<T extends SearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_blank, "field 'firstBlank'");
    target.firstBlank = finder.castView(view, R.id.first_blank, "field 'firstBlank'");
    view = finder.findRequiredView(source, R.id.linear_selected_list, "field 'linear_selected_list'");
    target.linear_selected_list = finder.castView(view, R.id.linear_selected_list, "field 'linear_selected_list'");
    view = finder.findRequiredView(source, R.id.text_count_selected, "field 'text_count_selected'");
    target.text_count_selected = finder.castView(view, R.id.text_count_selected, "field 'text_count_selected'");
    // Both clickable views share one `onClick`, which tells them apart by view id. The debouncing
    // listener ignores a click that comes too soon after another one.
    view = finder.findRequiredView(source, R.id.linear_count_selected, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_move_staff, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the three fields are nulled. The click listeners set in `bind` stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.firstBlank = null;
    target.linear_selected_list = null;
    target.text_count_selected = null;
  }
}
