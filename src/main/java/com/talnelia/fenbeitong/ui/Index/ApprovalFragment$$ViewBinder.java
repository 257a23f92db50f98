/*
 * Wires the views of an inflated layout into an ApprovalFragment. bind looks up five views by
 * resource id, casts each to its field's declared type and stores it in the fragment. It then
 * attaches a debouncing click listener to seventeen clickable rows, and every one of them forwards
 * to the same target.onClick. unbind clears only the five fields. bind must run after the layout
 * is inflated, since source is the view it searches, and unbind belongs where that view is torn
 * down.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter lets one binder fill ApprovalFragment or any subclass. It assigns the
 * target's fields directly, so those fields must stay non-private and in this package.
 */
public class ApprovalFragment$$ViewBinder<T extends ApprovalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is used at once and then
    // overwritten.
    View view;
    // findRequiredView throws if source has no view with this id and puts the quoted description
    // in the error. A layout missing any of these ids therefore fails during binding instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'");
    // castView casts to the field's declared type, here ImageButton, and reports the same
    // description if the view is of another type.
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view = finder.findRequiredView(source, R.id.tvToBeApprovedCount, "field 'tvToBeApprovedCount'");
    target.tvToBeApprovedCount = finder.castView(view, R.id.tvToBeApprovedCount, "field 'tvToBeApprovedCount'");
    view = finder.findRequiredView(source, R.id.tvCCMeCount, "field 'tvCCMeCount'");
    target.tvCCMeCount = finder.castView(view, R.id.tvCCMeCount, "field 'tvCCMeCount'");
    // Click-only rows get no field. The description names the method, so a missing view is
    // reported against onClick.
    view = finder.findRequiredView(source, R.id.linear_my_approval, "method 'onClick'");
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
    // handled, so a fast double tap does not start the destination screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each row passes its own view to the same handler, and the fragment's switch on getId()
        // picks the action. An id added here needs a matching case there, or the tap does nothing.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_approval_pending, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llCreateTravelForm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llCreateCarForm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_organization, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_remind_recommend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_approval_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_message_receiver, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_employee_authority, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_budget_manage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_company_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_dashboard_config, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_cc_me, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_role_manage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_approval_form_export, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last of the seventeen click ids, and the set must match the id list in the
    // fragment's @OnClick annotation.
    view = finder.findRequiredView(source, R.id.linear_project_center, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the five field references are nulled; the click listeners stay attached to the views
   * themselves. After this call, any use of these fields from the fragment throws a
   * NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.tvToBeApprovedCount = null;
    target.tvCCMeCount = null;
  }
}
