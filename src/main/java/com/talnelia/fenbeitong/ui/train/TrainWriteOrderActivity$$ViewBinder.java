/*
 * Binds the views of TrainWriteOrderActivity's layout to the activity's fields and hooks up their
 * clicks, using ButterKnife's Finder. bind first lets the ServiceBaseActivity binder fill the
 * inherited fields. It then looks up each id in source, casts the view to the field's type and
 * stores it. Clickable views also get a DebouncingOnClickListener that forwards to target.onClick.
 * unbind mirrors this: it runs the parent's unbind and then nulls every field that bind assigned,
 * so bind must have run on a target before unbind is called.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.View;

import com.talnelia.fenbeitong.R;

public class TrainWriteOrderActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.train.TrainWriteOrderActivity>
        extends com.talnelia.fenbeitong.ui.airline.activity.ServiceBaseActivity$$ViewBinder<T> {
    /**
     * Every lookup here goes through findRequiredView, so the layout behind source must contain
     * every listed id. A missing id or a view of the wrong class makes ButterKnife throw, with the
     * quoted description (for example "field 'tvSeatType'") naming what failed, rather than
     * leaving a null field. Removing a view from the layout therefore means removing its lines
     * here and in unbind.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first so the inherited fields of ServiceBaseActivity are set
        // before any of this class's lookups; if a later lookup throws, those parent fields are
        // already bound.
        super.bind(finder, target, source);
        // One reused local holds the looked-up view whenever the same view both fills a field and
        // gets a click listener, so the listener is attached to the exact instance that was
        // stored.
        View view;
        // The description names both the field and the onClick method, because this id is bound
        // twice: once into actionbarBack and once as a click source.
        view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
        target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
        // DebouncingOnClickListener calls doClick rather than onClick, and after a click it drops
        // further clicks until the re-enable it posts to the view has run, so a fast double tap
        // reaches the activity once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every handler in this binder forwards to the same target.onClick, so the View v
                // passed along is the only thing that tells the activity which control was tapped.
                target.onClick(v);
            }
        });
        // Plain field bindings like this one get no listener: findRequiredView finds the view,
        // castView checks it against the field's declared type using the same description, and the
        // result is stored directly.
        target.actionbarTitle = finder.castView(
                finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'"),
                R.id.actionbar_title, "field 'actionbarTitle'");
        target.tvStartStation = finder.castView(
                finder.findRequiredView(source, R.id.tv_start_station, "field 'tvStartStation'"),
                R.id.tv_start_station, "field 'tvStartStation'");
        target.tvDetailTrainNo = finder.castView(
                finder.findRequiredView(source, R.id.tv_detail_train_no, "field 'tvDetailTrainNo'"),
                R.id.tv_detail_train_no, "field 'tvDetailTrainNo'");
        target.tvArriveStation = finder.castView(
                finder.findRequiredView(source, R.id.tv_arrive_station, "field 'tvArriveStation'"),
                R.id.tv_arrive_station, "field 'tvArriveStation'");
        // The id is written exactly as it appears in R, so the mixed naming styles here
        // (tvDepartureTime beside tv_start_date) must match the layout's ids as they are; renaming
        // only one side breaks the lookup.
        target.tvDepartureTime = finder.castView(
                finder.findRequiredView(source, R.id.tvDepartureTime, "field 'tvDepartureTime'"),
                R.id.tvDepartureTime, "field 'tvDepartureTime'");
        target.tvArriviationTime = finder.castView(
                finder.findRequiredView(source, R.id.tvArriviationTime, "field 'tvArriviationTime'"),
                R.id.tvArriviationTime, "field 'tvArriviationTime'");
        target.tvStartDate = finder.castView(
                finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'"),
                R.id.tv_start_date, "field 'tvStartDate'");
        target.tvTrainDetailDuration = finder.castView(
                finder.findRequiredView(source, R.id.tv_train_detail_duration,
                        "field 'tvTrainDetailDuration'"), R.id.tv_train_detail_duration,
                "field 'tvTrainDetailDuration'");
        target.tvArriveDate = finder.castView(
                finder.findRequiredView(source, R.id.tv_arrive_date, "field 'tvArriveDate'"),
                R.id.tv_arrive_date, "field 'tvArriveDate'");
        target.wheelRoomNum = finder.castView(
                finder.findRequiredView(source, R.id.wheel_room_num, "field 'wheelRoomNum'"),
                R.id.wheel_room_num, "field 'wheelRoomNum'");
        target.ivLogin = finder.castView(
                finder.findRequiredView(source, R.id.iv_login, "field 'ivLogin'"),
                R.id.iv_login, "field 'ivLogin'");
        target.tvSeatType = finder.castView(
                finder.findRequiredView(source, R.id.tv_seat_type, "field 'tvSeatType'"),
                R.id.tv_seat_type, "field 'tvSeatType'");
        target.tvOrderPrice = finder.castView(
                finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'"),
                R.id.tv_order_price, "field 'tvOrderPrice'");
        target.ivSeatType = finder.castView(
                finder.findRequiredView(source, R.id.iv_seat_type, "field 'ivSeatType'"),
                R.id.iv_seat_type, "field 'ivSeatType'");
        target.relChooseRoomNumBottom = finder.castView(
                finder.findRequiredView(source, R.id.rel_choose_room_num_bottom,
                        "field 'relChooseRoomNumBottom'"), R.id.rel_choose_room_num_bottom,
                "field 'relChooseRoomNumBottom'");
        // viewPageBg skips castView and takes the View returned by findRequiredView as it is, so
        // the only check is that the id is present in the layout.
        target.viewPageBg =
                finder.findRequiredView(source, R.id.view_page_bg, "field 'viewPageBg'");
        target.linearTrainPriceDetail = finder.castView(
                finder.findRequiredView(source, R.id.linear_train_price_detail,
                        "field 'linearTrainPriceDetail'"), R.id.linear_train_price_detail,
                "field 'linearTrainPriceDetail'");
        // switchNoSeat is stored without a listener, so this binder attaches no handling for
        // changes to it.
        target.switchNoSeat = finder.castView(
                finder.findRequiredView(source, R.id.switch_no_seat, "field 'switchNoSeat'"),
                R.id.switch_no_seat, "field 'switchNoSeat'");
        target.tvNameV = finder.castView(
                finder.findRequiredView(source, R.id.tvNameV, "field 'tvNameV'"),
                R.id.tvNameV, "field 'tvNameV'");
        target.tvTelV = finder.castView(
                finder.findRequiredView(source, R.id.tvTelV, "field 'tvTelV'"),
                R.id.tvTelV, "field 'tvTelV'");
        // llPassengers is stored without a listener; ivAddPassenger, near the end, is the reverse
        // case, with a listener and no field.
        target.llPassengers = finder.castView(
                finder.findRequiredView(source, R.id.llPassengers, "field 'llPassengers'"),
                R.id.llPassengers, "field 'llPassengers'");
        target.tvDetailArrowPrice = finder.castView(
                finder.findRequiredView(source, R.id.tv_detail_arrow_price,
                        "field 'tvDetailArrowPrice'"), R.id.tv_detail_arrow_price,
                "field 'tvDetailArrowPrice'");
        target.tvDetailArrowCount = finder.castView(
                finder.findRequiredView(source, R.id.tv_detail_arrow_count,
                        "field 'tvDetailArrowCount'"), R.id.tv_detail_arrow_count,
                "field 'tvDetailArrowCount'");
        target.tvDetailArrowTotal = finder.castView(
                finder.findRequiredView(source, R.id.tv_detail_arrow_total,
                        "field 'tvDetailArrowTotal'"), R.id.tv_detail_arrow_total,
                "field 'tvDetailArrowTotal'");
        // showStationList follows the same pattern as actionbarBack: the one view instance is
        // stored in its field and receives a debounced click that forwards to onClick.
        view = finder.findRequiredView(source, R.id.show_station_list,
                "field 'showStationList' and method 'onClick'");
        target.showStationList =
                finder.castView(view, R.id.show_station_list, "field 'showStationList'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cancel and confirm texts are separate click sources that share the one onClick; each
        // gets its own listener instance because a listener is set per view.
        view = finder.findRequiredView(source, R.id.text_cancel_choose_room_num,
                "field 'textCancelChooseRoomNum' and method 'onClick'");
        target.textCancelChooseRoomNum =
                finder.castView(view, R.id.text_cancel_choose_room_num, "field 'textCancelChooseRoomNum'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_confirm_choose_room_num,
                "field 'textConfirmChooseRoomNum' and method 'onClick'");
        target.textConfirmChooseRoomNum = finder.castView(view, R.id.text_confirm_choose_room_num,
                "field 'textConfirmChooseRoomNum'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTrainArrowNo = finder.castView(
                finder.findRequiredView(source, R.id.tv_train_arrow_no, "field 'tvTrainArrowNo'"),
                R.id.tv_train_arrow_no, "field 'tvTrainArrowNo'");
        target.tvTrainDetailServicePrice = finder.castView(
                finder.findRequiredView(source, R.id.tv_train_detail_service_price,
                        "field 'tvTrainDetailServicePrice'"), R.id.tv_train_detail_service_price,
                "field 'tvTrainDetailServicePrice'");
        target.frameTopNotice = finder.castView(
                finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'"),
                R.id.frame_top_notice, "field 'frameTopNotice'");
        // actionbarRight is cast and stored from the same view local that then gets the listener,
        // so the field and the click source are one object.
        view = finder.findRequiredView(source, R.id.actionbar_right,
                "field 'actionbarRight' and method 'onClick'");
        target.actionbarRight =
                finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_change_account,
                "field 'llChangeAccount' and method 'onClick'");
        target.llChangeAccount =
                finder.castView(view, R.id.ll_change_account, "field 'llChangeAccount'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.textRemark = finder.castView(
                finder.findRequiredView(source, R.id.text_remark, "field 'textRemark'"),
                R.id.text_remark, "field 'textRemark'");
        target.mTvInsurance = finder.castView(
                finder.findRequiredView(source, R.id.tv_insurance, "field 'mTvInsurance'"),
                R.id.tv_insurance, "field 'mTvInsurance'");
        target.tvCostCenterName = finder.castView(
                finder.findRequiredView(source, R.id.tv_cost_center_name, "field 'tvCostCenterName'"),
                R.id.tv_cost_center_name, "field 'tvCostCenterName'");
        // Of the cost-center views, only llCostCenter gets a listener; tvCostCenterName above is
        // stored without one.
        view = finder.findRequiredView(source, R.id.ll_cost_center,
                "field 'llCostCenter' and method 'onClick'");
        target.llCostCenter =
                finder.castView(view, R.id.ll_cost_center, "field 'llCostCenter'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvAccountName, tvAccountStatus and textLogin12306 are only stored; the nearby click
        // source is llChangeAccount, bound above.
        target.tvAccountName = finder.castView(
                finder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName'"),
                R.id.tv_account_name, "field 'tvAccountName'");
        target.tvAccountStatus = finder.castView(
                finder.findRequiredView(source, R.id.tv_account_status, "field 'tvAccountStatus'"),
                R.id.tv_account_status, "field 'tvAccountStatus'");
        target.textLogin12306 = finder.castView(
                finder.findRequiredView(source, R.id.text_login_12306, "field 'textLogin12306'"),
                R.id.text_login_12306, "field 'textLogin12306'");
        // rlTrainContact and rlContact, bound further down, are two distinct click sources that
        // both end up in the same onClick.
        view = finder.findRequiredView(source, R.id.rl_train_contact,
                "field 'rlTrainContact' and method 'onClick'");
        target.rlTrainContact =
                finder.castView(view, R.id.rl_train_contact, "field 'rlTrainContact'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewSeatSelect = finder.castView(
                finder.findRequiredView(source, R.id.view_seat_select, "field 'viewSeatSelect'"),
                R.id.view_seat_select, "field 'viewSeatSelect'");
        target.nestedScrollView = finder.castView(
                finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"),
                R.id.nested_scroll_view, "field 'nestedScrollView'");
        // tvTrainNext is both kept as a field and made a click source, so its clicks pass through
        // the same debounce as every other listener here.
        view = finder.findRequiredView(source, R.id.tv_train_next,
                "field 'tvTrainNext' and method 'onClick'");
        target.tvTrainNext =
                finder.castView(view, R.id.tv_train_next, "field 'tvTrainNext'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mTvRemark4HaiTian and mLlRemark4HaiTian are stored without listeners; of the remark
        // views, only linear_remark gets one.
        target.mTvRemark4HaiTian = finder.castView(
                finder.findRequiredView(source, R.id.tvRemark4HaiTian,
                        "field 'mTvRemark4HaiTian'"), R.id.tvRemark4HaiTian,
                "field 'mTvRemark4HaiTian'");
        target.mLlRemark4HaiTian = finder.castView(
                finder.findRequiredView(source, R.id.llRemark4HaiTian,
                        "field 'mLlRemark4HaiTian'"), R.id.llRemark4HaiTian,
                "field 'mLlRemark4HaiTian'");
        target.tvAddSelf = finder.castView(
                finder.findRequiredView(source, R.id.tvAddSelf, "field 'tvAddSelf'"),
                R.id.tvAddSelf, "field 'tvAddSelf'");
        target.tvApproval = finder.castView(
                finder.findRequiredView(source, R.id.tv_approval, "field 'tvApproval'"),
                R.id.tv_approval, "field 'tvApproval'");
        target.ivMoreApproval = finder.castView(
                finder.findRequiredView(source, R.id.iv_more_approval, "field 'ivMoreApproval'"),
                R.id.iv_more_approval, "field 'ivMoreApproval'");
        // llApproval is the approval click source; tvApproval and ivMoreApproval above are only
        // stored.
        view = finder.findRequiredView(source, R.id.ll_approval,
                "field 'llApproval' and method 'onClick'");
        target.llApproval =
                finder.castView(view, R.id.ll_approval, "field 'llApproval'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_insurance,
                "field 'linear_insurance' and method 'onClick'");
        // Here the field name itself is snake_case, and the quoted description matches it, so an
        // error for this id reads "field 'linear_insurance'".
        target.linear_insurance = finder.castView(view, R.id.linear_insurance, "field 'linear_insurance'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_remark,
                "field 'linear_remark' and method 'onClick'");
        target.linear_remark =
                finder.castView(view, R.id.linear_remark, "field 'linear_remark'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // recyclerCustom is only stored; this binder sets neither its adapter nor its layout
        // manager.
        target.recyclerCustom = finder.castView(
                finder.findRequiredView(source, R.id.recycler_custom, "field 'recyclerCustom'"),
                R.id.recycler_custom, "field 'recyclerCustom'");
        target.rl_private_phone = finder.castView(
                finder.findRequiredView(source, R.id.rl_private_phone, "field 'rl_private_phone'"),
                R.id.rl_private_phone, "field 'rl_private_phone'");
        target.rl_contact_title = finder.castView(
                finder.findRequiredView(source, R.id.rl_contact_title, "field 'rl_contact_title'"),
                R.id.rl_contact_title, "field 'rl_contact_title'");
        // et_private_phone is stored without a listener; iv_private_phone, registered at the end
        // of bind, has a listener but no field.
        target.et_private_phone = finder.castView(
                finder.findRequiredView(source, R.id.et_private_phone, "field 'et_private_phone'"),
                R.id.et_private_phone, "field 'et_private_phone'");
        view = finder.findRequiredView(source, R.id.rlContact,
                "field 'rlContact' and method 'onClick'");
        target.rlContact = finder.castView(view, R.id.rlContact, "field 'rlContact'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, ids are bound for their clicks alone: the description says only "method
        // 'onClick'", nothing is cast or stored, and so unbind has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.ivAddContact, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivEditCommunicator, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_switch_seat reaches the activity only as onClick's View argument, since this binder
        // gives the activity no reference to it.
        view = finder.findRequiredView(source, R.id.ll_switch_seat, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivAddPassenger, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_private_phone is the last click source; like the four before it, its listener stays
        // attached after unbind, which clears fields only.
        view = finder.findRequiredView(source, R.id.iv_private_phone, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * unbind clears references only: the listeners set in bind stay attached to their views, so a
     * view kept alive elsewhere could still call target.onClick after unbind.
     */
    @Override
    public void unbind(T target) {
        // The parent's unbind runs first, mirroring bind, so the inherited fields are cleared
        // before this class's own.
        super.unbind(target);
        // Fields are nulled in the same order bind assigned them, one line per stored view; a
        // field added to bind without a matching line here would keep holding its view after
        // unbind.
        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.tvStartStation = null;
        target.tvDetailTrainNo = null;
        target.tvArriveStation = null;
        target.tvDepartureTime = null;
        target.tvArriviationTime = null;
        target.tvStartDate = null;
        target.tvTrainDetailDuration = null;
        target.tvArriveDate = null;
        target.wheelRoomNum = null;
        target.ivLogin = null;
        target.tvSeatType = null;
        target.tvOrderPrice = null;
        target.ivSeatType = null;
        target.relChooseRoomNumBottom = null;
        target.viewPageBg = null;
        target.linearTrainPriceDetail = null;
        target.switchNoSeat = null;
        target.tvNameV = null;
        target.tvTelV = null;
        target.llPassengers = null;
        target.tvDetailArrowPrice = null;
        target.tvDetailArrowCount = null;
        target.tvDetailArrowTotal = null;
        target.showStationList = null;
        target.textCancelChooseRoomNum = null;
        target.textConfirmChooseRoomNum = null;
        target.tvTrainArrowNo = null;
        target.tvTrainDetailServicePrice = null;
        target.frameTopNotice = null;
        target.actionbarRight = null;
        target.llChangeAccount = null;
        target.textRemark = null;
        target.mTvInsurance = null;
        target.tvCostCenterName = null;
        target.llCostCenter = null;
        target.tvAccountName = null;
        target.tvAccountStatus = null;
        target.textLogin12306 = null;
        target.rlTrainContact = null;
        target.viewSeatSelect = null;
        target.nestedScrollView = null;
        target.tvTrainNext = null;
        target.mTvRemark4HaiTian = null;
        target.mLlRemark4HaiTian = null;
        target.tvAddSelf = null;
        target.tvApproval = null;
        target.ivMoreApproval = null;
        target.llApproval = null;
        target.linear_insurance = null;
        target.linear_remark = null;
        target.recyclerCustom = null;
        target.rl_private_phone = null;
        target.rl_contact_title = null;
        target.et_private_phone = null;
        // rlContact is the last field that bind stores; the five id-only click sources after it
        // have no field, so the list ends here.
        target.rlContact = null;
    }
}
