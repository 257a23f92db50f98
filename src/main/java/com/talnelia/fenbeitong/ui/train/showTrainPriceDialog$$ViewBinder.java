/*
 * Connects showTrainPriceDialog's view fields to its layout and sends taps on three views to its
 * onViewClicked. Each tap goes through a DebouncingOnClickListener, which drops further clicks
 * arriving right after one has been handled. The dismiss icon and the confirm button are kept both
 * as fields and as tap targets. The opt-out row is only a tap target, so its view is not stored.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class showTrainPriceDialog$$ViewBinder<T extends showTrainPriceDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The looked-up view is reused for both the field cast and the click listener, so the id is
    // looked up only once.
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceDesc = finder.castView(finder.findRequiredView(source, R.id.tv_price_desc, "field 'tvPriceDesc'"), R.id.tv_price_desc, "field 'tvPriceDesc'");
    target.recyclerTrainPrice = finder.castView(finder.findRequiredView(source, R.id.recycler_train_price, "field 'recyclerTrainPrice'"), R.id.recycler_train_price, "field 'recyclerTrainPrice'");
    target.ivAlreadyKnow = finder.castView(finder.findRequiredView(source, R.id.iv_already_know, "field 'ivAlreadyKnow'"), R.id.iv_already_know, "field 'ivAlreadyKnow'");
    view = finder.findRequiredView(source, R.id.btn_train_price_know, "field 'btnTrainPriceKnow' and method 'onViewClicked'");
    target.btnTrainPriceKnow = finder.castView(view, R.id.btn_train_price_know, "field 'btnTrainPriceKnow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    // This row is wired for clicks only; toggling its check image happens in onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_already_know, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the six stored fields; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivCancel = null;
    target.tvPriceDesc = null;
    target.recyclerTrainPrice = null;
    target.ivAlreadyKnow = null;
    target.btnTrainPriceKnow = null;
    target.llBottom = null;
  }
}
