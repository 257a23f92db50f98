/*
 * Binds the product detail activity's views: each id is found, cast and stored in the matching
 * field, and the buy button also gets a click listener that forwards to the activity's onClick.
 * unbind nulls every field set here, so the activity drops its view references.
 */
package com.talnelia.fenbeitong.ui.bemore;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.AmountView;

public class BemoreProductDetailActivity$$ViewBinder<T extends BemoreProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenient_banner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenient_banner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.amount_view, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.amount_view, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.linear_base_info, "field 'linearBaseInfo'");
    target.linearBaseInfo = finder.castView(view, R.id.linear_base_info, "field 'linearBaseInfo'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
    target.linearContent = finder.castView(view, R.id.linear_content, "field 'linearContent'");
    // The buy button's lookup description names both the field and the method, since a missing id
    // breaks both bindings.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has run on the main thread. A fast double tap on buy therefore reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // target is captured as final so the listener calls back into the same activity instance
          // it was bound to.
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
  }

  /**
   * The listener set on the buy button is left in place, and only the field references are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.convenientBanner = null;
    target.textName = null;
    target.textPrice = null;
    target.amountView = null;
    target.linearBaseInfo = null;
    target.progressBar = null;
    target.webview = null;
    target.linearContent = null;
    target.btnBuy = null;
    target.textDesc = null;
  }
}
