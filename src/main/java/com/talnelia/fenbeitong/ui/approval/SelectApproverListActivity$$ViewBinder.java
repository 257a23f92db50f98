/*
 * Wires SelectApproverListActivity's views. bind looks up seven views by id, among them the
 * recycler list, the action bar parts, the search box and the cancel label, and stores each in the
 * matching activity field. The cancel label also gets a debouncing click listener that calls the
 * activity's onViewClicked, which takes no view argument. unbind nulls all seven fields but leaves
 * the listener in place.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelectApproverListActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.approval.SelectApproverListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if an id is absent, so the activity's layout must contain every id
    // looked up here.
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
    target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
    view = finder.findRequiredView(source, R.id.edit_search_name, "field 'editSearchName'");
    target.editSearchName = finder.castView(view, R.id.edit_search_name, "field 'editSearchName'");
    // One lookup serves both the field and the click handler. The description string names both,
    // so a missing view reports each use.
    view = finder.findRequiredView(source, R.id.select_approver_search_cancel, "field 'selectApproverSearchCancel' and method 'onViewClicked'");
    target.selectApproverSearchCancel = finder.castView(view, R.id.select_approver_search_cancel, "field 'selectApproverSearchCancel'");
    // The debouncing listener drops a further tap that arrives before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.relActionbar = null;
    target.editSearchName = null;
    target.selectApproverSearchCancel = null;
  }
}
