/*
 * Connects the fragment's title bar views to its fields. bind looks up the bar background, back
 * button, divider line and bar title in source, failing if any is absent, and routes back-button
 * taps to onViewClicked. unbind clears the four fields so the fragment no longer holds the views.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HotelCampaignFragment$$ViewBinder<T extends HotelCampaignFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_actionbar_bg, "field 'viewActionbarBg'");
    target.viewActionbarBg = view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_line, "field 'titlebar_line'");
    target.titlebar_line = view;
    view = finder.findRequiredView(source, R.id.tvBarHotelName, "field 'tvBarHotelName'");
    target.tvBarHotelName = finder.castView(view, R.id.tvBarHotelName, "field 'tvBarHotelName'");
  }

  @Override
  public void unbind(T target) {
    target.viewActionbarBg = null;
    target.imgBack = null;
    target.titlebar_line = null;
    target.tvBarHotelName = null;
  }
}
