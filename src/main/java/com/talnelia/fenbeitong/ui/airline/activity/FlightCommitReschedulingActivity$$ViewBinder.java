/*
 * Connects each view field of the flight rescheduling screen to its layout view by id, and routes
 * three clickable views to the activity's single onViewClicked handler. bind looks up every id
 * with findRequiredView, casts the view to the field's declared type with castView and stores it
 * on the target. unbind later sets the same fields back to null, so the activity stops holding
 * references to the views. Both methods must name the same set of fields, in the same order, for
 * the pair to stay consistent.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Typed on the activity so bind and unbind can write straight into its package-visible fields.
 * ButterKnife.bind(this) in the activity's onCreate is what drives bind.
 */
public class FlightCommitReschedulingActivity$$ViewBinder<T extends FlightCommitReschedulingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch reference for every lookup. It is read again after the cast only for the
    // three views that also get a click listener.
    View view;
    // findRequiredView fails with this description when the id is absent from the inflated layout,
    // so every field listed here must exist in the layout. The quoted text names the field only
    // for that error message.
    view = (View) finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'");
    // castView checks the found view against the field's declared type, for example TextView for
    // textTopNotice. It reports the same description when the types do not match.
    target.textTopNotice = finder.castView(view, R.id.text_top_notice, "field 'textTopNotice'");
    view = (View) finder.findRequiredView(source, R.id.linear_top_notice, "field 'linearTopNotice'");
    target.linearTopNotice = finder.castView(view, R.id.linear_top_notice, "field 'linearTopNotice'");
    view = (View) finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = (View) finder.findRequiredView(source, R.id.iv_flight_company_icon, "field 'ivFlightCompanyIcon'");
    target.ivFlightCompanyIcon = finder.castView(view, R.id.iv_flight_company_icon, "field 'ivFlightCompanyIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_flight_company_name, "field 'tvFlightCompanyName'");
    target.tvFlightCompanyName = finder.castView(view, R.id.tv_flight_company_name, "field 'tvFlightCompanyName'");
    view = (View) finder.findRequiredView(source, R.id.ll_flight_com, "field 'llFlightCom'");
    target.llFlightCom = finder.castView(view, R.id.ll_flight_com, "field 'llFlightCom'");
    view = (View) finder.findRequiredView(source, R.id.tvBoardDate, "field 'tvBoardDate'");
    target.tvBoardDate = finder.castView(view, R.id.tvBoardDate, "field 'tvBoardDate'");
    view = (View) finder.findRequiredView(source, R.id.tvArrviationDate, "field 'tvArrviationDate'");
    target.tvArrviationDate = finder.castView(view, R.id.tvArrviationDate, "field 'tvArrviationDate'");
    view = (View) finder.findRequiredView(source, R.id.tvDepartureTime, "field 'tvDepartureTime'");
    target.tvDepartureTime = finder.castView(view, R.id.tvDepartureTime, "field 'tvDepartureTime'");
    view = (View) finder.findRequiredView(source, R.id.tvDepartureTerminal, "field 'tvDepartureTerminal'");
    target.tvDepartureTerminal = finder.castView(view, R.id.tvDepartureTerminal, "field 'tvDepartureTerminal'");
    view = (View) finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tvDuration, "field 'tvDuration'");
    view = (View) finder.findRequiredView(source, R.id.tvArriviationTime, "field 'tvArriviationTime'");
    target.tvArriviationTime = finder.castView(view, R.id.tvArriviationTime, "field 'tvArriviationTime'");
    view = (View) finder.findRequiredView(source, R.id.tvArriviationTerminal, "field 'tvArriviationTerminal'");
    target.tvArriviationTerminal = finder.castView(view, R.id.tvArriviationTerminal, "field 'tvArriviationTerminal'");
    view = (View) finder.findRequiredView(source, R.id.rlDetail, "field 'rlDetail'");
    target.rlDetail = finder.castView(view, R.id.rlDetail, "field 'rlDetail'");
    view = (View) finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view = (View) finder.findRequiredView(source, R.id.tvAirplane, "field 'tvAirplane'");
    target.tvAirplane = finder.castView(view, R.id.tvAirplane, "field 'tvAirplane'");
    view = (View) finder.findRequiredView(source, R.id.tv_plane_detail, "field 'tvPlaneDetail'");
    target.tvPlaneDetail = finder.castView(view, R.id.tv_plane_detail, "field 'tvPlaneDetail'");
    view = (View) finder.findRequiredView(source, R.id.tvShareAirplane, "field 'tvShareAirplane'");
    target.tvShareAirplane = finder.castView(view, R.id.tvShareAirplane, "field 'tvShareAirplane'");
    view = (View) finder.findRequiredView(source, R.id.tv_share_plane_detail, "field 'tvSharePlaneDetail'");
    target.tvSharePlaneDetail = finder.castView(view, R.id.tv_share_plane_detail, "field 'tvSharePlaneDetail'");
    view = (View) finder.findRequiredView(source, R.id.rl_plane_desc, "field 'rlPlaneDesc'");
    target.rlPlaneDesc = finder.castView(view, R.id.rl_plane_desc, "field 'rlPlaneDesc'");
    // The description names both the field and the method because this view also receives a click
    // listener just below.
    view = (View) finder.findRequiredView(source, R.id.show_refund_and_change_rule, "field 'showRefundAndChangeRule' and method 'onViewClicked'");
    target.showRefundAndChangeRule = finder.castView(view, R.id.show_refund_and_change_rule, "field 'showRefundAndChangeRule'");
    // DebouncingOnClickListener filters repeated rapid clicks, so one double tap does not run the
    // handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // Passes the clicked view itself so onViewClicked can branch on its id. All three
          // listeners share that one method.
          target.onViewClicked(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_flight_change_passengers, "field 'llFlightChangePassengers'");
    target.llFlightChangePassengers = finder.castView(view, R.id.ll_flight_change_passengers, "field 'llFlightChangePassengers'");
    // Commit button. It uses the same shared handler, which sends the change request.
    view = (View) finder.findRequiredView(source, R.id.tv_commit_flight_change, "field 'tvCommitFlightChange' and method 'onViewClicked'");
    target.tvCommitFlightChange = finder.castView(view, R.id.tv_commit_flight_change, "field 'tvCommitFlightChange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // Close icon. It uses the same shared handler, which hides the rule panel again.
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // The remaining lookups are plain field bindings with no listeners attached.
    view = (View) finder.findRequiredView(source, R.id.tv_detail_cabin, "field 'tvDetailCabin'");
    target.tvDetailCabin = finder.castView(view, R.id.tv_detail_cabin, "field 'tvDetailCabin'");
    view = (View) finder.findRequiredView(source, R.id.tv_change_refund_stipulate, "field 'tvChangeRefundStipulate'");
    target.tvChangeRefundStipulate = finder.castView(view, R.id.tv_change_refund_stipulate, "field 'tvChangeRefundStipulate'");
    view = (View) finder.findRequiredView(source, R.id.tv_change_chan_stipulate, "field 'tvChangeChanStipulate'");
    target.tvChangeChanStipulate = finder.castView(view, R.id.tv_change_chan_stipulate, "field 'tvChangeChanStipulate'");
    view = (View) finder.findRequiredView(source, R.id.tv_change_ischangeable, "field 'tvChangeIschangeable'");
    target.tvChangeIschangeable = finder.castView(view, R.id.tv_change_ischangeable, "field 'tvChangeIschangeable'");
    view = (View) finder.findRequiredView(source, R.id.tv_special, "field 'tvSpecial'");
    target.tvSpecial = finder.castView(view, R.id.tv_special, "field 'tvSpecial'");
    view = (View) finder.findRequiredView(source, R.id.ll_flight_rule, "field 'llFlightRule'");
    target.llFlightRule = finder.castView(view, R.id.ll_flight_rule, "field 'llFlightRule'");
    view = (View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = (View) finder.findRequiredView(source, R.id.tv_endorse_price, "field 'tvEndorsePrice'");
    target.tvEndorsePrice = finder.castView(view, R.id.tv_endorse_price, "field 'tvEndorsePrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_endorse_total_price, "field 'tvEndorseTotalPrice'");
    target.tvEndorseTotalPrice = finder.castView(view, R.id.tv_endorse_total_price, "field 'tvEndorseTotalPrice'");
    // Last binding. Any field added to the activity with a Bind annotation needs a matching pair
    // of lines in this method.
    view = (View) finder.findRequiredView(source, R.id.rl_endorse_price_detail, "field 'rlEndorsePriceDetail'");
    target.rlEndorsePriceDetail = finder.castView(view, R.id.rl_endorse_price_detail, "field 'rlEndorsePriceDetail'");
  }

  /**
   * Releases every reference that bind stored. Only the fields are cleared; the click listeners
   * stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    // Mirrors the order used in bind. A field bound above but not nulled here would keep its view
    // reachable after unbind.
    target.textTopNotice = null;
    target.linearTopNotice = null;
    target.frameTopNotice = null;
    target.ivFlightCompanyIcon = null;
    target.tvFlightCompanyName = null;
    target.llFlightCom = null;
    target.tvBoardDate = null;
    target.tvArrviationDate = null;
    target.tvDepartureTime = null;
    target.tvDepartureTerminal = null;
    target.tvDuration = null;
    target.tvArriviationTime = null;
    target.tvArriviationTerminal = null;
    target.rlDetail = null;
    target.ivShare = null;
    target.tvAirplane = null;
    target.tvPlaneDetail = null;
    target.tvShareAirplane = null;
    target.tvSharePlaneDetail = null;
    target.rlPlaneDesc = null;
    target.showRefundAndChangeRule = null;
    target.llFlightChangePassengers = null;
    target.tvCommitFlightChange = null;
    target.ivClose = null;
    target.tvDetailCabin = null;
    target.tvChangeRefundStipulate = null;
    target.tvChangeChanStipulate = null;
    target.tvChangeIschangeable = null;
    target.tvSpecial = null;
    target.llFlightRule = null;
    target.llDetail = null;
    target.tvEndorsePrice = null;
    target.tvEndorseTotalPrice = null;
    target.rlEndorsePriceDetail = null;
  }
}
