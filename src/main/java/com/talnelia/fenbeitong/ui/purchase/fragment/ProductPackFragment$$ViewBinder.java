/*
 * Binds the fragment's single web view: bind finds the required view by id, casts it and stores it
 * in the webview field, and unbind sets that field back to null.
 */
package com.talnelia.fenbeitong.ui.purchase.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ProductPackFragment$$ViewBinder<T extends ProductPackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.<WebView>castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
  }
}
