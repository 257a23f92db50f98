/*
 * Binds the six view fields of TrainOrderActivity from its inflated layout and routes clicks on
 * the back button and the search icon to the activity's single onClick. ButterKnife runs bind when
 * the activity calls ButterKnife.bind(this), and unbind clears the same six fields.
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

public class TrainOrderActivity$$ViewBinder<T extends TrainOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at bind time when source lacks the id, and the quoted description names
   * the field and method in the error, so every id used here must exist in activity_train_order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_actionbar_back, "field 'searchActionbarBack' and method 'onClick'");
    target.searchActionbarBack = finder.castView(view, R.id.search_actionbar_back, "field 'searchActionbarBack'");
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a double tap on back or search fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one expression, so the shared view
    // variable is not needed for them.
    target.tvOrderListTitle = finder.castView(finder.findRequiredView(source, R.id.tv_order_list_title, "field 'tvOrderListTitle'"), R.id.tv_order_list_title, "field 'tvOrderListTitle'");
    view = finder.findRequiredView(source, R.id.iv_search_order, "field 'ivSearchOrder' and method 'onClick'");
    target.ivSearchOrder = finder.castView(view, R.id.iv_search_order, "field 'ivSearchOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderTopSearch = finder.castView(finder.findRequiredView(source, R.id.order_top_search, "field 'orderTopSearch'"), R.id.order_top_search, "field 'orderTopSearch'");
    target.tablayout = finder.castView(finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'"), R.id.tablayout, "field 'tablayout'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Only the field references are cleared; listeners set in bind stay attached to the views
   * themselves.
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
