/*
 * Binds the NestedScrollView with id nested_scroll_view into the target's mNestedScrollView. If
 * the view is missing, binding fails with the quoted field description. Unbind clears the field.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class BaseEditRuleActivity$$ViewBinder<T extends BaseEditRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.mNestedScrollView = (NestedScrollView) finder.castView(view, R.id.nested_scroll_view, "field 'mNestedScrollView'");
  }

  @Override public void unbind(T target) {
    target.mNestedScrollView = null;
  }
}
