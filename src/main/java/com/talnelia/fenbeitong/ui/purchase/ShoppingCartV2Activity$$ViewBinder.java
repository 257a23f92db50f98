/*
 * Connects ShoppingCartV2Activity's view fields to the views of a source layout and later releases
 * them. bind looks up each id through the ButterKnife Finder, casts the view to its field's type
 * and stores it on the target. Three of the views also get a debouncing click listener that hands
 * the clicked view to the target's onViewClicked, where the id picks the action. unbind sets every
 * field that bind filled back to null, so bind must run first and unbind only once the views are
 * no longer used.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ShoppingCartV2Activity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.purchase.ShoppingCartV2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any one of these sixteen ids
   * makes binding fail, with the quoted field name in the error, rather than leaving that field
   * null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. Reassigning it after a listener is attached does not affect the
    // listener already set on the previous view.
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view = finder.findRequiredView(source, R.id.actionbar_x, "field 'actionbarX'");
    target.actionbarX = finder.castView(view, R.id.actionbar_x, "field 'actionbarX'");
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    // The description names both the field and onViewClicked because this view is also a click
    // source. castView repeats only the field part for a failed cast.
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onViewClicked'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so one tap
    // on this view leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
    target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
    view = finder.findRequiredView(source, R.id.recyclerview_shpping_cart, "field 'recyclerviewShppingCart'");
    target.recyclerviewShppingCart = finder.castView(view, R.id.recyclerview_shpping_cart, "field 'recyclerviewShppingCart'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.checkbox_choose_all, "field 'checkboxChooseAll'");
    target.checkboxChooseAll = finder.castView(view, R.id.checkbox_choose_all, "field 'checkboxChooseAll'");
    view = finder.findRequiredView(source, R.id.text_price_total, "field 'textPriceTotal'");
    target.textPriceTotal = finder.castView(view, R.id.text_price_total, "field 'textPriceTotal'");
    view = finder.findRequiredView(source, R.id.linear_settle, "field 'linearSettle' and method 'onViewClicked'");
    target.linearSettle = finder.castView(view, R.id.linear_settle, "field 'linearSettle'");
    // Same forwarding as the action-bar listener. The target's onViewClicked tells the settle view
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onViewClicked'");
    target.llCheckAll = finder.castView(view, R.id.ll_check_all, "field 'llCheckAll'");
    // All three listeners forward to the same target method, so any id wired here also needs a
    // matching case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
    target.imgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
    view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
    target.textEmptyview = finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
    view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
    target.linearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
  }

  /**
   * Clears the same sixteen fields that bind assigned, so the target stops referencing the views.
   * The click listeners remain set on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.actionbarBack = null;
    target.actionbarX = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.relActionbar = null;
    target.recyclerviewShppingCart = null;
    target.llDetail = null;
    target.swipeRefreshLayout = null;
    target.checkboxChooseAll = null;
    target.textPriceTotal = null;
    target.linearSettle = null;
    target.llCheckAll = null;
    target.llBottom = null;
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.linearEmptyview = null;
  }
}
