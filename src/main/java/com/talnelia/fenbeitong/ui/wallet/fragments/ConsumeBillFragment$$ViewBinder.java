/*
 * Fills the four empty-state fields of ConsumeBillFragment from the inflated layout by resource
 * id, casting each to its field type. The quoted descriptions name the field in ButterKnife's
 * error if a view is missing or of the wrong type. unbind nulls the same four fields.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ConsumeBillFragment$$ViewBinder<T extends com.talnelia.fenbeitong.ui.wallet.fragments.ConsumeBillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_emptyview, "field 'emptyImgView'");
    target.emptyImgView = finder.castView(view, R.id.img_emptyview, "field 'emptyImgView'");
    view = finder.findRequiredView(source, R.id.text_emptyview, "field 'emptyTextView'");
    target.emptyTextView = finder.castView(view, R.id.text_emptyview, "field 'emptyTextView'");
    view = finder.findRequiredView(source, R.id.emptyview_tip, "field 'emptyviewTip'");
    target.emptyviewTip = finder.castView(view, R.id.emptyview_tip, "field 'emptyviewTip'");
    view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.linear_emptyview, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in the fragment's onDestroyView, so no destroyed view
    // stays referenced.
    target.emptyImgView = null;
    target.emptyTextView = null;
    target.emptyviewTip = null;
    target.emptyView = null;
  }
}
