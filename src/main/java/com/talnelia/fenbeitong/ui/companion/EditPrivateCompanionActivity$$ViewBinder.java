/*
 * Binds the activity's layout views to its fields and wires their clicks for ButterKnife. bind
 * finds each required view by resource id in the source, casts it to the field's declared type and
 * assigns it. Views whose description mentions method 'onClick' also get a
 * DebouncingOnClickListener that forwards to the target's single onClick. unbind nulls every field
 * that bind assigned, so the two methods must be changed together when a bound view is added or
 * removed.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class EditPrivateCompanionActivity$$ViewBinder<T extends EditPrivateCompanionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, quoting the description string, when an id is absent from the source.
   * Every id below must therefore exist in the layout the target inflated before bind runs. The
   * description text is only used in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
    // castView converts the found View to the field's declared type, so a layout element of an
    // incompatible class fails here at bind time rather than later at use.
    target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.etName, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.etName, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.pbar_card_type, "field 'mPbarCardTypeRequest'");
    target.mPbarCardTypeRequest = finder.castView(view, R.id.pbar_card_type, "field 'mPbarCardTypeRequest'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'mTvCardType'");
    target.mTvCardType = finder.castView(view, R.id.tv_card_type, "field 'mTvCardType'");
    view = finder.findRequiredView(source, R.id.etCardNum, "field 'mEtCardNum'");
    target.mEtCardNum = finder.castView(view, R.id.etCardNum, "field 'mEtCardNum'");
    view = finder.findRequiredView(source, R.id.tv_card_num_prompt, "field 'mTvCardNumPrompt'");
    target.mTvCardNumPrompt = finder.castView(view, R.id.tv_card_num_prompt, "field 'mTvCardNumPrompt'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'mEtPhoneNum'");
    target.mEtPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'mEtPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_phone_num_prompt, "field 'mTvPhoneNumPrompt'");
    target.mTvPhoneNumPrompt = finder.castView(view, R.id.tv_phone_num_prompt, "field 'mTvPhoneNumPrompt'");
    view = finder.findRequiredView(source, R.id.ivMale, "field 'mIvMale'");
    target.mIvMale = finder.castView(view, R.id.ivMale, "field 'mIvMale'");
    view = finder.findRequiredView(source, R.id.ivFemale, "field 'mIvFemale'");
    target.mIvFemale = finder.castView(view, R.id.ivFemale, "field 'mIvFemale'");
    view = finder.findRequiredView(source, R.id.ll_choose_sex, "field 'mllChooseSex'");
    target.mllChooseSex = finder.castView(view, R.id.ll_choose_sex, "field 'mllChooseSex'");
    view = finder.findRequiredView(source, R.id.tv_birth_date, "field 'mTvBirthDate' and method 'onClick'");
    target.mTvBirthDate = finder.castView(view, R.id.tv_birth_date, "field 'mTvBirthDate'");
    // The debouncing wrapper drops rapid repeat clicks before forwarding them. A double tap
    // therefore cannot open the date picker, or another action routed through onClick, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_birth_date, "field 'mllBirthDate'");
    target.mllBirthDate = finder.castView(view, R.id.ll_birth_date, "field 'mllBirthDate'");
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'mShadowView'");
    // mShadowView is declared as a plain View, so no cast is needed. The same holds for
    // ivNamePrompt and view_line.
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.pbar_request, "field 'mPbarRequest'");
    target.mPbarRequest = finder.castView(view, R.id.pbar_request, "field 'mPbarRequest'");
    view = finder.findRequiredView(source, R.id.linear_card, "field 'linearCard' and method 'onClick'");
    target.linearCard = finder.castView(view, R.id.linear_card, "field 'linearCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_card_number, "field 'llCardNumber'");
    target.llCardNumber = finder.castView(view, R.id.ll_card_number, "field 'llCardNumber'");
    view = finder.findRequiredView(source, R.id.tvImportantPrompt, "field 'mTvImportantPrompt'");
    target.mTvImportantPrompt = finder.castView(view, R.id.tvImportantPrompt, "field 'mTvImportantPrompt'");
    view = finder.findRequiredView(source, R.id.iv_name_prompt, "field 'ivNamePrompt' and method 'onClick'");
    target.ivNamePrompt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ch_select, "field 'ivChSelect' and method 'onClick'");
    target.ivChSelect = finder.castView(view, R.id.iv_ch_select, "field 'ivChSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_en_name_top, "field 'edEnNameTop'");
    target.edEnNameTop = finder.castView(view, R.id.ed_en_name_top, "field 'edEnNameTop'");
    view = finder.findRequiredView(source, R.id.iv_en_select, "field 'ivEnSelect' and method 'onClick'");
    target.ivEnSelect = finder.castView(view, R.id.iv_en_select, "field 'ivEnSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_en_name_top, "field 'llEnNameTop'");
    target.llEnNameTop = finder.castView(view, R.id.ll_en_name_top, "field 'llEnNameTop'");
    view = finder.findRequiredView(source, R.id.ed_en_name_bottom, "field 'edEnNameBottom'");
    target.edEnNameBottom = finder.castView(view, R.id.ed_en_name_bottom, "field 'edEnNameBottom'");
    view = finder.findRequiredView(source, R.id.ll_en_name_bottom, "field 'llEnNameBottom'");
    target.llEnNameBottom = finder.castView(view, R.id.ll_en_name_bottom, "field 'llEnNameBottom'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.ll_ch_top, "field 'llChTop'");
    target.llChTop = finder.castView(view, R.id.ll_ch_top, "field 'llChTop'");
    // llFemale, llMale and iv_name_prompt_en are bound only for their clicks and have no field.
    // That is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.llFemale, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llMale, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_name_prompt_en, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the view fields lets the activity stop referencing its views after unbinding. The
    // click listeners set in bind stay attached to the views themselves.
    target.mTvName = null;
    target.mEtName = null;
    target.mPbarCardTypeRequest = null;
    target.mTvCardType = null;
    target.mEtCardNum = null;
    target.mTvCardNumPrompt = null;
    target.mEtPhoneNum = null;
    target.mTvPhoneNumPrompt = null;
    target.mIvMale = null;
    target.mIvFemale = null;
    target.mllChooseSex = null;
    target.mTvBirthDate = null;
    target.mllBirthDate = null;
    target.mShadowView = null;
    target.mPbarRequest = null;
    target.linearCard = null;
    target.llCardNumber = null;
    target.mTvImportantPrompt = null;
    target.ivNamePrompt = null;
    target.ivChSelect = null;
    target.edEnNameTop = null;
    target.ivEnSelect = null;
    target.llEnNameTop = null;
    target.edEnNameBottom = null;
    target.llEnNameBottom = null;
    target.view_line = null;
    target.llChTop = null;
  }
}
