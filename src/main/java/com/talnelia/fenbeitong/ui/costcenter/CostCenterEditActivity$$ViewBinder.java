/*
 * Connects the cost-center edit screen's fields to the views in its layout and sends its clicks to
 * one handler. bind looks up each view by id with findRequiredView, casts it to the field's type
 * with castView, and assigns it to the target's package-visible field. Seven views get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, which then switches on the view
 * id. unbind sets the bound fields back to null, so bind has to run before the screen reads any of
 * them.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Binder for CostCenterEditActivity or a subclass; the type bound T lets it assign the activity's
 * fields directly.
 */
public class CostCenterEditActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.costcenter.CostCenterEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding. Each lookup uses findRequiredView, so a layout that lacks any of these
   * ids fails here, and the quoted description names the missing field or method in that failure.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view, then casts it to the field's declared type (EditText,
    // SwitchCompat, TextView and so on) before assigning it.
    view = finder.findRequiredView(source, R.id.edit_project_name, "field 'editProjectName'");
    target.editProjectName = finder.castView(view, R.id.edit_project_name, "field 'editProjectName'");
    view = finder.findRequiredView(source, R.id.edit_project_number, "field 'editProjectNumber'");
    target.editProjectNumber = finder.castView(view, R.id.edit_project_number, "field 'editProjectNumber'");
    view = finder.findRequiredView(source, R.id.edit_project_desc, "field 'editProjectDesc'");
    target.editProjectDesc = finder.castView(view, R.id.edit_project_desc, "field 'editProjectDesc'");
    view = finder.findRequiredView(source, R.id.switch_state, "field 'switchState'");
    target.switchState = finder.castView(view, R.id.switch_state, "field 'switchState'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // For the clickable views the description names both the field and the method, because the
    // same lookup serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.text_generate, "field 'textGenerate' and method 'onViewClicked'");
    target.textGenerate = finder.castView(view, R.id.text_generate, "field 'textGenerate'");
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is still
    // pending, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc_num, "field 'tvDescNum'");
    target.tvDescNum = finder.castView(view, R.id.tv_desc_num, "field 'tvDescNum'");
    view = finder.findRequiredView(source, R.id.edit_project_cycle, "field 'editProjectCycle' and method 'onViewClicked'");
    target.editProjectCycle = finder.castView(view, R.id.edit_project_cycle, "field 'editProjectCycle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_project_cycle, "field 'ivProjectCycle' and method 'onViewClicked'");
    target.ivProjectCycle = finder.castView(view, R.id.iv_project_cycle, "field 'ivProjectCycle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_can_expired_used, "field 'switchCanExpiredUsed'");
    target.switchCanExpiredUsed = finder.castView(view, R.id.switch_can_expired_used, "field 'switchCanExpiredUsed'");
    view = finder.findRequiredView(source, R.id.tv_poject_principal, "field 'tvPojectPrincipal'");
    target.tvPojectPrincipal = finder.castView(view, R.id.tv_poject_principal, "field 'tvPojectPrincipal'");
    view = finder.findRequiredView(source, R.id.tv_add_project_principal, "field 'tvAddProjectPrincipal' and method 'onViewClicked'");
    target.tvAddProjectPrincipal = finder.castView(view, R.id.tv_add_project_principal, "field 'tvAddProjectPrincipal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project_memeber, "field 'tvProjectMember' and method 'onViewClicked'");
    target.tvProjectMember = finder.castView(view, R.id.tv_project_memeber, "field 'tvProjectMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_project_member, "field 'ivProjectMember' and method 'onViewClicked'");
    target.ivProjectMember = finder.castView(view, R.id.iv_project_member, "field 'ivProjectMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_only_can_member_used, "field 'switchOnlyCanMemberUsed'");
    target.switchOnlyCanMemberUsed = finder.castView(view, R.id.switch_only_can_member_used, "field 'switchOnlyCanMemberUsed'");
    view = finder.findRequiredView(source, R.id.tv_project_state, "field 'tvProjectState'");
    target.tvProjectState = finder.castView(view, R.id.tv_project_state, "field 'tvProjectState'");
    // The action-bar button only gets a click listener and is not stored in any field, which is
    // why unbind has no line for it.
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the sixteen view fields that bind assigned. The click listeners stay attached to the
   * views, and the views are dropped along with the fields.
   */
  @Override
  public void unbind(T target) {
    target.editProjectName = null;
    target.editProjectNumber = null;
    target.editProjectDesc = null;
    target.switchState = null;
    target.swipeRefreshLayout = null;
    target.textGenerate = null;
    target.tvDescNum = null;
    target.editProjectCycle = null;
    target.ivProjectCycle = null;
    target.switchCanExpiredUsed = null;
    target.tvPojectPrincipal = null;
    target.tvAddProjectPrincipal = null;
    target.tvProjectMember = null;
    target.ivProjectMember = null;
    target.switchOnlyCanMemberUsed = null;
    target.tvProjectState = null;
  }
}
