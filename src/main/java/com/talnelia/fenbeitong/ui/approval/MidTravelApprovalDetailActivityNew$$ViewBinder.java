/*
 * Connects the views of a MidTravelApprovalDetailActivityNew layout to that activity's fields and
 * click handling through ButterKnife's ViewBinder contract. bind looks up each view by resource id
 * in the given source, casts it to the type of the field that receives it, and stores it on the
 * target. For seventeen of those views it also attaches a debouncing click listener that forwards
 * to the target's single onClick(View). unbind later sets the bound fields back to null. The
 * binder keeps no state of its own; everything lives in the target's fields, so bind must run
 * before any code reads them and unbind after the last such read.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter lets one binder serve MidTravelApprovalDetailActivityNew or any subclass of
 * it. The binder writes the target's fields directly rather than through setters, so every field
 * named here must be visible from this package and cannot be private.
 */
public class MidTravelApprovalDetailActivityNew$$ViewBinder<T extends MidTravelApprovalDetailActivityNew> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides how source is searched, so the same body works for whatever source the Finder
   * accepts. Each lookup uses findRequiredView, which throws when the id is absent from source.
   * The quoted third argument is only the description that error message carries. The calls run
   * strictly top to bottom, so a failure partway leaves the earlier fields assigned and the later
   * ones untouched. target is final because the anonymous listeners below capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds the current lookup just long enough to cast it into a field and attach a listener to
    // the same object. It is reused for every clickable view, so its value is meaningful only
    // between a lookup and the listener that follows it.
    View view;
    // castView casts the found View to the field's declared type. A mismatch between the layout
    // element and the field type is reported as an exception carrying the same field description,
    // not as a bare ClassCastException, which makes the failing binding easy to identify.
    target.recyclerInternationalFlight = finder.castView((View) finder.findRequiredView(source, R.id.recycler_international_flight, "field 'recyclerInternationalFlight'"), R.id.recycler_international_flight, "field 'recyclerInternationalFlight'");
    target.iv_user_bottom_type = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_bottom_type, "field 'iv_user_bottom_type'"), R.id.iv_user_bottom_type, "field 'iv_user_bottom_type'");
    target.tvStartStation = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_station, "field 'tvStartStation'"), R.id.tv_start_station, "field 'tvStartStation'");
    // Ids here mix snake_case, such as tv_start_date, with camelCase, such as
    // tvTrainDepartureTime. Only this explicit pairing of field and R.id links them, so changing
    // an id in the layout means changing the R.id reference on the matching line as well.
    target.tvTrainDepartureTime = finder.castView((View) finder.findRequiredView(source, R.id.tvTrainDepartureTime, "field 'tvTrainDepartureTime'"), R.id.tvTrainDepartureTime, "field 'tvTrainDepartureTime'");
    target.tvStartDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'"), R.id.tv_start_date, "field 'tvStartDate'");
    target.tvDetailTrainNo = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_train_no, "field 'tvDetailTrainNo'"), R.id.tv_detail_train_no, "field 'tvDetailTrainNo'");
    target.tvTrainDetailDuration = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_detail_duration, "field 'tvTrainDetailDuration'"), R.id.tv_train_detail_duration, "field 'tvTrainDetailDuration'");
    target.tvTrainArriveStation = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_arrive_station, "field 'tvTrainArriveStation'"), R.id.tv_train_arrive_station, "field 'tvTrainArriveStation'");
    target.tvTrainArriviationTime = finder.castView((View) finder.findRequiredView(source, R.id.tvTrainArriviationTime, "field 'tvTrainArriviationTime'"), R.id.tvTrainArriviationTime, "field 'tvTrainArriviationTime'");
    target.tvTrainArriveDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_arrive_date, "field 'tvTrainArriveDate'"), R.id.tv_train_arrive_date, "field 'tvTrainArriveDate'");
    target.tvDurationDays = finder.castView((View) finder.findRequiredView(source, R.id.tv_duration_days, "field 'tvDurationDays'"), R.id.tv_duration_days, "field 'tvDurationDays'");
    // The first view that is both stored and clickable. Its description names the field and
    // onClick together, so a missing-view error states that both depended on it. The same object
    // is cast into tvTransfer and then given the listener, so the field and the click source are
    // always one view.
    view = (View) finder.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onClick'");
    target.tvTransfer = finder.castView(view, R.id.tv_transfer, "field 'tvTransfer'");
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a quick double tap reaches doClick once. doClick is the hook it calls
    // for each accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every listener in bind calls this same target.onClick and passes the clicked view. The
        // View argument, for example its id, is therefore the only way onClick can tell the
        // seventeen sources apart. A clickable view added to this method reaches onClick too, and
        // is handled only if onClick recognises it.
        target.onClick(v);
      }
    });
    // Same three steps as tvTransfer: a required lookup, a cast into the field, and a forwarding
    // debounced listener. tvTurnDown below repeats the pattern.
    view = (View) finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llOperating is bound without a listener, so clicks on it reach onClick only if they come
    // from a clickable child bound elsewhere in this method.
    target.llOperating = finder.castView((View) finder.findRequiredView(source, R.id.ll_operating, "field 'llOperating'"), R.id.ll_operating, "field 'llOperating'");
    view = (View) finder.findRequiredView(source, R.id.tv_turn_down, "field 'tvTurnDown' and method 'onClick'");
    target.tvTurnDown = finder.castView(view, R.id.tv_turn_down, "field 'tvTurnDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields are assigned in the order written here, independent of where the views sit in the
    // layout. Reordering these lines only changes which fields are already set if a later lookup
    // throws.
    target.iv_status = finder.castView((View) finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'"), R.id.iv_status, "field 'iv_status'");
    target.text_mid_type = finder.castView((View) finder.findRequiredView(source, R.id.text_mid_type, "field 'text_mid_type'"), R.id.text_mid_type, "field 'text_mid_type'");
    target.text_mid_data = finder.castView((View) finder.findRequiredView(source, R.id.text_mid_data, "field 'text_mid_data'"), R.id.text_mid_data, "field 'text_mid_data'");
    target.text_mid_state = finder.castView((View) finder.findRequiredView(source, R.id.text_mid_state, "field 'text_mid_state'"), R.id.text_mid_state, "field 'text_mid_state'");
    target.llCopySomeone = finder.castView((View) finder.findRequiredView(source, R.id.ll_copy_someone, "field 'llCopySomeone'"), R.id.ll_copy_someone, "field 'llCopySomeone'");
    target.tvCopySomeone = finder.castView((View) finder.findRequiredView(source, R.id.tv_copy_someone, "field 'tvCopySomeone'"), R.id.tv_copy_someone, "field 'tvCopySomeone'");
    target.text_company = finder.castView((View) finder.findRequiredView(source, R.id.text_company, "field 'text_company'"), R.id.text_company, "field 'text_company'");
    target.textRemarkReason = finder.castView((View) finder.findRequiredView(source, R.id.text_remark_reason, "field 'textRemarkReason'"), R.id.text_remark_reason, "field 'textRemarkReason'");
    target.textRemarkDetail = finder.castView((View) finder.findRequiredView(source, R.id.text_remark_detail, "field 'textRemarkDetail'"), R.id.text_remark_detail, "field 'textRemarkDetail'");
    target.rl_air_price_info = finder.castView((View) finder.findRequiredView(source, R.id.rl_air_price_info, "field 'rl_air_price_info'"), R.id.rl_air_price_info, "field 'rl_air_price_info'");
    target.tv_air_price_info = finder.castView((View) finder.findRequiredView(source, R.id.tv_air_price_info, "field 'tv_air_price_info'"), R.id.tv_air_price_info, "field 'tv_air_price_info'");
    target.text_right_total_price_after_discount = finder.castView((View) finder.findRequiredView(source, R.id.text_right_total_price_after_discount, "field 'text_right_total_price_after_discount'"), R.id.text_right_total_price_after_discount, "field 'text_right_total_price_after_discount'");
    target.text_total_price_after_discount = finder.castView((View) finder.findRequiredView(source, R.id.text_total_price_after_discount, "field 'text_total_price_after_discount'"), R.id.text_total_price_after_discount, "field 'text_total_price_after_discount'");
    // Any View accepts setOnClickListener. rl_exceed_type is therefore made clickable here
    // whatever type its field declares, and the cast into the field does not affect the listener
    // attached to the same object.
    view = (View) finder.findRequiredView(source, R.id.rl_exceed_type, "field 'rl_exceed_type' and method 'onClick'");
    target.rl_exceed_type = finder.castView(view, R.id.rl_exceed_type, "field 'rl_exceed_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOrderPassenger = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_passenger, "field 'llOrderPassenger'"), R.id.ll_order_passenger, "field 'llOrderPassenger'");
    target.text_contact_name = finder.castView((View) finder.findRequiredView(source, R.id.text_contact_name, "field 'text_contact_name'"), R.id.text_contact_name, "field 'text_contact_name'");
    target.tv_order_book_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_book_name, "field 'tv_order_book_name'"), R.id.tv_order_book_name, "field 'tv_order_book_name'");
    // view_hotel_line skips castView and takes the result of findRequiredView as a plain View. The
    // field accepts a View, so no narrower runtime check is made beyond the view existing in the
    // layout.
    target.view_hotel_line = (View) finder.findRequiredView(source, R.id.view_hotel_line, "field 'view_hotel_line'");
    target.tv_order_id = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'"), R.id.tv_order_id, "field 'tv_order_id'");
    target.recyclerviewAprovalLog = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_aproval_log, "field 'recyclerviewAprovalLog'"), R.id.recyclerview_aproval_log, "field 'recyclerviewAprovalLog'");
    target.tv_order_book_apply_id = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_book_apply_id, "field 'tv_order_book_apply_id'"), R.id.tv_order_book_apply_id, "field 'tv_order_book_apply_id'");
    // Like view_hotel_line, rl_fight_detail_layout is stored as an uncast View, as are
    // rl_meal_detail_layout and include_bottom_line below. In contrast, rl_hotel_detail_layout and
    // rl_train_detail_layout go through castView.
    target.rl_fight_detail_layout = (View) finder.findRequiredView(source, R.id.rl_fight_detail_layout, "field 'rl_fight_detail_layout'");
    // actionbar_right is looked up in the same source as every other id. It must therefore be part
    // of whatever view hierarchy the finder searches, or bind throws at this point.
    view = (View) finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_meal_detail_layout = (View) finder.findRequiredView(source, R.id.rl_meal_detail_layout, "field 'rl_meal_detail_layout'");
    target.tvStoreName = finder.castView((View) finder.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName'"), R.id.tvStoreName, "field 'tvStoreName'");
    target.tvPhoneNum = finder.castView((View) finder.findRequiredView(source, R.id.tvPhoneNum, "field 'tvPhoneNum'"), R.id.tvPhoneNum, "field 'tvPhoneNum'");
    target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
    target.ll_passengers = finder.castView((View) finder.findRequiredView(source, R.id.ll_passengers, "field 'll_passengers'"), R.id.ll_passengers, "field 'll_passengers'");
    target.recyclerCustom = finder.castView((View) finder.findRequiredView(source, R.id.recycler_custom, "field 'recyclerCustom'"), R.id.recycler_custom, "field 'recyclerCustom'");
    target.ivSomeone = finder.castView((View) finder.findRequiredView(source, R.id.iv_someone, "field 'ivSomeone'"), R.id.iv_someone, "field 'ivSomeone'");
    target.text_meal_phone = finder.castView((View) finder.findRequiredView(source, R.id.text_meal_phone, "field 'text_meal_phone'"), R.id.text_meal_phone, "field 'text_meal_phone'");
    target.text_meal_num = finder.castView((View) finder.findRequiredView(source, R.id.text_meal_num, "field 'text_meal_num'"), R.id.text_meal_num, "field 'text_meal_num'");
    target.text_meal_dur = finder.castView((View) finder.findRequiredView(source, R.id.text_meal_dur, "field 'text_meal_dur'"), R.id.text_meal_dur, "field 'text_meal_dur'");
    // This lookup goes through castView, so its field's declared type is checked at runtime
    // against the layout element. Changing the element type in the layout without changing the
    // field makes bind throw here.
    target.rl_hotel_detail_layout = finder.castView((View) finder.findRequiredView(source, R.id.rl_hotel_detail_layout, "field 'rl_hotel_detail_layout'"), R.id.rl_hotel_detail_layout, "field 'rl_hotel_detail_layout'");
    target.tv_contacts = finder.castView((View) finder.findRequiredView(source, R.id.tv_contacts, "field 'tv_contacts'"), R.id.tv_contacts, "field 'tv_contacts'");
    // Stored and clickable. Its description mentions onClick, so a layout without tv_order_info
    // fails with a message naming both uses.
    view = (View) finder.findRequiredView(source, R.id.tv_order_info, "field 'tv_order_info' and method 'onClick'");
    target.tv_order_info = finder.castView(view, R.id.tv_order_info, "field 'tv_order_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Required like every other lookup. The layout must contain ll_order_book_info1 and
    // include_bottom_line even if the activity never changes them after binding.
    target.ll_order_book_info1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_book_info1, "field 'll_order_book_info1'"), R.id.ll_order_book_info1, "field 'll_order_book_info1'");
    target.include_bottom_line = (View) finder.findRequiredView(source, R.id.include_bottom_line, "field 'include_bottom_line'");
    target.tv_order_book_bottom_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_book_bottom_price, "field 'tv_order_book_bottom_price'"), R.id.tv_order_book_bottom_price, "field 'tv_order_book_bottom_price'");
    target.text_other_total_price_after_discount = finder.castView((View) finder.findRequiredView(source, R.id.text_other_total_price_after_discount, "field 'text_other_total_price_after_discount'"), R.id.text_other_total_price_after_discount, "field 'text_other_total_price_after_discount'");
    target.ll_flight_price_info = finder.castView((View) finder.findRequiredView(source, R.id.ll_flight_price_info, "field 'll_flight_price_info'"), R.id.ll_flight_price_info, "field 'll_flight_price_info'");
    target.ll_other_price_info = finder.castView((View) finder.findRequiredView(source, R.id.ll_other_price_info, "field 'll_other_price_info'"), R.id.ll_other_price_info, "field 'll_other_price_info'");
    target.tv_left_tag = finder.castView((View) finder.findRequiredView(source, R.id.tv_left_tag, "field 'tv_left_tag'"), R.id.tv_left_tag, "field 'tv_left_tag'");
    target.tv_price_tag = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_tag, "field 'tv_price_tag'"), R.id.tv_price_tag, "field 'tv_price_tag'");
    // ll_top_price_info is a stored, clickable view. Its clicks go to the same onClick as the
    // plain price text views bound elsewhere in this method, and are told apart only by the View
    // passed in.
    view = (View) finder.findRequiredView(source, R.id.ll_top_price_info, "field 'll_top_price_info' and method 'onClick'");
    target.ll_top_price_info = finder.castView(view, R.id.ll_top_price_info, "field 'll_top_price_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivFlightCompanyIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_flight_company_icon, "field 'ivFlightCompanyIcon'"), R.id.iv_flight_company_icon, "field 'ivFlightCompanyIcon'");
    target.tvFlightCompanyName = finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_company_name, "field 'tvFlightCompanyName'"), R.id.tv_flight_company_name, "field 'tvFlightCompanyName'");
    target.llFlightCom = finder.castView((View) finder.findRequiredView(source, R.id.ll_flight_com, "field 'llFlightCom'"), R.id.ll_flight_com, "field 'llFlightCom'");
    target.tvBoardDate = finder.castView((View) finder.findRequiredView(source, R.id.tvBoardDate, "field 'tvBoardDate'"), R.id.tvBoardDate, "field 'tvBoardDate'");
    target.tvArrviationDate = finder.castView((View) finder.findRequiredView(source, R.id.tvArrviationDate, "field 'tvArrviationDate'"), R.id.tvArrviationDate, "field 'tvArrviationDate'");
    target.tvDepartureTime = finder.castView((View) finder.findRequiredView(source, R.id.tvDepartureTime, "field 'tvDepartureTime'"), R.id.tvDepartureTime, "field 'tvDepartureTime'");
    target.tvDepartureTerminal = finder.castView((View) finder.findRequiredView(source, R.id.tvDepartureTerminal, "field 'tvDepartureTerminal'"), R.id.tvDepartureTerminal, "field 'tvDepartureTerminal'");
    target.tvDuration = finder.castView((View) finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'");
    target.tvArriviationTime = finder.castView((View) finder.findRequiredView(source, R.id.tvArriviationTime, "field 'tvArriviationTime'"), R.id.tvArriviationTime, "field 'tvArriviationTime'");
    target.tvArriviationTerminal = finder.castView((View) finder.findRequiredView(source, R.id.tvArriviationTerminal, "field 'tvArriviationTerminal'"), R.id.tvArriviationTerminal, "field 'tvArriviationTerminal'");
    // tvHotelDesc is paired with R.id.tv_hotel_desc, while its neighbours use camelCase ids such
    // as tvHotelName. Each pairing is spelled out on its own line, so no naming rule can be relied
    // on when searching for a view.
    target.tvHotelName = finder.castView((View) finder.findRequiredView(source, R.id.tvHotelName, "field 'tvHotelName'"), R.id.tvHotelName, "field 'tvHotelName'");
    target.tvHotelDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_desc, "field 'tvHotelDesc'"), R.id.tv_hotel_desc, "field 'tvHotelDesc'");
    target.tvCheckInDateLabel = finder.castView((View) finder.findRequiredView(source, R.id.tvCheckInDateLabel, "field 'tvCheckInDateLabel'"), R.id.tvCheckInDateLabel, "field 'tvCheckInDateLabel'");
    target.tvCancelRuleLabel = finder.castView((View) finder.findRequiredView(source, R.id.tvCancelRuleLabel, "field 'tvCancelRuleLabel'"), R.id.tvCancelRuleLabel, "field 'tvCancelRuleLabel'");
    target.tvCheckInDate = finder.castView((View) finder.findRequiredView(source, R.id.tvCheckInDate, "field 'tvCheckInDate'"), R.id.tvCheckInDate, "field 'tvCheckInDate'");
    target.tvCancelRule = finder.castView((View) finder.findRequiredView(source, R.id.tvCancelRule, "field 'tvCancelRule'"), R.id.tvCancelRule, "field 'tvCancelRule'");
    target.rl_train_detail_layout = finder.castView((View) finder.findRequiredView(source, R.id.rl_train_detail_layout, "field 'rl_train_detail_layout'"), R.id.rl_train_detail_layout, "field 'rl_train_detail_layout'");
    // From here many fields carry an m prefix while their ids do not, for example mTvTimeCounter
    // from R.id.tvTimeCounter. The binder links them only through these explicit pairs, so the
    // field name never has to match the id.
    target.mTvTimeCounter = finder.castView((View) finder.findRequiredView(source, R.id.tvTimeCounter, "field 'mTvTimeCounter'"), R.id.tvTimeCounter, "field 'mTvTimeCounter'");
    target.mIvSubmit = finder.castView((View) finder.findRequiredView(source, R.id.ivSubmit, "field 'mIvSubmit'"), R.id.ivSubmit, "field 'mIvSubmit'");
    target.mTvSubmit = finder.castView((View) finder.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit'"), R.id.tvSubmit, "field 'mTvSubmit'");
    target.mLlSubmitPanel = finder.castView((View) finder.findRequiredView(source, R.id.llSubmitPanel, "field 'mLlSubmitPanel'"), R.id.llSubmitPanel, "field 'mLlSubmitPanel'");
    target.mIvWait = finder.castView((View) finder.findRequiredView(source, R.id.ivWait, "field 'mIvWait'"), R.id.ivWait, "field 'mIvWait'");
    target.mTvWait = finder.castView((View) finder.findRequiredView(source, R.id.tvWait, "field 'mTvWait'"), R.id.tvWait, "field 'mTvWait'");
    target.mLlWaitPanel = finder.castView((View) finder.findRequiredView(source, R.id.llWaitPanel, "field 'mLlWaitPanel'"), R.id.llWaitPanel, "field 'mLlWaitPanel'");
    target.mIvPayed = finder.castView((View) finder.findRequiredView(source, R.id.ivPayed, "field 'mIvPayed'"), R.id.ivPayed, "field 'mIvPayed'");
    target.mTvPayed = finder.castView((View) finder.findRequiredView(source, R.id.tvPayed, "field 'mTvPayed'"), R.id.tvPayed, "field 'mTvPayed'");
    target.mLlPayedPanel = finder.castView((View) finder.findRequiredView(source, R.id.llPayedPanel, "field 'mLlPayedPanel'"), R.id.llPayedPanel, "field 'mLlPayedPanel'");
    target.mTvFormNum = finder.castView((View) finder.findRequiredView(source, R.id.tvFormNum, "field 'mTvFormNum'"), R.id.tvFormNum, "field 'mTvFormNum'");
    target.mTvFormState = finder.castView((View) finder.findRequiredView(source, R.id.tvFormState, "field 'mTvFormState'"), R.id.tvFormState, "field 'mTvFormState'");
    target.mTvApplyPerson = finder.castView((View) finder.findRequiredView(source, R.id.tvApplyPerson, "field 'mTvApplyPerson'"), R.id.tvApplyPerson, "field 'mTvApplyPerson'");
    target.mTvOrderType = finder.castView((View) finder.findRequiredView(source, R.id.tvOrderType, "field 'mTvOrderType'"), R.id.tvOrderType, "field 'mTvOrderType'");
    target.mTvExceedSpecify = finder.castView((View) finder.findRequiredView(source, R.id.tvExceedSpecify, "field 'mTvExceedSpecify'"), R.id.tvExceedSpecify, "field 'mTvExceedSpecify'");
    target.mTvDepartCity = finder.castView((View) finder.findRequiredView(source, R.id.tvDepartCity, "field 'mTvDepartCity'"), R.id.tvDepartCity, "field 'mTvDepartCity'");
    target.mIvLeftArrow = finder.castView((View) finder.findRequiredView(source, R.id.ivLeftArrow, "field 'mIvLeftArrow'"), R.id.ivLeftArrow, "field 'mIvLeftArrow'");
    target.mTvArrivalCity = finder.castView((View) finder.findRequiredView(source, R.id.tvArrivalCity, "field 'mTvArrivalCity'"), R.id.tvArrivalCity, "field 'mTvArrivalCity'");
    target.mLlCityPanel = finder.castView((View) finder.findRequiredView(source, R.id.llCityPanel, "field 'mLlCityPanel'"), R.id.llCityPanel, "field 'mLlCityPanel'");
    // mTvTravelInfo is paired with R.id.tvFlightInfo. Searching the layout for the field's wording
    // will not find this view; only the id will.
    target.mTvTravelInfo = finder.castView((View) finder.findRequiredView(source, R.id.tvFlightInfo, "field 'mTvTravelInfo'"), R.id.tvFlightInfo, "field 'mTvTravelInfo'");
    target.mTvTimeInfo = finder.castView((View) finder.findRequiredView(source, R.id.tvTimeInfo, "field 'mTvTimeInfo'"), R.id.tvTimeInfo, "field 'mTvTimeInfo'");
    target.mLlTimePanel = finder.castView((View) finder.findRequiredView(source, R.id.llTimePanel, "field 'mLlTimePanel'"), R.id.llTimePanel, "field 'mLlTimePanel'");
    target.mTvPassengerInfo = finder.castView((View) finder.findRequiredView(source, R.id.tvPassengerInfo, "field 'mTvPassengerInfo'"), R.id.tvPassengerInfo, "field 'mTvPassengerInfo'");
    target.mLlPassengerPanel = finder.castView((View) finder.findRequiredView(source, R.id.llPassengerPanel, "field 'mLlPassengerPanel'"), R.id.llPassengerPanel, "field 'mLlPassengerPanel'");
    target.mTvOrderState = finder.castView((View) finder.findRequiredView(source, R.id.tvOrderState, "field 'mTvOrderState'"), R.id.tvOrderState, "field 'mTvOrderState'");
    target.mTvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'"), R.id.tvPrice, "field 'mTvPrice'");
    target.iv_flight_price_info = finder.castView((View) finder.findRequiredView(source, R.id.iv_flight_price_info, "field 'iv_flight_price_info'"), R.id.iv_flight_price_info, "field 'iv_flight_price_info'");
    target.tv_other_price_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_other_price_title, "field 'tv_other_price_title'"), R.id.tv_other_price_title, "field 'tv_other_price_title'");
    target.tv_other_price_tag = finder.castView((View) finder.findRequiredView(source, R.id.tv_other_price_tag, "field 'tv_other_price_tag'"), R.id.tv_other_price_tag, "field 'tv_other_price_tag'");
    // tv_bottom_price_info is stored and also forwards clicks to onClick, in the same way as
    // ll_top_price_info above.
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_price_info, "field 'tv_bottom_price_info' and method 'onClick'");
    target.tv_bottom_price_info = finder.castView(view, R.id.tv_bottom_price_info, "field 'tv_bottom_price_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlLine15 = finder.castView((View) finder.findRequiredView(source, R.id.fl_line_15, "field 'mFlLine15'"), R.id.fl_line_15, "field 'mFlLine15'");
    // castView is generic and takes its result type from the field being assigned. None of the
    // widget types appear in these calls: the field declarations alone decide which type each
    // lookup is checked against.
    target.mNestedScrollView = finder.castView((View) finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'"), R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mLlButtonPanel = finder.castView((View) finder.findRequiredView(source, R.id.llButtonPanel, "field 'mLlButtonPanel'"), R.id.llButtonPanel, "field 'mLlButtonPanel'");
    target.mTvRMB = finder.castView((View) finder.findRequiredView(source, R.id.tvRMB, "field 'mTvRMB'"), R.id.tvRMB, "field 'mTvRMB'");
    target.tv_type_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'"), R.id.tv_type_name, "field 'tv_type_name'");
    target.tv_refresh_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_refresh_time, "field 'tv_refresh_time'"), R.id.tv_refresh_time, "field 'tv_refresh_time'");
    target.ll_approval_desc = finder.castView((View) finder.findRequiredView(source, R.id.ll_approval_desc, "field 'll_approval_desc'"), R.id.ll_approval_desc, "field 'll_approval_desc'");
    target.tv_approval_desc = finder.castView((View) finder.findRequiredView(source, R.id.tv_approval_desc, "field 'tv_approval_desc'"), R.id.tv_approval_desc, "field 'tv_approval_desc'");
    // The last view that both fills a field and gets a listener. After this, stored views receive
    // no listener, and listener views are not stored.
    view = (View) finder.findRequiredView(source, R.id.ll_refresh_price, "field 'll_refresh_price' and method 'onClick'");
    target.ll_refresh_price = finder.castView(view, R.id.ll_refresh_price, "field 'll_refresh_price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_select_price = finder.castView((View) finder.findRequiredView(source, R.id.ll_select_price, "field 'll_select_price'"), R.id.ll_select_price, "field 'll_select_price'");
    target.ll_ss_price = finder.castView((View) finder.findRequiredView(source, R.id.ll_ss_price, "field 'll_ss_price'"), R.id.ll_ss_price, "field 'll_ss_price'");
    // These ids mix spellings such as tv_train_garb_time next to tv_train_grab_start_end. The id
    // argument must match the layout exactly, so changing a spelling in one place breaks the
    // lookup unless the other is changed too.
    target.ll_train_grab_info = finder.castView((View) finder.findRequiredView(source, R.id.ll_train_grab_info, "field 'll_train_grab_info'"), R.id.ll_train_grab_info, "field 'll_train_grab_info'");
    target.tvTrainGrabStartEnd = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_grab_start_end, "field 'tvTrainGrabStartEnd'"), R.id.tv_train_grab_start_end, "field 'tvTrainGrabStartEnd'");
    target.tvTrainGarbTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_garb_time, "field 'tvTrainGarbTime'"), R.id.tv_train_garb_time, "field 'tvTrainGarbTime'");
    target.tvTrainGarbCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_garb_code, "field 'tvTrainGarbCode'"), R.id.tv_train_garb_code, "field 'tvTrainGarbCode'");
    target.tvTrainGarbSeat = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_garb_seat, "field 'tvTrainGarbSeat'"), R.id.tv_train_garb_seat, "field 'tvTrainGarbSeat'");
    target.tv_train_grab_info = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_grab_info, "field 'tv_train_grab_info'"), R.id.tv_train_grab_info, "field 'tv_train_grab_info'");
    // From here to the end of bind, eight views get only a listener. No field stores them, so the
    // description names just the method. The target can reach these views only through the View
    // passed to onClick.
    view = (View) finder.findRequiredView(source, R.id.ll_budget_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lookup is still required even though nothing is stored. A layout without
    // show_station_list makes bind throw here, before the remaining listeners are attached.
    view = (View) finder.findRequiredView(source, R.id.show_station_list, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_train_order_desc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnRefuse and btnSubmit are both required. A layout lacking either one makes bind throw, and
    // every listener after the failing lookup is left unattached.
    view = (View) finder.findRequiredView(source, R.id.btnRefuse, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlOrderPanel forwards to the same onClick as the buttons, so a click anywhere in it arrives
    // there with the panel as the View argument.
    view = (View) finder.findRequiredView(source, R.id.rlOrderPanel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.show_refund_and_change_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The final listener. Because lookups run top to bottom, it is attached only after every
    // earlier lookup in bind has succeeded.
    view = (View) finder.findRequiredView(source, R.id.tv_order_book_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets the fields bind assigned back to null, in the same order, so the target holds no view
   * references afterwards; reading any of them then yields null. Only fields are touched. The
   * click listeners attached in bind stay set on their views, and the eight listener-only views
   * have no field to clear.
   */
  @Override public void unbind(T target) {
    target.recyclerInternationalFlight = null;
    target.iv_user_bottom_type = null;
    target.tvStartStation = null;
    target.tvTrainDepartureTime = null;
    target.tvStartDate = null;
    target.tvDetailTrainNo = null;
    target.tvTrainDetailDuration = null;
    target.tvTrainArriveStation = null;
    target.tvTrainArriviationTime = null;
    target.tvTrainArriveDate = null;
    target.tvDurationDays = null;
    // Nulling tvTransfer drops only the target's reference. The view itself still carries the
    // debounced listener that calls target.onClick.
    target.tvTransfer = null;
    target.tvAgree = null;
    target.llOperating = null;
    target.tvTurnDown = null;
    target.iv_status = null;
    target.text_mid_type = null;
    target.text_mid_data = null;
    target.text_mid_state = null;
    target.llCopySomeone = null;
    target.tvCopySomeone = null;
    target.text_company = null;
    target.textRemarkReason = null;
    target.textRemarkDetail = null;
    target.rl_air_price_info = null;
    target.tv_air_price_info = null;
    target.text_right_total_price_after_discount = null;
    target.text_total_price_after_discount = null;
    target.rl_exceed_type = null;
    target.llOrderPassenger = null;
    target.text_contact_name = null;
    target.tv_order_book_name = null;
    target.view_hotel_line = null;
    target.tv_order_id = null;
    target.recyclerviewAprovalLog = null;
    target.tv_order_book_apply_id = null;
    target.rl_fight_detail_layout = null;
    target.actionbarRight = null;
    target.rl_meal_detail_layout = null;
    target.tvStoreName = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.ll_passengers = null;
    target.recyclerCustom = null;
    target.ivSomeone = null;
    target.text_meal_phone = null;
    target.text_meal_num = null;
    target.text_meal_dur = null;
    target.rl_hotel_detail_layout = null;
    target.tv_contacts = null;
    target.tv_order_info = null;
    target.ll_order_book_info1 = null;
    target.include_bottom_line = null;
    target.tv_order_book_bottom_price = null;
    target.text_other_total_price_after_discount = null;
    target.ll_flight_price_info = null;
    target.ll_other_price_info = null;
    target.tv_left_tag = null;
    target.tv_price_tag = null;
    target.ll_top_price_info = null;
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
    target.tvHotelName = null;
    target.tvHotelDesc = null;
    target.tvCheckInDateLabel = null;
    target.tvCancelRuleLabel = null;
    target.tvCheckInDate = null;
    target.tvCancelRule = null;
    target.rl_train_detail_layout = null;
    target.mTvTimeCounter = null;
    target.mIvSubmit = null;
    target.mTvSubmit = null;
    target.mLlSubmitPanel = null;
    target.mIvWait = null;
    target.mTvWait = null;
    target.mLlWaitPanel = null;
    target.mIvPayed = null;
    target.mTvPayed = null;
    target.mLlPayedPanel = null;
    target.mTvFormNum = null;
    target.mTvFormState = null;
    target.mTvApplyPerson = null;
    target.mTvOrderType = null;
    target.mTvExceedSpecify = null;
    target.mTvDepartCity = null;
    target.mIvLeftArrow = null;
    target.mTvArrivalCity = null;
    target.mLlCityPanel = null;
    target.mTvTravelInfo = null;
    target.mTvTimeInfo = null;
    target.mLlTimePanel = null;
    target.mTvPassengerInfo = null;
    target.mLlPassengerPanel = null;
    target.mTvOrderState = null;
    target.mTvPrice = null;
    target.iv_flight_price_info = null;
    target.tv_other_price_title = null;
    target.tv_other_price_tag = null;
    target.tv_bottom_price_info = null;
    target.mFlLine15 = null;
    target.mNestedScrollView = null;
    target.mSwipeRefreshLayout = null;
    target.mLlButtonPanel = null;
    target.mTvRMB = null;
    target.tv_type_name = null;
    target.tv_refresh_time = null;
    target.ll_approval_desc = null;
    target.tv_approval_desc = null;
    target.ll_refresh_price = null;
    target.ll_select_price = null;
    target.ll_ss_price = null;
    target.ll_train_grab_info = null;
    target.tvTrainGrabStartEnd = null;
    target.tvTrainGarbTime = null;
    target.tvTrainGarbCode = null;
    target.tvTrainGarbSeat = null;
    // The last field cleared. A field added to bind needs a matching null assignment here, or the
    // target keeps that view after unbinding.
    target.tv_train_grab_info = null;
  }
}
