/*
 * Connects the activity's layout views to its fields and its click handler. bind looks up four
 * required views by id and casts each into one of the target's fields: map, recommendation list,
 * city text and container. It then attaches a debouncing click listener to three more views, all
 * of which forward to the same onViewClicked method, which tells them apart by view id. unbind
 * nulls only those four fields and leaves the click listeners on their views.
 */
package com.talnelia.fenbeitong.ui.food;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.talnelia.fenbeitong.R;

public class FoodChooseAddressActivity$$ViewBinder<T extends FoodChooseAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView rejects an absent view instead of returning null, so each id bound here
    // must exist in the layout passed as source; the quoted text only labels the member in that
    // error.
    view = finder.findRequiredView(source, R.id.map_frag, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_frag, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.recommend_address_list, "field 'recommendAddressList'");
    target.recommendAddressList = finder.castView(view, R.id.recommend_address_list, "field 'recommendAddressList'");
    view = finder.findRequiredView(source, R.id.text_city, "field 'textCity'");
    target.textCity = finder.castView(view, R.id.text_city, "field 'textCity'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.linear_city, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on the city row does
    // not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_anim_to_current_position, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the four view fields are cleared; the listeners set in bind still hold target until their
   * views are gone.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.recommendAddressList = null;
    target.textCity = null;
    target.llContainer = null;
  }
}
