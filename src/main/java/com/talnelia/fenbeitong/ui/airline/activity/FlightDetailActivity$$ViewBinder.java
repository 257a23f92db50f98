/*
 * Connects FlightDetailActivity's view fields to the inflated layout and hooks up its back button;
 * ButterKnife uses this binder when the activity calls ButterKnife.bind(this). bind walks the
 * layout ids in a fixed order. It looks each view up in source, casts it to the field's declared
 * type and stores it on the target, then attaches a click handler to the back button that calls
 * the activity's onViewClicked. unbind sets the same fields back to null. bind must run after the
 * content view is set, because every lookup is required and fails when its id is absent from the
 * layout.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T is bounded by FlightDetailActivity, so the binder can write the activity's package-private
 * fields directly; that only compiles because the binder is in the same package as the activity.
 */
public class FlightDetailActivity$$ViewBinder<T extends FlightDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, here the activity itself, and finder decides how
   * each id is resolved against it. The first missing or mistyped view ends binding with an
   * exception, so every field after it in this sequence stays unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value only matters between a find and the cast or
    // assignment that follows it.
    View view;
    // findRequiredView throws when no view with this id exists, and the "field 'mIndicator'" text
    // is the description ButterKnife puts into that error to name the field that could not be
    // bound.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mIndicator'");
    // castView converts the found View to the field's type, XTabLayout here, and reports a failed
    // cast with the same description, so a layout whose view type no longer matches the field
    // fails at bind time rather than at first use.
    target.mIndicator = finder.castView(view, R.id.tablayout, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActinbar'");
    target.relActinbar = finder.castView(view, R.id.rel_actionbar, "field 'relActinbar'");
    view = finder.findRequiredView(source, R.id.tvOutOrIn, "field 'tvOutOrIn'");
    target.tvOutOrIn = finder.castView(view, R.id.tvOutOrIn, "field 'tvOutOrIn'");
    view = finder.findRequiredView(source, R.id.go_date, "field 'goDate'");
    target.goDate = finder.castView(view, R.id.go_date, "field 'goDate'");
    view = finder.findRequiredView(source, R.id.ivFlightCompanyIcon, "field 'ivFlightCompanyIcon'");
    target.ivFlightCompanyIcon = finder.castView(view, R.id.ivFlightCompanyIcon, "field 'ivFlightCompanyIcon'");
    view = finder.findRequiredView(source, R.id.tvFlightComAndNo, "field 'tvFlightComAndNo'");
    target.tvFlightComAndNo = finder.castView(view, R.id.tvFlightComAndNo, "field 'tvFlightComAndNo'");
    view = finder.findRequiredView(source, R.id.tvRealCarrier, "field 'tvRealCarrier'");
    target.tvRealCarrier = finder.castView(view, R.id.tvRealCarrier, "field 'tvRealCarrier'");
    view = finder.findRequiredView(source, R.id.ivCarrierCompanyIcon, "field 'ivCarrierCompanyIcon'");
    target.ivCarrierCompanyIcon = finder.castView(view, R.id.ivCarrierCompanyIcon, "field 'ivCarrierCompanyIcon'");
    view = finder.findRequiredView(source, R.id.tvCarrierComAndNo, "field 'tvCarrierComAndNo'");
    target.tvCarrierComAndNo = finder.castView(view, R.id.tvCarrierComAndNo, "field 'tvCarrierComAndNo'");
    view = finder.findRequiredView(source, R.id.llBaseInfo, "field 'llBaseInfo'");
    target.llBaseInfo = finder.castView(view, R.id.llBaseInfo, "field 'llBaseInfo'");
    view = finder.findRequiredView(source, R.id.tv_departureCity, "field 'tvDepartureCity'");
    target.tvDepartureCity = finder.castView(view, R.id.tv_departureCity, "field 'tvDepartureCity'");
    view = finder.findRequiredView(source, R.id.tv_departureTime, "field 'tvDepartureTime'");
    target.tvDepartureTime = finder.castView(view, R.id.tv_departureTime, "field 'tvDepartureTime'");
    view = finder.findRequiredView(source, R.id.tv_departure_terminal, "field 'tvDepartureTerminal'");
    target.tvDepartureTerminal = finder.castView(view, R.id.tv_departure_terminal, "field 'tvDepartureTerminal'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.tvIsMiddleStop, "field 'tvIsMiddleStop'");
    target.tvIsMiddleStop = finder.castView(view, R.id.tvIsMiddleStop, "field 'tvIsMiddleStop'");
    view = finder.findRequiredView(source, R.id.tv_stop_city, "field 'tvStopCity'");
    target.tvStopCity = finder.castView(view, R.id.tv_stop_city, "field 'tvStopCity'");
    view = finder.findRequiredView(source, R.id.tv_arrivalCity, "field 'tvArrivalCity'");
    target.tvArrivalCity = finder.castView(view, R.id.tv_arrivalCity, "field 'tvArrivalCity'");
    view = finder.findRequiredView(source, R.id.tv_arrival_time, "field 'tvArrivalTime'");
    target.tvArrivalTime = finder.castView(view, R.id.tv_arrival_time, "field 'tvArrivalTime'");
    view = finder.findRequiredView(source, R.id.tvDateSpan, "field 'tvDateSpan'");
    target.tvDateSpan = finder.castView(view, R.id.tvDateSpan, "field 'tvDateSpan'");
    view = finder.findRequiredView(source, R.id.tv_arrival_terminal, "field 'tvArrivalTerminal'");
    target.tvArrivalTerminal = finder.castView(view, R.id.tv_arrival_terminal, "field 'tvArrivalTerminal'");
    view = finder.findRequiredView(source, R.id.tvFlightInfo, "field 'tvFlightInfo'");
    target.tvFlightInfo = finder.castView(view, R.id.tvFlightInfo, "field 'tvFlightInfo'");
    // goViewLine, viewEm and viewEm2 are declared as plain View, so the found view is stored
    // directly with no cast step.
    view = finder.findRequiredView(source, R.id.go_view_line, "field 'goViewLine'");
    target.goViewLine = view;
    // The back_ ids repeat the outbound block one for one and fill the return-flight fields. The
    // activity only fills these for a round trip, but each is still required, so the layout must
    // contain them for a one-way booking too.
    view = finder.findRequiredView(source, R.id.back_tvOutOrIn, "field 'backTvOutOrIn'");
    target.backTvOutOrIn = finder.castView(view, R.id.back_tvOutOrIn, "field 'backTvOutOrIn'");
    view = finder.findRequiredView(source, R.id.back_date, "field 'backDate'");
    target.backDate = finder.castView(view, R.id.back_date, "field 'backDate'");
    view = finder.findRequiredView(source, R.id.back_ivFlightCompanyIcon, "field 'backIvFlightCompanyIcon'");
    target.backIvFlightCompanyIcon = finder.castView(view, R.id.back_ivFlightCompanyIcon, "field 'backIvFlightCompanyIcon'");
    view = finder.findRequiredView(source, R.id.back_tvFlightComAndNo, "field 'backTvFlightComAndNo'");
    target.backTvFlightComAndNo = finder.castView(view, R.id.back_tvFlightComAndNo, "field 'backTvFlightComAndNo'");
    view = finder.findRequiredView(source, R.id.back_tvRealCarrier, "field 'backTvRealCarrier'");
    target.backTvRealCarrier = finder.castView(view, R.id.back_tvRealCarrier, "field 'backTvRealCarrier'");
    view = finder.findRequiredView(source, R.id.back_ivCarrierCompanyIcon, "field 'backIvCarrierCompanyIcon'");
    target.backIvCarrierCompanyIcon = finder.castView(view, R.id.back_ivCarrierCompanyIcon, "field 'backIvCarrierCompanyIcon'");
    view = finder.findRequiredView(source, R.id.back_tvCarrierComAndNo, "field 'backTvCarrierComAndNo'");
    target.backTvCarrierComAndNo = finder.castView(view, R.id.back_tvCarrierComAndNo, "field 'backTvCarrierComAndNo'");
    view = finder.findRequiredView(source, R.id.back_llBaseInfo, "field 'backLlBaseInfo'");
    target.backLlBaseInfo = finder.castView(view, R.id.back_llBaseInfo, "field 'backLlBaseInfo'");
    view = finder.findRequiredView(source, R.id.back_tv_departureCity, "field 'backTvDepartureCity'");
    target.backTvDepartureCity = finder.castView(view, R.id.back_tv_departureCity, "field 'backTvDepartureCity'");
    view = finder.findRequiredView(source, R.id.back_tv_departureTime, "field 'backTvDepartureTime'");
    target.backTvDepartureTime = finder.castView(view, R.id.back_tv_departureTime, "field 'backTvDepartureTime'");
    view = finder.findRequiredView(source, R.id.back_tv_departure_terminal, "field 'backTvDepartureTerminal'");
    target.backTvDepartureTerminal = finder.castView(view, R.id.back_tv_departure_terminal, "field 'backTvDepartureTerminal'");
    view = finder.findRequiredView(source, R.id.back_tv_duration, "field 'backTvDuration'");
    target.backTvDuration = finder.castView(view, R.id.back_tv_duration, "field 'backTvDuration'");
    view = finder.findRequiredView(source, R.id.back_tvIsMiddleStop, "field 'backTvIsMiddleStop'");
    target.backTvIsMiddleStop = finder.castView(view, R.id.back_tvIsMiddleStop, "field 'backTvIsMiddleStop'");
    view = finder.findRequiredView(source, R.id.back_tv_stop_city, "field 'backTvStopCity'");
    target.backTvStopCity = finder.castView(view, R.id.back_tv_stop_city, "field 'backTvStopCity'");
    view = finder.findRequiredView(source, R.id.back_tv_arrivalCity, "field 'backTvArrivalCity'");
    target.backTvArrivalCity = finder.castView(view, R.id.back_tv_arrivalCity, "field 'backTvArrivalCity'");
    view = finder.findRequiredView(source, R.id.back_tv_arrival_time, "field 'backTvArrivalTime'");
    target.backTvArrivalTime = finder.castView(view, R.id.back_tv_arrival_time, "field 'backTvArrivalTime'");
    view = finder.findRequiredView(source, R.id.back_tvDateSpan, "field 'backTvDateSpan'");
    target.backTvDateSpan = finder.castView(view, R.id.back_tvDateSpan, "field 'backTvDateSpan'");
    view = finder.findRequiredView(source, R.id.back_tv_arrival_terminal, "field 'backTvArrivalTerminal'");
    target.backTvArrivalTerminal = finder.castView(view, R.id.back_tv_arrival_terminal, "field 'backTvArrivalTerminal'");
    view = finder.findRequiredView(source, R.id.back_tvFlightInfo, "field 'backTvFlightInfo'");
    target.backTvFlightInfo = finder.castView(view, R.id.back_tvFlightInfo, "field 'backTvFlightInfo'");
    // llBackLayout wraps the return-flight block that the activity hides as a whole for one-way
    // trips.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
    target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view = finder.findRequiredView(source, R.id.all_price, "field 'allPrice'");
    target.allPrice = finder.castView(view, R.id.all_price, "field 'allPrice'");
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    // mScrollView must bind as ObservableScrollView, because the activity installs its scroll
    // listener on it and reads lineTab's position inside that listener.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.ll_topView, "field 'llTopView'");
    target.llTopView = finder.castView(view, R.id.ll_topView, "field 'llTopView'");
    view = finder.findRequiredView(source, R.id.iv_change_icon, "field 'ivChangeIcon'");
    target.ivChangeIcon = finder.castView(view, R.id.iv_change_icon, "field 'ivChangeIcon'");
    view = finder.findRequiredView(source, R.id.iv_change_back_icon, "field 'ivChangeBackIcon'");
    target.ivChangeBackIcon = finder.castView(view, R.id.iv_change_back_icon, "field 'ivChangeBackIcon'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.view_em, "field 'viewEm'");
    target.viewEm = view;
    view = finder.findRequiredView(source, R.id.view_em2, "field 'viewEm2'");
    target.viewEm2 = view;
    view = finder.findRequiredView(source, R.id.iv_share_icon, "field 'ivShareIcon'");
    target.ivShareIcon = finder.castView(view, R.id.iv_share_icon, "field 'ivShareIcon'");
    view = finder.findRequiredView(source, R.id.fl_viewline, "field 'flViewLine'");
    target.flViewLine = finder.castView(view, R.id.fl_viewline, "field 'flViewLine'");
    // tablayout2 is a second tab strip that the activity sets up on the same pager as mIndicator.
    // lineTab is the block whose screen position is tracked while scrolling, and lineTab2 the
    // block shown or hidden in response.
    view = finder.findRequiredView(source, R.id.tablayout2, "field 'tablayout2'");
    target.tablayout2 = finder.castView(view, R.id.tablayout2, "field 'tablayout2'");
    view = finder.findRequiredView(source, R.id.line_tab, "field 'lineTab'");
    target.lineTab = finder.castView(view, R.id.line_tab, "field 'lineTab'");
    view = finder.findRequiredView(source, R.id.line_tab2, "field 'lineTab2'");
    target.lineTab2 = finder.castView(view, R.id.line_tab2, "field 'lineTab2'");
    // The back button gets no field: it is looked up only to attach the listener, and the
    // description therefore names the method rather than a field.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // handled on the main thread, so a rapid double tap does not run onViewClicked twice in one
    // pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // target is final and captured here, so the listener keeps a reference to the activity for
        // as long as the back button view holds the listener.
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears each field that bind set, in the same order, so the views are no longer reachable
   * through the activity after unbinding. The click listener stays attached to the back button
   * view.
   */
  @Override
  public void unbind(T target) {
    // After this, code that touches these fields gets null rather than a view from the old tree.
    target.mIndicator = null;
    target.mViewpager = null;
    target.relActinbar = null;
    target.tvOutOrIn = null;
    target.goDate = null;
    target.ivFlightCompanyIcon = null;
    target.tvFlightComAndNo = null;
    target.tvRealCarrier = null;
    target.ivCarrierCompanyIcon = null;
    target.tvCarrierComAndNo = null;
    target.llBaseInfo = null;
    target.tvDepartureCity = null;
    target.tvDepartureTime = null;
    target.tvDepartureTerminal = null;
    target.tvDuration = null;
    target.tvIsMiddleStop = null;
    target.tvStopCity = null;
    target.tvArrivalCity = null;
    target.tvArrivalTime = null;
    target.tvDateSpan = null;
    target.tvArrivalTerminal = null;
    target.tvFlightInfo = null;
    // The plain View fields are cleared like the cast ones; each field assigned in bind has a
    // matching null here.
    target.goViewLine = null;
    target.backTvOutOrIn = null;
    target.backDate = null;
    target.backIvFlightCompanyIcon = null;
    target.backTvFlightComAndNo = null;
    target.backTvRealCarrier = null;
    target.backIvCarrierCompanyIcon = null;
    target.backTvCarrierComAndNo = null;
    target.backLlBaseInfo = null;
    target.backTvDepartureCity = null;
    target.backTvDepartureTime = null;
    target.backTvDepartureTerminal = null;
    target.backTvDuration = null;
    target.backTvIsMiddleStop = null;
    target.backTvStopCity = null;
    target.backTvArrivalCity = null;
    target.backTvArrivalTime = null;
    target.backTvDateSpan = null;
    target.backTvArrivalTerminal = null;
    target.backTvFlightInfo = null;
    target.llBackLayout = null;
    target.allPrice = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.mScrollView = null;
    target.llTopView = null;
    target.ivChangeIcon = null;
    target.ivChangeBackIcon = null;
    target.llContainer = null;
    target.viewEm = null;
    target.viewEm2 = null;
    target.ivShareIcon = null;
    target.flViewLine = null;
    target.tablayout2 = null;
    target.lineTab = null;
    target.lineTab2 = null;
  }
}
