/*
 * Looks up the required recycler view by id in the source and stores it in the target's
 * recyclerCarUseTimes field; unbind sets that field back to null. A missing id makes bind fail.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ChooseCarUseTimesActivity$$ViewBinder<T extends ChooseCarUseTimesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_car_use_times, "field 'recyclerCarUseTimes'");
    target.recyclerCarUseTimes = finder.castView(view, R.id.recycler_car_use_times, "field 'recyclerCarUseTimes'");
  }

  @Override public void unbind(T target) {
    target.recyclerCarUseTimes = null;
  }
}
