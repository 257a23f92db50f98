/*
 * Connects OrderSearchActivity's annotated fields to views in its inflated layout and sends clicks
 * on the search and cancel views to the activity's onClick. bind must run after the content view
 * is set, because every lookup is required; unbind clears the stored views.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class OrderSearchActivity$$ViewBinder<T extends OrderSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is absent, and castView checks the view against the
   * field's declared type; the quoted text names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'");
    target.frameContent = (FrameLayout) finder.castView(view, R.id.frame_content, "field 'frameContent'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = (AppCompatSpinner) finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.edit_keyword, "field 'editKeyword'");
    target.editKeyword = (EditText) finder.castView(view, R.id.edit_keyword, "field 'editKeyword'");
    // One lookup serves both the tvSearchPurchase field and its click listener;
    // DebouncingOnClickListener drops clicks arriving in quick succession before forwarding to
    // onClick.
    view = finder.findRequiredView(source, R.id.tv_search_purchase, "field 'tvSearchPurchase' and method 'onClick'");
    target.tvSearchPurchase = (TextView) finder.castView(view, R.id.tv_search_purchase, "field 'tvSearchPurchase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so no cast is needed.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.iv_order_search, "field 'ivOrderSearch'");
    target.ivOrderSearch = (ImageView) finder.castView(view, R.id.iv_order_search, "field 'ivOrderSearch'");
    view = finder.findRequiredView(source, R.id.tv_order_search_tip, "field 'tvOrderSearchTip'");
    target.tvOrderSearchTip = (TextView) finder.castView(view, R.id.tv_order_search_tip, "field 'tvOrderSearchTip'");
    // The cancel view is only wired for clicks and is never stored in a field.
    view = finder.findRequiredView(source, R.id.tv_cancel_search_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the seven bound fields are nulled; the click listeners remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.frameContent = null;
    target.spinner = null;
    target.editKeyword = null;
    target.tvSearchPurchase = null;
    target.viewLine = null;
    target.ivOrderSearch = null;
    target.tvOrderSearchTip = null;
  }
}
