/*
 * Displays one hotel order fetched by id and lets the user act on it: pay, cancel, request a
 * refund, rebook, or open related approvals and a price breakdown. onResume and the base class's
 * refresh hook both call loadOrderDetail, whose success callback passes the response to
 * showOrderDetail; that method stores it in orderDetail and rewrites texts and visibility from the
 * status code, order_type, payment flags and lists it carries. Later steps in showOrderDetail and
 * updateStatusIcon override earlier ones, so the order of blocks decides what ends up visible.
 * Most click cases in onClick read orderDetail and so rely on a load having succeeded, and
 * cancelling reloads the order when the request ends.
 */
package com.talnelia.fenbeitong.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import anet.channel.util.Utils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.approval.MidTravelApprovalDetailActivityNew;
import com.talnelia.fenbeitong.ui.approval.MyApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.hotel.HotelDetailActivity;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailRequest;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderPriceDetail;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.annotation.Nullable;

/**
 * Swipe-to-refresh plumbing (startRefresh, stopRefresh, initSwipeRefreshLayout and the refresh
 * hook) is inherited from BaseRefreshActivity; this class supplies the order-specific loading and
 * display.
 */
public class HotelOrderDetailActivity extends BaseRefreshActivity {

    /**
     * Extra keys shared by buildIntent, buildIntentWithButtons and loadIntentExtras; the writers
     * and the reader must use the same strings.
     */
    private static final String EXTRA_KEY_ORDER_ID = "order_id";
    private static final String EXTRA_KEY_IS_SHOW_BTNS = "extra_key_is_show_btn";

    /**
     * Set once in loadIntentExtras and sent with the detail, price-detail and pay requests and to
     * the cashier screens; cancelOrder uses the id from the loaded order instead.
     */
    private String orderId;
    /**
     * Null until the first successful load and replaced on every load; every onClick case except
     * back, phone and guarantee dereferences it.
     */
    private HotelOrderDetail orderDetail;//订单详情
    /**
     * Filled by the first successful price-detail request and reused for later dialogs; nothing in
     * this class clears it when the order is reloaded.
     */
    private HotelOrderPriceDetail priceDetail;//价格详情

    @Bind(R.id.iv_order_detail_status)
    ImageView ivOrderDetailStatus;
    @Bind(R.id.iv_campaign)
    ImageView ivCampaign;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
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
    @Bind(R.id.ll_price_detail)
    LinearLayout llPriceDetail;
    @Bind(R.id.iv_price_detail)
    ImageView ivPriceDetail;
    @Bind(R.id.tv_go2refund)
    TextView tvGo2refund;//申请退订
    @Bind(R.id.tv_go2change)
    TextView tvGo2change;//变更订单
    @Bind(R.id.tv_go2costdetail)
    TextView tvGo2costdetail;//查看费用明细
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

    @Bind(R.id.tvStoreName)
    TextView tvStoreName;
    @Bind(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvHotelName)
    TextView tvHotelName;
    @Bind(R.id.tv_hotel_desc)
    TextView tvHotelDesc;
    @Bind(R.id.tvCheckInDateLabel)
    TextView tvCheckInDateLabel;
    @Bind(R.id.tvCancelRuleLabel)
    TextView tvCancelRuleLabel;
    @Bind(R.id.tvCheckInDate)
    TextView tvCheckInDate;
    @Bind(R.id.tvCancelRule)
    TextView tvCancelRule;
    @Bind(R.id.tvRefundHint)
    TextView tvRefundHint;
    @Bind(R.id.tvCheckInPersonNameLabel)
    TextView tvCheckInPersonNameLabel;//入住人
    @Bind(R.id.ll_hotel_passenger)
    LinearLayout llHotelPassenger;
    @Bind(R.id.tv_order_contact)
    TextView tvOrderContact;
    @Bind(R.id.ll_insurance_container)
    LinearLayout llInsuranceContainer;//保险容器


    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_order_book_date)
    TextView tvOrderBookDate;
    @Bind(R.id.ll_book_date)
    LinearLayout llBookDate;//预订时间
    @Bind(R.id.tv_order_book_info)
    TextView tvOrderBookInfo;
    @Bind(R.id.tv_order_approval_id)
    TextView tvOrderApprovalId;
    @Bind(R.id.ll_order_approval)
    LinearLayout llOrderApproval;//审批单号
    @Bind(R.id.tv_order_cost_center)
    TextView tvOrderCostCenter;
    @Bind(R.id.tv_reason_left)
    TextView tvReasonLeft;
    @Bind(R.id.tv_order_reason)
    TextView tvOrderReason;
    @Bind(R.id.tv_order_reason_comment)
    TextView tvOrderReasonComment;
    @Bind(R.id.tv_show_all_control_information)
    TextView tvShowAllControlInformation;

    @Bind(R.id.tv_exceed_left)
    TextView tvExceedLeft;
    @Bind(R.id.tv_order_exceed_reason)
    TextView tvOrderExceedReason;
    @Bind(R.id.tv_order_exceed_comment)
    TextView tvOrderExceedComment;
    @Bind(R.id.rl_exceed_reason)
    RelativeLayout rlExceedReason;//是否超标
    @Bind(R.id.ll_check_reason)
    LinearLayout llCheckReason;
    @Bind(R.id.iv_tel)
    ImageView ivTel;//电话图标
    @Bind(R.id.ll_tel)
    LinearLayout llTel;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.text_order_refund_amount)
    TextView textOrderRefundAmount;//退款金额
    @Bind(R.id.text_order_refund_fee)
    TextView textOrderRefundFee;//手续费
    @Bind(R.id.text_order_refund_total)
    TextView textOrderRefundTotal;//退款总计
    @Bind(R.id.linear_order_refund)
    LinearLayout linearOrderRefund;//退款总计详情
    @Bind(R.id.tv_check_out_tip)
    TextView tvCheckOutTip;
    @Bind(R.id.text_top_notice)
    TextView textTopNotice;//顶部提示
    @Bind(R.id.img_top_notice)
    ImageView imgTopNotice;//顶部提示
    @Bind(R.id.linear_top_notice)
    LinearLayout linearTopNotice;//顶部提示
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;//顶部提示

    @Bind(R.id.tv_cancel_approval_order)
    TextView tvCancelApprovalOrder;//取消审批
    @Bind(R.id.tv_customer_booking)
    TextView tvCustomerBooking;//代客预定标识
    @Bind(R.id.tv_new_add_remark)
    TextView tvNewAddRemark;//备注
    @Bind(R.id.ll_new_add_remark)
    LinearLayout llNewAddRemark;//备注
    @Bind(R.id.rl_order_reason)
    RelativeLayout rlOrderReason;
    @Bind(R.id.iv_label_hotel_qiye)
    ImageView ivLabelHotelQiye;//企业专享标识

    @Bind(R.id.ll_order_custom_field)
    LinearLayout llOrderCustomField;
    @Bind(R.id.ll_special)
    LinearLayout ll_special;//特殊通道
    @Bind(R.id.tv_special)
    TextView tv_special;
    @Bind(R.id.ll_control_information)
    LinearLayout llControlInformation;
    @Bind(R.id.tv_contact_type)
    TextView tvContactType;
    @Bind(R.id.tv_refund_desc)
    TextView tvRefundDesc;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.tv_refund_total_desc)
    TextView tvRefundTotalDesc;
    @Bind(R.id.ll_shuttle)
    LinearLayout llShuttle;
    @Bind(R.id.tv_tip_xiang)
    TextView tvTipXiang;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.ll_info_detail)
    LinearLayout llInfoDetail;
    @Bind(R.id.tv_breakfest)
    TextView tvBreakfest;//早餐
    @Bind(R.id.ll_company_refund)
    LinearLayout llCompanyRefund;//公司
    @Bind(R.id.recycler_refund_personal)
    RecyclerView recyclerRefundPersonal;//个人

    @Bind(R.id.view_line_top)
    View viewLineTop;//活动图标上方之线
    @Bind(R.id.tv_campaign_desc)
    TextView tvCampaignDesc;//活动图文
    @Bind(R.id.ll_hotel_campaign)
    LinearLayout llHotelCampaign;//活动图标框

    /**
     * Stay dates for the rebook request; only onClick assigns them, defaulting to now and one day
     * later, and once set they are reused for later taps. showOrderDetail works with local
     * variables of the same names instead.
     */
    private Calendar checkInCalendar;
    private Calendar checkOutCalendar;
    /**
     * Each rebook tap appends two more calendars, but the request reads only indexes 0 and 1, so
     * the first pair added is what gets sent.
     */
    private List<Calendar> stayCalendars;
    /**
     * Read from the intent; false hides the cancel/pay bar, the refund bar and the phone row at
     * the end of showOrderDetail.
     */
    private boolean showButtons = true;//是否显示操作按钮
    private long delayMillis=900;

    /**
     * Without the button extra, loadIntentExtras falls back to true, so this form shows the action
     * buttons.
     */
    public static Intent buildIntent(Context context, String orderId) {
        Intent intent = new Intent(context, HotelOrderDetailActivity.class);
        intent.putExtra(EXTRA_KEY_ORDER_ID, orderId);
        return intent;
    }

    /**
     * Same intent as buildIntent with the button flag added.
     */
    public static Intent buildIntentWithButtons(Context context, String orderId, boolean showButtons) {
        Intent intent = buildIntent(context, orderId);
        intent.putExtra(EXTRA_KEY_IS_SHOW_BTNS, showButtons);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_order_detail_v2);
        ButterKnife.bind(this);

        initActionBar("订单详情", "");
        loadIntentExtras();
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
    }

    /**
     * A missing order id extra leaves orderId null, and that value is then used by every request.
     */
    private void loadIntentExtras() {
        orderId = getIntent().getStringExtra(EXTRA_KEY_ORDER_ID);
        showButtons = getIntent().getBooleanExtra(EXTRA_KEY_IS_SHOW_BTNS, true);
    }

    @Override
    public void refresh() {
        loadOrderDetail();
    }

    /**
     * startRefresh here is balanced by stopRefresh in onFinish rather than in onSuccess. On
     * failure only a toast is shown, and the views keep whatever the previous load drew.
     */
    private void loadOrderDetail() {
        startRefresh();
        ApiRequestFactory.getHotelOrderDetail(this, orderId, new ApiRequestListener<HotelOrderDetail>() {
            @Override
            public void onSuccess(HotelOrderDetail response) {
                showOrderDetail(response);
            }

            @Override
            public void onFailure(long error, String message, String description) {
                ToastUtil.show(HotelOrderDetailActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * A null response returns before orderDetail or any view is touched, so the screen keeps the
     * previous order.
     */
    private void showOrderDetail(HotelOrderDetail info) {
        if (info == null) {
            return;
        }
        //判断是因公还是因私
        if (info.getOrder_type() == 1) {
            initActionBar("订单详情（因公）", "");
        } else {
           initActionBar("订单详情（因私）", "");
        }
        this.orderDetail = info;
        // View updates are skipped when getVisible() is false, but orderDetail has already been
        // replaced, so click handlers then use the new data while the views show the old.
        if (getVisible()) {
            // Defaults for this pass; several are overridden further down, for example
            // tvTakePhoto's visibility by the rebook status list.
            llDetail.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.VISIBLE);
            tvGo2refund.setText("申请退订");
            tvTakePhoto.setVisibility(View.VISIBLE);
            tvTakePhoto.setText("再次预订");
            if (orderDetail.getDuring_apply_info() != null) {
                tvGo2costdetail.setVisibility(View.VISIBLE);
            } else {
                tvGo2costdetail.setVisibility(View.GONE);
            }

            //活动针对信息
            if (ListUtil.isEmpty(info.getCampaign_info())) {
                llHotelCampaign.setVisibility(View.GONE);
                viewLineTop.setVisibility(View.GONE);
            } else {
                llHotelCampaign.setVisibility(View.VISIBLE);
                viewLineTop.setVisibility(View.VISIBLE);
              OperationInfo operationInfo = (OperationInfo) ACache.get(DeviceInfo.getContext()).getAsObject("operation_info");
                Map<String, String> campaign_type_pic_url = operationInfo != null ? operationInfo.getCampaign_type_pic_url() : null;
                if (campaign_type_pic_url != null) {
                    Glide.with(getApplicationContext()).load(campaign_type_pic_url.get(info.getCampaign_info().get(0).getCampaign_type() + "")).into(ivCampaign);
                }
                tvCampaignDesc.setText(info.getCampaign_info().get(0).getCampaign_short_desc());
            }

            // Statuses in this list get the price-detail hint and a tappable price row; the refund
            // block further down sets llPriceDetail's enabled state again for every order, so that
            // later value is the one that stays.
            if (info.getStatus() == 2150
                    || info.getStatus() == 2200
                    || info.getStatus() == 2210
                    || info.getStatus() == 2300
                    || info.getStatus() == 2301
                    || info.getStatus() == 2401
                    || info.getStatus() == 2500
                    || info.getStatus() == 2501
                    || info.getStatus() == 2502
                    || info.getStatus() == 2700
                    ) {
                //可查看明细
                tvOrderPriceDetail.setVisibility(View.VISIBLE);
                llPriceDetail.setEnabled(true);
            } else {
                tvOrderPriceDetail.setVisibility(View.GONE);
                llPriceDetail.setEnabled(false);
            }

            //会员权益
            if (StringUtil.isEmpty(orderDetail.getMember_rights())) {
                tvTipXiang.setVisibility(View.GONE);
            } else {
                tvTipXiang.setVisibility(View.VISIBLE);
                tvTipXiang.setText(orderDetail.getMember_rights());
            }
            //早餐
            if (orderDetail.getBreakfast_pair() != null && !StringUtil.isEmpty(orderDetail.getBreakfast_pair().getValue())) {
                tvBreakfest.setText(orderDetail.getBreakfast_pair().getValue());
            }
            tvPayOrder.setText("去支付");
            // Statuses 2301 and 2700 always show total_pay_price. Otherwise, with the person-pay
            // flag and can_process, statuses 2501, 2200 and 2500 show personal_pay_price in color
            // c002: a 2200 order shows the personal amount with "总额" plus total_pay_price and
            // "企业支付金额" plus total_price beneath. Without can_process the company amount is shown
            // in c004, and without the flag only total_pay_price is shown and the split row is
            // hidden.
            if (info.getStatus() == 2301
                    || info.getStatus() == 2700) {
                tvOrderPrice.setText(info.getTotal_pay_price());
                //已取消
            } else {
                //个人支付标识
                if (info.isPerson_pay_flag()) {
                    llPersonPay.setVisibility(View.VISIBLE);
                    tvOrderPriceDetail.setVisibility(View.GONE);
                    //按钮显示个人支付金额
                    if (info.isCan_process()) {
                        tvRefundDesc.setText("个人支付金额");
                        tvRefundTotalDesc.setText("个人退款金额");
                        if (orderDetail.getStatus() == 2501
                                || orderDetail.getStatus() == 2200
                                || orderDetail.getStatus() == 2500) {
                            tvOrderPrice.setText(info.getPersonal_pay_price());
                        } else {
                            tvOrderPrice.setText(info.getTotal_pay_price());
                        }
                        tvOrderPrice.setTextColor(getResources().getColor(R.color.c002));
                        // Status 2800 replaces the price just set with personal_pay_price and
                        // relabels both lines as refund totals.
                        if(orderDetail.getStatus()==2800){
                            tvOrderPrice.setText(info.getPersonal_pay_price());
                            tvOrderPricePerson.setText("退款总额 " + info.getTotal_pay_price());
                            tvOrderPriceCompany.setText("企业退款金额 " + info.getTotal_price());
                        }else{
                            tvOrderPricePerson.setText("总额 " + info.getTotal_pay_price());
                            tvOrderPriceCompany.setText("企业支付金额 " + info.getTotal_price());
                        }
                    }
                    //按钮显示公司支付
                    else {
                        tvRefundDesc.setText("企业支付金额");
                        tvRefundTotalDesc.setText("企业退款金额");
                        if (orderDetail.getStatus() == 2501
                                || orderDetail.getStatus() == 2200
                                || orderDetail.getStatus() == 2500
                                || orderDetail.getStatus() == 2800) {
                            tvOrderPrice.setText(info.getTotal_price());
                        } else {
                            tvOrderPrice.setText(info.getTotal_pay_price());
                        }
                        tvOrderPrice.setTextColor(getResources().getColor(R.color.c004));
                        tvOrderPricePerson.setText("总额 " + info.getTotal_pay_price());

                        // 待支付需要添加标识
                        if (info.getStatus() == 2200) {
                            tvOrderPriceCompany.setText("员工待支付 " + info.getPersonal_pay_price());
                        } else {
                            tvOrderPriceCompany.setText("员工支付金额 " + info.getPersonal_pay_price());
                        }
                        // At status 2800 the company view hides both split lines.
                        if (info.getStatus() == 2800) {
                            tvOrderPricePerson.setVisibility(View.GONE);
                            tvOrderPriceCompany.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tvOrderPrice.setText(info.getTotal_pay_price());
                    llPersonPay.setVisibility(View.GONE);
                }
            }
            tvOrderStatus.setText(info.getStatus_name());
            if (info.isHas_enterprise_price()) {
                ivLabelHotelQiye.setVisibility(View.VISIBLE);
            } else {
                ivLabelHotelQiye.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(info.getComment())) {
                tvOrderSupplement.setVisibility(View.GONE);
            } else {
                tvOrderSupplement.setVisibility(View.VISIBLE);
                tvOrderSupplement.setText(info.getComment());
            }

            // The refund hint is shown only when refund_info exists and its display message is
            // non-empty.
            if (orderDetail.getRefund_info() != null) {
                if (!StringUtil.isEmpty(orderDetail.getRefund_info().getRefund_display_msg())) {
                    tvRefundHint.setText(orderDetail.getRefund_info().getRefund_display_msg());
                    tvRefundHint.setVisibility(View.VISIBLE);
                } else {
                    tvRefundHint.setVisibility(View.GONE);
                }
            } else {
                tvRefundHint.setVisibility(View.GONE);
            }
            //退订详情
            if (orderDetail.getStatus() == 2800 && orderDetail.getRefund_info() != null) {
                if (orderDetail.getRefund_info().is_has_refund_money()) {
                    linearOrderRefund.setVisibility(View.VISIBLE);
                    tvOrderPriceDetail.setVisibility(View.GONE);
                    ivPriceDetail.setVisibility(View.GONE);
                    llPriceDetail.setEnabled(false);
                    llPriceDetail.setVisibility(View.VISIBLE);
                    // Type 1 orders use the three company-style lines. With the person-pay flag,
                    // can_process picks the personal refund fields or the company ones; without
                    // the flag the overall refund_total_pay_price, refund_price and refund_cost
                    // are used. Each amount goes through twoDecimalFormat with a ¥ prefix.
                    if (orderDetail.getOrder_type() == 1) {
                        llCompanyRefund.setVisibility(View.VISIBLE);
                        recyclerRefundPersonal.setVisibility(View.GONE);
                        //个人支付需要特殊计算
                        if (orderDetail.isPerson_pay_flag()) {
                            if (orderDetail.isCan_process()) {
                                //退订个人退款总额
                                textOrderRefundTotal.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getRefund_person_pay_price()));
                                textOrderRefundAmount.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getRefund_person_price()));
                                textOrderRefundFee.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getRefund_person_cost()));
                            } else {
                                //退订公司退款总额
                                textOrderRefundTotal.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getRefund_total_price()));
                                textOrderRefundAmount.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getRefund_company_price()));
                                textOrderRefundFee.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getRefund_company_cost()));
                            }
                        } else {
                            textOrderRefundTotal.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getRefund_total_pay_price()));
                            textOrderRefundAmount.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getRefund_price()));
                            textOrderRefundFee.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getRefund_cost()));
                        }
                    } else {
                        // Other order types list price_detail entries instead, one
                        // item_refund_person row per entry with its title and value; a new layout
                        // manager and adapter replace the previous ones on every load.
                        llCompanyRefund.setVisibility(View.GONE);
                        recyclerRefundPersonal.setVisibility(View.VISIBLE);
                        textOrderRefundTotal.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getRefund_total_pay_price()));
                        recyclerRefundPersonal.setLayoutManager(new LinearLayoutManager(this));
                        recyclerRefundPersonal.setAdapter(new BaseQuickAdapter<HotelOrderDetail.PriceDetailBean, BaseViewHolder>(R.layout.item_refund_person, orderDetail.getPrice_detail()) {
                            @Override
                            protected void convert(BaseViewHolder helper, HotelOrderDetail.PriceDetailBean item) {
                                helper.setText(R.id.tv_refund_desc, item.getTitle());
                                helper.setText(R.id.text_order_refund_amount, item.getValue());
                            }
                        });
                    }
                } else {
                    llPriceDetail.setEnabled(false);
                    llPriceDetail.setVisibility(View.GONE);
                    linearOrderRefund.setVisibility(View.GONE);
                }
            } else {
                llPriceDetail.setEnabled(true);
                llPriceDetail.setVisibility(View.VISIBLE);
                linearOrderRefund.setVisibility(View.GONE);
            }
            //费用归属
            if (orderDetail.getCost_attribution() != null && !StringUtil.isEmpty(info.getCost_attribution())) {
                tvOrderCostCenter.setText(orderDetail.getCost_attribution());
            }
            //显示备注
            if (StringUtil.isEmpty(orderDetail.getEmployee_remark())) {
                llNewAddRemark.setVisibility(View.GONE);
            } else {
                llNewAddRemark.setVisibility(View.VISIBLE);
                tvNewAddRemark.setText(orderDetail.getEmployee_remark());
            }
            //检查项列表
            if (!ListUtil.isEmpty(info.getCheck_info())) {
                llCheckReason.removeAllViews();
                addCheckReasonViews(info.getCheck_info());
            }
            // Custom-field rows follow the same rule: rebuilt only for a non-empty list, shown
            // only by the show-all tap.
            if (!ListUtil.isEmpty(info.getCustom_remark())) {
                llOrderCustomField.removeAllViews();
                addCustomFieldViews(info.getCustom_remark());
            }
            //保险列表
            if (!ListUtil.isEmpty(orderDetail.getInsurance_info())) {
                llInsuranceContainer.setVisibility(View.VISIBLE);
            } else {
                llInsuranceContainer.setVisibility(View.GONE);
            }


            // A null or empty reason shows "无".
            if (info.getRemark_reason() != null && !TextUtils.isEmpty(info.getRemark_reason())) {
                tvOrderReason.setText(info.getRemark_reason());
            } else {
                tvOrderReason.setText("无");
            }

            // 事由
            if (info.getRemark_detail() != null && !TextUtils.isEmpty(info.getRemark_detail())) {
                tvOrderReasonComment.setText(info.getRemark_detail());
            } else {
                tvOrderReasonComment.setText("无");
            }
            tvOrderId.setText(info.getOrder_id());
            Calendar orderCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            orderCalendar.setTimeInMillis(info.getCreate_time());
            tvOrderBookDate.setText(DateUtil.getYYYYMMDDHHmmCHWith0Date(DateUtil.getYMDHHMMSS(info.getCreate_time())));
            tvOrderBookInfo.setText(info.getOrder_person() + "   " + info.getOrder_person_phone());

            tvHotelName.setText(info.getRoom_name());
            tvStoreName.setText(info.getHotel_name());
            // Address and phone fall back to the no_data string when empty; the address is passed
            // to the address string resource as its format argument.
            tvAddress.setText(getString(R.string.address, TextUtils.isEmpty(info.getHotel_address()) ? getString(R.string.no_data) : info.getHotel_address()));
            tvPhoneNum.setText("电话: " + (TextUtils.isEmpty(info.getHotel_phone()) ? getString(R.string.no_data) : info.getHotel_phone()));
            // With room_count 2, bed type "大床" and plan name "含早" the line reads "2间 | 大床 | 含早";
            // without a plan name the last part is dropped, and an empty bed type shows no_data.
            if (StringUtil.isEmpty(info.getPlan_name())) {
                tvHotelDesc.setText(info.getRoom_count() + "间 | " + (TextUtils.isEmpty(info.getBed_type()) ? getString(R.string.no_data) : info.getBed_type()));
            } else {
                tvHotelDesc.setText(info.getRoom_count() + "间 | "
                        + (TextUtils.isEmpty(info.getBed_type()) ? getString(R.string.no_data) : info.getBed_type())
                        + " | " + info.getPlan_name());
            }
            //特殊通道
            if (orderDetail.getSpecialRequests() != null) {
                if (orderDetail.getSpecialRequests().isReceiveTextRemark()
                        || orderDetail.getSpecialRequests().isSupportSpecialInvoice()) {
                    ll_special.setVisibility(View.VISIBLE);
                    tv_special.setText(orderDetail.getSpecialRequests().getContext());
                } else {
                    ll_special.setVisibility(View.GONE);
                }
            }

            // These locals hide the fields of the same names, so the fields read by the rebook tap
            // are not changed here; the stay-date text below is formatted straight from the
            // millis.
            Calendar checkInCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            Calendar checkOutCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            checkInCalendar.setTimeInMillis(info.getCheckin_date());
            checkOutCalendar.setTimeInMillis(info.getCheckout_date());
            // Both dates are rendered by DateUtil.getMMDDCHDate and joined with "至".
            tvCheckInDate.setText(DateUtil.getMMDDCHDate(info.getCheckin_date()) + " 至 " + DateUtil.getMMDDCHDate(info.getCheckout_date()));


            // Old guest rows are removed first so a reload does not add a second copy.
            if (llHotelPassenger.getChildCount() != 0) {
                llHotelPassenger.removeAllViews();
            }
            // One item_hotel_guest row per guest, with no_data for an empty phone; with no guests
            // a single "不详" row without a phone line is added.
            if (info.getGuests() != null && info.getGuests().size() != 0) {
                for (int i = 0; i < info.getGuests().size(); i++) {
                    View view = View.inflate(getBaseContext(), R.layout.item_hotel_guest, null);
                    TextView personName = (TextView) view.findViewById(R.id.text_guests_name);
                    TextView personPhone = (TextView) view.findViewById(R.id.text_guests_phone);
                    personName.setText(info.getGuests().get(i).getName());
                    personPhone.setText("手机号  " + (TextUtils.isEmpty(info.getGuests().get(i).getPhone_no()) ? getString(R.string.no_data) : info.getGuests().get(i).getPhone_no()));
                    llHotelPassenger.addView(view);
                }
            } else {
                View view = View.inflate(getBaseContext(), R.layout.item_hotel_guest, null);
                TextView personName = (TextView) view.findViewById(R.id.text_guests_name);
                TextView personPhone = (TextView) view.findViewById(R.id.text_guests_phone);
                personName.setText("不详");
                personPhone.setVisibility(View.GONE);
                llHotelPassenger.addView(view);
            }

            // Without a contact name only the phone is shown; for order_type 2 this text is
            // replaced by the phone alone further down.
            if (StringUtil.isEmpty(info.getContact_name())) {
                tvOrderContact.setText(info.getContact_phone_no());
            } else {
                tvOrderContact.setText(info.getContact_name() + "  " + info.getContact_phone_no());
            }

            // 取消规则
            if (!StringUtil.isEmpty(info.getPrice_rule())) {
                tvCancelRule.setText(info.getPrice_rule());
            } else {
                tvCancelRule.setText("无");
            }
            //可进行取消和支付操作
            if (info.getStatus() == 2200) {
                llCancleOrPayOrder.setVisibility(View.VISIBLE);
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvPayOrder.setVisibility(View.VISIBLE);
            } else if (info.getStatus() == 2401) {
                llCancleOrPayOrder.setVisibility(View.GONE);
                tvCancelApprovalOrder.setVisibility(View.GONE);
            } else {
                llCancleOrPayOrder.setVisibility(View.GONE);
                tvCancelApprovalOrder.setVisibility(View.GONE);
            }
            // The top notice is requested for 2500, 2501 and 2200 on every load, so each reload
            // schedules another delayed animation.
            if (info.getStatus() == 2500
                    || info.getStatus() == 2501
                    || info.getStatus() == 2200) {
                showTopNotice();
            }


            //打车
            if (info.getStatus() == 2501 && UserPrefs.getInstance().isPublicTaxi()) {
                llShuttle.setVisibility(View.VISIBLE);
            } else {
                llShuttle.setVisibility(View.GONE);
            }

            //可再次预订
            if (info.getStatus() == 2301
                    || info.getStatus() == 2700
                    || info.getStatus() == 2502
                    || info.getStatus() == 2501
                    || info.getStatus() == 2800) {
                tvTakePhoto.setVisibility(View.VISIBLE);
            } else {
                tvTakePhoto.setVisibility(View.GONE);
            }
            // Called after the status-based button visibility above, so its 2150 branch can show
            // the refund bar and cancel-approval button again.
            updateStatusIcon(orderDetail.getStatus());
            //是否超标
            if (info.isExceeded() && info.getExceed_info() != null) {
                if (!StringUtil.isEmpty(info.getExceed_info().getReason())) {
                    tvOrderExceedReason.setText(info.getExceed_info().getReason());
                }
                if (!StringUtil.isEmpty(info.getExceed_info().getComment())) {
                    tvOrderExceedComment.setText(info.getExceed_info().getComment());
                } else {
                    tvOrderExceedComment.setText("无");
                }
            }

            if (!StringUtil.isEmpty(info.getApply_id())) {
                llOrderApproval.setVisibility(View.VISIBLE);
                tvOrderApprovalId.setText(info.getApply_id());
            } else {
                llOrderApproval.setVisibility(View.GONE);
            }
            // The refund button follows is_can_apply_refund and the change button is hidden either
            // way; in the else branch only the two buttons are hidden and the bar keeps its
            // earlier visibility.
            if (orderDetail.is_can_apply_refund()) {
                llRefundChangeApprovel.setVisibility(View.VISIBLE);
                tvGo2refund.setVisibility(View.VISIBLE);
                tvGo2change.setVisibility(View.GONE);
            } else {
                tvGo2refund.setVisibility(View.GONE);
                tvGo2change.setVisibility(View.GONE);
            }
            // order_type 2 relabels the pay button, hides the control-information block and shows
            // only the contact phone under the label "联系手机".
            if (info.getOrder_type() == 2) {
                tvPayOrder.setText("支付");
                llControlInformation.setVisibility(View.GONE);
                tvOrderContact.setText(info.getContact_phone_no());
                tvContactType.setText("联系手机");
            }
            //代客预定
            if (orderDetail.getIs_external_order() == 1) {
                tvCustomerBooking.setVisibility(View.VISIBLE);
                tvOrderPriceDetail.setVisibility(View.GONE);
                ivPriceDetail.setVisibility(View.GONE);
                llCancleOrPayOrder.setVisibility(View.GONE);
                llRefundChangeApprovel.setVisibility(View.GONE);
                rlOrderReason.setVisibility(View.GONE);
                tvShowAllControlInformation.setVisibility(View.GONE);
                if (info.getStatus() == 2802) {
                    llPriceDetail.setVisibility(View.GONE);
                }
            }
            // These two checks run last, so they win over every earlier choice: a false
            // showButtons also hides the phone row, and a false can_process hides both action
            // bars.
            if (!showButtons) {
                llCancleOrPayOrder.setVisibility(View.GONE);
                llRefundChangeApprovel.setVisibility(View.GONE);
                llTel.setVisibility(View.GONE);
            }
            //是否可以操作
            if (!orderDetail.isCan_process()) {
                llCancleOrPayOrder.setVisibility(View.GONE);
                llRefundChangeApprovel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the header icon by status and adjusts a few rows: 2150 shows the refund bar with only
     * the cancel-approval button, and 2801 and 2802 hide the price row and its arrow. A status not
     * listed leaves the icon from an earlier load or the layout's default.
     */
    private void updateStatusIcon(int status) {
        switch (status) {
            case 2150:
                llCancleOrPayOrder.setVisibility(View.GONE);
                llRefundChangeApprovel.setVisibility(View.VISIBLE);
                tvGo2refund.setVisibility(View.GONE);
                tvGo2change.setVisibility(View.GONE);
                tvCancelApprovalOrder.setVisibility(View.VISIBLE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            case 2200:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            case 2301:
            case 2700:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                break;
            case 2500:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            case 2501:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                break;
            case 2502:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_failed);
                break;
            case 2800:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                break;
            case 2801:
                llPrice.setVisibility(View.GONE);
                ivPriceDetail.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            case 2802:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_failed);
                llPrice.setVisibility(View.GONE);
                ivPriceDetail.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Appends one inflated row per CheckReason to llCheckReason; the caller clears the container
     * first.
     */
    private void addCheckReasonViews(List<CheckReason> checkReasonList) {
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < checkReasonList.size(); i++) {
            View view = createCheckReasonView(inflater, checkReasonList.get(i));
            llCheckReason.addView(view);
        }
    }

    /**
     * Appends one inflated row per custom field to llOrderCustomField; the caller clears it first.
     */
    private void addCustomFieldViews(ArrayList<CustomFieldBean> customFieldList) {
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < customFieldList.size(); i++) {
            View view = createCustomFieldView(inflater, customFieldList.get(i));
            llOrderCustomField.addView(view);
        }
    }

    /**
     * Rows are inflated with a null parent, so layout parameters on the item's root are not
     * applied and addView gives them the container's defaults.
     */
    private View createCustomFieldView(LayoutInflater inflater, CustomFieldBean customField) {
        View view = inflater.inflate(R.layout.item_layout_order_custom_field, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_panel_custom_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_panel_custom_content);
        tvTitle.setText(customField.getCustom_field_title());
        tvContent.setText(customField.getCustom_field_content());
        return view;
    }

    private View createCheckReasonView(LayoutInflater inflater, CheckReason checkReason) {
        View view = inflater.inflate(R.layout.item_layout_order_check_reason, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_panel_title);
        TextView tvReason = (TextView) view.findViewById(R.id.text_remark_reason);
        TextView tvComment = (TextView) view.findViewById(R.id.text_remark_detail);
        tvTitle.setText(checkReason.getTitle());
        tvReason.setText(checkReason.getReason());
        tvComment.setText(checkReason.getComment());
        return view;
    }

    /**
     * 显示顶部提示
     */
    private void showTopNotice() {
        final String placeOrderTop = OperationNoticeManager.getInstance().getHotelNotice().getPlace_order_top();
        if (!StringUtil.isEmpty(placeOrderTop)) {
            frameTopNotice.setVisibility(View.VISIBLE);
            DeviceInfo.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getVisible()) {
                        textTopNotice.setText(placeOrderTop);
                        int height = textTopNotice.getMeasuredHeight();
                        AnimatorUtil.showTopNotice(frameTopNotice, true, (height + 40));
                    }
                }
            }, 600L);
        }
    }

    @Override
    @OnClick({R.id.tv_go2refund, R.id.tv_go2costdetail, R.id.tv_cancel_approval_order, R.id.tv_pay_order, R.id.tv_take_photo, R.id.ll_tel, R.id.tv_cancel_order, R.id.ll_shuttle, R.id.ll_order_approval, R.id.ll_price_detail, R.id.tv_show_all_control_information, R.id.ll_info_detail, R.id.ll_insurance_container, R.id.actionbar_back, R.id.linear_guarantee_1})
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ll_tel:
                DialogUtil.showServiceDialog(this);
                break;
            case R.id.ll_insurance_container:
                intent =InsuranceDetailActivity.newIntent(this,orderDetail.getInsurance_info(),
                        orderDetail.getHotel_name(),"","");
                startActivity(intent);
                break;
            case R.id.tv_take_photo:
            case R.id.ll_info_detail:
                // Rebook builds a one-night search for the ordered hotel and city. Without stored
                // dates it uses today to tomorrow in GMT+8: a tap at 10:00 on the 5th gives begin
                // the 5th and end the 6th, and dayCount is fixed at 1.
                HotelDetailRequest request = new HotelDetailRequest();
                request.setCode(orderDetail.getHotel_code());
                if (checkInCalendar == null || checkOutCalendar == null) {
                    checkInCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                    checkInCalendar.setTimeInMillis(System.currentTimeMillis());
                    checkOutCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                    // 1 * 24 * 60 * 60 * 1000 is 86,400,000, well within int range, so the int
                    // product does not overflow before it is added to the long time.
                    checkOutCalendar.setTimeInMillis(System.currentTimeMillis() + 1 * 24 * 60 * 60 * 1000);
                }
                if (ListUtil.isEmpty(stayCalendars)) {
                    stayCalendars = new ArrayList<>();
                }
                stayCalendars.add(checkInCalendar);
                stayCalendars.add(checkOutCalendar);
                request.setBegin(DateUtil.getYYYY_MM_ddString(stayCalendars.get(0)));
                request.setEnd(DateUtil.getYYYY_MM_ddString(stayCalendars.get(1)));
                request.setDayCount(1);
                request.setCity_name(orderDetail.getCity_name());
                request.setCity_code(orderDetail.getCity_code());
                request.setHas_enterprise_price(orderDetail.isHas_enterprise_price());
                request.setHotel_name(orderDetail.getHotel_name());
                request.setCode(orderDetail.getHotel_code());
                intent=HotelDetailActivity.newIntentWithOrderType(this,request,null,null,orderDetail.getOrder_type());
                startActivity(intent);
                break;
            //显示完整控制信息
            case R.id.tv_show_all_control_information:
                tvOrderReasonComment.setVisibility(View.VISIBLE);
                if (orderDetail.getExceed_info() == null) {
                    rlExceedReason.setVisibility(View.GONE);
                } else {
                    rlExceedReason.setVisibility(View.VISIBLE);
                }
                if (ListUtil.isEmpty(orderDetail.getCheck_info())) {
                    llCheckReason.setVisibility(View.GONE);
                } else {
                    llCheckReason.setVisibility(View.VISIBLE);
                }
                if (ListUtil.isEmpty(orderDetail.getCustom_remark())) {
                    llOrderCustomField.setVisibility(View.GONE);
                } else {
                    llOrderCustomField.setVisibility(View.VISIBLE);
                }
                tvShowAllControlInformation.setVisibility(View.GONE);
                break;
            case R.id.ll_shuttle:
                // The analytics event is sent before the car screen opens with the hotel name and
                // city.
                AnalyticsHelper.trackEvent(Utils.context, "Car_Hotel_Order_Click");
                intent = CarActivity.actIntent(this, true, orderDetail.getHotel_name(), orderDetail.getCity_name());
                startActivity(intent);
                break;
            case R.id.linear_guarantee_1:
                DialogUtil.buildHotelGuaranteeDialog(this).show();
                break;
            case R.id.ll_order_approval:
                //跳转到审批详情
                intent = MyApprovalDetailActivity.newIntent(this, orderDetail.getApply_id(), Constants.ApplyListTab.MYAPPLICATION.getCode());
                startActivity(intent);
                break;
            case R.id.ll_price_detail:
                showPriceDetail();
                break;
            case R.id.tv_go2refund:
                // The refund screen gets the order id plus price_rule and other_refund_desc from
                // the loaded order.
                intent = HotelCheckOutActivity.newIntent(this, orderDetail.getOrder_id(), orderDetail.getPrice_rule(), orderDetail.getOther_refund_desc());
                startActivity(intent);
                break;
            case R.id.tv_cancel_approval_order:
            // Both cancel buttons go through the same confirmation.
            case R.id.tv_cancel_order:
                confirmCancelOrder();
                break;
            case R.id.tv_go2costdetail:
                // The approval screen opens only when during_apply_info and its apply are present;
                // the button itself is made visible whenever during_apply_info is non-null.
                if (orderDetail.getDuring_apply_info() != null && orderDetail.getDuring_apply_info().getApply() != null) {
                    intent = MidTravelApprovalDetailActivityNew.createIntent(this, orderDetail.getDuring_apply_info().getApply().getId(), 1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_pay_order:
                // order_type 2 goes to the private cashier; other types with the person-pay flag
                // go to the public pay screen, and only orders without that flag are paid directly
                // through payOrder.
                if (orderDetail.getOrder_type() == 2) {
                    intent = PrivateCashierV2Activity.newIntent(this, Constants.ProductType.HOTEL.getCode(), orderId);
                    startActivity(intent);
                } else {
                    if (orderDetail.isPerson_pay_flag()) {
                        intent = PublicPayOrderActivity.createIntent(this, Constants.ProductType.HOTEL.getCode(), orderId);
                        startActivity(intent);
                    } else {
                        payOrder();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The first tap requests the breakdown with the refresh spinner showing and opens the dialog
     * from the response; later taps reuse priceDetail without a request. Both paths build the
     * dialog with the order price, 0.0, two nulls and the order type, and fill it through
     * showHotelPrices(orderDetail).
     */
    private void showPriceDetail() {
        if (priceDetail == null) {
            startRefresh();
            ApiRequestFactory.getHotelOrderPriceDetail(this, orderId, new ApiRequestListener<HotelOrderPriceDetail>() {
                @Override
                public void onSuccess(HotelOrderPriceDetail response) {
                    priceDetail = response;
                    HotelOrderDetailPriceDialog dialog = new HotelOrderDetailPriceDialog(HotelOrderDetailActivity.this, priceDetail, orderDetail.getPrice(), 0.0, null, null,orderDetail.getOrder_type());
                    dialog.showHotelPrices(orderDetail);
                    dialog.show();
                }

                @Override
                public void onFailure(long error, String message, @Nullable String description) {
                    ToastUtil.show(HotelOrderDetailActivity.this, message);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        } else {
            HotelOrderDetailPriceDialog dialog = new HotelOrderDetailPriceDialog(this, priceDetail, orderDetail.getPrice(), 0.0, null, null,orderDetail.getOrder_type());
            dialog.showHotelPrices(orderDetail);
            dialog.show();
        }
    }

    /**
     * 支付
     */
    private void payOrder() {
        // The button is disabled before the request to block repeat taps, and it is re-enabled
        // when the payment fails.
        tvPayOrder.setEnabled(false);
        // The progress dialog is dismissed in onFinish; on code 0 the pay-success screen opens as
        // a public-trip hotel payment and the pay button stays disabled.
        final Dialog progressDialog = DialogUtil.buildProgressDialog(this, false, "正在支付,请耐心等待..");
        progressDialog.show();
        ApiRequestFactory.payHotelOrder(this, orderId, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // A reply with any code other than 0 is handled as a failed payment even though
                // the request itself completed.
                if (response.getCode() == 0) {
                    startActivity(PaySuccessActivity.buildIntentWithOrderType(
                            HotelOrderDetailActivity.this, Constants.ProductType.HOTEL.getCode(),
                            orderId, Constants.TripPurpose.PUBLIC.getCode()));

                } else {
                    ToastUtil.show(HotelOrderDetailActivity.this, "支付失败 请尝试重新支付");
                    tvPayOrder.setEnabled(true);
                }
            }

            @Override
            public void onFailure(long error, String message, String description) {
                ToastUtil.show(HotelOrderDetailActivity.this, message + " 请尝试重新支付");
                tvPayOrder.setEnabled(true);
            }

            @Override
            public void onFinish() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Status 2150 uses the mid-approval message from resources with "取消订单"/"不取消"; every other
     * status uses a generic prompt. Either confirm hides tvCancelOrder before sending so it cannot
     * be tapped again during the request, and declining does nothing.
     */
    private void confirmCancelOrder() {
        if (orderDetail.getStatus() == 2150) {
            DialogUtil.build2BtnDialog(this, getResources().getString(R.string.cancle_mid_approval_order_msg), "取消订单", "不取消", false, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View dialog) {
                    //不能连续点击
                    tvCancelOrder.setVisibility(View.GONE);
                    cancelOrder();
                }

                @Override
                public void onNegativeClick(View dialog) {
                }
            }).show();
        } else {
            DialogUtil.build2BtnDialog(this, "你确定要取消订单吗?", "确定", "取消", true, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View dialog) {
                    //不能连续点击
                    tvCancelOrder.setVisibility(View.GONE);
                    cancelOrder();
                }

                @Override
                public void onNegativeClick(View dialog) {

                }
            }).show();
        }
    }

    private void cancelOrder() {
        // The cancel result is not applied to the views directly: onFinish reloads the order, so
        // the screen is redrawn from the server's state, and tvCancelOrder reappears only if the
        // reloaded status is still 2200.
        ApiRequestFactory.cancelHotelOrder(this, orderDetail.getOrder_id(), new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtil.show(HotelOrderDetailActivity.this, "");
            }

            @Override
            public void onFailure(long error, String message, String description) {
                ToastUtil.show(HotelOrderDetailActivity.this, message);
            }

            @Override
            public void onFinish() {
                loadOrderDetail();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
