/*
 * Binds ProductListActivity's product RecyclerView. bind finds the required rvProducts view and
 * casts it into mRvProducts, and unbind clears that field.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ProductListActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.approval.ProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvProducts, "field 'mRvProducts'");
    target.mRvProducts = finder.castView(view, R.id.rvProducts, "field 'mRvProducts'");
  }

  @Override
  public void unbind(T target) {
    target.mRvProducts = null;
  }
}
