/*
 * Connects CarActivity's view fields and click handlers to the widgets of its inflated layout, and
 * later clears those fields. bind looks up each id through the ButterKnife Finder, checks the
 * widget's type, stores it on the target and installs debouncing click listeners. Most listeners
 * forward the clicked View to the target's shared onClick; three call dedicated no-argument
 * handlers instead. bind must run after the layout exists, and unbind clears the same fields
 * afterwards, so both methods must list the same fields.
 */
package com.talnelia.fenbeitong.ui.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.car.view.CallCarLineupInfoView;
import com.talnelia.fenbeitong.ui.car.view.CallCarTipsView;
import com.talnelia.fenbeitong.view.TipView;
import com.talnelia.fenbeitong.view.slidebottom.SlideBottomLayout;

/**
 * Parameterised on T extends CarActivity, so it also serves subclasses; every field it assigns
 * must stay non-private on CarActivity for these direct writes to compile.
 */
public class CarActivity$$ViewBinder<T extends CarActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind: each required id is resolved through finder against source (for an
     * Activity, its content view). Any missing id or wrong widget type makes ButterKnife throw
     * IllegalStateException, so the layout must already be set and contain every id below.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused scratch reference: it holds the raw View long enough to both cast it into a field
        // and attach a listener to that same instance.
        View view;
        // findRequiredView fails when the id is absent, and castView fails when the widget is not
        // a TextView; the quoted text only names the field in those error messages.
        target.textAboard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_aboard, "field 'textAboard'"), R.id.text_aboard, "field 'textAboard'");
        // The description mentions both the field and onClick because one lookup feeds both, so an
        // error message points at either use.
        view = (View) finder.findRequiredView(source, R.id.linear_aboard, "field 'linearAboard' and method 'onClick'");
        target.linearAboard = (LinearLayout) finder.castView(view, R.id.linear_aboard, "field 'linearAboard'");
        // DebouncingOnClickListener drops a repeat click that lands before its posted re-enable
        // runs, so a fast double tap reaches the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler receives the tapped View, so CarActivity.onClick must tell the
                // sources apart by the view's id; any new id wired here needs a matching case
                // there.
                target.onClick(v);
            }
        });
        target.textDestination = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_destination, "field 'textDestination'"), R.id.text_destination, "field 'textDestination'");
        target.actionbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'"), R.id.actionbar_title, "field 'actionbarTitle'");
        target.linearSetlocation = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_setlocation, "field 'linearSetlocation'"), R.id.linear_setlocation, "field 'linearSetlocation'");
        // btnCall is both kept as a field and routed to the same shared onClick as the other
        // clickable views.
        view = (View) finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onClick'");
        target.btnCall = (Button) finder.castView(view, R.id.btn_call, "field 'btnCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.linearPrecall = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_precall, "field 'linearPrecall'"), R.id.linear_precall, "field 'linearPrecall'");
        // The field name and the layout id differ; binding follows R.id.map_frag, not the name.
        // Only the reference is stored here, and none of the MapView's lifecycle methods are
        // called in this file.
        target.mapView = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.map_frag, "field 'mapView'"), R.id.map_frag, "field 'mapView'");
        target.imgLocation = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_location, "field 'imgLocation'"), R.id.img_location, "field 'imgLocation'");
        target.linearCarinfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_carinfo, "field 'linearCarinfo'"), R.id.linear_carinfo, "field 'linearCarinfo'");
        target.textLocationDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_location_desc, "field 'textLocationDesc'"), R.id.text_location_desc, "field 'textLocationDesc'");
        // The id here (tv_location_address) uses a different prefix from the field
        // textLocationAddress; renaming either side means updating this lookup.
        target.textLocationAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_location_address, "field 'textLocationAddress'"), R.id.tv_location_address, "field 'textLocationAddress'");
        // linearLocationDesc is both stored and made clickable; its click goes through the shared
        // onClick like the location and aboard rows.
        view = (View) finder.findRequiredView(source, R.id.linear_location_desc, "field 'linearLocationDesc' and method 'onClick'");
        target.linearLocationDesc = (LinearLayout) finder.castView(view, R.id.linear_location_desc, "field 'linearLocationDesc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.draweeAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.drawee_avatar, "field 'draweeAvatar'"), R.id.drawee_avatar, "field 'draweeAvatar'");
        target.textTimePrecall = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_time_precall, "field 'textTimePrecall'"), R.id.text_time_precall, "field 'textTimePrecall'");
        target.textTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_time, "field 'textTime'"), R.id.text_time, "field 'textTime'");
        target.textPassengerPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_passenger_phone, "field 'textPassengerPhone'"), R.id.text_passenger_phone, "field 'textPassengerPhone'");
        target.progressbarEstimate = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressbar_estimate, "field 'progressbarEstimate'"), R.id.progressbar_estimate, "field 'progressbarEstimate'");
        target.textEstimateNotice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_estimate_notice, "field 'textEstimateNotice'"), R.id.text_estimate_notice, "field 'textEstimateNotice'");
        target.passenger_name_call = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.passenger_name_call, "field 'passenger_name_call'"), R.id.passenger_name_call, "field 'passenger_name_call'");
        // The image is bound as an ImageView, so the layout widget must be an ImageView or a
        // subclass, or castView throws.
        view = (View) finder.findRequiredView(source, R.id.img_anim_to_current_position, "field 'imgAnimToCurrentPosition' and method 'onClick'");
        target.imgAnimToCurrentPosition = (ImageView) finder.castView(view, R.id.img_anim_to_current_position, "field 'imgAnimToCurrentPosition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two "Top" text views get their own listeners, separate from the linear rows above,
        // so taps on either copy reach onClick with a different view id.
        view = (View) finder.findRequiredView(source, R.id.text_aboard_top, "field 'textAboardTop' and method 'onClick'");
        target.textAboardTop = (TextView) finder.castView(view, R.id.text_aboard_top, "field 'textAboardTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_destination_top, "field 'textDestinationTop' and method 'onClick'");
        target.textDestinationTop = (TextView) finder.castView(view, R.id.text_destination_top, "field 'textDestinationTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Stored as a plain View with no castView call, so any widget type at this id is accepted.
        target.viewCarAirportCircle = (View) finder.findRequiredView(source, R.id.view_car_airport_circle, "field 'viewCarAirportCircle'");
        target.textCarImmediately = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_car_immediately, "field 'textCarImmediately'"), R.id.text_car_immediately, "field 'textCarImmediately'");
        target.textCarAppoint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_car_appoint, "field 'textCarAppoint'"), R.id.text_car_appoint, "field 'textCarAppoint'");
        target.linearServiceType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_service_type, "field 'linearServiceType'"), R.id.linear_service_type, "field 'linearServiceType'");
        // linearSettime and linearSettimePrecall are separate ids, and each gets its own listener.
        view = (View) finder.findRequiredView(source, R.id.linear_settime, "field 'linearSettime' and method 'onClick'");
        target.linearSettime = (LinearLayout) finder.castView(view, R.id.linear_settime, "field 'linearSettime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_settime_precall, "field 'linearSettimePrecall' and method 'onClick'");
        target.linearSettimePrecall = (LinearLayout) finder.castView(view, R.id.linear_settime_precall, "field 'linearSettimePrecall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The driver and car text fields below are only bound here; nothing in this method sets
        // their text.
        target.textDriverName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_driver_name, "field 'textDriverName'"), R.id.text_driver_name, "field 'textDriverName'");
        target.textCarNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_car_number, "field 'textCarNumber'"), R.id.text_car_number, "field 'textCarNumber'");
        target.textCarColor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_car_color, "field 'textCarColor'"), R.id.text_car_color, "field 'textCarColor'");
        target.textCarType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_car_type, "field 'textCarType'"), R.id.text_car_type, "field 'textCarType'");
        target.textVendorNameCarinfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_vendor_name_carinfo, "field 'textVendorNameCarinfo'"), R.id.text_vendor_name_carinfo, "field 'textVendorNameCarinfo'");
        target.linearCarinfoImmediately = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_carinfo_immediately, "field 'linearCarinfoImmediately'"), R.id.linear_carinfo_immediately, "field 'linearCarinfoImmediately'");
        target.iconVendorGoing = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_vendor_going, "field 'iconVendorGoing'"), R.id.icon_vendor_going, "field 'iconVendorGoing'");
        target.linearCarInfoAppoint = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_carinfo_appoint, "field 'linearCarInfoAppoint'"), R.id.linear_carinfo_appoint, "field 'linearCarInfoAppoint'");
        target.textViewAppointInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_appoint_info, "field 'textViewAppointInfo'"), R.id.text_appoint_info, "field 'textViewAppointInfo'");
        target.frameTopInfo = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_top_info, "field 'frameTopInfo'"), R.id.frame_top_info, "field 'frameTopInfo'");
        target.textTopInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_top_info, "field 'textTopInfo'"), R.id.text_top_info, "field 'textTopInfo'");
        // Like viewCarAirportCircle, the two circle markers are kept as plain Views, so no type
        // check applies to them.
        target.viewTextCarColorCircle = (View) finder.findRequiredView(source, R.id.view_text_car_color_circle, "field 'viewTextCarColorCircle'");
        target.viewTextCarTypeCircle = (View) finder.findRequiredView(source, R.id.view_text_car_type_circle, "field 'viewTextCarTypeCircle'");
        // castView here checks against the app's own CallCarTipsView class, so the layout must use
        // that custom view (or a subclass) at this id.
        target.viewCallCarTips = (CallCarTipsView) finder.castView((View) finder.findRequiredView(source, R.id.view_call_car_tips, "field 'viewCallCarTips'"), R.id.view_call_car_tips, "field 'viewCallCarTips'");
        target.flLoading = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'"), R.id.fl_loading, "field 'flLoading'");
        target.viewCallCarLineup = (CallCarLineupInfoView) finder.castView((View) finder.findRequiredView(source, R.id.view_call_car_lineup, "field 'viewCallCarLineup'"), R.id.view_call_car_lineup, "field 'viewCallCarLineup'");
        // The target's handler takes no argument, so the clicked View is dropped in doClick and
        // onFrameCarAirportClicked cannot tell which view fired it.
        view = (View) finder.findRequiredView(source, R.id.frame_car_airport, "field 'frameCarAirport' and method 'onFrameCarAirportClicked'");
        target.frameCarAirport = (FrameLayout) finder.castView(view, R.id.frame_car_airport, "field 'frameCarAirport'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFrameCarAirportClicked();
            }
        });
        target.weakSignalTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.weak_signal_tips, "field 'weakSignalTips'"), R.id.weak_signal_tips, "field 'weakSignalTips'");
        target.tvTestTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_test_tips, "field 'tvTestTips'"), R.id.tv_test_tips, "field 'tvTestTips'");
        // From here on the calls drop the spaces after commas, but the lookup and cast steps are
        // the same as above.
        target.llTestTips = (LinearLayout) finder.castView((View) finder.findRequiredView(source,R.id.ll_test_tips,"field 'llTestTips'"),R.id.ll_test_tips,"field 'llTestTips'");
        target.passengerNameText = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.passenger_name,"field 'passengerNameText'"),R.id.passenger_name,"field 'passengerNameText'");
        // lookOrder is clickable and shares onClick. The separate id look_order_call, bound
        // further down without a field, also routes there, so the two need distinct cases.
        view = (View) finder.findRequiredView(source, R.id.look_order, "field 'lookOrder' and method 'onClick'");
        target.lookOrder = (TextView) finder.castView(view, R.id.look_order, "field 'lookOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // linearTips forwards to onClick, while its child text views below (tvTipMessage, tvTips,
        // tvTipUnit) are bound as fields only.
        view = (View) finder.findRequiredView(source, R.id.linear_tips, "field 'linearTips' and method 'onClick'");
        target.linearTips = (LinearLayout) finder.castView(view, R.id.linear_tips, "field 'linearTips'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTipMessage = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_tip_message,"field 'tvTipMessage'"),R.id.tv_tip_message,"field 'tvTipMessage'");
        target.tvTips = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_tips,"field 'tvTips'"),R.id.tv_tips,"field 'tvTips'");
        target.tvTipUnit = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_tip_unit,"field 'tvTipUnit'"),R.id.tv_tip_unit,"field 'tvTipUnit'");
        target.precallLine = (FrameLayout) finder.castView((View) finder.findRequiredView(source,R.id.precall_line,"field 'precallLine'"),R.id.precall_line,"field 'precallLine'");
        // Three RecyclerViews are bound here and below, typed with the support-library class. The
        // layout must declare that same class, or castView rejects the widget.
        target.carTypeList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.car_type_list, "field 'carTypeList'"), R.id.car_type_list, "field 'carTypeList'");
        target.carVendor = (RecyclerView) finder.castView((View) finder.findRequiredView(source,R.id.car_vendor,"field 'carVendor'"),R.id.car_vendor,"field 'carVendor'");
        // The id spelling (waitting) and the field spelling (Watting) differ. Lookup depends only
        // on R.id, so both spellings must be kept as they are unless all uses change together.
        target.sblWattingLayout = (SlideBottomLayout) finder.castView((View) finder.findRequiredView(source,R.id.sbl_waitting_layout,"field 'sblWattingLayout'"),R.id.sbl_waitting_layout,"field 'sblWattingLayout'");
        target.tvWattingNum = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_waitting_num,"field 'tvWattingNum'"),R.id.tv_waitting_num,"field 'tvWattingNum'");
        // The id is tv_waiting_time while the field is tvWattingTime; this line is the only place
        // that links the two spellings.
        target.tvWattingTime = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_waiting_time,"field 'tvWattingTime'"),R.id.tv_waiting_time,"field 'tvWattingTime'");
        target.waittingCarTypeList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.waitting_car_type_list, "field 'waittingCarTypeList'"), R.id.waitting_car_type_list, "field 'waittingCarTypeList'");
        target.llShowWatting = (LinearLayout) finder.castView((View) finder.findRequiredView(source,R.id.ll_show_waitting,"field 'llShowWatting'"),R.id.ll_show_waitting,"field 'llShowWatting'");
        target.carTypeName = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.car_type_name,"field 'carTypeName'"),R.id.car_type_name,"field 'carTypeName'");
        target.carColor = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.car_color,"field 'carColor'"),R.id.car_color,"field 'carColor'");
        target.car_type = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.car_type,"field 'car_type'"),R.id.car_type,"field 'car_type'");
        // view1 and view2 are stored as untyped Views, so no cast check applies to them.
        target.view1 = (View) finder.findRequiredView(source,R.id.view1,"field 'view1'");
        target.view2 = (View) finder.findRequiredView(source,R.id.view2,"field 'view2'");
        target.llApointment = (LinearLayout) finder.castView((View) finder.findRequiredView(source,R.id.ll_appointment,"field 'llApointment'"),R.id.ll_appointment,"field 'llApointment'");
        // rlDriverinfo is cast to RelativeLayout, so the widget at rl_driverinfo must be a
        // RelativeLayout or a subclass.
        target.rlDriverinfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,R.id.rl_driverinfo,"field 'rlDriverinfo'"),R.id.rl_driverinfo,"field 'rlDriverinfo'");
        target.dateInfo = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.date_info,"field 'dateInfo'"),R.id.date_info,"field 'dateInfo'");
        target.avatar = (ImageView) finder.castView((View) finder.findRequiredView(source,R.id.avatar,"field 'avatar'"),R.id.avatar,"field 'avatar'");
        target.iconVendorCarInfo = (ImageView) finder.castView((View) finder.findRequiredView(source,R.id.icon_vendor_carinfo,"field 'iconVendorCarInfo'"),R.id.icon_vendor_carinfo,"field 'iconVendorCarInfo'");
        target.vendorNameCarinfo = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.vendor_name_carinfo,"field 'vendorNameCarinfo'"),R.id.vendor_name_carinfo,"field 'vendorNameCarinfo'");
        // mTipView uses the app's TipView type, and slFirstPage below uses SlideBottomLayout like
        // sblWattingLayout; both casts need those exact custom classes in the layout.
        target.mTipView = (TipView) finder.castView((View) finder.findRequiredView(source,R.id.tip_view,"field 'mTipView'"),R.id.tip_view,"field 'mTipView'");
        target.slFirstPage = (SlideBottomLayout) finder.castView((View) finder.findRequiredView(source,R.id.sl_first_page,"field 'slFirstPage'"),R.id.sl_first_page,"field 'slFirstPage'");
        // Despite the rl prefix, the field is cast to LinearLayout and the id is ll_hanlde_head.
        // The layout must hold a LinearLayout (or subclass) there, or binding throws.
        target.rlHandleHead = (LinearLayout) finder.castView((View) finder.findRequiredView(source,R.id.ll_hanlde_head,"field 'rlHandleHead'"),R.id.ll_hanlde_head,"field 'rlHandleHead'");
        target.ivBootomBg = (ImageView) finder.castView((View) finder.findRequiredView(source,R.id.iv_bootom_bg,"field 'ivBootomBg'"),R.id.iv_bootom_bg,"field 'ivBootomBg'");

        // From here on, views are looked up only to attach listeners; no field keeps them, so
        // unbind has nothing to clear for them and the descriptions mention only the method.
        view = (View) finder.findRequiredView(source, R.id.linear_destination, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The action bar's right item and its back button (next) both share onClick, so that
        // handler also covers navigation, told apart by view id.
        view = (View) finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.actionbar_back_car, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_setpassenger, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The call-driver image has no field, so the activity can reach it only through the View
        // passed to onClick.
        view = (View) finder.findRequiredView(source, R.id.img_calldriver, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.look_order_call, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_show_car_choose is clickable but not stored, unlike ll_show_waitting above, which is
        // stored but not clickable.
        view = (View) finder.findRequiredView(source, R.id.ll_show_car_choose, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The immediate-service and appointment frames call their own no-argument handlers, like
        // the airport frame, rather than the shared onClick.
        view = (View) finder.findRequiredView(source, R.id.frame_car_immediately, "method 'onFrameCarImmediatelyClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFrameCarImmediatelyClicked();
            }
        });

        // This is the last listener attached; every required lookup before it must succeed for
        // bind to reach here, since any failure throws before later views are wired.
        view = (View) finder.findRequiredView(source, R.id.frame_car_appoint, "method 'onFrameCarAppointClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFrameCarAppointClicked();
            }
        });
    }

    /**
     * Sets each field that bind assigned back to null, in the same order, so the target no longer
     * references the views. Click listeners set in bind stay on their views and still capture the
     * target.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind so the two lists can be checked side by side; a field added to
        // bind must also be cleared here.
        target.textAboard = null;
        target.linearAboard = null;
        target.textDestination = null;
        target.actionbarTitle = null;
        target.linearSetlocation = null;
        target.btnCall = null;
        target.linearPrecall = null;
        // Only the reference is dropped; nothing here calls any MapView lifecycle method.
        target.mapView = null;
        target.imgLocation = null;
        target.linearCarinfo = null;
        target.textLocationDesc = null;
        target.textLocationAddress = null;
        target.linearLocationDesc = null;
        target.draweeAvatar = null;
        target.textTimePrecall = null;
        target.textTime = null;
        target.textPassengerPhone = null;
        target.progressbarEstimate = null;
        target.textEstimateNotice = null;
        target.passenger_name_call = null;
        target.imgAnimToCurrentPosition = null;
        target.textAboardTop = null;
        target.textDestinationTop = null;
        target.viewCarAirportCircle = null;
        target.textCarImmediately = null;
        target.textCarAppoint = null;
        target.linearServiceType = null;
        target.linearSettime = null;
        target.linearSettimePrecall = null;
        target.textDriverName = null;
        target.textCarNumber = null;
        target.textCarColor = null;
        target.textCarType = null;
        target.textVendorNameCarinfo = null;
        target.linearCarinfoImmediately = null;
        target.iconVendorGoing = null;
        target.linearCarInfoAppoint = null;
        target.textViewAppointInfo = null;
        target.frameTopInfo = null;
        target.textTopInfo = null;
        target.viewTextCarColorCircle = null;
        target.viewTextCarTypeCircle = null;
        target.viewCallCarTips = null;
        target.flLoading = null;
        target.viewCallCarLineup = null;
        // frameCarAirport is cleared like the others, but its listener, which calls
        // onFrameCarAirportClicked, remains attached to the view.
        target.frameCarAirport = null;
        target.weakSignalTips = null;
        target.tvTestTips = null;
        target.llTestTips = null;
        target.passengerNameText = null;
        target.lookOrder = null;
        target.linearTips = null;
        target.tvTipMessage = null;
        target.tvTips = null;
        target.tvTipUnit = null;
        target.precallLine = null;
        target.carTypeList = null;
        target.carVendor = null;
        target.sblWattingLayout = null;
        target.tvWattingNum = null;
        target.tvWattingTime = null;
        target.waittingCarTypeList = null;
        target.llShowWatting = null;
        target.carTypeName = null;
        target.carColor = null;
        target.car_type = null;
        target.view1 = null;
        target.view2 = null;
        target.llApointment = null;
        target.rlDriverinfo = null;
        target.dateInfo = null;
        target.avatar = null;
        target.iconVendorCarInfo = null;
        target.vendorNameCarinfo = null;
        target.mTipView = null;
        target.slFirstPage = null;
        target.rlHandleHead = null;
        // This is the final field. The views bound only for clicks (linear_destination through
        // frame_car_appoint) have no field and so have no line in this method.
        target.ivBootomBg = null;
    }
}
