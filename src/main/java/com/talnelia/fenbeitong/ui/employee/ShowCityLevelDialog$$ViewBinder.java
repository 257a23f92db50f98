/*
 * Wires ShowCityLevelDialog's three TextView fields to their views by id, and clears them again.
 * bind finds each required view through the Finder and casts it to TextView. If a view is missing,
 * the lookup fails with the quoted field description. unbind sets all three back to null.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ShowCityLevelDialog$$ViewBinder<T extends com.talnelia.fenbeitong.ui.employee.ShowCityLevelDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_first_city, "field 'tvFirstCity'");
    target.tvFirstCity = (TextView) finder.castView(view, R.id.tv_first_city, "field 'tvFirstCity'");
    view = finder.findRequiredView(source, R.id.tv_second_city, "field 'tvSecondCity'");
    target.tvSecondCity = (TextView) finder.castView(view, R.id.tv_second_city, "field 'tvSecondCity'");
    view = finder.findRequiredView(source, R.id.tv_other_city, "field 'tvOtherCity'");
    target.tvOtherCity = (TextView) finder.castView(view, R.id.tv_other_city, "field 'tvOtherCity'");
  }

  @Override
  public void unbind(T target) {
    target.tvFirstCity = null;
    target.tvSecondCity = null;
    target.tvOtherCity = null;
  }
}
