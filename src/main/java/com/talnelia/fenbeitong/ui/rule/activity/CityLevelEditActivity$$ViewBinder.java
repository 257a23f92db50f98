/*
 * Binds the activity's view fields after its layout is inflated, and releases them later. bind
 * looks up each view id in the source through the finder and stores the result in the matching
 * field of the target. unbind clears the same twelve fields. bind must run before the activity
 * reads any of these fields, and after unbind every one of them is null.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.citylist.view.MyLetterListView;

public class CityLevelEditActivity$$ViewBinder<T extends CityLevelEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field given in the quoted string when the
    // layout lacks this id. A removed or renamed view id therefore shows up at bind time rather
    // than as a null field later.
    view = finder.findRequiredView(source, R.id.et_search_city, "field 'mEtSearchCity'");
    // castView converts the found view to the field's declared type, here an EditText. If the view
    // has another type, it also reports the field name.
    target.mEtSearchCity = finder.castView(view, R.id.et_search_city, "field 'mEtSearchCity'");
    view = finder.findRequiredView(source, R.id.recycler_city_list, "field 'mRecyclerCityList'");
    target.mRecyclerCityList = finder.castView(view, R.id.recycler_city_list, "field 'mRecyclerCityList'");
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    // The shadow field is declared as a plain View, so no cast is needed.
    target.mViewShadow = view;
    view = finder.findRequiredView(source, R.id.recycler_search_result, "field 'mRecyclerSearchResult'");
    target.mRecyclerSearchResult = finder.castView(view, R.id.recycler_search_result, "field 'mRecyclerSearchResult'");
    view = finder.findRequiredView(source, R.id.img_emptyview, "field 'mImgEmptyview'");
    target.mImgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'mImgEmptyview'");
    view = finder.findRequiredView(source, R.id.text_emptyview, "field 'mTextEmptyview'");
    target.mTextEmptyview = finder.castView(view, R.id.text_emptyview, "field 'mTextEmptyview'");
    view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'mLinearEmptyview'");
    target.mLinearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'mLinearEmptyview'");
    view = finder.findRequiredView(source, R.id.fl_search_result_panel, "field 'mFlSearchResultPanel'");
    target.mFlSearchResultPanel = finder.castView(view, R.id.fl_search_result_panel, "field 'mFlSearchResultPanel'");
    view = finder.findRequiredView(source, R.id.activity_modify_city_level, "field 'mActivityModifyCityLevel'");
    target.mActivityModifyCityLevel = finder.castView(view, R.id.activity_modify_city_level, "field 'mActivityModifyCityLevel'");
    view = finder.findRequiredView(source, R.id.cityLetterListView, "field 'mLetterListView'");
    target.mLetterListView = finder.castView(view, R.id.cityLetterListView, "field 'mLetterListView'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.pbar, "field 'mPbar'");
    target.mPbar = finder.castView(view, R.id.pbar, "field 'mPbar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to the view tree. Any later use
    // of these fields meets null.
    target.mEtSearchCity = null;
    target.mRecyclerCityList = null;
    target.mViewShadow = null;
    target.mRecyclerSearchResult = null;
    target.mImgEmptyview = null;
    target.mTextEmptyview = null;
    target.mLinearEmptyview = null;
    target.mFlSearchResultPanel = null;
    target.mActivityModifyCityLevel = null;
    target.mLetterListView = null;
    target.mRlContent = null;
    target.mPbar = null;
  }
}
