/*
 * Connects a CostCenterListAdapter.ViewHolder to its row view. bind looks up each of the five
 * required views by id in the source, casts it to the field's type and stores it on the target,
 * and unbind clears the same five fields so the holder stops referencing the row's views.
 */
package com.talnelia.fenbeitong.ui.costcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CostCenterListAdapter$ViewHolder$$ViewBinder<T extends CostCenterListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field when the id is absent, so a layout
    // lacking any of these ids fails at bind time instead of later.
    view = finder.findRequiredView(source, R.id.text_project_name, "field 'textProjectName'");
    target.textProjectName = finder.castView(view, R.id.text_project_name, "field 'textProjectName'");
    view = finder.findRequiredView(source, R.id.text_project_number, "field 'textProjectNumber'");
    target.textProjectNumber = finder.castView(view, R.id.text_project_number, "field 'textProjectNumber'");
    view = finder.findRequiredView(source, R.id.iv_pro_detail, "field 'ivProDetail'");
    target.ivProDetail = finder.castView(view, R.id.iv_pro_detail, "field 'ivProDetail'");
    view = finder.findRequiredView(source, R.id.text_project_desc, "field 'textProjectDesc'");
    target.textProjectDesc = finder.castView(view, R.id.text_project_desc, "field 'textProjectDesc'");
    view = finder.findRequiredView(source, R.id.iv_projecct_checkbox, "field 'ivProjecctCheckbox'");
    target.ivProjecctCheckbox = finder.castView(view, R.id.iv_projecct_checkbox, "field 'ivProjecctCheckbox'");
  }

  @Override
  public void unbind(T target) {
    target.textProjectName = null;
    target.textProjectNumber = null;
    target.ivProDetail = null;
    target.textProjectDesc = null;
    target.ivProjecctCheckbox = null;
  }
}
