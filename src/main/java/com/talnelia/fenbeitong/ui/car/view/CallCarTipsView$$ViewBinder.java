/*
 * ButterKnife binder for CallCarTipsView: it finds the tip TextView and the icon ImageView by id,
 * casts them to the field types and assigns them, and unbind sets both fields back to null.
 */
package com.talnelia.fenbeitong.ui.car.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CallCarTipsView$$ViewBinder<T extends com.talnelia.fenbeitong.ui.car.view.CallCarTipsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_call_car_tips, "field 'tvCallCarTips'");
    target.tvCallCarTips = finder.castView(view, R.id.tv_call_car_tips, "field 'tvCallCarTips'");
    // The icon id is required as well, so a layout without it fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_call_car_tips, "field 'ivCallCarTips'");
    target.ivCallCarTips = finder.castView(view, R.id.iv_call_car_tips, "field 'ivCallCarTips'");
  }

  @Override public void unbind(T target) {
    target.tvCallCarTips = null;
    target.ivCallCarTips = null;
  }
}
