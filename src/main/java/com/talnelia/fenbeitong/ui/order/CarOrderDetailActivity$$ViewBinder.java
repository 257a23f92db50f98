/*
 * Connects CarOrderDetailActivity's view fields and its one onClick handler to the inflated
 * layout. bind goes through the layout ids in a fixed order. For each id it finds the required
 * view on the source, casts it to the field's declared type and stores it on the target. For the
 * eleven ids listed in the activity's @OnClick annotation, bind also installs a debouncing
 * listener that forwards to target.onClick. unbind later sets each field that bind assigned back
 * to null. bind must run after the activity has set its content view, because every lookup expects
 * the view to exist already.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.CircleImageView;

/**
 * The type parameter lets the binder serve CarOrderDetailActivity or a subclass of it. The fields
 * it writes are package-private on the activity, so the binder has to live in the same package to
 * assign them directly.
 */
public class CarOrderDetailActivity$$ViewBinder<T extends CarOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup. Each pair of lines overwrites it, and
        // nothing reads it after the next findRequiredView call.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the layout.
        // Every field bound here is therefore non-null once bind returns normally.
        view = (View) finder.findRequiredView(source, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
        // castView checks the found view against the field's type, here ImageView. It reuses the
        // same description, so the error names the field that could not be filled.
        target.ivOrderDetailStatus = (ImageView) finder.castView(view, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvOrderStatus = (TextView) finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
        view = (View) finder.findRequiredView(source, R.id.tv_left_time, "field 'tvLeftTime'");
        target.tvLeftTime = (TextView) finder.castView(view, R.id.tv_left_time, "field 'tvLeftTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_supplement, "field 'tvOrderSupplement'");
        target.tvOrderSupplement = (TextView) finder.castView(view, R.id.tv_order_supplement, "field 'tvOrderSupplement'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
        target.tvOrderPrice = (TextView) finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_price_detail, "field 'tvOrderPriceDetail'");
        target.tvOrderPriceDetail = (TextView) finder.castView(view, R.id.tv_order_price_detail, "field 'tvOrderPriceDetail'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_price_person, "field 'tvOrderPricePerson'");
        target.tvOrderPricePerson = (TextView) finder.castView(view, R.id.tv_order_price_person, "field 'tvOrderPricePerson'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_price_company, "field 'tvOrderPriceCompany'");
        target.tvOrderPriceCompany = (TextView) finder.castView(view, R.id.tv_order_price_company, "field 'tvOrderPriceCompany'");
        view = (View) finder.findRequiredView(source, R.id.ll_person_pay, "field 'llPersonPay'");
        target.llPersonPay = (LinearLayout) finder.castView(view, R.id.ll_person_pay, "field 'llPersonPay'");
        // This id is bound both as a field and as a click target, which is why its description
        // mentions the method too. A tap reaches onClick's ll_price_detail case: when the order is
        // underway it opens the live trip screen, otherwise it shows the price breakdown dialog.
        view = (View) finder.findRequiredView(source, R.id.ll_price_detail, "field 'llPriceDetail' and method 'onClick'");
        // The cast result is stored first. The listener below is then attached to the same view
        // object through the uncast local variable.
        target.llPriceDetail = (LinearLayout) finder.castView(view, R.id.ll_price_detail, "field 'llPriceDetail'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener calls doClick instead of onClick and drops repeated taps
            // that arrive in quick succession. Without it, a fast double tap could start the same
            // screen twice.
            @Override
            public void doClick(View p0) {
                // target is declared final in the parameter list so that this anonymous listener
                // can capture it. Every click listener in bind calls the same target.onClick,
                // which picks its case by view id.
                target.onClick(p0);
            }
        });
        // Only stored as a field. The activity hides this arrow in updateStatusViews when an
        // underway order cannot be processed.
        view = (View) finder.findRequiredView(source, R.id.iv_price_detail, "field 'ivPriceDetail'");
        target.ivPriceDetail = (ImageView) finder.castView(view, R.id.iv_price_detail, "field 'ivPriceDetail'");
        view = (View) finder.findRequiredView(source, R.id.tv_go2refund, "field 'tvGo2refund'");
        target.tvGo2refund = (TextView) finder.castView(view, R.id.tv_go2refund, "field 'tvGo2refund'");
        view = (View) finder.findRequiredView(source, R.id.tv_go2change, "field 'tvGo2change'");
        target.tvGo2change = (TextView) finder.castView(view, R.id.tv_go2change, "field 'tvGo2change'");
        view = (View) finder.findRequiredView(source, R.id.tv_go2costdetail, "field 'tvGo2costdetail'");
        target.tvGo2costdetail = (TextView) finder.castView(view, R.id.tv_go2costdetail, "field 'tvGo2costdetail'");
        view = (View) finder.findRequiredView(source, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
        target.llRefundChangeApprovel = (LinearLayout) finder.castView(view, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder'");
        target.tvCancelOrder = (TextView) finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
        // Pay button. onClick sends a private order (type 2) to the private cashier and every
        // other order to the car cashier, in both cases with the activity's orderId.
        view = (View) finder.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder' and method 'onClick'");
        target.tvPayOrder = (TextView) finder.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
        target.llCancleOrPayOrder = (LinearLayout) finder.castView(view, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
        // Cast to the custom CircleImageView type, so the layout must declare that class for this
        // id. Otherwise castView fails. Glide loads the driver's avatar into it.
        view = (View) finder.findRequiredView(source, R.id.circle_img_avatar, "field 'circleImgAvatar'");
        target.circleImgAvatar = (CircleImageView) finder.castView(view, R.id.circle_img_avatar, "field 'circleImgAvatar'");
        view = (View) finder.findRequiredView(source, R.id.text_carinfo_line1, "field 'textCarinfoLine1'");
        target.textCarinfoLine1 = (TextView) finder.castView(view, R.id.text_carinfo_line1, "field 'textCarinfoLine1'");
        view = (View) finder.findRequiredView(source, R.id.tv_car_order_detail_car_num, "field 'tvCarOrderDetailCarNum'");
        target.tvCarOrderDetailCarNum = (TextView) finder.castView(view, R.id.tv_car_order_detail_car_num, "field 'tvCarOrderDetailCarNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_car_dirver_evaluation, "field 'tvCarDirverEvaluation'");
        target.tvCarDirverEvaluation = (TextView) finder.castView(view, R.id.tv_car_dirver_evaluation, "field 'tvCarDirverEvaluation'");
        view = (View) finder.findRequiredView(source, R.id.text_carinfo_line2, "field 'textCarinfoLine2'");
        target.textCarinfoLine2 = (TextView) finder.castView(view, R.id.text_carinfo_line2, "field 'textCarinfoLine2'");
        view = (View) finder.findRequiredView(source, R.id.tv_car_color, "field 'tvCarColor'");
        target.tvCarColor = (TextView) finder.castView(view, R.id.tv_car_color, "field 'tvCarColor'");
        view = (View) finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
        target.tvCarType = (TextView) finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
        view = (View) finder.findRequiredView(source, R.id.tv_car_vender_type, "field 'tvCarVenderType'");
        target.tvCarVenderType = (TextView) finder.castView(view, R.id.tv_car_vender_type, "field 'tvCarVenderType'");
        // Phone icon in the driver row. onClick dials the customer service number or the driver's
        // number, depending on the order's is_call_customer_service flag.
        view = (View) finder.findRequiredView(source, R.id.iv_contact_car, "field 'ivContactCar' and method 'onClick'");
        target.ivContactCar = (ImageView) finder.castView(view, R.id.iv_contact_car, "field 'ivContactCar'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_driver_info, "field 'linearDriverInfo'");
        target.linearDriverInfo = (LinearLayout) finder.castView(view, R.id.linear_driver_info, "field 'linearDriverInfo'");
        view = (View) finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
        target.textTime = (TextView) finder.castView(view, R.id.text_time, "field 'textTime'");
        view = (View) finder.findRequiredView(source, R.id.text_aboard, "field 'textAboard'");
        target.textAboard = (TextView) finder.castView(view, R.id.text_aboard, "field 'textAboard'");
        view = (View) finder.findRequiredView(source, R.id.text_destination, "field 'textDestination'");
        target.textDestination = (TextView) finder.castView(view, R.id.text_destination, "field 'textDestination'");
        view = (View) finder.findRequiredView(source, R.id.tv_passenger_name, "field 'tvPassengerName'");
        target.tvPassengerName = (TextView) finder.castView(view, R.id.tv_passenger_name, "field 'tvPassengerName'");
        view = (View) finder.findRequiredView(source, R.id.text_use_info, "field 'textUseInfo'");
        target.textUseInfo = (TextView) finder.castView(view, R.id.text_use_info, "field 'textUseInfo'");
        // Evaluate-driver button. onClick opens CarEvaluationActivity with the activity's
        // hasEvaluation flag and the loaded order detail.
        view = (View) finder.findRequiredView(source, R.id.tv_car_evaluation, "field 'tvCarEvaluation' and method 'onClick'");
        target.tvCarEvaluation = (TextView) finder.castView(view, R.id.tv_car_evaluation, "field 'tvCarEvaluation'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Complaint button. bindDetail disables it once a complaint is recorded, so the forwarded
        // click only starts CarCompaintsActivity while it is enabled.
        view = (View) finder.findRequiredView(source, R.id.tv_car_complaints, "field 'tvCarComplaints' and method 'onClick'");
        target.tvCarComplaints = (TextView) finder.castView(view, R.id.tv_car_complaints, "field 'tvCarComplaints'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_evaluation_complaint, "field 'llEvaluationComplaint'");
        target.llEvaluationComplaint = (LinearLayout) finder.castView(view, R.id.ll_evaluation_complaint, "field 'llEvaluationComplaint'");
        // Insurance row. It is clickable whenever it is visible, and bindDetail shows it only when
        // the order has insurance entries. The click opens InsuranceDetailActivity with that list.
        view = (View) finder.findRequiredView(source, R.id.ll_insurance_container, "field 'llInsuranceContainer' and method 'onClick'");
        target.llInsuranceContainer = (LinearLayout) finder.castView(view, R.id.ll_insurance_container, "field 'llInsuranceContainer'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderId = (TextView) finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
        target.tvOrderBookDate = (TextView) finder.castView(view, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
        target.tvOrderBookInfo = (TextView) finder.castView(view, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
        target.tvOrderApprovalId = (TextView) finder.castView(view, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
        // Approval row. It is shown only when the order has an apply id, and the click opens the
        // approval detail for that id.
        view = (View) finder.findRequiredView(source, R.id.ll_order_approval, "field 'llOrderApproval' and method 'onClick'");
        target.llOrderApproval = (LinearLayout) finder.castView(view, R.id.ll_order_approval, "field 'llOrderApproval'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_order_cost_center, "field 'tvOrderCostCenter'");
        target.tvOrderCostCenter = (TextView) finder.castView(view, R.id.tv_order_cost_center, "field 'tvOrderCostCenter'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_reason, "field 'tvOrderReason'");
        target.tvOrderReason = (TextView) finder.castView(view, R.id.tv_order_reason, "field 'tvOrderReason'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_reason_comment, "field 'tvOrderReasonComment'");
        target.tvOrderReasonComment = (TextView) finder.castView(view, R.id.tv_order_reason_comment, "field 'tvOrderReasonComment'");
        // Expands the control-information section. onClick reveals the reason comment, the
        // over-standard reason and the custom fields, then hides this trigger.
        view = (View) finder.findRequiredView(source, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation' and method 'onClick'");
        target.tvShowAllControlInformation = (TextView) finder.castView(view, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_order_exceed_reason, "field 'tvOrderExceedReason'");
        target.tvOrderExceedReason = (TextView) finder.castView(view, R.id.tv_order_exceed_reason, "field 'tvOrderExceedReason'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_exceed_comment, "field 'tvOrderExceedComment'");
        target.tvOrderExceedComment = (TextView) finder.castView(view, R.id.tv_order_exceed_comment, "field 'tvOrderExceedComment'");
        view = (View) finder.findRequiredView(source, R.id.rl_exceed_reason, "field 'rlExceedReason'");
        target.rlExceedReason = (RelativeLayout) finder.castView(view, R.id.rl_exceed_reason, "field 'rlExceedReason'");
        view = (View) finder.findRequiredView(source, R.id.ll_check_reason, "field 'llCheckReason'");
        target.llCheckReason = (LinearLayout) finder.castView(view, R.id.ll_check_reason, "field 'llCheckReason'");
        view = (View) finder.findRequiredView(source, R.id.iv_tel, "field 'ivTel'");
        target.ivTel = (ImageView) finder.castView(view, R.id.iv_tel, "field 'ivTel'");
        // Service phone row. onClick shows the service dialog through DialogUtil instead of
        // dialing directly.
        view = (View) finder.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onClick'");
        target.llTel = (LinearLayout) finder.castView(view, R.id.ll_tel, "field 'llTel'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = (LinearLayout) finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        // The activity also passes this same id to initSwipeRefreshLayout, so the field and the
        // base class refer to one widget.
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_book_date, "field 'llBookDate'");
        target.llBookDate = (LinearLayout) finder.castView(view, R.id.ll_book_date, "field 'llBookDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_detail_car_type, "field 'tvDetailCarType'");
        target.tvDetailCarType = (TextView) finder.castView(view, R.id.tv_detail_car_type, "field 'tvDetailCarType'");
        // Despite its name, this id is cast to LinearLayout, so the layout element must be a
        // LinearLayout or a subclass of one.
        view = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = (LinearLayout) finder.castView(view, R.id.view_line, "field 'viewLine'");
        view = (View) finder.findRequiredView(source, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
        target.llOrderCustomField = (LinearLayout) finder.castView(view, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
        view = (View) finder.findRequiredView(source, R.id.go_map, "field 'goMap'");
        target.goMap = (TextView) finder.castView(view, R.id.go_map, "field 'goMap'");
        view = (View) finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
        target.llPrice = (LinearLayout) finder.castView(view, R.id.ll_price, "field 'llPrice'");
        view = (View) finder.findRequiredView(source, R.id.ll_control_information, "field 'llControlInformation'");
        target.llControlInformation = (LinearLayout) finder.castView(view, R.id.ll_control_information, "field 'llControlInformation'");
        // No field is stored for this id, hence the description names only the method. A tap in
        // onClick sets RESULT_OK with the original intent and finishes, the same as the system
        // back key.
        view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only view. onClick finishes this screen and opens CarActivity with the loaded
        // order detail, but only after a detail has been received.
        view = (View) finder.findRequiredView(source, R.id.text_call_again, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind clears only the view references. The click listeners installed in bind stay on the
     * views and still point at the target.
     */
    @Override
    public void unbind(final T target) {
        // The fields are cleared in the same order bind assigned them. Code that runs after unbind
        // sees nulls here.
        target.ivOrderDetailStatus = null;
        target.tvOrderStatus = null;
        target.tvLeftTime = null;
        target.tvOrderSupplement = null;
        target.tvOrderPrice = null;
        target.tvOrderPriceDetail = null;
        target.tvOrderPricePerson = null;
        target.tvOrderPriceCompany = null;
        target.llPersonPay = null;
        target.llPriceDetail = null;
        target.ivPriceDetail = null;
        target.tvGo2refund = null;
        target.tvGo2change = null;
        target.tvGo2costdetail = null;
        target.llRefundChangeApprovel = null;
        target.tvCancelOrder = null;
        target.tvPayOrder = null;
        target.llCancleOrPayOrder = null;
        target.circleImgAvatar = null;
        target.textCarinfoLine1 = null;
        target.tvCarOrderDetailCarNum = null;
        target.tvCarDirverEvaluation = null;
        target.textCarinfoLine2 = null;
        target.tvCarColor = null;
        target.tvCarType = null;
        target.tvCarVenderType = null;
        target.ivContactCar = null;
        target.linearDriverInfo = null;
        target.textTime = null;
        target.textAboard = null;
        target.textDestination = null;
        target.tvPassengerName = null;
        target.textUseInfo = null;
        target.tvCarEvaluation = null;
        target.tvCarComplaints = null;
        target.llEvaluationComplaint = null;
        target.llInsuranceContainer = null;
        target.tvOrderId = null;
        target.tvOrderBookDate = null;
        target.tvOrderBookInfo = null;
        target.tvOrderApprovalId = null;
        target.llOrderApproval = null;
        target.tvOrderCostCenter = null;
        target.tvOrderReason = null;
        target.tvOrderReasonComment = null;
        target.tvShowAllControlInformation = null;
        target.tvOrderExceedReason = null;
        target.tvOrderExceedComment = null;
        target.rlExceedReason = null;
        target.llCheckReason = null;
        target.ivTel = null;
        target.llTel = null;
        target.llDetail = null;
        target.swipeRefreshLayout = null;
        target.llBookDate = null;
        target.tvDetailCarType = null;
        target.viewLine = null;
        target.llOrderCustomField = null;
        target.goMap = null;
        target.llPrice = null;
        // Last assignment in bind, so this is the last field cleared.
        target.llControlInformation = null;
    }
}
