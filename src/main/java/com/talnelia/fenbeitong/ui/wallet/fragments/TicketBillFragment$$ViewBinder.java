/*
 * Binds TicketBillFragment's four empty-state view fields to the views with matching ids under the
 * source and clears them on unbind, looking up each id with findRequiredView and casting it to the
 * field's type with castView.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TicketBillFragment$$ViewBinder<T extends com.talnelia.fenbeitong.ui.wallet.fragments.TicketBillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only the empty-state views are bound here; mListView and mSwipeLayout, which handleFailure
    // also uses, are inherited from the base class.
    view = (View) finder.findRequiredView(source, R.id.img_emptyview, "field 'emptyImgView'");
    target.emptyImgView = (ImageView) finder.castView(view, R.id.img_emptyview, "field 'emptyImgView'");
    view = (View) finder.findRequiredView(source, R.id.text_emptyview, "field 'emptyTextView'");
    target.emptyTextView = (TextView) finder.castView(view, R.id.text_emptyview, "field 'emptyTextView'");
    view = (View) finder.findRequiredView(source, R.id.emptyview_tip, "field 'emptyviewTip'");
    target.emptyviewTip = (TextView) finder.castView(view, R.id.emptyview_tip, "field 'emptyviewTip'");
    view = (View) finder.findRequiredView(source, R.id.linear_emptyview, "field 'emptyView'");
    target.emptyView = (LinearLayout) finder.castView(view, R.id.linear_emptyview, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields bind sets.
    target.emptyImgView = null;
    target.emptyTextView = null;
    target.emptyviewTip = null;
    target.emptyView = null;
  }
}
