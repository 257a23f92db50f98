/*
 * Butter Knife binder that fills the activity's header views from a layout root, sends taps on the
 * city label and date frame to the activity's onClick, and clears the view fields again in unbind.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HotelSearchResultForAgreementPriceActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.hotel.HotelSearchResultForAgreementPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the ID is absent and puts the quoted description in its message.
    // castView then checks that the view is a TextView.
    target.textCheckInDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_check_in_date, "field 'textCheckInDate'"), R.id.text_check_in_date, "field 'textCheckInDate'");
    target.textCheckOutDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_check_out_date, "field 'textCheckOutDate'"), R.id.text_check_out_date, "field 'textCheckOutDate'");
    target.textNightCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_night_count, "field 'textNightCount'"), R.id.text_night_count, "field 'textNightCount'");
    View view;
    // One lookup serves both the tvCity field and its click listener, so the view is found once
    // and reused for both.
    view = (View) finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
    target.tvCity = (TextView) finder.castView(view, R.id.tvCity, "field 'tvCity'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The date frame is bound only for clicks, and no field holds it.
    view= (View) finder.findRequiredView(source, R.id.frame_choose_date, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on their views.
    target.textCheckInDate = null;
    target.textCheckOutDate = null;
    target.textNightCount = null;
    target.tvCity = null;
  }
}
