/*
 * Binds the change-order detail screen's top notice frame, scroll container and list to the
 * activity's fields by id, casting each view to its field type. bind must run before the activity
 * uses those fields, and unbind sets all three back to null.
 */
package com.talnelia.fenbeitong.ui.train;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TrainChangeOrderDetailActivity$$ViewBinder<T extends TrainChangeOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted name says which field it was for.
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'");
    target.scrollContent = finder.castView(view, R.id.scroll_content, "field 'scrollContent'");
  }

  /**
   * Clearing the fields drops the activity's references to views from the old layout.
   */
  @Override public void unbind(T target) {
    target.frameTopNotice = null;
    target.recyclerview = null;
    target.scrollContent = null;
  }
}
