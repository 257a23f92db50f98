/*
 * Binds ProjectSearchActivity's search field, clear icon, cancel text and result container to its
 * fields. Each is found with findRequiredView, so a missing id fails with the quoted description.
 * The clear icon and cancel text are both fields and click sources, and both clicks reach
 * onViewClicked through a DebouncingOnClickListener. unbind clears the four fields but leaves the
 * listeners attached.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ProjectSearchActivity$$ViewBinder<T extends ProjectSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_pro, "field 'etSearchPro'");
    target.etSearchPro = finder.castView(view, R.id.et_search_pro, "field 'etSearchPro'");
    // The description names both uses, so a missing view reports the field and the method
    // together.
    view = finder.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'onViewClicked'");
    target.ivClearInput = finder.castView(view, R.id.iv_clear_input, "field 'ivClearInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_search_pro, "field 'tvCancelSearchPro' and method 'onViewClicked'");
    target.tvCancelSearchPro = finder.castView(view, R.id.tv_cancel_search_pro, "field 'tvCancelSearchPro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'");
    target.frameContent = finder.castView(view, R.id.frame_content, "field 'frameContent'");
  }

  @Override
  public void unbind(T target) {
    target.etSearchPro = null;
    target.ivClearInput = null;
    target.tvCancelSearchPro = null;
    target.frameContent = null;
  }
}
