/*
 * Wires SpeedGrabTrainActivity's view fields to their views in a layout source and sends clicks on
 * the confirm button and the action-bar back button to the activity's onViewClicked. bind finds
 * each id with findRequiredView and casts it to the field's type with castView. For the two
 * clickable ids it also installs a DebouncingOnClickListener. unbind clears the nine view fields
 * again but leaves the click listeners on the views.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SpeedGrabTrainActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.train.SpeedGrabTrainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused: it first holds the confirm button while its listener is attached, then the
    // back button.
    View view;
    target.tvGrabSpeed = finder.castView((View) finder.findRequiredView(source, R.id.tv_grab_speed, "field 'tvGrabSpeed'"), R.id.tv_grab_speed, "field 'tvGrabSpeed'");
    target.tvGrabPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_grab_price, "field 'tvGrabPrice'"), R.id.tv_grab_price, "field 'tvGrabPrice'");
    target.tvGrabPriceDiscount = finder.castView((View) finder.findRequiredView(source, R.id.tv_grab_price_discount, "field 'tvGrabPriceDiscount'"), R.id.tv_grab_price_discount, "field 'tvGrabPriceDiscount'");
    // The description names both the field and the method, so a missing tv_confirm view is
    // reported for both uses in the failure message.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.grabSeekBar = finder.castView((View) finder.findRequiredView(source, R.id.grab_seek_bar, "field 'grabSeekBar'"), R.id.grab_seek_bar, "field 'grabSeekBar'");
    target.llDetail = finder.castView((View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'"), R.id.ll_detail, "field 'llDetail'");
    target.listener = finder.castView((View) finder.findRequiredView(source, R.id.listener, "field 'listener'"), R.id.listener, "field 'listener'");
    target.tvSpeedOperation = finder.castView((View) finder.findRequiredView(source, R.id.tv_speed_operation, "field 'tvSpeedOperation'"), R.id.tv_speed_operation, "field 'tvSpeedOperation'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // The back button has no field; it is looked up only to attach the click listener, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvGrabSpeed = null;
    target.tvGrabPrice = null;
    target.tvGrabPriceDiscount = null;
    target.tvConfirm = null;
    target.grabSeekBar = null;
    target.llDetail = null;
    target.listener = null;
    target.tvSpeedOperation = null;
    target.swipeRefreshLayout = null;
  }
}
