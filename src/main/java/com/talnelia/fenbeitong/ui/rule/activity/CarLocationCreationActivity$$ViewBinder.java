/*
 * Connects the activity's layout views to its fields and sends clicks on five of them to the
 * activity's single onClick handler. bind looks up each required view by id in the source, casts
 * it to the field's type and stores it on the target. unbind sets the same fields back to null.
 * bind has to run before the activity touches any of these fields. Each click listener it installs
 * is a DebouncingOnClickListener, which filters repeated taps before calling onClick.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter lets the same binder write the package-visible fields of
 * CarLocationCreationActivity or a subclass of it.
 */
public class CarLocationCreationActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.rule.activity.CarLocationCreationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every view that needs both a field and a click listener, so the listener
    // goes on the same instance that was stored in the field.
    View view;
    // findRequiredView fails with an error if the id is not in the layout. The description string
    // names the field and the method so that error says which binding broke.
    view = finder.findRequiredView(source, R.id.tv_select_city, "field 'mTvSelectCity' and method 'onClick'");
    target.mTvSelectCity = finder.castView(view, R.id.tv_select_city, "field 'mTvSelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only fill a field are found and cast in a single expression, with no listener
    // attached.
    target.mEtSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    target.mLlSearch = finder.castView(finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'"), R.id.ll_search, "field 'mLlSearch'");
    target.mPbarSearchPosition = finder.castView(finder.findRequiredView(source, R.id.pbar_search_position, "field 'mPbarSearchPosition'"), R.id.pbar_search_position, "field 'mPbarSearchPosition'");
    // center_map and view_shadow are kept as plain View fields, so no cast is needed.
    target.mCenterMap = finder.findRequiredView(source, R.id.center_map, "field 'mCenterMap'");
    target.mTvLocationAddress = finder.castView(finder.findRequiredView(source, R.id.tv_location_address, "field 'mTvLocationAddress'"), R.id.tv_location_address, "field 'mTvLocationAddress'");
    target.mImgLocation = finder.castView(finder.findRequiredView(source, R.id.img_location, "field 'mImgLocation'"), R.id.img_location, "field 'mImgLocation'");
    view = finder.findRequiredView(source, R.id.img_anim_to_current_position, "field 'mImgAnimToCurrentPosition' and method 'onClick'");
    target.mImgAnimToCurrentPosition = finder.castView(view, R.id.img_anim_to_current_position, "field 'mImgAnimToCurrentPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLvSearchResult = finder.castView(finder.findRequiredView(source, R.id.lv_search_result, "field 'mLvSearchResult'"), R.id.lv_search_result, "field 'mLvSearchResult'");
    target.mImgEmptyview = finder.castView(finder.findRequiredView(source, R.id.img_emptyview, "field 'mImgEmptyview'"), R.id.img_emptyview, "field 'mImgEmptyview'");
    target.mTextEmptyview = finder.castView(finder.findRequiredView(source, R.id.text_emptyview, "field 'mTextEmptyview'"), R.id.text_emptyview, "field 'mTextEmptyview'");
    target.mLinearEmptyview = finder.castView(finder.findRequiredView(source, R.id.linear_emptyview, "field 'mLinearEmptyview'"), R.id.linear_emptyview, "field 'mLinearEmptyview'");
    target.mViewShadow = finder.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    target.mRlSearchResultContainer = finder.castView(finder.findRequiredView(source, R.id.rl_search_result_container, "field 'mRlSearchResultContainer'"), R.id.rl_search_result_container, "field 'mRlSearchResultContainer'");
    target.mTvRadius = finder.castView(finder.findRequiredView(source, R.id.tv_radius, "field 'mTvRadius'"), R.id.tv_radius, "field 'mTvRadius'");
    target.mMapView = finder.castView(finder.findRequiredView(source, R.id.map_frag, "field 'mMapView'"), R.id.map_frag, "field 'mMapView'");
    // The listeners on the two radius buttons are set here, but the activity's
    // setRadiusButtonListeners, called later from init, replaces them with its own. Taps on these
    // buttons therefore change the radius directly instead of reaching onClick.
    view = finder.findRequiredView(source, R.id.btn_km_subtract, "field 'mBtnRadiusSubtract' and method 'onClick'");
    target.mBtnRadiusSubtract = finder.castView(view, R.id.btn_km_subtract, "field 'mBtnRadiusSubtract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_km_add, "field 'mBtnRadiusAdd' and method 'onClick'");
    target.mBtnRadiusAdd = finder.castView(view, R.id.btn_km_add, "field 'mBtnRadiusAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPbar = finder.castView(finder.findRequiredView(source, R.id.pbar, "field 'mPbar'"), R.id.pbar, "field 'mPbar'");
    target.mEtRemark = finder.castView(finder.findRequiredView(source, R.id.etRemark, "field 'mEtRemark'"), R.id.etRemark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.ll_choose_type, "field 'llChooseType' and method 'onClick'");
    target.llChooseType = finder.castView(view, R.id.ll_choose_type, "field 'llChooseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned. The click listeners stay on the views, because only the
   * references held by the activity are dropped.
   */
  @Override
  public void unbind(T target) {
    target.mTvSelectCity = null;
    target.mEtSearch = null;
    target.mLlSearch = null;
    target.mPbarSearchPosition = null;
    target.mCenterMap = null;
    target.mTvLocationAddress = null;
    target.mImgLocation = null;
    target.mImgAnimToCurrentPosition = null;
    target.mLvSearchResult = null;
    target.mImgEmptyview = null;
    target.mTextEmptyview = null;
    target.mLinearEmptyview = null;
    target.mViewShadow = null;
    target.mRlSearchResultContainer = null;
    target.mTvRadius = null;
    target.mMapView = null;
    target.mBtnRadiusSubtract = null;
    target.mBtnRadiusAdd = null;
    target.mPbar = null;
    target.mEtRemark = null;
    target.llChooseType = null;
  }
}
