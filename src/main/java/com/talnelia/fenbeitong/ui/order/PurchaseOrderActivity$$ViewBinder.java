/*
 * Wires the order list screen's views into a PurchaseOrderActivity. bind looks up the back button,
 * title, search icon, search bar, tab layout and pager by resource id, casts each to its field's
 * type and stores it on the target. Both the back button and the search icon send their clicks to
 * the single onClick(View), which tells them apart by the clicked view's id. unbind clears all six
 * fields. bind must run before setupPages reads tablayout and viewpager. A missing id makes
 * findRequiredView fail, and the quoted field name appears in its message.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

public class PurchaseOrderActivity$$ViewBinder<T extends PurchaseOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_actionbar_back, "field 'searchActionbarBack' and method 'onClick'");
    target.searchActionbarBack = finder.castView(view, R.id.search_actionbar_back, "field 'searchActionbarBack'");
    // Passes the clicked view on so onClick can switch on its id; the debouncing listener drops a
    // repeat tap that comes before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_list_title, "field 'tvOrderListTitle'");
    target.tvOrderListTitle = finder.castView(view, R.id.tv_order_list_title, "field 'tvOrderListTitle'");
    view = finder.findRequiredView(source, R.id.iv_search_order, "field 'ivSearchOrder' and method 'onClick'");
    target.ivSearchOrder = finder.castView(view, R.id.iv_search_order, "field 'ivSearchOrder'");
    // Same handler as the back button, so search and back share one entry point.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.order_top_search, "field 'orderTopSearch'");
    target.orderTopSearch = finder.castView(view, R.id.order_top_search, "field 'orderTopSearch'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Nulls every field bind assigned; listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.searchActionbarBack = null;
    target.tvOrderListTitle = null;
    target.ivSearchOrder = null;
    target.orderTopSearch = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
