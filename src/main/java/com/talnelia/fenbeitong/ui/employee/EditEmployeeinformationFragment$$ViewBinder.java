/*
 * Connects the fragment's inflated layout to its view fields. bind looks up each required id in
 * the source view, casts it to the field's type and stores it on the fragment. For the nine ids
 * listed in the fragment's @OnClick, it also attaches a listener that forwards the tap to the
 * fragment's single onClick. unbind sets the same fields back to null. The fragment calls bind
 * right after inflating in onCreateView and unbind from onDestroyView, so the fields hold views
 * only between those two calls.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class EditEmployeeinformationFragment$$ViewBinder<T extends EditEmployeeinformationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup runs in declaration order through the one local view variable. If an id is
   * missing from the layout, findRequiredView throws at that id and the fields after it stay
   * unassigned, so removing one of these ids from the layout fails here instead of later with a
   * null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
        // The description string is only used in the exception message when the lookup or the cast
        // fails; its "and method" wording marks the ids that also get a click listener below.
        view = finder.findRequiredView(source,R.id.actionbar_back,"field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back,"field 'actionbarBack'");
    // ButterKnife's debouncing listener keeps one enabled flag shared across all its instances, so
    // a second tap on any of these views is dropped until the main thread re-enables it. Each
    // listener forwards to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // actionbarRight is bound but gets no listener here, so a tap on it is not forwarded by this
    // binder.
    view = finder.findRequiredView(source,R.id.actionbar_right,"field 'actionbarRight'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right,"field 'actionbarRight'");
    view = finder.findRequiredView(source,R.id.et_employee_name,"field 'etEmployeeName'");
    target.etEmployeeName = finder.castView(view, R.id.et_employee_name,"field 'etEmployeeName'");
    view = finder.findRequiredView(source,R.id.et_employee_phone,"field 'etEmployeePhone' and method 'onClick'");
    target.etEmployeePhone = finder.castView(view, R.id.et_employee_phone,"field 'etEmployeePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source,R.id.tv_employee_department,"field 'tvEmployeeDepartment' and method 'onClick'");
    target.tvEmployeeDepartment = finder.castView(view, R.id.tv_employee_department,"field 'tvEmployeeDepartment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source,R.id.expandable_layout,"field 'expandableLayout'");
    target.expandableLayout = finder.castView(view, R.id.expandable_layout,"field 'expandableLayout'");
    view = finder.findRequiredView(source,R.id.tv_employee_character,"field 'tvEmployeeCharacter' and method 'onClick'");
    target.tvEmployeeCharacter = finder.castView(view, R.id.tv_employee_character,"field 'tvEmployeeCharacter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source,R.id.tv_add_id,"field 'tvAddId' and method 'onClick'");
    target.tvAddId = finder.castView(view, R.id.tv_add_id,"field 'tvAddId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source,R.id.switch_compat,"field 'switchCompat'");
    target.switchCompat = finder.castView(view, R.id.switch_compat,"field 'switchCompat'");
    view = finder.findRequiredView(source,R.id.tv_phone_num_prompt,"field 'tvPhoneNumPrompt'");
    target.tvPhoneNumPrompt = finder.castView(view, R.id.tv_phone_num_prompt,"field 'tvPhoneNumPrompt'");
    // mShadowView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source,R.id.view_shadow,"field 'mShadowView'");
    target.mShadowView = view;
    view = finder.findRequiredView(source,R.id.ivMale,"field 'ivMale'");
    target.ivMale = finder.castView(view, R.id.ivMale,"field 'ivMale'");
    view = finder.findRequiredView(source,R.id.llMale,"field 'llMale' and method 'onClick'");
    target.llMale = finder.castView(view, R.id.llMale,"field 'llMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source,R.id.ivFemale,"field 'ivFemale'");
    target.ivFemale = finder.castView(view, R.id.ivFemale,"field 'ivFemale'");
    view = finder.findRequiredView(source,R.id.llFemale,"field 'llFemale' and method 'onClick'");
    target.llFemale = finder.castView(view, R.id.llFemale,"field 'llFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source,R.id.rl_choose_sex,"field 'rlChooseSex'");
    target.rlChooseSex = finder.castView(view, R.id.rl_choose_sex,"field 'rlChooseSex'");
    view = finder.findRequiredView(source,R.id.tv_birth_date,"field 'tvBirthDate' and method 'onClick'");
    target.tvBirthDate = finder.castView(view, R.id.tv_birth_date,"field 'tvBirthDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source,R.id.rl_birth_date,"field 'rlBirthDate'");
    target.rlBirthDate = finder.castView(view, R.id.rl_birth_date,"field 'rlBirthDate'");
    view = finder.findRequiredView(source,R.id.ll_infor,"field 'llInfor'");
    target.llInfor = finder.castView(view, R.id.ll_infor,"field 'llInfor'");
    view = finder.findRequiredView(source,R.id.rel_actionbar,"field 'relActionbar'");
    target.relActionbar = finder.castView(view, R.id.rel_actionbar,"field 'relActionbar'");
    view = finder.findRequiredView(source,R.id.tv_delete_employee,"field 'tvDeleteEmployee' and method 'onClick'");
    target.tvDeleteEmployee = finder.castView(view, R.id.tv_delete_employee,"field 'tvDeleteEmployee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source,R.id.swipe_refresh_layout,"field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout,"field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source,R.id.ll_sex_birth,"field 'llSexBirth'");
    target.llSexBirth = finder.castView(view, R.id.ll_sex_birth,"field 'llSexBirth'");
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment keeps no views after its
   * hierarchy is destroyed. The click listeners stay attached to the views and are discarded with
   * them.
   */
  @Override
  public void unbind(T target) {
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
    target.ivMale = null;
    target.llMale = null;
    target.ivFemale = null;
    target.llFemale = null;
    target.rlChooseSex = null;
    target.tvBirthDate = null;
    target.rlBirthDate = null;
    target.llInfor = null;
    target.relActionbar = null;
    target.tvDeleteEmployee = null;
    target.swipeRefreshLayout = null;
    target.llSexBirth = null;
  }
}
