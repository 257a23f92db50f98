/*
 * Wires DynamicPriceDetailActivity's four price TextViews to their layout views, sends taps on the
 * back image to the activity's onClick, and clears those fields again in unbind.
 */
package com.talnelia.fenbeitong.ui.car;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class DynamicPriceDetailActivity$$ViewBinder<T extends DynamicPriceDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing from the layout,
   * so every id here must exist in the bound layout. castView then assigns the found view to the
   * typed field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_price_total, "field 'textPriceTotal'");
    target.textPriceTotal = finder.castView(view, R.id.text_price_total, "field 'textPriceTotal'");
    view = finder.findRequiredView(source, R.id.text_price_base, "field 'textPriceBase'");
    target.textPriceBase = finder.castView(view, R.id.text_price_base, "field 'textPriceBase'");
    view = finder.findRequiredView(source, R.id.text_price_dynamic, "field 'textPriceDynamic'");
    target.textPriceDynamic = finder.castView(view, R.id.text_price_dynamic, "field 'textPriceDynamic'");
    view = finder.findRequiredView(source, R.id.text_price_tips, "field 'textPriceTips'");
    target.textPriceTips = finder.castView(view, R.id.text_price_tips, "field 'textPriceTips'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // The debouncing listener forwards a tap to doClick, which closes the screen through
    // target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Only the four TextView fields are nulled, because no field holds the back image; its listener
   * was only attached to the view.
   */
  @Override public void unbind(T target) {
    target.textPriceTotal = null;
    target.textPriceBase = null;
    target.textPriceDynamic = null;
    target.textPriceTips = null;
  }
}
