/*
 * Wires the dining order detail screen's views into DiningOrderDetailActivity. bind looks up each
 * view by resource id under the given source, casts it to the type of the matching field and
 * stores it on the target; unbind clears those same fields. Eight of the lookups also attach a
 * debouncing click listener that forwards to the target's single onViewClicked method, which tells
 * the views apart by id. bind must run after the layout has been inflated, because every lookup is
 * required and fails when the id is absent, so the activity calls ButterKnife.bind right after
 * setContentView.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.photo.view.UploadPhotoView;

/**
 * Typed on T so the binder accepts the activity or any subclass of it; it assigns every field
 * directly, so each must stay non-private on DiningOrderDetailActivity.
 */
public class DiningOrderDetailActivity$$ViewBinder<T extends DiningOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reusable local holds each looked-up view between the required lookup and the cast or
        // listener setup that follows it.
        View view;
        // Each binding has two steps. findRequiredView looks the id up under source and throws
        // with the quoted description if nothing is found. castView then converts the View to the
        // field's declared type, here ImageView, and reports the same description if that cast
        // fails.
        view = finder.findRequiredView(source, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
        target.ivOrderDetailStatus = finder.castView(view, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
        // The status text and the supplement line below are filled by bindOrderDetail from the
        // order's status value and tip; an empty tip hides the supplement line.
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
        view = finder.findRequiredView(source, R.id.tv_left_time, "field 'tvLeftTime'");
        target.tvLeftTime = finder.castView(view, R.id.tv_left_time, "field 'tvLeftTime'");
        view = finder.findRequiredView(source, R.id.tv_order_supplement, "field 'tvOrderSupplement'");
        target.tvOrderSupplement = finder.castView(view, R.id.tv_order_supplement, "field 'tvOrderSupplement'");
        // The price views are stored here; the activity's updateStatusView later hides
        // tvOrderPriceDetail for several statuses.
        view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
        target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
        view = finder.findRequiredView(source, R.id.tv_order_price_detail, "field 'tvOrderPriceDetail'");
        target.tvOrderPriceDetail = finder.castView(view, R.id.tv_order_price_detail, "field 'tvOrderPriceDetail'");
        view = finder.findRequiredView(source, R.id.tv_order_price_person, "field 'tvOrderPricePerson'");
        target.tvOrderPricePerson = finder.castView(view, R.id.tv_order_price_person, "field 'tvOrderPricePerson'");
        view = finder.findRequiredView(source, R.id.tv_order_price_company, "field 'tvOrderPriceCompany'");
        target.tvOrderPriceCompany = finder.castView(view, R.id.tv_order_price_company, "field 'tvOrderPriceCompany'");
        view = finder.findRequiredView(source, R.id.ll_person_pay, "field 'llPersonPay'");
        target.llPersonPay = finder.castView(view, R.id.ll_person_pay, "field 'llPersonPay'");
        // The description names both the field and onViewClicked because this view is used twice:
        // it is stored in llPriceDetail and also given a click listener. The listener goes on the
        // local view, which is the same object that was just stored.
        view = finder.findRequiredView(source, R.id.ll_price_detail, "field 'llPriceDetail' and method 'onViewClicked'");
        target.llPriceDetail = finder.castView(view, R.id.ll_price_detail, "field 'llPriceDetail'");
        // DebouncingOnClickListener ignores clicks that arrive before the re-enable step posted by
        // the previous click has run. A quick double tap on the price row therefore opens one
        // OrderPriceDetailDialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards the clicked View itself, so onViewClicked has to switch
                // on view.getId() to know which control fired.
                target.onViewClicked(v);
            }
        });
        // This binder only stores ivPriceDetail; updateStatusView hides it together with
        // tvOrderPriceDetail for statuses 4500, 4200, 4600, 4710 and 4730.
        view = finder.findRequiredView(source, R.id.iv_price_detail, "field 'ivPriceDetail'");
        target.ivPriceDetail = finder.castView(view, R.id.iv_price_detail, "field 'ivPriceDetail'");
        // tvGo2refund gets a listener. Its click opens the confirm dialog that leads to
        // cancelOrder, and for status 4120 updateStatusView relabels it as the cancel action.
        view = finder.findRequiredView(source, R.id.tv_go2refund, "field 'tvGo2refund' and method 'onViewClicked'");
        target.tvGo2refund = finder.castView(view, R.id.tv_go2refund, "field 'tvGo2refund'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvGo2change is bound as a field only and this binder attaches no listener to it; the
        // activity's shown code only changes its visibility.
        view = finder.findRequiredView(source, R.id.tv_go2change, "field 'tvGo2change'");
        target.tvGo2change = finder.castView(view, R.id.tv_go2change, "field 'tvGo2change'");
        // In the activity, the cost-detail link opens the approval detail screen. bindOrderDetail
        // shows it only when the order carries during-apply info.
        view = finder.findRequiredView(source, R.id.tv_go2costdetail, "field 'tvGo2costdetail' and method 'onViewClicked'");
        target.tvGo2costdetail = finder.castView(view, R.id.tv_go2costdetail, "field 'tvGo2costdetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // onViewClicked handles the take-photo click by order status: 4500 opens the invoice image
        // list, 4200 opens the pay dialog, and any other status does nothing.
        view = finder.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onViewClicked'");
        target.tvTakePhoto = finder.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // updateStatusView hides llRefundChangeApprovel, and llCancleOrPayOrder below, whenever
        // the show-button flag from the intent is false or the order reports that it cannot be
        // processed.
        view = finder.findRequiredView(source, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
        target.llRefundChangeApprovel = finder.castView(view, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
        view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder'");
        target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
        view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder'");
        target.tvPayOrder = finder.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'");
        view = finder.findRequiredView(source, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
        target.llCancleOrPayOrder = finder.castView(view, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
        // bindOrderDetail fills these shop contact views and puts a label prefix in front of the
        // phone and address text.
        view = finder.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName'");
        target.tvStoreName = finder.castView(view, R.id.tvStoreName, "field 'tvStoreName'");
        view = finder.findRequiredView(source, R.id.tvPhoneNum, "field 'tvPhoneNum'");
        target.tvPhoneNum = finder.castView(view, R.id.tvPhoneNum, "field 'tvPhoneNum'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        // These dining details are rewritten on every successful load. The use date and use time
        // keep their previous text when the order lists no voucher times.
        view = finder.findRequiredView(source, R.id.tv_dining_order_apply_amount, "field 'tvDiningOrderApplyAmount'");
        target.tvDiningOrderApplyAmount = finder.castView(view, R.id.tv_dining_order_apply_amount, "field 'tvDiningOrderApplyAmount'");
        view = finder.findRequiredView(source, R.id.tv_dining_order_peron, "field 'tvDiningOrderPeron'");
        target.tvDiningOrderPeron = finder.castView(view, R.id.tv_dining_order_peron, "field 'tvDiningOrderPeron'");
        view = finder.findRequiredView(source, R.id.tv_dining_order_person_num, "field 'tvDiningOrderPersonNum'");
        target.tvDiningOrderPersonNum = finder.castView(view, R.id.tv_dining_order_person_num, "field 'tvDiningOrderPersonNum'");
        view = finder.findRequiredView(source, R.id.tv_dining_use_date, "field 'tvDiningUseDate'");
        target.tvDiningUseDate = finder.castView(view, R.id.tv_dining_use_date, "field 'tvDiningUseDate'");
        view = finder.findRequiredView(source, R.id.tv_dining_order_use_time, "field 'tvDiningOrderUseTime'");
        target.tvDiningOrderUseTime = finder.castView(view, R.id.tv_dining_order_use_time, "field 'tvDiningOrderUseTime'");
        // flLine15 is declared as a LinearLayout, so castView fails if the layout element with
        // this id has an unrelated type.
        view = finder.findRequiredView(source, R.id.fl_line_15, "field 'flLine15'");
        target.flLine15 = finder.castView(view, R.id.fl_line_15, "field 'flLine15'");
        // tvOrderBookDate shows the creation time by default. For statuses 4500 and 4600 it is
        // overwritten with the pay time, and tvBookingTime is relabelled to match.
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
        view = finder.findRequiredView(source, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
        target.tvOrderBookDate = finder.castView(view, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
        view = finder.findRequiredView(source, R.id.ll_book_date, "field 'llBookDate'");
        target.llBookDate = finder.castView(view, R.id.ll_book_date, "field 'llBookDate'");
        view = finder.findRequiredView(source, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
        target.tvOrderBookInfo = finder.castView(view, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
        view = finder.findRequiredView(source, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
        target.tvOrderApprovalId = finder.castView(view, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
        view = finder.findRequiredView(source, R.id.ll_order_approval, "field 'llOrderApproval'");
        target.llOrderApproval = finder.castView(view, R.id.ll_order_approval, "field 'llOrderApproval'");
        // The cost center gets the order's attribution name. The reason views get the reason and
        // its comment, and an empty value shows a placeholder.
        view = finder.findRequiredView(source, R.id.tv_order_cost_center, "field 'tvOrderCostCenter'");
        target.tvOrderCostCenter = finder.castView(view, R.id.tv_order_cost_center, "field 'tvOrderCostCenter'");
        view = finder.findRequiredView(source, R.id.tv_reason_left, "field 'tvReasonLeft'");
        target.tvReasonLeft = finder.castView(view, R.id.tv_reason_left, "field 'tvReasonLeft'");
        view = finder.findRequiredView(source, R.id.tv_order_reason, "field 'tvOrderReason'");
        target.tvOrderReason = finder.castView(view, R.id.tv_order_reason, "field 'tvOrderReason'");
        view = finder.findRequiredView(source, R.id.tv_order_reason_comment, "field 'tvOrderReasonComment'");
        target.tvOrderReasonComment = finder.castView(view, R.id.tv_order_reason_comment, "field 'tvOrderReasonComment'");
        // The show-all link reveals the reason comment, the exceed reason and the custom fields,
        // then hides itself.
        view = finder.findRequiredView(source, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation' and method 'onViewClicked'");
        target.tvShowAllControlInformation = finder.castView(view, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // bindOrderDetail hides the exceed-reason block when the order has no over explanation.
        // When one exists, the show-all link can make the block visible.
        view = finder.findRequiredView(source, R.id.tv_exceed_left, "field 'tvExceedLeft'");
        target.tvExceedLeft = finder.castView(view, R.id.tv_exceed_left, "field 'tvExceedLeft'");
        view = finder.findRequiredView(source, R.id.tv_order_exceed_reason, "field 'tvOrderExceedReason'");
        target.tvOrderExceedReason = finder.castView(view, R.id.tv_order_exceed_reason, "field 'tvOrderExceedReason'");
        view = finder.findRequiredView(source, R.id.tv_order_exceed_comment, "field 'tvOrderExceedComment'");
        target.tvOrderExceedComment = finder.castView(view, R.id.tv_order_exceed_comment, "field 'tvOrderExceedComment'");
        view = finder.findRequiredView(source, R.id.rl_exceed_reason, "field 'rlExceedReason'");
        target.rlExceedReason = finder.castView(view, R.id.rl_exceed_reason, "field 'rlExceedReason'");
        view = finder.findRequiredView(source, R.id.ll_check_reason, "field 'llCheckReason'");
        target.llCheckReason = finder.castView(view, R.id.ll_check_reason, "field 'llCheckReason'");
        // rvBill and llBillPanel hold the bill images; bindOrderDetail hides the panel when the
        // order has no images.
        view = finder.findRequiredView(source, R.id.rvBill, "field 'rvBill'");
        target.rvBill = finder.castView(view, R.id.rvBill, "field 'rvBill'");
        view = finder.findRequiredView(source, R.id.llBillPanel, "field 'llBillPanel'");
        target.llBillPanel = finder.castView(view, R.id.llBillPanel, "field 'llBillPanel'");
        view = finder.findRequiredView(source, R.id.iv_tel, "field 'ivTel'");
        target.ivTel = finder.castView(view, R.id.iv_tel, "field 'ivTel'");
        // ll_tel gets a listener that opens the service dialog, while ivTel inside it is only
        // stored.
        view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onViewClicked'");
        target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // bindOrderDetail makes llDetail visible once a non-null order arrives.
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        // The activity also passes this same id to initSwipeRefreshLayout; storing the field here
        // makes the view reachable directly as well.
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        // diningOrderPic is an UploadPhotoView. onCreate passes it to setUploadPhotoView right
        // after binding, so calling that before ButterKnife.bind would pass null.
        view = finder.findRequiredView(source, R.id.dining_order_pic, "field 'diningOrderPic'");
        target.diningOrderPic = finder.castView(view, R.id.dining_order_pic, "field 'diningOrderPic'");
        view = finder.findRequiredView(source, R.id.tv_booking_time, "field 'tvBookingTime'");
        target.tvBookingTime = finder.castView(view, R.id.tv_booking_time, "field 'tvBookingTime'");
        view = finder.findRequiredView(source, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder'");
        target.tvCancelApprovalOrder = finder.castView(view, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder'");
        view = finder.findRequiredView(source, R.id.ll_order_book_info, "field 'llOrderBookInfo'");
        target.llOrderBookInfo = finder.castView(view, R.id.ll_order_book_info, "field 'llOrderBookInfo'");
        view = finder.findRequiredView(source, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
        target.llOrderCustomField = finder.castView(view, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
        // The action bar buttons are looked up only to attach listeners and have no fields, but
        // findRequiredView still throws if either id is missing from the layout.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // actionbar_right is routed to onViewClicked too, where its id falls to the default
        // branch.
        view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls each of the 55 fields that bind assigned, in the same order, so the target no longer
     * references views from the old tree.
     */
    @Override
    public void unbind(T target) {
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
        target.tvTakePhoto = null;
        target.llRefundChangeApprovel = null;
        target.tvCancelOrder = null;
        target.tvPayOrder = null;
        target.llCancleOrPayOrder = null;
        target.tvStoreName = null;
        target.tvPhoneNum = null;
        target.tvAddress = null;
        target.tvDiningOrderApplyAmount = null;
        target.tvDiningOrderPeron = null;
        target.tvDiningOrderPersonNum = null;
        target.tvDiningUseDate = null;
        target.tvDiningOrderUseTime = null;
        target.flLine15 = null;
        target.tvOrderId = null;
        target.tvOrderBookDate = null;
        target.llBookDate = null;
        target.tvOrderBookInfo = null;
        target.tvOrderApprovalId = null;
        target.llOrderApproval = null;
        target.tvOrderCostCenter = null;
        target.tvReasonLeft = null;
        target.tvOrderReason = null;
        target.tvOrderReasonComment = null;
        target.tvShowAllControlInformation = null;
        target.tvExceedLeft = null;
        target.tvOrderExceedReason = null;
        target.tvOrderExceedComment = null;
        target.rlExceedReason = null;
        target.llCheckReason = null;
        target.rvBill = null;
        target.llBillPanel = null;
        target.ivTel = null;
        target.llTel = null;
        target.llDetail = null;
        target.swipeRefreshLayout = null;
        target.diningOrderPic = null;
        target.tvBookingTime = null;
        target.tvCancelApprovalOrder = null;
        target.llOrderBookInfo = null;
        target.llOrderCustomField = null;
    }
}
