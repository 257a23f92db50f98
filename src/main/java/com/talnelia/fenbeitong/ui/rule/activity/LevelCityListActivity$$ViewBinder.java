/*
 * Binds the city RecyclerView of LevelCityListActivity by id and sends clicks on the add button to
 * the activity's onClick, which opens the level editor. The DebouncingOnClickListener drops repeat
 * clicks that arrive in quick succession. unbind clears only the list field.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class LevelCityListActivity$$ViewBinder<T extends LevelCityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_city_list, "field 'mRecyclerCityList'");
    target.mRecyclerCityList = finder.castView(view, R.id.recycler_city_list, "field 'mRecyclerCityList'");
    view = finder.findRequiredView(source, R.id.tv_add_other_employee, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyclerCityList = null;
  }
}
