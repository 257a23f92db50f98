/*
 * Binds EditCompanionActivity's annotated view fields to the views found in a layout source, and
 * routes taps on five of those views to the activity's single onClick method. bind looks up each
 * required view by id and casts it to the field's type before storing it on the target. Click
 * wiring is added right after lookup, on the same view instance. unbind clears every field that
 * bind set, so the activity no longer holds those views after it is unbound.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Implements ButterKnife's ViewBinder contract for the activity type T; ButterKnife.bind(this) in
 * the activity's onCreate is what drives bind with the activity as both target and source.
 */
public class EditCompanionActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.companion.EditCompanionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener below applies to the view
    // found just before it.
    View view;
    // findRequiredView fails with an error carrying the quoted description if the id is absent
    // from the layout, so every id here must exist in the activity's layout; castView then casts
    // to the field's declared type and reports the same description on a type mismatch.
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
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
    // This description names both the field and the click method, since this one view backs
    // mTvBirthDate and also forwards taps to onClick.
    view = finder.findRequiredView(source, R.id.tv_birth_date, "field 'mTvBirthDate' and method 'onClick'");
    target.mTvBirthDate = finder.castView(view, R.id.tv_birth_date, "field 'mTvBirthDate'");
    // DebouncingOnClickListener drops further clicks on any such listener until the current click
    // has been handled, so quick double taps reach onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_birth_date, "field 'mllBirthDate'");
    target.mllBirthDate = finder.castView(view, R.id.ll_birth_date, "field 'mllBirthDate'");
    // No castView is needed because mShadowView is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'mShadowView'");
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.pbar_request, "field 'mPbarRequest'");
    target.mPbarRequest = finder.castView(view, R.id.pbar_request, "field 'mPbarRequest'");
    view = finder.findRequiredView(source, R.id.linear_card, "field 'linearCard' and method 'onClick'");
    target.linearCard = finder.castView(view, R.id.linear_card, "field 'linearCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_card_number, "field 'llCardNumber'");
    target.llCardNumber = finder.castView(view, R.id.ll_card_number, "field 'llCardNumber'");
    view = finder.findRequiredView(source, R.id.tvImportantPrompt, "field 'mTvImportantPrompt'");
    target.mTvImportantPrompt = finder.castView(view, R.id.tvImportantPrompt, "field 'mTvImportantPrompt'");
    view = finder.findRequiredView(source, R.id.iv_name_prompt, "field 'ivNamePrompt' and method 'onClick'");
    // ivNamePrompt is a plain View field, so the found view is stored uncast.
    target.ivNamePrompt = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // llFemale and llMale have no field, only a click listener, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.llFemale, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.llMale, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls each bound field so the activity drops its view references; the click listeners attached
   * in bind are left on the views.
   */
  @Override
  public void unbind(T target) {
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
  }
}
