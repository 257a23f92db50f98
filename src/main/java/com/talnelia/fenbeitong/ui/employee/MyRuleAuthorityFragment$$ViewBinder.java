/*
 * Wires the four view fields of MyRuleAuthorityFragment to views in the inflated layout, and
 * clears them again. bind looks up each id through the Finder and casts the view to the field's
 * type. If a view is missing, the lookup fails with the quoted field description. unbind sets the
 * same four fields back to null, so it belongs where the view hierarchy is torn down.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class MyRuleAuthorityFragment$$ViewBinder<T extends com.talnelia.fenbeitong.ui.employee.MyRuleAuthorityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'");
    target.actionbarBack = (ImageButton) finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'pbProgress'");
    target.pbProgress = (ProgressBar) finder.castView(view, R.id.pb_progress, "field 'pbProgress'");
    view = finder.findRequiredView(source, R.id.recycler_my_authority_detail, "field 'recyclerMyAuthorityDetail'");
    target.recyclerMyAuthorityDetail = (RecyclerView) finder.castView(view, R.id.recycler_my_authority_detail, "field 'recyclerMyAuthorityDetail'");
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
    target.relActionbar = (RelativeLayout) finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, any code that reads these fields before the next bind gets null.
    target.actionbarBack = null;
    target.pbProgress = null;
    target.recyclerMyAuthorityDetail = null;
    target.relActionbar = null;
  }
}
