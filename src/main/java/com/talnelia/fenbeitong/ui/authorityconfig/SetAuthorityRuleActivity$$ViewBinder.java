/*
 * Wires every SetAuthorityRuleActivity view field and click handler to the views of a layout
 * through ButterKnife, and clears those fields again. bind looks up each view by its resource id,
 * casts it to the field's type and stores it on the target. Six of the views, the action bar's
 * right button included, get a debounced click listener that sends every click to the target's
 * single onClick, which switches on the view id. unbind nulls each field bind set but leaves the
 * listeners on the views.
 */
package com.talnelia.fenbeitong.ui.authorityconfig;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The type bound T is the activity or a subclass, so every field and onClick it writes to must
 * stay visible to this class's package.
 */
public class SetAuthorityRuleActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.authorityconfig.SetAuthorityRuleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object views are looked up in, usually the activity itself; finder decides how
   * that lookup is done.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mViewShadow is declared as a plain View, so the found view is stored without a cast.
    target.mViewShadow = finder.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    // findRequiredView fails with an exception naming the described field when the id is missing
    // from the layout, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.pbar_request, "field 'mPbarRequest'");
    // castView checks the found view against the field's declared type and fails with the same
    // description on a mismatch.
    target.mPbarRequest = finder.castView(view, R.id.pbar_request, "field 'mPbarRequest'");
    view = finder.findRequiredView(source, R.id.tv_travel_selected_num, "field 'tvTravelSelectedNum'");
    target.tvTravelSelectedNum = finder.castView(view, R.id.tv_travel_selected_num, "field 'tvTravelSelectedNum'");
    view = finder.findRequiredView(source, R.id.iv_authority_type, "field 'ivAuthorityType'");
    target.ivAuthorityType = finder.castView(view, R.id.iv_authority_type, "field 'ivAuthorityType'");
    view = finder.findRequiredView(source, R.id.tv_authority_type, "field 'tvAuthorityType'");
    target.tvAuthorityType = finder.castView(view, R.id.tv_authority_type, "field 'tvAuthorityType'");
    view = finder.findRequiredView(source, R.id.switch_authority, "field 'switchAuthority'");
    target.switchAuthority = finder.castView(view, R.id.switch_authority, "field 'switchAuthority'");
    view = finder.findRequiredView(source, R.id.tv_car_pick_up, "field 'tvCarPickUp'");
    target.tvCarPickUp = finder.castView(view, R.id.tv_car_pick_up, "field 'tvCarPickUp'");
    // The description names both the field and onClick because this one view serves both bindings.
    view = finder.findRequiredView(source, R.id.ll_edit_car_pick_up, "field 'llEditCarPickUp' and method 'onClick'");
    target.llEditCarPickUp = finder.castView(view, R.id.ll_edit_car_pick_up, "field 'llEditCarPickUp'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap opens only one sub-screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // Every listener calls the same onClick, so the target tells the rows apart by
          // v.getId().
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_unemployee, "field 'tvUnemployee'");
    target.tvUnemployee = finder.castView(view, R.id.tv_unemployee, "field 'tvUnemployee'");
    view = finder.findRequiredView(source, R.id.ll_edit_umemployee, "field 'llEditUmemployee' and method 'onClick'");
    target.llEditUmemployee = finder.castView(view, R.id.ll_edit_umemployee, "field 'llEditUmemployee'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_approval, "field 'tvApproval'");
    target.tvApproval = finder.castView(view, R.id.tv_approval, "field 'tvApproval'");
    view = finder.findRequiredView(source, R.id.ll_edit_approval, "field 'llEditApproval' and method 'onClick'");
    target.llEditApproval = finder.castView(view, R.id.ll_edit_approval, "field 'llEditApproval'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.ll_edit_rule, "field 'llEditRule' and method 'onClick'");
    target.llEditRule = finder.castView(view, R.id.ll_edit_rule, "field 'llEditRule'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_exceed, "field 'tvExceed'");
    target.tvExceed = finder.castView(view, R.id.tv_exceed, "field 'tvExceed'");
    view = finder.findRequiredView(source, R.id.ll_edit_exceed, "field 'llEditExceed' and method 'onClick'");
    target.llEditExceed = finder.castView(view, R.id.ll_edit_exceed, "field 'llEditExceed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_more_authority, "field 'llMoreAuthority'");
    target.llMoreAuthority = finder.castView(view, R.id.ll_more_authority, "field 'llMoreAuthority'");
    view = finder.findRequiredView(source, R.id.tv_other_employee, "field 'tvOtherEmployee'");
    target.tvOtherEmployee = finder.castView(view, R.id.tv_other_employee, "field 'tvOtherEmployee'");
    view = finder.findRequiredView(source, R.id.tv_personal_pay, "field 'tvPersonalPay'");
    target.tvPersonalPay = finder.castView(view, R.id.tv_personal_pay, "field 'tvPersonalPay'");
    view = finder.findRequiredView(source, R.id.tv_edit_personal_pay, "field 'tvEditPersonalPay'");
    target.tvEditPersonalPay = finder.castView(view, R.id.tv_edit_personal_pay, "field 'tvEditPersonalPay'");
    view = finder.findRequiredView(source, R.id.ll_edit_personal_pay, "field 'llEditPersonalPay' and method 'onClick'");
    target.llEditPersonalPay = finder.castView(view, R.id.ll_edit_personal_pay, "field 'llEditPersonalPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The action bar button is only clicked, never stored in a field, so it is the one bound view
    // unbind does not touch.
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only field references are cleared; click listeners stay attached to the views, which still
   * call back into target.
   */
  @Override public void unbind(T target) {
    target.mViewShadow = null;
    target.mPbarRequest = null;
    target.tvTravelSelectedNum = null;
    target.ivAuthorityType = null;
    target.tvAuthorityType = null;
    target.switchAuthority = null;
    target.tvCarPickUp = null;
    target.llEditCarPickUp = null;
    target.tvUnemployee = null;
    target.llEditUmemployee = null;
    target.tvApproval = null;
    target.llEditApproval = null;
    target.tvRule = null;
    target.llEditRule = null;
    target.tvExceed = null;
    target.llEditExceed = null;
    target.llMoreAuthority = null;
    target.tvOtherEmployee = null;
    target.tvPersonalPay = null;
    target.tvEditPersonalPay = null;
    target.llEditPersonalPay = null;
  }
}
