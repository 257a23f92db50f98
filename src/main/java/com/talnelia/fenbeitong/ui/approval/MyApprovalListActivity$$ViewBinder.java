/*
 * Connects the approval list activity to its layout. bind finds nine required views by id, casts
 * each to its field type and stores it on the target. For the back button, keyword box, search
 * label and search back arrow it also installs a click listener that forwards to target.onClick.
 * unbind nulls all nine fields, while the listeners stay on the views.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.TabIndicator;

public class MyApprovalListActivity$$ViewBinder<T extends MyApprovalListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator_my_approval, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator_my_approval, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.viewpager_my_approval, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager_my_approval, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'");
    target.frameContent = finder.castView(view, R.id.frame_content, "field 'frameContent'");
    // The description names both the field and onClick, so a missing view reports that both
    // bindings failed.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run onClick
    // twice and open two screens or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The keyword box takes a click listener like a button; a tap on it goes through the same
    // onClick as the search label.
    view = finder.findRequiredView(source, R.id.edit_keyword, "field 'editKeyword' and method 'onClick'");
    target.editKeyword = finder.castView(view, R.id.edit_keyword, "field 'editKeyword'");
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
    view = finder.findRequiredView(source, R.id.order_top_search, "field 'orderTopSearch'");
    target.orderTopSearch = finder.castView(view, R.id.order_top_search, "field 'orderTopSearch'");
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
    target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
    // The last listener is on the search back arrow, which onClick treats the same as the action
    // bar back button.
    view = finder.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = finder.castView(view, R.id.iv_search_back, "field 'ivSearchBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to its views once they are
    // unbound.
    target.indicator = null;
    target.viewpager = null;
    target.frameContent = null;
    target.actionbarBack = null;
    target.editKeyword = null;
    target.tvSearchPurchase = null;
    target.orderTopSearch = null;
    target.relActionbar = null;
    target.ivSearchBack = null;
  }
}
