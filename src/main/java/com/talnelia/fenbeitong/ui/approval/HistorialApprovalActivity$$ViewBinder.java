/*
 * Looks up the fl_content frame on bind and assigns it to flContent, throwing with the quoted
 * description if the layout lacks it; unbind sets the field back to null.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class HistorialApprovalActivity$$ViewBinder<T extends HistorialApprovalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
  }

  @Override
  public void unbind(T target) {
    target.flContent = null;
  }
}
