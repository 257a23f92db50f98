/*
 * Connects the product-detail screen's views to fields of the activity and sends clicks on the
 * back button, the add-to-cart row and the open-cart row to the activity's one onClick method.
 * bind looks up each required view in the source by id, casts it to the field's type and stores it
 * on the target. unbind clears the eight stored fields. The open-cart row gets a listener but no
 * field, so unbind has nothing to clear for it.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PurchaseProductDetailActivity$$ViewBinder<T extends PurchaseProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method so that findRequiredView's error can say
    // what was expected when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-arms, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tabStrip = finder.castView(finder.findRequiredView(source, R.id.tab_strip, "field 'tabStrip'"), R.id.tab_strip, "field 'tabStrip'");
    target.relActionbar = finder.castView(finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'"), R.id.rel_actionbar, "field 'relActionbar'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.textShoppingcartCount = finder.castView(finder.findRequiredView(source, R.id.text_shoppingcart_count, "field 'textShoppingcartCount'"), R.id.text_shoppingcart_count, "field 'textShoppingcartCount'");
    target.frameShoppingcart = finder.castView(finder.findRequiredView(source, R.id.frame_shoppingcart, "field 'frameShoppingcart'"), R.id.frame_shoppingcart, "field 'frameShoppingcart'");
    target.imgShoppingcart = finder.castView(finder.findRequiredView(source, R.id.img_shoppingcart, "field 'imgShoppingcart'"), R.id.img_shoppingcart, "field 'imgShoppingcart'");
    view = finder.findRequiredView(source, R.id.linear_add_shoppingcart, "field 'linearAddShoppingCart' and method 'onClick'");
    // No castView here, because linearAddShoppingCart is declared as a plain View.
    target.linearAddShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a listener is attached; the activity keeps no field for the open-cart row.
    view = finder.findRequiredView(source, R.id.linear_open_shoppingcart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.tabStrip = null;
    target.relActionbar = null;
    target.viewpager = null;
    target.textShoppingcartCount = null;
    target.frameShoppingcart = null;
    target.imgShoppingcart = null;
    target.linearAddShoppingCart = null;
  }
}
