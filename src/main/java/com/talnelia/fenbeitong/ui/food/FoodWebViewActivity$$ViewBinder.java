/*
 * Connects the views of a FoodWebViewActivity layout to the activity's fields through ButterKnife.
 * bind looks up each required view by id in source and casts it into the matching target field. It
 * also puts a debounced click listener on the address-choosing row that calls onViewClicked.
 * unbind sets the seven view fields back to null. bind must run before the activity uses those
 * fields.
 */
package com.talnelia.fenbeitong.ui.food;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class FoodWebViewActivity$$ViewBinder<T extends FoodWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every listed
    // view must exist in the layout given as source.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'll_layout'");
    target.ll_layout = finder.castView(view, R.id.ll_layout, "field 'll_layout'");
    view = finder.findRequiredView(source, R.id.rel_actionbar_order, "field 'relActionbarOrder'");
    target.relActionbarOrder = finder.castView(view, R.id.rel_actionbar_order, "field 'relActionbarOrder'");
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionBar'");
    target.relActionBar = finder.castView(view, R.id.rel_actionbar, "field 'relActionBar'");
    view = finder.findRequiredView(source, R.id.actionbar_back_order, "field 'actionbarBackOrder'");
    target.actionbarBackOrder = finder.castView(view, R.id.actionbar_back_order, "field 'actionbarBackOrder'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbar_back'");
    target.actionbar_back = finder.castView(view, R.id.actionbar_back, "field 'actionbar_back'");
    // This view is not stored in a field, so unbind neither clears it nor removes its listener.
    view = finder.findRequiredView(source, R.id.ll_chosse_address, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(
          );
        }
      });
  }

  /**
   * Clears only the fields that bind filled; the target object itself stays usable.
   */
  @Override public void unbind(T target) {
    target.webview = null;
    target.progressBar = null;
    target.ll_layout = null;
    target.relActionbarOrder = null;
    target.relActionBar = null;
    target.actionbarBackOrder = null;
    target.actionbar_back = null;
  }
}
