/*
 * Connects DiningOrderListActivity to its layout. bind stores the back button, title, search icon,
 * search bar, tab strip and pager in the activity's fields. It sends clicks on the back button and
 * the search icon to onClick(View), which tells them apart by id. unbind sets the six fields back
 * to null but leaves the two click listeners in place.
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

public class DiningOrderListActivity$$ViewBinder<T extends DiningOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fetched once into view, so the same instance becomes both the field and the listener's host.
    // A missing id or a wrong view type fails here with the quoted description.
    view = (View) finder.findRequiredView(source, R.id.search_actionbar_back, "field 'searchActionbarBack' and method 'onClick'");
    target.searchActionbarBack = (ImageButton) finder.castView(view, R.id.search_actionbar_back, "field 'searchActionbarBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Repeated taps are debounced before they reach onClick.
        target.onClick(p0);
      }
    });
    target.tvOrderListTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_list_title, "field 'tvOrderListTitle'"), R.id.tv_order_list_title, "field 'tvOrderListTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_search_order, "field 'ivSearchOrder' and method 'onClick'");
    target.ivSearchOrder = (ImageView) finder.castView(view, R.id.iv_search_order, "field 'ivSearchOrder'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The search bar is stored but gets no listener; of the search views, only the icon reacts to
    // clicks.
    target.orderTopSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.order_top_search, "field 'orderTopSearch'"), R.id.order_top_search, "field 'orderTopSearch'");
    target.tablayout = (XTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'"), R.id.tablayout, "field 'tablayout'");
    target.viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.searchActionbarBack = null;
    target.tvOrderListTitle = null;
    target.ivSearchOrder = null;
    target.orderTopSearch = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
