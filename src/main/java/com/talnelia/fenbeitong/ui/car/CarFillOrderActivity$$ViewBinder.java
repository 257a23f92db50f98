/*
 * Wires the car order form's views and click handlers into a CarFillOrderActivity. bind looks up
 * each required view in source by id, casts it into the matching field, and gives five views a
 * debouncing click listener that forwards to target.onClick. unbind clears the twelve view fields
 * bind assigned.
 */
package com.talnelia.fenbeitong.ui.car;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Generic over the activity type so subclasses of CarFillOrderActivity bind through the same code;
 * it touches only the target's package-visible view fields and its onClick method.
 */
public class CarFillOrderActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.car.CarFillOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is consumed by the cast or listener call
    // right after it.
    View view;
    // findRequiredView fails with an error quoting the description string when source has no view
    // with this id, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.edit_reason, "field 'editReason'");
    // castView converts to the field's declared widget type and reports the id and description if
    // the layout holds a different class.
    target.editReason = finder.castView(view, R.id.edit_reason, "field 'editReason'");
    view = finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
    target.linearContent = finder.castView(view, R.id.linear_content, "field 'linearContent'");
    view = finder.findRequiredView(source, R.id.tv_num_desc, "field 'tvNumDesc'");
    target.tvNumDesc = finder.castView(view, R.id.tv_num_desc, "field 'tvNumDesc'");
    view = finder.findRequiredView(source, R.id.ll_custom_field, "field 'llCustomField'");
    target.llCustomField = finder.castView(view, R.id.ll_custom_field, "field 'llCustomField'");
    view = finder.findRequiredView(source, R.id.tv_reason_name, "field 'tvReasoName'");
    target.tvReasoName = finder.castView(view, R.id.tv_reason_name, "field 'tvReasoName'");
    view = finder.findRequiredView(source, R.id.tv_cost_center_name, "field 'tvCostCenterName'");
    target.tvCostCenterName = finder.castView(view, R.id.tv_cost_center_name, "field 'tvCostCenterName'");
    view = finder.findRequiredView(source, R.id.tv_insurance_introduce, "field 'tvInsuranceIntroduce'");
    target.tvInsuranceIntroduce = finder.castView(view, R.id.tv_insurance_introduce, "field 'tvInsuranceIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_insurance_name, "field 'textInsuranceName'");
    target.textInsuranceName = finder.castView(view, R.id.tv_insurance_name, "field 'textInsuranceName'");
    view = finder.findRequiredView(source, R.id.tv_insurance_num, "field 'tvInsuranceNum'");
    target.tvInsuranceNum = finder.castView(view, R.id.tv_insurance_num, "field 'tvInsuranceNum'");
    view = finder.findRequiredView(source, R.id.iv_insurance_choose, "field 'ivInsuranceChoose'");
    target.ivInsuranceChoose = finder.castView(view, R.id.iv_insurance_choose, "field 'ivInsuranceChoose'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.tv_car_price, "field 'tvCarPrice'");
    target.tvCarPrice = finder.castView(view, R.id.tv_car_price, "field 'tvCarPrice'");
    // All five click targets share target.onClick, which tells them apart by view id; the
    // description names that method for the error message.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    // ButterKnife's debouncing listener ignores clicks on any debouncing view until a re-enable
    // task posted to the main thread runs, so a fast double tap on btn_call starts the submit
    // chain only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reason, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cost_center, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_insurance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners set in bind stay attached to the views
   * and keep their reference to target.
   */
  @Override
  public void unbind(T target) {
    target.editReason = null;
    target.linearContent = null;
    target.tvNumDesc = null;
    target.llCustomField = null;
    target.tvReasoName = null;
    target.tvCostCenterName = null;
    target.tvInsuranceIntroduce = null;
    target.textInsuranceName = null;
    target.tvInsuranceNum = null;
    target.ivInsuranceChoose = null;
    target.tvCarType = null;
    target.tvCarPrice = null;
  }
}
