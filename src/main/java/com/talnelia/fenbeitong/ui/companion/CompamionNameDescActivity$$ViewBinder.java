/*
 * Binds the name-notice screen's views, which ButterKnife requires to exist. bind stores the close
 * icon and text view and routes debounced close clicks to onViewClicked; unbind clears both
 * fields.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CompamionNameDescActivity$$ViewBinder<T extends CompamionNameDescActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in ButterKnife's error message if the view is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ch2, "field 'tvCh2'");
    target.tvCh2 = finder.castView(view, R.id.tv_ch2, "field 'tvCh2'");
  }

  @Override
  public void unbind(T target) {
    target.close = null;
    target.tvCh2 = null;
  }
}
