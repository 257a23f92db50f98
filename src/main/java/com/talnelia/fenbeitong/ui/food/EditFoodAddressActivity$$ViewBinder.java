/*
 * Connects the views of the address-edit layout to the fields of an EditFoodAddressActivity and
 * sends clicks on five of those views to its one onViewClicked handler, which tells them apart by
 * view id. Every lookup is required, so the activity's layout must already be set when bind runs,
 * and a missing id makes the Finder throw instead of leaving a field null. unbind later clears the
 * eight view fields so the activity stops holding them.
 */
package com.talnelia.fenbeitong.ui.food;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class EditFoodAddressActivity$$ViewBinder<T extends EditFoodAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Each listener captures the final target, not view, so
    // reassigning view afterwards does not change which handler a click reaches.
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    // The description string is only used in the error message when the id is absent. It names
    // both the field and the method because this view is stored and also gets a click listener.
    view = finder.findRequiredView(source, R.id.ll_address_list, "field 'llAddressList' and method 'onViewClicked'");
    target.llAddressList = finder.castView(view, R.id.ll_address_list, "field 'llAddressList'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap cannot open two pickers or send two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = finder.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_address_detail, "field 'etAddressDetail'");
    target.etAddressDetail = finder.castView(view, R.id.et_address_detail, "field 'etAddressDetail'");
    view = finder.findRequiredView(source, R.id.iv_setting_default, "field 'ivSettingDefault' and method 'onViewClicked'");
    target.ivSettingDefault = finder.castView(view, R.id.iv_setting_default, "field 'ivSettingDefault'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // ll_save and actionbar_right are looked up only to attach listeners. No field holds them, so
    // unbind has nothing to clear for these two views.
    view = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etPhoneNum = null;
    target.llAddressList = null;
    target.tvAddress = null;
    target.llChooseAddress = null;
    target.etAddressDetail = null;
    target.ivSettingDefault = null;
    target.btnSave = null;
  }
}
