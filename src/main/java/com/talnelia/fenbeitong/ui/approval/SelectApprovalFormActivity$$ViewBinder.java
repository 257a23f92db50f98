/*
 * Binds SelectApprovalFormActivity's only view: the list with id lv_coupons, which must exist, is
 * stored in mListView, and unbind sets that field back to null.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class SelectApprovalFormActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.approval.SelectApprovalFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_coupons, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_coupons, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
