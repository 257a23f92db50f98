/*
 * Wires the hotel map screen's views into a HotelMapActivity. bind looks up each view by id in the
 * source, casts it into the matching field, and sends clicks on the top text, list icon and locate
 * icon to onViewClicked through debouncing listeners. A missing id fails with the quoted
 * description. unbind clears the four view fields.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.talnelia.fenbeitong.R;

public class HotelMapActivity$$ViewBinder<T extends HotelMapActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapview'");
    target.mapview = finder.castView(view, R.id.mapview, "field 'mapview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.text_top, "field 'textTop' and method 'onViewClicked'");
    target.textTop = finder.castView(view, R.id.text_top, "field 'textTop'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_list, "field 'imgList' and method 'onViewClicked'");
    target.imgList = finder.castView(view, R.id.img_list, "field 'imgList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The locate icon gets only a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.img_locate, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mapview = null;
    target.swipeRefreshLayout = null;
    target.textTop = null;
    target.imgList = null;
  }
}
