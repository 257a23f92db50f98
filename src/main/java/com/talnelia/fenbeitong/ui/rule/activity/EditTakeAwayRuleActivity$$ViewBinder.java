/*
 * Binds the views of the takeaway rule editing screen to the fields of the target activity, and
 * routes their taps to one handler. bind looks up each view in source by resource id, casts it to
 * the field's type and stores it. Three views are sent to target.onClick: the location picker
 * text, the add-duration text and the right action-bar button. unbind nulls the same seven fields.
 * The action-bar button is never stored in a field, so unbind has nothing to clear for it.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class EditTakeAwayRuleActivity$$ViewBinder<T extends EditTakeAwayRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.etRuleName = finder.castView(finder.<View>findRequiredView(source, R.id.et_rule_name, "field 'etRuleName'"), R.id.et_rule_name, "field 'etRuleName'");
    View view;
    // findRequiredView fails when the id is missing from the layout, and its message names both
    // the field and the onClick method that depend on the view.
    view = finder.<View>findRequiredView(source, R.id.tv_takeaway_get_on_position, "field 'tvTakeawayGetOnPosition' and method 'onClick'");
    target.tvTakeawayGetOnPosition = finder.castView(view, R.id.tv_takeaway_get_on_position, "field 'tvTakeawayGetOnPosition'");
    // A DebouncingOnClickListener is used rather than a plain listener, so rapid repeated taps on
    // this view are collapsed before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTakeawayGetPositionTips = finder.castView(finder.<View>findRequiredView(source, R.id.tv_takeaway_get_position_tips, "field 'tvTakeawayGetPositionTips'"), R.id.tv_takeaway_get_position_tips, "field 'tvTakeawayGetPositionTips'");
    target.rvTakeawayLocation = finder.castView(finder.<View>findRequiredView(source, R.id.rvTakeawayLocation, "field 'rvTakeawayLocation'"), R.id.rvTakeawayLocation, "field 'rvTakeawayLocation'");
    view = finder.<View>findRequiredView(source, R.id.tvAddDuration, "field 'tvAddDuration' and method 'onClick'");
    target.tvAddDuration = finder.castView(view, R.id.tvAddDuration, "field 'tvAddDuration'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTakeOffHint = finder.castView(finder.<View>findRequiredView(source, R.id.tvTakeOffHint, "field 'tvTakeOffHint'"), R.id.tvTakeOffHint, "field 'tvTakeOffHint'");
    target.rvTakeOffPeriod = finder.castView(finder.<View>findRequiredView(source, R.id.rvTakeOffPeriod, "field 'rvTakeOffPeriod'"), R.id.rvTakeOffPeriod, "field 'rvTakeOffPeriod'");
    // This button only needs a click handler, so the view is looked up but not assigned to any
    // field.
    view = finder.<View>findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity stops referencing the views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.etRuleName = null;
    target.tvTakeawayGetOnPosition = null;
    target.tvTakeawayGetPositionTips = null;
    target.rvTakeawayLocation = null;
    target.tvAddDuration = null;
    target.tvTakeOffHint = null;
    target.rvTakeOffPeriod = null;
  }
}
