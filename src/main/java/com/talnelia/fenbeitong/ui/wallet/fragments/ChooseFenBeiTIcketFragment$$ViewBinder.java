/*
 * Copies each view the fragment declares from the inflated layout into the matching field by
 * resource id, casting it to that field's type, and routes taps on the confirm row to the
 * fragment's onViewClicked. The quoted descriptions only label the field or method in
 * ButterKnife's error when a required view is absent or of the wrong type. unbind is reached
 * through ButterKnife.unbind in the fragment's onDestroyView and nulls the same seven fields.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ChooseFenBeiTIcketFragment$$ViewBinder<T extends com.talnelia.fenbeitong.ui.wallet.fragments.ChooseFenBeiTIcketFragment> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = finder.castView(view, R.id.rl_confirm, "field 'rlConfirm'");
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping these references keeps the fragment from holding views of a layout that has been
    // destroyed.
    target.emptyImgView = null;
    target.emptyTextView = null;
    target.emptyviewTip = null;
    target.emptyView = null;
    target.mSwipeLayout = null;
    target.mListView = null;
    target.rlConfirm = null;
  }
}
