/*
 * Connects the after-sale order list layout to PurchaseAftermarketOrderListActivity: bind stores
 * five views in the activity's fields and routes clicks on the keyword box, the search text and
 * the back button to the activity's onClick; unbind nulls the five fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PurchaseAftermarketOrderListActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.PurchaseAftermarketOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is a plain View, so it is stored without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.edit_keyword, "field 'editKeyword' and method 'onClick'");
    target.editKeyword = finder.castView(view, R.id.edit_keyword, "field 'editKeyword'");
    // Both click listeners debounce, so a rapid double tap on the keyword box opens the search
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_purchase, "field 'tvSearchPurchase' and method 'onClick'");
    target.tvSearchPurchase = finder.castView(view, R.id.tv_search_purchase, "field 'tvSearchPurchase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'");
    target.frameContent = finder.castView(view, R.id.frame_content, "field 'frameContent'");
    // The back button only gets a click listener; it has no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.search_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.spinner = null;
    target.viewLine = null;
    target.editKeyword = null;
    target.tvSearchPurchase = null;
    target.frameContent = null;
  }
}
