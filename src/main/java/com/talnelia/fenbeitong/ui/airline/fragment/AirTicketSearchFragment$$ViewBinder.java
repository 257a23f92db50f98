/*
 * Binds the flight search fragment's views and click handling for ButterKnife. bind looks up every
 * view by id in the inflated source, casts it, and stores it in the matching fragment field. Six
 * of those views get a debouncing listener that forwards to the single target.onClick, which then
 * switches on the view id. unbind clears the same twelve fields so the fragment stops holding
 * views after its layout is torn down.
 */
package com.talnelia.fenbeitong.ui.airline.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class AirTicketSearchFragment$$ViewBinder<T extends com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one: if the id is missing from the layout, binding fails and the
    // failure message carries the quoted field description.
    view = (View) finder.findRequiredView(source, R.id.text_aboard, "field 'textAboard'");
    target.textAboard = (TextView) finder.castView(view, R.id.text_aboard, "field 'textAboard'");
    view = (View) finder.findRequiredView(source, R.id.text_destination, "field 'textDestination'");
    target.textDestination = (TextView) finder.castView(view, R.id.text_destination, "field 'textDestination'");
    // The same view serves as a bound field and as a click source, so its description names both,
    // and one lookup feeds the cast and the listener.
    view = (View) finder.findRequiredView(source, R.id.ivExchange, "field 'ivExchange' and method 'onClick'");
    target.ivExchange = (ImageView) finder.castView(view, R.id.ivExchange, "field 'ivExchange'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before delegating. Every handler
    // here calls the same onClick, so that method must tell the views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tvDepartureDate, "field 'tvDepartureDate'");
    target.tvDepartureDate = (TextView) finder.castView(view, R.id.tvDepartureDate, "field 'tvDepartureDate'");
    view = (View) finder.findRequiredView(source, R.id.tvReturnDate, "field 'tvReturnDate'");
    target.tvReturnDate = (TextView) finder.castView(view, R.id.tvReturnDate, "field 'tvReturnDate'");
    view = (View) finder.findRequiredView(source, R.id.ll_departure_date, "field 'mLlDepartureDate'");
    target.mLlDepartureDate = (RelativeLayout) finder.castView(view, R.id.ll_departure_date, "field 'mLlDepartureDate'");
    view = (View) finder.findRequiredView(source, R.id.ll_return_date, "field 'mLlReturnDate'");
    target.mLlReturnDate = (RelativeLayout) finder.castView(view, R.id.ll_return_date, "field 'mLlReturnDate'");
    view = (View) finder.findRequiredView(source, R.id.ll_center_day, "field 'mLlCenterDay'");
    target.mLlCenterDay = (LinearLayout) finder.castView(view, R.id.ll_center_day, "field 'mLlCenterDay'");
    view = (View) finder.findRequiredView(source, R.id.hw_days, "field 'mHwDays'");
    target.mHwDays = (TextView) finder.castView(view, R.id.hw_days, "field 'mHwDays'");
    view = (View) finder.findRequiredView(source, R.id.tv_return_week, "field 'mTvReturnWeek'");
    target.mTvReturnWeek = (TextView) finder.castView(view, R.id.tv_return_week, "field 'mTvReturnWeek'");
    view = (View) finder.findRequiredView(source, R.id.tv_departure_week, "field 'mTvDepartureWeek'");
    target.mTvDepartureWeek = (TextView) finder.castView(view, R.id.tv_departure_week, "field 'mTvDepartureWeek'");
    view = (View) finder.findRequiredView(source, R.id.online_airline, "field 'onlineAirline' and method 'onClick'");
    target.onlineAirline = (LinearLayout) finder.castView(view, R.id.online_airline, "field 'onlineAirline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    // These four views are only click sources, with no field on the fragment, so nothing is stored
    // and unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.linear_departure, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.linear_destination, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rlPickDate, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the twelve view fields are nulled. The listeners stay on the views and go away with the
   * view hierarchy itself.
   */
  @Override
  public void unbind(T target) {
    target.textAboard = null;
    target.textDestination = null;
    target.ivExchange = null;
    target.tvDepartureDate = null;
    target.tvReturnDate = null;
    target.mLlDepartureDate = null;
    target.mLlReturnDate = null;
    target.mLlCenterDay = null;
    target.mHwDays = null;
    target.mTvReturnWeek = null;
    target.mTvDepartureWeek = null;
    target.onlineAirline = null;
  }
}
