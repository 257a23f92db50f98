/*
 * Connects a CustomizeFieldsActivity to its layout. bind looks up each required view by id, casts
 * it to the field's declared type and stores it on the activity, then gives the back and confirm
 * action-bar views click listeners that forward to the activity's onClick. unbind clears the four
 * view fields again but leaves the click listeners on their views.
 */
package com.talnelia.fenbeitong.ui.customfields;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CustomizeFieldsActivity$$ViewBinder<T extends CustomizeFieldsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout without these views cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_desc_num, "field 'tvDescNum'");
    target.tvDescNum = finder.castView(view, R.id.tv_desc_num, "field 'tvDescNum'");
    view = finder.findRequiredView(source, R.id.ll_fill_in_customize_field, "field 'llFillInCustomizeField'");
    target.llFillInCustomizeField = finder.castView(view, R.id.ll_fill_in_customize_field, "field 'llFillInCustomizeField'");
    view = finder.findRequiredView(source, R.id.recycler_cuestomize_fields, "field 'recyclerCuestomizeFields'");
    target.recyclerCuestomizeFields = finder.castView(view, R.id.recycler_cuestomize_fields, "field 'recyclerCuestomizeFields'");
    view = finder.findRequiredView(source, R.id.edit_customize_field, "field 'editCustomizeField'");
    target.editCustomizeField = finder.castView(view, R.id.edit_customize_field, "field 'editCustomizeField'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvDescNum = null;
    target.llFillInCustomizeField = null;
    target.recyclerCuestomizeFields = null;
    target.editCustomizeField = null;
  }
}
