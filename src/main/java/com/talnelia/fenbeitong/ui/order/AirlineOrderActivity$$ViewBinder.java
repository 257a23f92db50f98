/*
 * Wires AirlineOrderActivity to its views. bind looks up six views by id and casts each into its
 * field on the activity. It also attaches click listeners to the back button and the search icon,
 * and both listeners forward to the activity's onClick. unbind clears the same six fields.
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

public class AirlineOrderActivity$$ViewBinder<T extends AirlineOrderActivity> implements ButterKnife.ViewBinder<T> {
   public void bind(ButterKnife.Finder finder, final T target, Object source) {
      // findRequiredView throws when the id is missing from the source, and the quoted text names
      // the field and method in that error. The view found here is reused for the cast and for the
      // listener.
      View view = (View)finder.findRequiredView(source, R.id.search_actionbar_back, "field \'searchActionbarBack\' and method \'onClick\'");
      target.searchActionbarBack = (ImageButton)finder.castView(view, R.id.search_actionbar_back, "field \'searchActionbarBack\'");
      // ButterKnife's debouncing listener suppresses rapid repeat clicks before it hands a click
      // to doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      target.tvOrderListTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_list_title, "field \'tvOrderListTitle\'"), R.id.tv_order_list_title, "field \'tvOrderListTitle\'");
      view = (View)finder.findRequiredView(source, R.id.iv_search_order, "field \'ivSearchOrder\' and method \'onClick\'");
      target.ivSearchOrder = (ImageView)finder.castView(view, R.id.iv_search_order, "field \'ivSearchOrder\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      target.orderTopSearch = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.order_top_search, "field \'orderTopSearch\'"), R.id.order_top_search, "field \'orderTopSearch\'");
      target.tablayout = (XTabLayout)finder.castView((View)finder.findRequiredView(source, R.id.tablayout, "field \'tablayout\'"), R.id.tablayout, "field \'tablayout\'");
      target.viewpager = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field \'viewpager\'"), R.id.viewpager, "field \'viewpager\'");
   }

   /**
    * Only the fields are nulled; the listeners set in bind stay attached to their views.
    */
   public void unbind(T target) {
      target.searchActionbarBack = null;
      target.tvOrderListTitle = null;
      target.ivSearchOrder = null;
      target.orderTopSearch = null;
      target.tablayout = null;
      target.viewpager = null;
   }
}
