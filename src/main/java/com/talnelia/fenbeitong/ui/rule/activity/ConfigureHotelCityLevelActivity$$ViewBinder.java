/*
 * Binds the four views of ConfigureHotelCityLevelActivity's layout into its fields, and clears the
 * same fields again when the activity unbinds.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ConfigureHotelCityLevelActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.rule.activity.ConfigureHotelCityLevelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each id is looked up as a required view, and the quoted field description is used in the
    // error raised when the id is absent. The two city labels are also cast to the field's
    // TextView type.
    target.mLlLevel1Title = finder.findRequiredView(source, R.id.llLevel1Title, "field 'mLlLevel1Title'");
    target.mTvLevel1City = finder.castView(finder.findRequiredView(source, R.id.tvLevel1City, "field 'mTvLevel1City'"), R.id.tvLevel1City, "field 'mTvLevel1City'");
    target.mLlLevel2Title = finder.findRequiredView(source, R.id.llLevel2Title, "field 'mLlLevel2Title'");
    target.mTvLevel2City = finder.castView(finder.findRequiredView(source, R.id.tvLevel2City, "field 'mTvLevel2City'"), R.id.tvLevel2City, "field 'mTvLevel2City'");
  }

  @Override
  public void unbind(T target) {
    // All four fields are nulled, so the activity holds no view references once it is unbound.
    target.mLlLevel1Title = null;
    target.mTvLevel1City = null;
    target.mLlLevel2Title = null;
    target.mTvLevel2City = null;
  }
}
