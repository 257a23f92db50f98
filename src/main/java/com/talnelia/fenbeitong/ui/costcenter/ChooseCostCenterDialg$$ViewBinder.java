/*
 * Wires both choice rows of the cost-center chooser dialog to its single onClick, which then
 * decides by view id. Each listener suppresses rapid repeat taps, and unbind has nothing to clear
 * because no view fields are kept.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ChooseCostCenterDialg$$ViewBinder<T extends ChooseCostCenterDialg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so the dialog
    // layout must contain both rows.
    view = finder.findRequiredView(source, R.id.tv_choose_deparment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_cost_center, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
