/*
 * Binds the add-employee screen's layout views to the matching fields of an AddEmployeeActivity
 * and routes clicks on eight of them to its single onClick method. bind looks up each view by
 * resource id through the Finder, casts it to the field's type and assigns it. Views that take
 * clicks get a listener that forwards to target.onClick, which tells them apart by view id. unbind
 * clears every field that bind set. bind must run after the activity's content view exists, so
 * that each lookup finds its view.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

// Generated code from Butter Knife. Do not modify!
public class AddEmployeeActivity$$ViewBinder<T extends AddEmployeeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and the method where one applies, so that a
   * missing id fails with a message saying which field could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is held in the local variable so that the same instance can be cast into the field
    // and then given its click listener.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap on back or on the submit button calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single step, since nothing else needs
    // the raw view.
    target.etEmployeeName = finder.castView((View) finder.findRequiredView(source, R.id.et_employee_name, "field 'etEmployeeName'"), R.id.et_employee_name, "field 'etEmployeeName'");
    target.etEmployeePhone = finder.castView((View) finder.findRequiredView(source, R.id.et_employee_phone, "field 'etEmployeePhone'"), R.id.et_employee_phone, "field 'etEmployeePhone'");
    view = finder.findRequiredView(source, R.id.tv_employee_department, "field 'tvEmployeeDepartment' and method 'onClick'");
    target.tvEmployeeDepartment = finder.castView(view, R.id.tv_employee_department, "field 'tvEmployeeDepartment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expandableLayout = finder.castView((View) finder.findRequiredView(source, R.id.expandable_layout, "field 'expandableLayout'"), R.id.expandable_layout, "field 'expandableLayout'");
    view = finder.findRequiredView(source, R.id.tv_employee_character, "field 'tvEmployeeCharacter' and method 'onClick'");
    target.tvEmployeeCharacter = finder.castView(view, R.id.tv_employee_character, "field 'tvEmployeeCharacter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_id, "field 'tvAddId' and method 'onClick'");
    target.tvAddId = finder.castView(view, R.id.tv_add_id, "field 'tvAddId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switchCompat = finder.castView((View) finder.findRequiredView(source, R.id.switch_compat, "field 'switchCompat'"), R.id.switch_compat, "field 'switchCompat'");
    target.tvPhoneNumPrompt = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_num_prompt, "field 'tvPhoneNumPrompt'"), R.id.tv_phone_num_prompt, "field 'tvPhoneNumPrompt'");
    // The shadow field is declared as a plain View, so the found view is assigned directly with no
    // cast.
    target.mShadowView = (View) finder.findRequiredView(source, R.id.view_shadow, "field 'mShadowView'");
    target.mPbarRequest = finder.castView((View) finder.findRequiredView(source, R.id.pbar_request, "field 'mPbarRequest'"), R.id.pbar_request, "field 'mPbarRequest'");
    target.ivMale = finder.castView((View) finder.findRequiredView(source, R.id.ivMale, "field 'ivMale'"), R.id.ivMale, "field 'ivMale'");
    view = finder.findRequiredView(source, R.id.llMale, "field 'llMale' and method 'onClick'");
    target.llMale = finder.castView(view, R.id.llMale, "field 'llMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFemale = finder.castView((View) finder.findRequiredView(source, R.id.ivFemale, "field 'ivFemale'"), R.id.ivFemale, "field 'ivFemale'");
    view = finder.findRequiredView(source, R.id.llFemale, "field 'llFemale' and method 'onClick'");
    target.llFemale = finder.castView(view, R.id.llFemale, "field 'llFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlChooseSex = finder.castView((View) finder.findRequiredView(source, R.id.rl_choose_sex, "field 'rlChooseSex'"), R.id.rl_choose_sex, "field 'rlChooseSex'");
    view = finder.findRequiredView(source, R.id.tv_birth_date, "field 'tvBirthDate' and method 'onClick'");
    target.tvBirthDate = finder.castView(view, R.id.tv_birth_date, "field 'tvBirthDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBirthDate = finder.castView((View) finder.findRequiredView(source, R.id.rl_birth_date, "field 'rlBirthDate'"), R.id.rl_birth_date, "field 'rlBirthDate'");
    target.llSexBirth = finder.castView((View) finder.findRequiredView(source, R.id.ll_sex_birth, "field 'llSexBirth'"), R.id.ll_sex_birth, "field 'llSexBirth'");
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to the views and
   * still hold the target.
   */
  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.actionbarRight = null;
    target.etEmployeeName = null;
    target.etEmployeePhone = null;
    target.tvEmployeeDepartment = null;
    target.expandableLayout = null;
    target.tvEmployeeCharacter = null;
    target.tvAddId = null;
    target.switchCompat = null;
    target.tvPhoneNumPrompt = null;
    target.mShadowView = null;
    target.mPbarRequest = null;
    target.ivMale = null;
    target.llMale = null;
    target.ivFemale = null;
    target.llFemale = null;
    target.rlChooseSex = null;
    target.tvBirthDate = null;
    target.rlBirthDate = null;
    target.llSexBirth = null;
  }
}
