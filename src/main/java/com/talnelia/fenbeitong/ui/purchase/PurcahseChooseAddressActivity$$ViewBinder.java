/*
 * Binds six view fields of the address-choosing activity from the inflated view, and clears them
 * again. bind looks up each view by id with findRequiredView, whose quoted description names the
 * field in any failure message, and castView casts it to the field's type. The back button and the
 * add-address row also get a debounced click listener that forwards to target.onClick, which
 * switches on the view id. unbind nulls the same six fields but leaves the listeners on the views.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.view.View;

import com.talnelia.fenbeitong.R;

public class PurcahseChooseAddressActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.purchase.PurcahseChooseAddressActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused so that a single lookup serves both the field assignment and the
   * click listener for views bound to onClick.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.addressRecylerView = finder.castView(finder.findRequiredView(source, R.id.address_recyler_view, "field 'addressRecylerView'"), R.id.address_recyler_view, "field 'addressRecylerView'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been dispatched, so a double tap cannot run onClick twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAddPassenger, "field 'rlAddPassenger' and method 'onClick'");
    target.rlAddPassenger = finder.castView(view, R.id.rlAddPassenger, "field 'rlAddPassenger'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    target.imgEmptyview = finder.castView(finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'"), R.id.img_emptyview, "field 'imgEmptyview'");
    target.textEmptyview = finder.castView(finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'"), R.id.text_emptyview, "field 'textEmptyview'");
    target.linearEmptyview = finder.castView(finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'"), R.id.linear_emptyview, "field 'linearEmptyview'");
  }

  /**
   * Clears only the field references. The target then stops holding the views, but the click
   * listeners set in bind stay on them.
   */
  @Override public void unbind(T target) {
    target.addressRecylerView = null;
    target.actionbarBack = null;
    target.rlAddPassenger = null;
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.linearEmptyview = null;
  }
}
