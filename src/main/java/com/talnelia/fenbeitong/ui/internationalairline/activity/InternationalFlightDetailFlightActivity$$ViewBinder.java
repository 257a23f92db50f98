/*
 * Copies thirty views out of an inflated layout into the matching fields of an
 * InternationalFlightDetailFlightActivity, and later clears them again. bind looks up each
 * resource id in the given source through the ButterKnife finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same thirty fields to null.
 * ButterKnife.bind(this) in the activity's onCreate drives bind, so the layout must already be the
 * content view when it runs. Every field read after unbind sees null.
 */
package com.talnelia.fenbeitong.ui.internationalairline.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.internationalairline.view.WrapContentListView;

/**
 * The type parameter lets the same binder fill a subclass of the activity, since every assignment
 * only needs the fields declared on InternationalFlightDetailFlightActivity.
 */
public class InternationalFlightDetailFlightActivity$$ViewBinder<T extends InternationalFlightDetailFlightActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved with findRequiredView, so a layout that lacks any of these thirty ids
   * makes binding fail at once, naming the quoted field description, instead of leaving a null
   * field for later code to trip over. The single local view is reused for every lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // castView converts the view to the type of the field being assigned, here ImageButton. A
    // mismatch between the layout's view class and the field type is reported with the same
    // description text.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'");
      target.actionbarBack=finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
      target.actionbarTitle=finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
      target.actionbarRight=finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
      target.relActionbar=finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
    view = finder.findRequiredView(source, R.id.priceList, "field 'priceList'");
      target.priceList=finder.castView(view, R.id.priceList, "field 'priceList'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeLayout'");
      target.mSwipeLayout=finder.castView(view, R.id.swipe_container, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.goTimeLine, "field 'goTimeLine'");
      target.goTimeLine=finder.castView(view, R.id.goTimeLine, "field 'goTimeLine'");
    view = finder.findRequiredView(source, R.id.backTimeLine, "field 'backTimeLine'");
      target.backTimeLine=finder.castView(view, R.id.backTimeLine, "field 'backTimeLine'");
    view = finder.findRequiredView(source, R.id.tvOutOrIn, "field 'tvOutOrIn'");
      target.tvOutOrIn=finder.castView(view, R.id.tvOutOrIn, "field 'tvOutOrIn'");
    view = finder.findRequiredView(source, R.id.depAndArrCity, "field 'depAndArrCity'");
      target.depAndArrCity=finder.castView(view, R.id.depAndArrCity, "field 'depAndArrCity'");
    view = finder.findRequiredView(source, R.id.all_duration, "field 'allDuration'");
      target.allDuration=finder.castView(view, R.id.all_duration, "field 'allDuration'");
    view = finder.findRequiredView(source, R.id.back_tvOutOrIn, "field 'backTvOutOrIn'");
      target.backTvOutOrIn=finder.castView(view, R.id.back_tvOutOrIn, "field 'backTvOutOrIn'");
    view = finder.findRequiredView(source, R.id.back_depAndArrCity, "field 'backDepAndArrCity'");
      target.backDepAndArrCity=finder.castView(view, R.id.back_depAndArrCity, "field 'backDepAndArrCity'");
    view = finder.findRequiredView(source, R.id.back_all_duration, "field 'backAllDuration'");
      target.backAllDuration=finder.castView(view, R.id.back_all_duration, "field 'backAllDuration'");
    view = finder.findRequiredView(source, R.id.back_layout, "field 'backLayout'");
      target.backLayout=finder.castView(view, R.id.back_layout, "field 'backLayout'");
    view = finder.findRequiredView(source, R.id.go_layout, "field 'goLayout'");
      target.goLayout=finder.castView(view, R.id.go_layout, "field 'goLayout'");
    view = finder.findRequiredView(source, R.id.all_layout, "field 'allLayout'");
      target.allLayout=finder.castView(view, R.id.all_layout, "field 'allLayout'");
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'");
      target.tipLayout=finder.castView(view, R.id.tip_layout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'mLinearLayout'");
      target.mLinearLayout=finder.castView(view, R.id.linear_emptyview, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
      target.imgEmptyview=finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
    view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptview'");
      target.textEmptview=finder.castView(view, R.id.text_emptyview, "field 'textEmptview'");
    view = finder.findRequiredView(source, R.id.emptyview_tip, "field 'emptyViewTip'");
      target.emptyViewTip=finder.castView(view, R.id.emptyview_tip, "field 'emptyViewTip'");
    // view_back_dash_line, backLine and goLine are declared as plain View, so the found view is
    // stored directly without a cast. Note that this field is filled from the id view_dash_line.
    view = finder.findRequiredView(source, R.id.view_dash_line, "field 'view_back_dash_line'");
      target.view_back_dash_line=view;
    view = finder.findRequiredView(source, R.id.back_line, "field 'backLine'");
      target.backLine=view;
    view = finder.findRequiredView(source, R.id.corner_img, "field 'cornerImg'");
      target.cornerImg=finder.castView(view, R.id.corner_img, "field 'cornerImg'");
    view = finder.findRequiredView(source, R.id.go_line, "field 'goLine'");
      target.goLine=view;
    view = finder.findRequiredView(source, R.id.dep_ArrCity, "field 'depArrCity'");
      target.depArrCity=finder.castView(view, R.id.dep_ArrCity, "field 'depArrCity'");
    view = finder.findRequiredView(source, R.id.back_ArrCity, "field 'back_ArrCity'");
      target.back_ArrCity=finder.castView(view, R.id.back_ArrCity, "field 'back_ArrCity'");
    view = finder.findRequiredView(source, R.id.go_layout_linear_list, "field 'goLayoutLinearList'");
      target.goLayoutLinearList=finder.castView(view, R.id.go_layout_linear_list, "field 'goLayoutLinearList'");
    view = finder.findRequiredView(source, R.id.loaddingImg, "field 'loaddingImg'");
      target.loaddingImg=finder.castView(view, R.id.loaddingImg, "field 'loaddingImg'");
  }

  /**
   * Releases every view reference that bind stored, in the same order, so the activity no longer
   * holds the view tree. Any access to these fields afterwards yields null.
   */
  @Override
  public void unbind(T target) {

        target.actionbarBack=null;
        target.actionbarTitle=null;
        target.actionbarRight=null;
        target.relActionbar=null;
        target.priceList=null;
        target.mSwipeLayout=null;
        target.goTimeLine=null;
        target.backTimeLine=null;
        target.tvOutOrIn=null;
        target.depAndArrCity=null;
        target.allDuration=null;
        target.backTvOutOrIn=null;
        target.backDepAndArrCity=null;
        target.backAllDuration=null;
        target.backLayout=null;
        target.goLayout=null;
        target.allLayout=null;
        target.tipLayout=null;
        target.mLinearLayout=null;
        target.imgEmptyview=null;
        target.textEmptview=null;
        target.emptyViewTip=null;
        target.view_back_dash_line=null;
        target.backLine=null;
        target.cornerImg=null;
        target.goLine=null;
        target.depArrCity=null;
        target.back_ArrCity=null;
        target.goLayoutLinearList=null;
        target.loaddingImg=null;
  }
}
