/*
 * ButterKnife binder for CallCarLineupInfoView: bind finds the lineup time and rank TextViews by
 * id in the source, casts them and stores them in the view's package-private fields, and unbind
 * sets both fields back to null.
 */
package com.talnelia.fenbeitong.ui.car.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CallCarLineupInfoView$$ViewBinder<T extends com.talnelia.fenbeitong.ui.car.view.CallCarLineupInfoView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field when the id is absent, so the
    // inflated layout must contain both ids.
    view = finder.findRequiredView(source, R.id.tv_call_car_lineup_time, "field 'tvCallCarLineupTime'");
    target.tvCallCarLineupTime = finder.castView(view, R.id.tv_call_car_lineup_time, "field 'tvCallCarLineupTime'");
    view = finder.findRequiredView(source, R.id.tv_call_car_lineup_rank, "field 'tvCallCarLineupRank'");
    target.tvCallCarLineupRank = finder.castView(view, R.id.tv_call_car_lineup_rank, "field 'tvCallCarLineupRank'");
  }

  @Override public void unbind(T target) {
    target.tvCallCarLineupTime = null;
    target.tvCallCarLineupRank = null;
  }
}
