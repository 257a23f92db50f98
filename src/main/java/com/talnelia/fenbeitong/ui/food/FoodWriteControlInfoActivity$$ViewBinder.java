/*
 * Connects the views of FoodWriteControlInfoActivity's layout to its fields and its click handler
 * through ButterKnife's Finder. bind looks up each required id in the source, casts it to the
 * field's widget type and stores it on the target. Four ids also get a debounced click listener
 * that forwards to the target's single onClick, which then switches on the view id. unbind clears
 * the stored fields once the activity no longer needs them.
 */
package com.talnelia.fenbeitong.ui.food;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class FoodWriteControlInfoActivity$$ViewBinder<T extends FoodWriteControlInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id. The view is kept in
    // the local so that one lookup serves both the field and the listener.
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = (ImageButton) finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // Clicks pass through DebouncingOnClickListener, so a rapid second tap that arrives before the
    // first has been handled is dropped instead of reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no handler are looked up and cast in one expression. castView reports the field
    // description if the widget type differs from the field's type.
    target.actionbarX = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_x, "field 'actionbarX'"), R.id.actionbar_x, "field 'actionbarX'");
    target.actionbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'"), R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarRight = (Button) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'"), R.id.actionbar_right, "field 'actionbarRight'");
    target.relActionbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'"), R.id.rel_actionbar, "field 'relActionbar'");
    target.tvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvCostAttribution = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cost_center_name, "field 'tvCostAttribution'"), R.id.tv_cost_center_name, "field 'tvCostAttribution'");
    target.tvReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");
    view = (View) finder.findRequiredView(source, R.id.ll_reason, "field 'llReason' and method 'onClick'");
    target.llReason = (LinearLayout) finder.castView(view, R.id.ll_reason, "field 'llReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flLine = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_line, "field 'flLine'"), R.id.fl_line, "field 'flLine'");
    target.editReason = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_reason, "field 'editReason'"), R.id.edit_reason, "field 'editReason'");
    target.tvDescNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc_num, "field 'tvDescNum'"), R.id.tv_desc_num, "field 'tvDescNum'");
    target.llCustomField = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_custom_field, "field 'llCustomField'"), R.id.ll_custom_field, "field 'llCustomField'");
    view = (View) finder.findRequiredView(source, R.id.btn_pay_order, "field 'btnPayOrder' and method 'onClick'");
    target.btnPayOrder = (Button) finder.castView(view, R.id.btn_pay_order, "field 'btnPayOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_cost_center only gets a click handler and has no field, so unbind has nothing to clear
    // for it.
    view = (View) finder.findRequiredView(source, R.id.ll_cost_center, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the listeners set in bind stay on the views
    // themselves.
    target.actionbarBack = null;
    target.actionbarX = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.relActionbar = null;
    target.tvShopName = null;
    target.tvPrice = null;
    target.tvCostAttribution = null;
    target.tvReason = null;
    target.llReason = null;
    target.flLine = null;
    target.editReason = null;
    target.tvDescNum = null;
    target.llCustomField = null;
    target.btnPayOrder = null;
  }
}
