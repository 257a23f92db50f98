/*
 * Connects FenbeiTicketBillFragment's six view fields to the views with matching ids under the
 * given source, and clears them again on unbind. bind looks up each id with findRequiredView and
 * then casts the view to the field's declared type with castView, passing a field description the
 * Finder can use in its messages. unbind nulls the same six fields so the fragment keeps no view
 * references.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class FenbeiTicketBillFragment$$ViewBinder<T extends com.talnelia.fenbeitong.ui.wallet.fragments.FenbeiTicketBillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each pair of lines must keep its id and
    // field name in step, or the cast would target the wrong widget.
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_emptyview, "field 'emptyImgView'");
    target.emptyImgView = (ImageView) finder.castView(view, R.id.img_emptyview, "field 'emptyImgView'");
    view = (View) finder.findRequiredView(source, R.id.text_emptyview, "field 'emptyTextView'");
    target.emptyTextView = (TextView) finder.castView(view, R.id.text_emptyview, "field 'emptyTextView'");
    view = (View) finder.findRequiredView(source, R.id.emptyview_tip, "field 'emptyviewTip'");
    target.emptyviewTip = (TextView) finder.castView(view, R.id.emptyview_tip, "field 'emptyviewTip'");
    view = (View) finder.findRequiredView(source, R.id.linear_emptyview, "field 'emptyView'");
    target.emptyView = (LinearLayout) finder.castView(view, R.id.linear_emptyview, "field 'emptyView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeLayout'");
    target.mSwipeLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_container, "field 'mSwipeLayout'");
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields in the same order bind set them; any field added to bind needs a matching
    // line here.
    target.emptyImgView = null;
    target.emptyTextView = null;
    target.emptyviewTip = null;
    target.emptyView = null;
    target.mSwipeLayout = null;
    target.mListView = null;
  }
}
