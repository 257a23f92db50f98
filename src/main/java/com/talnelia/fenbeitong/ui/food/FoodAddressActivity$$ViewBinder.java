/*
 * Connects the address screen's layout to its activity. bind looks up each required view by id,
 * casts it into the matching field of the target, and attaches debounced click listeners that
 * forward to onViewClicked. Three ids get listeners, but only the create-address row is also kept
 * as a field; the two action bar buttons are looked up only so a listener can be attached. unbind
 * clears the seven stored fields so the activity no longer holds those views.
 */
package com.talnelia.fenbeitong.ui.food;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class FoodAddressActivity$$ViewBinder<T extends FoodAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView and castView pair fails with an error naming the quoted field when the
    // id is missing from the layout or the view has a different type, so the layout must contain
    // all of these ids.
    view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
    target.imgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
    view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
    target.textEmptyview = finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
    view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
    target.linearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
    view = finder.findRequiredView(source, R.id.address_list_view, "field 'addressListView'");
    target.addressListView = finder.castView(view, R.id.address_list_view, "field 'addressListView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    // The description names both the field and the method because this one view is stored and also
    // routes its clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_create_food_address, "field 'llCreateFoodAddress' and method 'onViewClicked'");
    target.llCreateFoodAddress = finder.castView(view, R.id.ll_create_food_address, "field 'llCreateFoodAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The action bar buttons are not assigned to fields; the local view is reused only to attach
    // the listener.
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.linearEmptyview = null;
    target.addressListView = null;
    target.swipeRefreshLayout = null;
    target.btnSearch = null;
    target.llCreateFoodAddress = null;
  }
}
