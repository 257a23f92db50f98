/*
 * Shows one purchase order's details: it reads an order id and an optional action-button flag from
 * the launching Intent, fetches the order through ApiRequestFactory and renders the response into
 * views bound by ButterKnife. loadOrder stores the response in orderDetail before calling
 * renderDetail, and later helpers and click handlers read that field, so they rely on a successful
 * load. Pull-down refresh, a confirmed receipt and a cancel request all call loadOrder again.
 * Clicks fan out from one onClick by view id to payment, cancellation, receipt confirmation,
 * logistics, the price breakdown and the agreement page.
 */
package com.talnelia.fenbeitong.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.order.model.OrderIdBean;
import com.talnelia.fenbeitong.ui.order.model.PurchaseOrderDetail;
import com.talnelia.fenbeitong.ui.purchase.ApplyAfterSaleActivity;
import com.talnelia.fenbeitong.ui.purchase.PurchaseProductDetailActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.text.NumberFormat;
import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * Relies on BaseRefreshActivity for the action bar and refresh indicator: startRefresh and
 * stopRefresh bracket each request, and refresh() is overridden to reload the order.
 */
public class PurchaseOrderDetailActivity extends BaseRefreshActivity {
    /**
     * Fields are package-private because the binder in this package assigns them directly; each is
     * null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.iv_order_detail_status)
    ImageView ivOrderDetailStatus;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_left_time)
    TextView tvLeftTime;
    @Bind(R.id.tv_customer_booking)
    TextView tvCustomerBooking;
    @Bind(R.id.tv_order_supplement)
    TextView tvOrderSupplement;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.tv_order_price_detail)
    TextView tvOrderPriceDetail;
    @Bind(R.id.tv_order_price_person)
    TextView tvOrderPricePerson;
    @Bind(R.id.tv_order_price_company)
    TextView tvOrderPriceCompany;
    @Bind(R.id.ll_person_pay)
    LinearLayout llPersonPay;
    @Bind(R.id.iv_price_detail)
    ImageView ivPriceDetail;
    @Bind(R.id.ll_price_detail)
    LinearLayout llPriceDetail;
    @Bind(R.id.tv_go2refund)
    TextView tvGo2refund;
    @Bind(R.id.tv_go2change)
    TextView tvGo2change;
    @Bind(R.id.tv_cancel_approval_order)
    TextView tvCancelApprovalOrder;
    @Bind(R.id.tv_go2costdetail)
    TextView tvGo2costdetail;
    @Bind(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @Bind(R.id.ll_refund_change_approvel)
    LinearLayout llRefundChangeApprovel;
    @Bind(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @Bind(R.id.tv_pay_order)
    TextView tvPayOrder;
    @Bind(R.id.ll_cancle_or_pay_order)
    LinearLayout llCancleOrPayOrder;
    @Bind(R.id.iv_logistics)
    ImageView ivLogistics;
    @Bind(R.id.tv_logistics)
    TextView tvLogistics;
    @Bind(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @Bind(R.id.ll_logistics)
    LinearLayout llLogistics;
    @Bind(R.id.iv_position)
    ImageView ivPosition;
    @Bind(R.id.tv_detail_addresses_name)
    TextView tvDetailAddressesName;
    @Bind(R.id.tv_detail_addresses_phone)
    TextView tvDetailAddressesPhone;
    @Bind(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @Bind(R.id.ll_order_purchases)
    LinearLayout llOrderPurchases;
    @Bind(R.id.tvDistributeTimeLabel1)
    TextView mTvDistributeTimeLabel1;
    @Bind(R.id.tvDistributeTime1)
    TextView mTvDistributeTime1;
    @Bind(R.id.llDistributeTimeItem1)
    LinearLayout mLlDistributeTimeItem1;
    @Bind(R.id.tvDistributeTimeLabel2)
    TextView mTvDistributeTimeLabel2;
    @Bind(R.id.tvDistributeTime2)
    TextView mTvDistributeTime2;
    @Bind(R.id.llDistributeTimeItem2)
    LinearLayout mLlDistributeTimeItem2;
    @Bind(R.id.tvDistributeTimeLabel3)
    TextView mTvDistributeTimeLabel3;
    @Bind(R.id.tvDistributeTime3)
    TextView mTvDistributeTime3;
    @Bind(R.id.llDistributeTimeItem3)
    LinearLayout mLlDistributeTimeItem3;
    @Bind(R.id.llDistributeTimePanel)
    LinearLayout mLlDistributeTimePanel;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_booking_time)
    TextView tvBookingTime;
    @Bind(R.id.tv_order_book_date)
    TextView tvOrderBookDate;
    @Bind(R.id.ll_book_date)
    LinearLayout llBookDate;
    @Bind(R.id.tv_order_book_info)
    TextView tvOrderBookInfo;
    @Bind(R.id.ll_order_book_info)
    LinearLayout llOrderBookInfo;
    @Bind(R.id.tv_order_approval_id)
    TextView tvOrderApprovalId;
    @Bind(R.id.ll_order_approval)
    LinearLayout llOrderApproval;
    @Bind(R.id.tv_order_cost_center)
    TextView tvOrderCostCenter;
    @Bind(R.id.tv_reason_left)
    TextView tvReasonLeft;
    @Bind(R.id.tv_order_reason)
    TextView tvOrderReason;
    @Bind(R.id.tv_order_reason_comment)
    TextView tvOrderReasonComment;
    @Bind(R.id.rl_order_reason)
    RelativeLayout rlOrderReason;
    @Bind(R.id.tv_show_all_control_information)
    TextView tvShowAllControlInformation;
    @Bind(R.id.tv_exceed_left)
    TextView tvExceedLeft;
    @Bind(R.id.tv_order_exceed_reason)
    TextView tvOrderExceedReason;
    @Bind(R.id.tv_order_exceed_comment)
    TextView tvOrderExceedComment;
    @Bind(R.id.rl_exceed_reason)
    RelativeLayout rlExceedReason;
    @Bind(R.id.ll_check_reason)
    LinearLayout llCheckReason;
    @Bind(R.id.iv_tel)
    ImageView ivTel;
    @Bind(R.id.ll_tel)
    LinearLayout llTel;
    @Bind(R.id.tv_purchase_explanation)
    TextView tvPurchaseExplanation;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_congirm_purchase)
    TextView tvCongirmPurchase;
    @Bind(R.id.iv_approval_right)
    ImageView ivApprovalRight;
    @Bind(R.id.tv_order_book_info_type)
    TextView tvOrderBookInfoType;
    @Bind(R.id.ll_order_custom_field)
    LinearLayout llOrderCustomField;
    @Bind(R.id.ll_control_information)
    LinearLayout llControlInformation;
    @Bind(R.id.ll_major_order)
    LinearLayout llMajorOrder;
    @Bind(R.id.recycler_major_product)
    RecyclerView recyclerMajorProduct;
    @Bind(R.id.tv_major_fee)
    TextView tvMajorFee;
    @Bind(R.id.tv_major_coupon)
    TextView tvMajorCoupon;
    @Bind(R.id.tv_major_total_price)
    TextView tvMajorTotalPrice;
    @Bind(R.id.ll_majou_coupon)
    LinearLayout llMajouCoupon;
    @Bind(R.id.recycler_major_price)
    RecyclerView recyclerMajorPrice;
    private NumberFormat numberFormat;
    /**
     * Latest successful response, null until the first load returns; updateStatusIcon,
     * setupMajorOrder and onClick read it instead of receiving it as a parameter.
     */
    private PurchaseOrderDetail orderDetail;
    /**
     * Order id taken from the Intent; every request made by this screen sends it.
     */
    private String orderId;

    /**
     * When false, renderDetail hides the refund/change/approval row, the cancel/pay bar and the
     * phone row; it stays true when the Intent has no such extra.
     */
    private boolean showActionButton = true;

    /**
     * Puts the id under the 'order_id' key that initData reads back; no button flag is added, so
     * the screen shows action buttons.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, PurchaseOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    /**
     * Same as newIntent plus the flag initData reads; passing false gives a view-only screen.
     */
    public static Intent newIntentWithButton(Context context, String orderId, boolean isShowBtn) {
        Intent intent = newIntent(context, orderId);
        intent.putExtra("extra_key_is_show_btn", isShowBtn);
        return intent;
    }

    /**
     * Order matters: setContentView precedes ButterKnife.bind so the views exist, and initData
     * sets orderId before loadOrder sends it. The generic title set here is replaced once
     * renderDetail knows the order type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order_detail);
        ButterKnife.bind(this);
        initActionBar("订单详情", "");
        initData();
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        loadOrder();
    }

    private void initData() {
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        orderId = getIntent().getStringExtra("order_id");
        showActionButton = getIntent().getBooleanExtra("extra_key_is_show_btn", true);
        // An empty id only shows a toast; onCreate still goes on to call loadOrder with it.
        if (StringUtil.isEmpty(orderId)) {
            ToastUtil.show(this, getString(R.string.get_order_failed));
        }
    }

    @Override
    public void refresh() {
        loadOrder();
    }

    /**
     * Shows the refresh indicator, requests the order and stops the indicator in onFinish. On
     * failure only the server message is shown, and whatever was rendered before stays on screen.
     */
    private void loadOrder() {
        startRefresh();
        ApiRequestFactory.getPurchaseOrder(this, orderId, new ApiRequestListener<PurchaseOrderDetail>() {
            @Override
            public void onSuccess(PurchaseOrderDetail detail) {
                // Assigned before renderDetail because updateStatusIcon and setupMajorOrder,
                // called from it, read this field rather than the parameter.
                PurchaseOrderDetailActivity.this.orderDetail = detail;
                renderDetail(detail);
            }

            @Override
            public void onFailure(long errorCode, String msg, String displayMessage) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Fills every section from one response and does nothing for a null detail. Visibility is
     * decided step by step and later steps can override earlier ones: updateStatusIcon may show
     * the logistics row or the cancel/pay bar, and the track-content, showActionButton and
     * can_process checks further down may hide them again.
     */
    private void renderDetail(final PurchaseOrderDetail detail) {
        if (detail != null) {
            // Only order_type 1 gets the first title; every other value, not only 2, gets the
            // second.
            if (detail.getMall_order().getOrder_type() == 1) {
                initActionBar("订单详情（因公）", "");
            } else {
                initActionBar("订单详情（因私）", "");
            }
            llDetail.setVisibility(View.VISIBLE);
            // Type 2 orders hide the control-information block, and when the fee info asks for it
            // they show the fee breakdown instead of the price-detail arrow; disabling
            // llPriceDetail stops its click from opening the price dialog.
            if(detail.getMall_order().getOrder_type()==2){
               // 因私隐藏监控信息
                llControlInformation.setVisibility(View.GONE);
                if (detail.getFee_details_info().isShow_main_fee()) {
                    llMajorOrder.setVisibility(View.VISIBLE);
                    ivPriceDetail.setVisibility(View.GONE);
                    tvOrderPriceDetail.setVisibility(View.GONE);
                    llPriceDetail.setEnabled(false);
                    setupMajorOrder(detail);
                }
                // Relabels the pay button for type 2; its click in onClick also branches on type 2
                // to the cashier screen.
                tvPayOrder.setText("支付");
            }

            ivApprovalRight.setVisibility(View.GONE);
            // Runs before the item loop and the later visibility checks; for status 4201 it reads
            // the first sku through orderDetail, which was assigned just before renderDetail was
            // called.
            updateStatusIcon(detail.getMall_order().getStatus().getKey());
            tvOrderStatus.setText(detail.getMall_order().getStatus().getValue());
            // Price text is '¥' followed by PriceFormatUtil's two-decimal form of the order total.
            tvOrderPrice.setText("¥" + PriceFormatUtil.twoDecimalFormat(detail.getMall_order().getTotal_price()));
            tvOrderId.setText(detail.getMall_order().getOrder_id());
            tvOrderBookDate.setText(DateUtil.getYMDHHMMSS(detail.getMall_order().getCreate_time()));
            tvOrderBookInfo.setText(detail.getMall_order().getEmployee_name());
            tvOrderBookInfoType.setText("下单人");
            tvDetailAddressesName.setText(detail.getMall_address().getName());
            tvDetailAddressesPhone.setText(detail.getMall_address().getPhone());
            tvDetailAddress.setText(detail.getMall_address().getDetail_info());
            // A null or empty comment hides the supplement line instead of showing it blank.
            if (TextUtils.isEmpty(detail.getComment())) {
                tvOrderSupplement.setVisibility(View.GONE);
            } else {
                tvOrderSupplement.setText(detail.getComment());
            }
            // Reason and detail each fall back to '无' (none) when null or empty, so these rows are
            // never blank.
            if (detail.getRemark().getReason() != null && !TextUtils.isEmpty(detail.getRemark().getReason())) {
                tvOrderReason.setText(detail.getRemark().getReason());
            } else {
                tvOrderReason.setText("无");
            }
            if (detail.getRemark().getDetail() != null && !TextUtils.isEmpty(detail.getRemark().getDetail())) {
                tvOrderReasonComment.setText(detail.getRemark().getDetail());
            } else {
                tvOrderReasonComment.setText("无");
            }

            // The approval row appears only when the order carries an apply id.
            if (!StringUtil.isEmpty(detail.getMall_order().getOrder_apply_id())) {
                llOrderApproval.setVisibility(View.VISIBLE);
                tvOrderApprovalId.setText(detail.getMall_order().getOrder_apply_id());
            } else {
                llOrderApproval.setVisibility(View.GONE);
            }
            // The container is cleared before the fields are added, so a refresh replaces its rows
            // rather than appending to them.
            if (!ListUtil.isEmpty(detail.getCustom_remark())) {
                llOrderCustomField.removeAllViews();
                addCustomFields(detail.getCustom_remark());
            }


            // Exceed text is filled only when the order is flagged exceeded and has exceed info;
            // an empty reason keeps the layout's text while an empty comment becomes '无'. Whether
            // the row is visible is left to the show-all click.
            if (detail.isExceeded()) {
                if (detail.getExceed_info() != null) {
                    if (!StringUtil.isEmpty(detail.getExceed_info().getReason())) {
                        tvOrderExceedReason.setText(detail.getExceed_info().getReason());
                    }

                    if (!StringUtil.isEmpty(detail.getExceed_info().getComment())) {
                        tvOrderExceedComment.setText(detail.getExceed_info().getComment());
                    } else {
                        tvOrderExceedComment.setText("无");
                    }
                }
            }
            // Empty cost attribution hides the cost-center text.
            if (!StringUtil.isEmpty(detail.getCost_attribution())) {
                tvOrderCostCenter.setText(detail.getCost_attribution());
            } else {
                tvOrderCostCenter.setVisibility(View.GONE);
            }

            // Item rows are rebuilt from scratch on every render so a refresh does not append
            // duplicates.
            llOrderPurchases.removeAllViews();
            for (int i = 0; i < detail.getSku_list().size(); i++) {
                View view = View.inflate(this, R.layout.item_purchase_order_detail, null);
                TextView tvPurchaseName = (TextView) view.findViewById(R.id.tv_purchase_name);
                TextView tvPurcharsePrice = (TextView) view.findViewById(R.id.tv_purchase_price);
                TextView tvPurcharseCount = (TextView) view.findViewById(R.id.tv_purchase_count);
                ImageView ivPurchasePic = (ImageView) view.findViewById(R.id.img_purchase);
                final TextView tvApplyForStatus = (TextView) view.findViewById(R.id.tv_apply_aftermarket);
                View line = view.findViewById(R.id.line);
                // Only the last row hides its divider: with three items, rows 0 and 1 show it and
                // row 2 does not.
                if (i == detail.getSku_list().size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                tvPurchaseName.setText(detail.getSku_list().get(i).getShort_description());
                tvPurcharsePrice.setText(PriceFormatUtil.twoDecimalFormat(detail.getSku_list().get(i).getPar_price()));
                tvPurcharseCount.setText("×" + detail.getSku_list().get(i).getAmount());
                Glide.with(getBaseContext()).load(detail.getSku_list().get(i).getImage_main_path()).placeholder(R.drawable.ic_holder_hotel_small).centerCrop().into(ivPurchasePic);
                // The after-sale link needs status 4202 and can_process; the second check runs
                // after the first, so a false can_process hides the link even when the status
                // matches.
                if (detail.getMall_order().getStatus().getKey() == 4202) {
                    tvApplyForStatus.setVisibility(View.VISIBLE);
                } else {
                    tvApplyForStatus.setVisibility(View.GONE);
                }
                if (!detail.isCan_process()) {
                    tvApplyForStatus.setVisibility(View.GONE);

                }
                // Final copy of the loop index for the anonymous listeners below, so each listener
                // keeps its own row's position.
                final int index = i;
                tvApplyForStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks the server whether this sku may get after-sale service and opens
                        // the after-sale form, with the whole detail and the row index, only on
                        // success; a refusal shows the server message.
                        startRefresh();
                        ApiRequestFactory.getIsCanApplyAftersale(this, orderId, detail.getSku_list().get(index).getSku_id(), new ApiRequestListener<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                startActivity(ApplyAfterSaleActivity.newIntent(PurchaseOrderDetailActivity.this, detail, index));
                            }

                            @Override
                            public void onFailure(long errorCode, String msg, @Nullable String displayMessage) {
                                ToastUtil.show(PurchaseOrderDetailActivity.this, msg);

                            }

                            @Override
                            public void onFinish() {
                                stopRefresh();
                            }
                        });

                    }
                });
                // Tapping the rest of the row opens the product page for that sku, passing the
                // order type along.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(PurchaseProductDetailActivity.newIntent(PurchaseOrderDetailActivity.this, detail.getSku_list().get(index).getSku_id(),detail.getMall_order().getOrder_type()));
                    }
                });

                llOrderPurchases.addView(view);
            }

            // Empty track content hides the logistics row; otherwise time and text are filled when
            // present but visibility is left as updateStatusIcon set it. Example: status 4102 hid
            // the row there, and non-empty content here does not show it again.
            if (StringUtil.isEmpty(detail.getOrder_track().getContent())) {
                llLogistics.setVisibility(View.GONE);
            } else {
                if (!(detail.getOrder_track().getMsg_time() == null) && !TextUtils.isEmpty(detail.getOrder_track().getMsg_time())) {
                    tvLogisticsTime.setText(detail.getOrder_track().getMsg_time());
                }
                if (detail.getOrder_track().getContent() != null && !TextUtils.isEmpty(detail.getOrder_track().getContent())) {
                    tvLogistics.setText(detail.getOrder_track().getContent());
                }

            }

            // Runs after updateStatusIcon, so a view-only launch hides these rows whatever the
            // status.
            if (!showActionButton) {
                llRefundChangeApprovel.setVisibility(View.GONE);
                llCancleOrPayOrder.setVisibility(View.GONE);
                llTel.setVisibility(View.GONE);
            }

            // Same override for orders the server marks as not processable; the phone row is left
            // alone here.
            if (!detail.isCan_process()) {
                llCancleOrPayOrder.setVisibility(View.GONE);
                llRefundChangeApprovel.setVisibility(View.GONE);
            }


            // Picks the delivery-time layout from two flags: small products only gives one row,
            // appliances only gives a reserving row plus an optional install row, both give
            // small-item, reserving and optional install rows, and neither flag, or no promise
            // info, hides the whole panel.
            PurchaseOrderDetail.PromiseInfo promiseInfo = detail.getPromise_info();
            if (promiseInfo != null) {
                boolean hasSmallProduct = promiseInfo.isHas_small_product();
                boolean hasAppliance = promiseInfo.isHas_appliance();

                // The promise and reserving flags only choose between a formatted date and the
                // 'unknown' string, while the install flag also decides whether its row is shown.
                // Example: both kinds present and install_date empty gives rows 1 and 2 visible
                // and row 3 gone.
                boolean shouldShowPromiseDateRow = hasSmallProduct && !StringUtil.isEmpty(promiseInfo.getPromise_date());
                boolean shouldShowReservingDateRow = hasAppliance && !StringUtil.isEmpty(promiseInfo.getReserving_date());
                boolean shouldShowInstallDateRow = hasAppliance && !StringUtil.isEmpty(promiseInfo.getInstall_date());

                if (hasSmallProduct && !hasAppliance) {        // 全中小件
                    mLlDistributeTimeItem1.setVisibility(View.VISIBLE);
                    mLlDistributeTimeItem2.setVisibility(View.GONE);
                    mLlDistributeTimeItem3.setVisibility(View.GONE);
                    mTvDistributeTimeLabel1.setText("配送时间");
                    String promiseTimeText = shouldShowPromiseDateRow ? UIUtil.getSmallDistributeDateTimeString(promiseInfo.getPromise_date(), promiseInfo.getPromise_time_range()) : getString(R.string.purchase_distribution_time_unknown);
                    mTvDistributeTime1.setText(promiseTimeText);

                } else if (!hasSmallProduct && hasAppliance) { // 纯大家电
                    // Appliances only: row 1 carries the reserving date, row 2 the install date
                    // when it is present, row 3 stays hidden.
                    mLlDistributeTimeItem1.setVisibility(View.VISIBLE);
                    mLlDistributeTimeItem2.setVisibility(shouldShowInstallDateRow ? View.VISIBLE : View.GONE);
                    mLlDistributeTimeItem3.setVisibility(View.GONE);

                    mTvDistributeTimeLabel1.setText("大家电配送");
                    String reservingText = shouldShowReservingDateRow ? UIUtil.getBigProductDateString(promiseInfo.getReserving_date()) : getString(R.string.purchase_distribution_time_unknown);
                    mTvDistributeTime1.setText(reservingText);

                    if (shouldShowInstallDateRow) {
                        mTvDistributeTimeLabel2.setText("大家电安装");
                        String installText = UIUtil.getBigProductDateString(promiseInfo.getInstall_date());
                        mTvDistributeTime2.setText(installText);
                    }
                } else if (hasSmallProduct && hasAppliance) { // 中小件&大家电

                    // Both kinds: row 1 is the small-item time, row 2 the appliance reserving
                    // date, row 3 the install date when present.
                    mLlDistributeTimeItem1.setVisibility(View.VISIBLE);
                    mLlDistributeTimeItem2.setVisibility(View.VISIBLE);
                    mLlDistributeTimeItem3.setVisibility(shouldShowInstallDateRow ? View.VISIBLE : View.GONE);

                    mTvDistributeTimeLabel1.setText("中小件配送");
                    String promiseTimeText = shouldShowPromiseDateRow ? UIUtil.getSmallDistributeDateTimeString(promiseInfo.getPromise_date(), promiseInfo.getPromise_time_range()) : getString(R.string.purchase_distribution_time_unknown);
                    mTvDistributeTime1.setText(promiseTimeText);

                    mTvDistributeTimeLabel2.setText("大家电配送");
                    String reservingText = shouldShowReservingDateRow ? UIUtil.getBigProductDateString(promiseInfo.getReserving_date()) : getString(R.string.purchase_distribution_time_unknown);
                    mTvDistributeTime2.setText(reservingText);

                    if (shouldShowInstallDateRow) {
                        mTvDistributeTimeLabel3.setText("大家电安装");
                        String installText = UIUtil.getBigProductDateString(promiseInfo.getInstall_date());
                        mTvDistributeTime3.setText(installText);
                    }
                } else {
                    mLlDistributeTimePanel.setVisibility(View.GONE);
                }

            } else {
                mLlDistributeTimePanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the fee breakdown with a list of sku lines, a list of price items, then coupon,
     * freight and total. Only renderDetail's type 2 branch calls it, after orderDetail has been
     * set, which matters because the price list is read from that field rather than the parameter.
     */
    private void setupMajorOrder(final PurchaseOrderDetail detail) {
        recyclerMajorProduct.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so these lists move with the outer NestedScrollView instead of
        // scrolling on their own.
        recyclerMajorProduct.setNestedScrollingEnabled(false);
        BaseQuickAdapter<PurchaseOrderDetail.FeeDetailBean.SkuInfoListBean, BaseViewHolder> skuInfoListBeanBaseQuickAdapter = new BaseQuickAdapter<PurchaseOrderDetail.FeeDetailBean.SkuInfoListBean, BaseViewHolder>(R.layout.item_purchase_order_major, detail.getFee_details_info().getSku_info_list()) {
            @Override
            protected void convert(BaseViewHolder helper, PurchaseOrderDetail.FeeDetailBean.SkuInfoListBean item) {
                convertSkuItem(helper, item);
            }

            protected void convertSkuItem(BaseViewHolder helper, PurchaseOrderDetail.FeeDetailBean.SkuInfoListBean item) {
                helper.setText(R.id.tv_major_pro_name, item.getShort_description());
                // Each sku line reads as the amount, ' x', '¥' and the formatted par price, so an
                // amount of 2 gives '2 x¥' followed by the price.
                helper.setText(R.id.tv_major_pro_price, item.getAmount() + " x" + "¥" + PriceFormatUtil.twoDecimalFormat(item.getPar_price()));
            }
        };
        recyclerMajorProduct.setAdapter(skuInfoListBeanBaseQuickAdapter);

        recyclerMajorPrice.setLayoutManager(new LinearLayoutManager(this));
        recyclerMajorPrice.setNestedScrollingEnabled(false);
        BaseQuickAdapter<PurchaseOrderDetail.PriceDetailBean, BaseViewHolder> feeDetailBeanBaseQuickAdapter = new BaseQuickAdapter<PurchaseOrderDetail.PriceDetailBean, BaseViewHolder>(R.layout.item_charge_detail, orderDetail.getFee_details_info().getPrice_pay_detail()) {
            @Override
            protected void convert(BaseViewHolder helper, PurchaseOrderDetail.PriceDetailBean item) {
                convertPriceItem(helper, item);
            }

            protected void convertPriceItem(BaseViewHolder helper, PurchaseOrderDetail.PriceDetailBean item) {
                helper.setText(R.id.tv_charge_detail_type, item.getName());
                helper.setText(R.id.tv_car_charge_detail_price, PriceFormatUtil.twoDecimalFormat(item.getAmount()));
            }
        };
        recyclerMajorPrice.setAdapter(feeDetailBeanBaseQuickAdapter);
        // A coupon value of exactly 0 hides the coupon row; any other value is shown with a '-¥'
        // prefix.
        if (detail.getFee_details_info().getCoupon_value() == 0) {
            llMajouCoupon.setVisibility(View.GONE);
        } else {
            tvMajorCoupon.setText("-¥" + PriceFormatUtil.twoDecimalFormat(detail.getFee_details_info().getCoupon_value()));
        }
        tvMajorFee.setText("¥" + PriceFormatUtil.twoDecimalFormat(detail.getFee_details_info().getFreight()));
        tvMajorTotalPrice.setText("¥" + PriceFormatUtil.twoDecimalFormat(detail.getFee_details_info().getTotal_price()));
    }

    /**
     * Appends one title/content row per custom field in list order; the caller clears the
     * container first.
     */
    private void addCustomFields(ArrayList<CustomFieldBean> customFieldBeen) {
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < customFieldBeen.size(); i++) {
            View view = createCustomFieldView(inflater, customFieldBeen.get(i));
            llOrderCustomField.addView(view);
        }
    }

    /**
     * Inflated with no parent, so layout_* attributes on the row's root are ignored and addView
     * supplies default layout params.
     */
    private View createCustomFieldView(LayoutInflater inflater, CustomFieldBean fieldBean) {
        View view = inflater.inflate(R.layout.item_layout_order_custom_field, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_panel_custom_title);
        tvTitle.setText(fieldBean.getCustom_field_title());

        TextView tvContent = (TextView) view.findViewById(R.id.tv_panel_custom_content);
        tvContent.setText(fieldBean.getCustom_field_content());

        return view;
    }

    /**
     * Maps the status key to the header icon and to the visibility of the cancel/pay bar, the
     * logistics row and the confirm-receipt button. Keys not listed change nothing, so the
     * layout's defaults or the previous render's state remain, and renderDetail may hide some of
     * these views again afterwards.
     */
    private void updateStatusIcon(int status) {
        switch (status) {
            // The only status that shows the cancel/pay bar.
            case 4102:
                llCancleOrPayOrder.setVisibility(View.VISIBLE);
                llLogistics.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            case 4201:
                llLogistics.setVisibility(View.VISIBLE);
                // The confirm-receipt button depends only on the first sku's isfb_product flag;
                // the other skus are not checked.
                if(orderDetail.getSku_list().get(0).isfb_product()){
                    tvCongirmPurchase.setVisibility(View.VISIBLE);
                }else{
                    tvCongirmPurchase.setVisibility(View.GONE);
                }
                llCancleOrPayOrder.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            case 4202:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                llCancleOrPayOrder.setVisibility(View.GONE);
                tvCongirmPurchase.setVisibility(View.GONE);
                break;
            // 4203 only changes the icon and leaves every visibility as it was.
            case 4203:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_failed);
                break;
            case 4204:
                llCancleOrPayOrder.setVisibility(View.GONE);
                llLogistics.setVisibility(View.VISIBLE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_failed);
                break;
            case 4205:
                llCancleOrPayOrder.setVisibility(View.GONE);
                llLogistics.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            // 4700 and 4701 share one branch.
            case 4700:
            case 4701:
                llLogistics.setVisibility(View.GONE);
                llCancleOrPayOrder.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                break;
            default:
                break;
        }
    }

    /**
     * One handler for every click the binder wires; each case matches one id in this annotation's
     * list, and ids not listed fall through without action.
     */
    @OnClick({R.id.actionbar_back, R.id.ll_price_detail, R.id.tv_congirm_purchase, R.id.tv_cancel_order, R.id.tv_pay_order, R.id.ll_tel,R.id.tv_purchase_explanation, R.id.ll_logistics, R.id.tv_show_all_control_information})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ll_tel:
                DialogUtil.showServiceDialog(this);
                break;
            // Expands the control information once: shows the reason comment, the exceed row only
            // when exceed info exists and the custom fields only when that list is non-empty, then
            // hides the toggle itself.
            case R.id.tv_show_all_control_information:
                tvOrderReasonComment.setVisibility(View.VISIBLE);
                if (orderDetail.getExceed_info() == null) {
                    rlExceedReason.setVisibility(View.GONE);
                } else {
                    rlExceedReason.setVisibility(View.VISIBLE);
                }
                if (ListUtil.isEmpty(orderDetail.getCustom_remark())) {
                    llOrderCustomField.setVisibility(View.GONE);
                } else {
                    llOrderCustomField.setVisibility(View.VISIBLE);
                }
                tvShowAllControlInformation.setVisibility(View.GONE);
                break;
            case R.id.ll_logistics:
                // Uses the order id from the loaded detail rather than the one from the Intent.
                startActivity(PurchaseLogisticsActivity.newIntent(this, orderDetail.getMall_order().getOrder_id()));
                break;
            case R.id.tv_purchase_explanation:
                // The agreement URL is a string resource with StringUtil.cacheTag() appended.
                startActivity(WebAtivity.newIntent(getBaseContext(), "", getBaseContext().getString(R.string.purchase_agreement_url) + StringUtil.cacheTag()));
                break;
            case R.id.ll_price_detail:
                // The dialog gets the order total, coupon value, the whole detail and its order
                // type; showPurchasePrices fills it before show.
                HotelOrderDetailPriceDialog priceDialog =
                        new HotelOrderDetailPriceDialog(this, null, orderDetail.getMall_order().getTotal_price(), orderDetail.getMall_order().getCoupon_value(), null, orderDetail,orderDetail.getMall_order().getOrder_type());
                priceDialog.showPurchasePrices(orderDetail);
                priceDialog.show();

                break;

            case R.id.tv_congirm_purchase:
                // Receipt is confirmed only after the user accepts this dialog.
                DialogUtil.build2BtnDialog(this, "确定要确认收货吗", "确定", "取消", false, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                        confirmReceipt();
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).show();
                break;
            case R.id.tv_cancel_order:
                showCancelDialog();
                break;
            case R.id.tv_pay_order:
                // Type 2 orders go to the cashier screen with the purchase product code; every
                // other type is paid directly through payOrder.
                if(orderDetail.getMall_order().getOrder_type()==2){
                    startActivity(PrivateCashierV2Activity.newIntent(this, Constants.ProductType.PURCHASE.getCode(), orderId));
                }else{
                    payOrder();
                }
                break;
        }
    }

    /**
     * On success hides the confirm button and reloads, so status and buttons are re-rendered from
     * the server; on failure shows the server message. The indicator is stopped in onFinish.
     */
    private void confirmReceipt() {
        startRefresh();
        ApiRequestFactory.confirmReceipt(this, orderId, new ApiRequestListener<OrderIdBean>() {
            @Override
            public void onSuccess(OrderIdBean orderIdBean) {
                ToastUtil.show(PurchaseOrderDetailActivity.this, "确认收货成功");
                tvCongirmPurchase.setVisibility(View.GONE);
                loadOrder();
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String displayMessage) {
                ToastUtil.show(PurchaseOrderDetailActivity.this, msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * The order is cancelled only after the positive button is pressed.
     */
    private void showCancelDialog() {
        DialogUtil.build2BtnDialog(this, "是否取消订单", getString(R.string.cancel_dialog_positive), getString(R.string.cancel_dialog_nagetive), true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                cancelOrder();
            }

            @Override
            public void onNegativeClick(View v) {

            }
        }).show();
    }

    /**
     * Success hides the cancel/pay bar at once. onFinish calls loadOrder instead of stopRefresh,
     * so the screen is re-rendered from the server and that load's own onFinish stops the
     * indicator.
     */
    private void cancelOrder() {
        startRefresh();
        ApiRequestFactory.cancelPurchaseOrder(this, orderId, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtil.show(PurchaseOrderDetailActivity.this, "取消成功");
                llCancleOrPayOrder.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(long errorCode, String msg, String displayMessage) {
                ToastUtil.show(PurchaseOrderDetailActivity.this, msg);
            }

            @Override
            public void onFinish() {
                loadOrder();
            }
        });
    }

    /**
     * Pays through the API for orders other than type 2. The button is disabled before sending so
     * another tap cannot start a second payment, and it is enabled again when the response code is
     * non-zero or the request fails.
     */
    private void payOrder() {
        tvPayOrder.setEnabled(false);
        final Dialog loadingDialog = DialogUtil.buildProgressDialog(this, false, "正在支付,请耐心等待..");
        loadingDialog.show();
        ApiRequestFactory.payPurchaseOrder(this, orderId, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Code 0 counts as paid and closes the screen; any other code is treated as a
                // failed payment the user can retry.
                if (baseBean.getCode() == 0) {
                    ToastUtil.show(PurchaseOrderDetailActivity.this, "支付成功");
                    llCancleOrPayOrder.setVisibility(View.GONE);
                    finish();
                } else {
                    tvPayOrder.setEnabled(true);
                    ToastUtil.show(PurchaseOrderDetailActivity.this, "支付失败,请尝试重新支付");
                }
            }

            @Override
            public void onFailure(long errorCode, String msg, String displayMessage) {
                loadingDialog.dismiss();

                tvPayOrder.setEnabled(true);
                ToastUtil.show(PurchaseOrderDetailActivity.this, msg + "请尝试重新支付");
                loadingDialog.dismiss();
            }

            @Override
            public void onFinish() {
                // The progress dialog is dismissed here as well as in onFailure.
                loadingDialog.dismiss();

            }
        });
    }
}
