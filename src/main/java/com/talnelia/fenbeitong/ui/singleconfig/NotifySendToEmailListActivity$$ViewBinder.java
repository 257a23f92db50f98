/*
 * Connects NotifySendToEmailListActivity to its layout. bind looks up each required view by id in
 * the given source and stores it in the activity's field of the same name. For the back, right and
 * add-email views it also attaches a debounced click listener that forwards to the activity's
 * onClick. unbind clears the same seven fields so the activity no longer holds the views.
 */
package com.talnelia.fenbeitong.ui.singleconfig;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class NotifySendToEmailListActivity$$ViewBinder<T extends NotifySendToEmailListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout; the
    // same view is then cast into the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llAddEmailList = finder.castView((View) finder.findRequiredView(source, R.id.ll_add_email_list, "field 'llAddEmailList'"), R.id.ll_add_email_list, "field 'llAddEmailList'");
    view = finder.findRequiredView(source, R.id.tv_add_email, "field 'tvAddEmail' and method 'onClick'");
    target.tvAddEmail = finder.castView(view, R.id.tv_add_email, "field 'tvAddEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
    // The shadow is stored as a plain View, so it needs no cast.
    target.mViewShadow = (View) finder.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    target.mPbarRequest = finder.castView((View) finder.findRequiredView(source, R.id.pbar_request, "field 'mPbarRequest'"), R.id.pbar_request, "field 'mPbarRequest'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is nulled here; a field added to bind needs a matching line.
    target.actionbarBack = null;
    target.actionbarRight = null;
    target.llAddEmailList = null;
    target.tvAddEmail = null;
    target.scrollView = null;
    target.mViewShadow = null;
    target.mPbarRequest = null;
  }
}
