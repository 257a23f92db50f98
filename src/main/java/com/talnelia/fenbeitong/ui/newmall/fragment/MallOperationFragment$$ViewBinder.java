/*
 * Binds the fragment's iv_operation view to ivOperation by id, and unbind sets the field back to
 * null. A missing view makes findRequiredView fail with the quoted field name.
 */
package com.talnelia.fenbeitong.ui.newmall.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class MallOperationFragment$$ViewBinder<T extends MallOperationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_operation, "field 'ivOperation'");
    target.ivOperation = finder.castView(view, R.id.iv_operation, "field 'ivOperation'");
  }

  @Override
  public void unbind(T target) {
    target.ivOperation = null;
  }
}
