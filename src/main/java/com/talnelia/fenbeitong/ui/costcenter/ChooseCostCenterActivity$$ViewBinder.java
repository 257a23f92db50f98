/*
 * Binds the views of the activity's layout into its fields and wires up click handling, following
 * ButterKnife's view-binder contract. bind looks up each required view by id in the source, casts
 * it to the field's type and assigns it. unbind clears those same fields. Three views (the
 * selected-count label, the confirm button and the action-bar back button) get a
 * DebouncingOnClickListener that forwards to the target's single onViewClicked, which then
 * dispatches on the view id.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ChooseCostCenterActivity$$ViewBinder<T extends ChooseCostCenterActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holder reused for views that need both a field assignment and a click listener, so each of
    // those views is looked up only once.
    View view;
    // @formatter:off
    target.recyclerCostCenter = (RecyclerView) finder.castView(
        (View) finder.findRequiredView(source, R.id.recycler_cost_center, "field 'recyclerCostCenter'"),
            R.id.recycler_cost_center, "field 'recyclerCostCenter'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"),
            R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.editSearch = (EditText) finder.castView(
        (View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"),
            R.id.edit_search, "field 'editSearch'");
    // findRequiredView fails when the id is missing from the layout; the description string names
    // both the field and the method that needed the view.
    view = (View) finder.findRequiredView(source, R.id.tv_selected_pronum, "field 'tvSelectedPronum' and method 'onViewClicked'");
    target.tvSelectedPronum = (TextView) finder.castView(view, R.id.tv_selected_pronum, "field 'tvSelectedPronum'");
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap cannot start the
    // handler twice; it hands the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button follows the same pattern as the label above: one lookup feeds both the
    // field and the click listener.
    view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMulitySelected = (LinearLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_mulity_selected, "field 'llMulitySelected'"),
            R.id.ll_mulity_selected, "field 'llMulitySelected'");
    target.imgEmptyview = (ImageView) finder.castView(
        (View) finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'"),
            R.id.img_emptyview, "field 'imgEmptyview'");
    target.textEmptyview = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'"),
            R.id.text_emptyview, "field 'textEmptyview'");
    target.tvEmptyDesc = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_empty_desc, "field 'tvEmptyDesc'"),
            R.id.tv_empty_desc, "field 'tvEmptyDesc'");
    target.linearEmptyview = (LinearLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'"),
            R.id.linear_emptyview, "field 'linearEmptyview'");
    // The back button is bound only for its click; no field holds it, so unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    // @formatter:on
  }

  /**
   * Nulls each field that bind assigned, dropping the references to the layout's views; the click
   * listeners set in bind remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.recyclerCostCenter = null;
    target.swipeRefreshLayout = null;
    target.editSearch = null;
    target.tvSelectedPronum = null;
    target.tvConfirm = null;
    target.llMulitySelected = null;
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.tvEmptyDesc = null;
    target.linearEmptyview = null;
  }
}
