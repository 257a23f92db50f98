/*
 * Shows one takeaway order fetched by ID and lets the user act on it. The order ID arrives as the
 * "order_id" extra and is read in onCreate and onNewIntent. loadOrderDetail sends that ID to the
 * server, keeps the returned TakeawayOrderDetail in orderDetail, and showOrderDetail copies it
 * into the bound views, with updateStatusViews choosing buttons and icon from the numeric status.
 * Click handlers read the stored detail to open price detail, after-sale, cashier or the supplier
 * web page, or to cancel, after which the detail is fetched again. Loading is repeated on resume
 * and on pull-to-refresh.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.food.FoodWebViewActivity;
import com.talnelia.fenbeitong.ui.order.model.EleOrderRequest;
import com.talnelia.fenbeitong.ui.order.model.EleOrderResult;
import com.talnelia.fenbeitong.ui.order.model.TakeawayOrderDetail;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Extends BaseRefreshActivity, whose startRefresh, stopRefresh and refresh hooks wrap each network
 * call here. refresh is overridden to reload the order.
 */
public class TakeawayOrderDetailActivity extends BaseRefreshActivity {

    @Bind(R.id.iv_order_detail_status)
    ImageView ivOrderDetailStatus;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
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
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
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
    @Bind(R.id.tv_congirm_purchase)
    TextView tvCongirmPurchase;
    @Bind(R.id.ll_refund_change_approvel)
    LinearLayout llRefundChangeApprovel;
    @Bind(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @Bind(R.id.tv_pay_order)
    TextView tvPayOrder;
    @Bind(R.id.ll_cancle_or_pay_order)
    LinearLayout llCancleOrPayOrder;
    @Bind(R.id.tv_rebook)
    TextView tvRebook;


    @Bind(R.id.ll_after_sale)
    LinearLayout llAfterSale;
    @Bind(R.id.ll_ele_order)
    LinearLayout llEleOrder;
    @Bind(R.id.tv_send_address)
    TextView tvSendAddress;
    @Bind(R.id.tv_send_person)
    TextView tvSendPerson;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_order_type)
    TextView tvOrderType;


    @Bind(R.id.ll_order_grab_type)
    LinearLayout llOrderGrabType;
    @Bind(R.id.tv_booking_time)
    TextView tvBookingTime;
    @Bind(R.id.tv_order_book_date)
    TextView tvOrderBookDate;
    @Bind(R.id.ll_book_date)
    LinearLayout llBookDate;
    @Bind(R.id.tv_order_book_info_type)
    TextView tvOrderBookInfoType;
    @Bind(R.id.tv_order_book_info)
    TextView tvOrderBookInfo;
    @Bind(R.id.ll_order_book_info)
    LinearLayout llOrderBookInfo;
    @Bind(R.id.tv_order_remark_type)
    TextView tvOrderRemarkType;
    @Bind(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @Bind(R.id.ll_order_remark)
    LinearLayout llOrderRemark;

    @Bind(R.id.tv_order_approval_id)
    TextView tvOrderApprovalId;
    @Bind(R.id.iv_approval_right)
    ImageView ivApprovalRight;
    @Bind(R.id.ll_order_approval)
    LinearLayout llOrderApproval;


    /**
     * Control-information rows: cost center, booking reason and its comment, and the exceed reason
     * pair. showOrderDetail fills them from SaasInfo, and the show-all link reveals the comment
     * and exceed rows.
     */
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
    /**
     * Container that gets one inflated row per custom field. On each load with a non-empty list
     * its children are replaced, not appended to.
     */
    @Bind(R.id.ll_order_custom_field)
    LinearLayout llOrderCustomField;
    @Bind(R.id.ll_control_information)
    LinearLayout llControlInformation;

    @Bind(R.id.iv_tel)
    ImageView ivTel;
    @Bind(R.id.ll_tel)
    LinearLayout llTel;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set to GONE together with llEleOrder when the order cannot be processed.
     */
    @Bind(R.id.fl_line_15)
    FrameLayout flLine15;
    /**
     * Taken only from the intent extra. If the extra is missing it is null, and it is still passed
     * as-is to the detail request.
     */
    private String orderId;
    /**
     * Holds the last successful detail response and is null until the first load succeeds. Every
     * click branch except ll_tel dereferences it.
     */
    private TakeawayOrderDetail orderDetail;


    /**
     * The "order_id" key must match readOrderIdFromIntent. For example, createIntent(ctx, "A1")
     * makes onCreate request the detail of order A1.
     */
    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, TakeawayOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    /**
     * Runs when an existing instance is reused for a new intent. setIntent must come first:
     * readOrderIdFromIntent reads getIntent(), which would otherwise still return the old intent
     * and reload the previous order.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readOrderIdFromIntent();
        loadOrderDetail();
    }

    private void readOrderIdFromIntent() {
        orderId = getIntent().getStringExtra("order_id");
    }

    /**
     * The order of steps matters. setContentView comes before ButterKnife.bind so the required
     * views exist, and bind comes before initSwipeRefreshLayout and any load so the fields are
     * non-null. readOrderIdFromIntent comes before loadOrderDetail so the request carries the ID.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeaway_order_detail);
        ButterKnife.bind(this);
        initActionBar("订单详情", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        readOrderIdFromIntent();
        loadOrderDetail();
    }

    /**
     * Also runs right after onCreate, so a fresh launch sends the detail request a second time. On
     * return from the cashier, after-sale or web screens it picks up any status change made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    @Override
    protected void refresh() {
        loadOrderDetail();
    }

    /**
     * Starts the refresh indicator, then requests the detail. The stored detail is replaced only
     * on success, so after a failed reload the screen keeps the previous data and a toast shows
     * the server's error text.
     */
    private void loadOrderDetail() {
        startRefresh();
        ApiRequestFactory.getTakeawayOrderDetail(this, orderId, new ApiRequestListener<TakeawayOrderDetail>() {
            @Override
            public void onSuccess(TakeawayOrderDetail takeawayOrderDetail) {
                onDetailLoaded(takeawayOrderDetail);
            }

            // The response is stored before rendering because showOrderDetail and the click
            // handlers read the field, not a parameter.
            public void onDetailLoaded(TakeawayOrderDetail orderDetail) {
                TakeawayOrderDetailActivity.this.orderDetail = orderDetail;
                showOrderDetail();
            }

            @Override
            public void onFailure(long code, String error, @Nullable String data) {
                ToastUtil.show(TakeawayOrderDetailActivity.this, error);
            }

            // stopRefresh sits in onFinish rather than in both the success and failure callbacks,
            // so the indicator is ended through one path.
            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Renders the stored detail and does nothing if no detail has loaded yet. Later steps
     * overwrite earlier ones, and the last block depends on that. When the order cannot be
     * processed, it hides the cancel/pay row that updateStatusViews may have shown for status 1,
     * and it replaces the total price text with the amount the company pays.
     */
    private void showOrderDetail() {
        if (orderDetail != null) {
            llDetail.setVisibility(View.VISIBLE);
            // The pay button label and the booking-info caption are fixed texts, set again on each
            // render.
            tvPayOrder.setText("立即支付");

            tvOrderBookInfoType.setText("下单人");
            //订单状态
            tvOrderStatus.setText(orderDetail.getOrderStatus().getValue());
            // getValue supplies the status text that is shown, and getKey the numeric code that
            // drives buttons, price-detail access and the icon.
            updateStatusViews(orderDetail.getOrderStatus().getKey());
            //订单价格
            tvOrderPrice.setText(orderDetail.getPaymentInfo().getTotalPriceStr());
            //下单时间
            tvOrderBookDate.setText(DateUtil.getYYYYMMDDHHmmCHWith0Date(orderDetail.getCreateTime()));
            //订单编号
            tvOrderId.setText(orderDetail.getOrderId());

            // Booking person and consignee info are optional. When either is missing, its text
            // views keep whatever they showed before.
            if (orderDetail.getBookingPersonInfo() != null) {
                //下单人
                tvOrderBookInfo.setText(orderDetail.getBookingPersonInfo().getUsername());
            }

            //收货地址
            if (orderDetail.getConsigneeInfo() != null) {

                // The receiver line joins name and phone with one space. For example, name X and
                // phone 123 give "X 123".
                tvSendAddress.setText(orderDetail.getConsigneeInfo().getConsigneeAddr());
                //收货人
                tvSendPerson.setText(orderDetail.getConsigneeInfo().getConsigneeName() + " " + orderDetail.getConsigneeInfo().getConsigneePhone());

            }

            //售后
            if (orderDetail.isHasRefundOrder()) {
                llAfterSale.setVisibility(View.VISIBLE);
            } else {
                llAfterSale.setVisibility(View.GONE);
            }
            //订单审批
            llOrderApproval.setVisibility(View.GONE);
            // Order type 2 hides the control-information block. Other types leave its visibility
            // as the layout or an earlier render set it.
            if (orderDetail.getOrderType() == 2) {
                //隐藏管控信息
                llControlInformation.setVisibility(View.GONE);
            }

            //企业定制字段
            if (orderDetail.getSaasInfo() != null) {
                // Rows are cleared and rebuilt only when the list is non-empty. This keeps
                // repeated loads (resume, refresh, after cancel) from stacking duplicate
                // custom-field rows.
                if (!ListUtil.isEmpty(orderDetail.getSaasInfo().getCustomExt())) {
                    llOrderCustomField.removeAllViews();
                    addCustomFieldViews(orderDetail.getSaasInfo().getCustomExt());
                }
                //成本中心
                tvOrderCostCenter.setText(orderDetail.getSaasInfo().getCostAttributionName());
                // Exceed texts are filled only when the order is flagged as exceeding and carries
                // a reason object. Each blank part shows "无" instead; a reason with text but an
                // empty comment shows the text and "无".
                if (orderDetail.getSaasInfo().isExceed() && orderDetail.getSaasInfo().getExceedReason() != null) {
                    if (StringUtil.isEmpty(orderDetail.getSaasInfo().getExceedReason().getExceed_reason())) {
                        //超标理由
                        tvOrderExceedReason.setText("无");
                    } else {
                        tvOrderExceedReason.setText(orderDetail.getSaasInfo().getExceedReason().getExceed_reason());
                    }

                    //超标理由备注
                    if (StringUtil.isEmpty(orderDetail.getSaasInfo().getExceedReason().getExceed_reason_comment())) {
                        tvOrderExceedComment.setText("无");
                    } else {
                        tvOrderExceedComment.setText(orderDetail.getSaasInfo().getExceedReason().getExceed_reason_comment());
                    }
                }
                // With no booking reason, both reason views show "无". The reason comment is
                // checked only when a reason exists.
                if (StringUtil.isEmpty(orderDetail.getSaasInfo().getRemark().getRemark())) {
                    tvOrderReason.setText("无");
                    tvOrderReasonComment.setText("无");
                } else {
                    tvOrderReason.setText(orderDetail.getSaasInfo().getRemark().getRemark());
                    //预订事由备注
                    if (StringUtil.isEmpty(orderDetail.getSaasInfo().getRemark().getRemark_detail())) {
                        tvOrderReasonComment.setText("无");
                    } else {
                        tvOrderReasonComment.setText(orderDetail.getSaasInfo().getRemark().getRemark_detail());
                    }
                }

            }


            //订单备注
            if (StringUtil.isEmpty((orderDetail.getOrderDes()))) {
                tvOrderSupplement.setVisibility(View.GONE);
            } else {
                tvOrderSupplement.setVisibility(View.VISIBLE);
                tvOrderSupplement.setText(orderDetail.getOrderDes());
            }
            // When canProcess is false the screen becomes read-only: actions are hidden, the
            // supplier link is disabled and hidden, and the company-pay line is shown. For a total
            // string T and company pay 25, the company line reads "订单金额 " followed by T, and the
            // main price becomes "¥25".
            if (!orderDetail.isCanProcess()) {
                llCancleOrPayOrder.setVisibility(View.GONE);
                llEleOrder.setEnabled(false);
                llEleOrder.setVisibility(View.GONE);
                flLine15.setVisibility(View.GONE);
                llPersonPay.setVisibility(View.VISIBLE);
                tvOrderPricePerson.setVisibility(View.GONE);
                tvOrderPriceCompany.setVisibility(View.VISIBLE);
                tvOrderPriceCompany.setText("订单金额 " + orderDetail.getPaymentInfo().getTotalPriceStr());
                tvOrderPrice.setText("¥" + orderDetail.getPaymentInfo().getCompanyTotalPay());

            }
        }
    }

    /**
     * Inflates one row per field in list order and appends it to llOrderCustomField. The caller
     * clears the container first.
     */
    private void addCustomFieldViews(List<CustomFieldBean> list) {

        LayoutInflater layoutInflater = getLayoutInflater();

        for (int i = 0; i < list.size(); i++) {
            llOrderCustomField.addView(createCustomFieldView(layoutInflater, list.get(i)));
        }
    }

    private View createCustomFieldView(LayoutInflater inflater, CustomFieldBean fieldBean) {

        // The row is inflated with a null parent, so the root layout params from its XML are not
        // applied; addView gives it the container's default ones.
        View view = inflater.inflate(R.layout.item_layout_order_custom_field, null);

        TextView tvPanelCustomTitle = (TextView) view.findViewById(R.id.tv_panel_custom_title);
        TextView tvPanelCustomContent = (TextView) view.findViewById(R.id.tv_panel_custom_content);
        tvPanelCustomTitle.setText(fieldBean.getCustom_field_title());
        tvPanelCustomContent.setText(fieldBean.getCustom_field_content());
        return view;
    }

    /**
     * 根据订单状态更新按钮、价格明细和状态图标
     *
     * @param status 订单状态
     */
    private void updateStatusViews(int status) {
        // Only status 1 shows the cancel/pay row. showOrderDetail may still hide it afterwards for
        // orders that cannot be processed.
        if (status == 1) {
            llCancleOrPayOrder.setVisibility(View.VISIBLE);
        } else {
            llCancleOrPayOrder.setVisibility(View.GONE);
        }

        // Statuses 1, 81 and 82 disable the price-detail row and hide its text and arrow. Every
        // other status enables them: 80 leaves the row tappable, while 82 does not.
        if (status == 82 || status == 1 || status == 81) {
            llPriceDetail.setEnabled(false);
            tvOrderPriceDetail.setVisibility(View.GONE);
            ivPriceDetail.setVisibility(View.GONE);
        } else {
            llPriceDetail.setEnabled(true);
            tvOrderPriceDetail.setVisibility(View.VISIBLE);
            ivPriceDetail.setVisibility(View.VISIBLE);
        }

        //状态图标
        switch (status) {
            // Icon by status: 1 to 5 and 20 get underway, 6, 7, 71 and 72 get delivery, 21, 82 and
            // 83 get canceled, and 80 gets succeed. Any other code keeps the icon from the layout
            // or the previous render.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 20:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            case 6:
            case 7:
            case 71:
            case 72:
                ivOrderDetailStatus.setImageResource(R.drawable.icon_delivery);
                break;
            case 21:
            case 82:
            case 83:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                break;
            case 80:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                break;
            // 81 gets the same canceled icon as 21, 82 and 83, through its own case.
            case 81:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                break;
            default:
                break;
        }

    }

    /**
     * One handler serves all seven IDs, matching the listeners the ViewBinder attaches. Every
     * branch except ll_tel reads orderDetail, so they expect a detail to have loaded.
     */
    @OnClick({R.id.ll_ele_order, R.id.ll_price_detail, R.id.tv_cancel_order, R.id.tv_pay_order, R.id.tv_show_all_control_information, R.id.ll_after_sale, R.id.ll_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tel:
                DialogUtil.showServiceDialog(TakeawayOrderDetailActivity.this);
                break;
            // Expands the control information once. It shows the reason comment, shows the exceed
            // and custom-field rows only when there is data for them, then hides the link itself
            // so it cannot be pressed again.
            case R.id.tv_show_all_control_information:
                tvOrderReasonComment.setVisibility(View.VISIBLE);
                if (orderDetail.getSaasInfo() != null && orderDetail.getSaasInfo().isExceed() && orderDetail.getSaasInfo().getExceedReason() != null) {
                    rlExceedReason.setVisibility(View.VISIBLE);
                } else {
                    rlExceedReason.setVisibility(View.GONE);
                }
                if (orderDetail.getSaasInfo() == null || ListUtil.isEmpty(orderDetail.getSaasInfo().getCustomExt())) {
                    llOrderCustomField.setVisibility(View.GONE);
                } else {
                    llOrderCustomField.setVisibility(View.VISIBLE);
                }
                tvShowAllControlInformation.setVisibility(View.GONE);
                break;
            case R.id.ll_after_sale:
                // Passes false and the order type along with the intent's order ID.
                startActivity(TakeawayAfterSaleActivity.newIntent(this, orderId, false, orderDetail.getOrderType()));
                break;
            case R.id.ll_ele_order:
                openEleOrder();
                break;
            case R.id.ll_price_detail:
                // The price dialog class is shared with hotel orders. showTakeawayPrices fills it
                // from this order before show is called.
                HotelOrderDetailPriceDialog priceDialog = new HotelOrderDetailPriceDialog(this);
                priceDialog.showTakeawayPrices(orderDetail);
                priceDialog.show();
                break;
            case R.id.tv_cancel_order:
                // Cancelling needs confirmation. Only the positive button calls cancelOrder, and
                // the negative callback is empty.
                DialogUtil.build2BtnDialog(this, "确认取消订单吗",
                        "取消订单", "再看看", true, new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View v) {
                                cancelOrder();
                            }

                            @Override
                            public void onNegativeClick(View v) {

                            }
                        }).show();
                break;
            case R.id.tv_pay_order:
                // Pay hands the cashier the takeaway product code and the order ID from the loaded
                // detail, not the intent's orderId.
                startActivity(PrivateCashierV2Activity.newIntent(this,
                        Constants.ProductType.TAKEAWAY.getCode(),
                        orderDetail.getOrderId()));
                break;
        }
    }

    /**
     * Cancels by the detail's order ID. On success it reloads the detail so status, icon and
     * buttons reflect the cancellation; on failure the current view stays and a toast shows the
     * error.
     */
    private void cancelOrder() {
        startRefresh();
        ApiRequestFactory.cancelTakeawayOrder(this, orderDetail.getOrderId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object o) {
                loadOrderDetail();
            }

            @Override
            public void onFailure(long code, String error, @Nullable String data) {
                ToastUtil.show(getBaseContext(), error);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void openEleOrder() {
        startRefresh();
        //获取饿了么订单页面地址
        EleOrderRequest eleOrderRequest = new EleOrderRequest();
        // The request is sent only when supplier info exists. It carries the supplier's order
        // number and the order type.
        if (orderDetail.getSupplierInfo() != null) {
            eleOrderRequest.setOrder_no(orderDetail.getSupplierInfo().getSupplierOrderNo());//饿了么id
            eleOrderRequest.setOrder_type(orderDetail.getOrderType());//订单类型
            ApiRequestFactory.getEleOrder(this, eleOrderRequest, new ApiRequestListener<EleOrderResult>() {
                @Override
                public void onSuccess(EleOrderResult s) {
                    onEleOrderLoaded(s);
                }

                // Opens the supplier's order page in FoodWebViewActivity using the returned URL
                // and business code, with a fixed title and the "order_detail" tag.
                public void onEleOrderLoaded(EleOrderResult eleOrderResult) {
                    startActivity(FoodWebViewActivity.newIntent(
                            TakeawayOrderDetailActivity.this,
                            "饿了么订单",
                            eleOrderResult.getUrl(),
                            eleOrderResult.getBusiness_code(),
                            "order_detail"
                    ));
                }

                @Override
                public void onFailure(long code, String error, @Nullable String data) {
                    ToastUtil.show(TakeawayOrderDetailActivity.this, error);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }
    }
}
