/*
 * Binds the views of CostCenterSelectObjectActivity's layout to its fields and sends clicks on
 * three views to onViewClicked. bind finds each id in source with findRequiredView, which fails
 * with the quoted description when the view is absent, then casts the view to the field's type.
 * unbind clears only the field references, and the click listeners stay on the views.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CostCenterSelectObjectActivity$$ViewBinder<T extends CostCenterSelectObjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
    target.imgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
    view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
    target.textEmptyview = finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
    view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
    target.linearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
    // The confirm, add-staff and add-department views share one handler, and the activity tells
    // them apart by view id. DebouncingOnClickListener ignores rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dept, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * After this runs, the activity's bound fields read null, so it must not touch them again.
   */
  @Override
  public void unbind(T target) {
    target.recycler = null;
    target.actionbarTitle = null;
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.linearEmptyview = null;
  }
}
