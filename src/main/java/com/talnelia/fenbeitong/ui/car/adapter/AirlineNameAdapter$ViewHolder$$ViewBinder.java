/*
 * Fills the fields of an AirlineNameAdapter.ViewHolder from one inflated row. Each id must be
 * present in the row, and unbind clears the same fields again.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * Works on the holder's package-private fields directly, so the holder and this binder have to
 * stay in the same package.
 */
public class AirlineNameAdapter$ViewHolder$$ViewBinder<T extends AirlineNameAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * view1 and view2 are plain Views and are stored without a cast; the other fields are cast to
   * the image, text and linear layout types the holder declares.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ivAirline = finder.castView(finder.findRequiredView(source, R.id.iv_airline, "field 'ivAirline'"), R.id.iv_airline, "field 'ivAirline'");
    target.tvAilineCityName = finder.castView(finder.findRequiredView(source, R.id.tv_ailine_city_name, "field 'tvAilineCityName'"), R.id.tv_ailine_city_name, "field 'tvAilineCityName'");
    target.llCityAirline = finder.castView(finder.findRequiredView(source, R.id.ll_city_airline, "field 'llCityAirline'"), R.id.ll_city_airline, "field 'llCityAirline'");
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  /**
   * Clears the five fields that bind filled, in the same set.
   */
  @Override
  public void unbind(T target) {
    target.view1 = null;
    target.ivAirline = null;
    target.tvAilineCityName = null;
    target.llCityAirline = null;
    target.view2 = null;
  }
}
