/*
 * Shows one card order fetched from the server by the id passed in newIntent. onCreate binds the
 * views and starts loadOrderDetail, and each successful load stores orderDetail and redraws the
 * screen through bindData and setOrderStatus. Swipe refresh and a successful cancel both re-run
 * that same load, so orderDetail holds the latest response that succeeded. Clicks route through
 * onViewClicked, which copies card data to the clipboard, opens the service or price dialogs,
 * confirms and sends a cancel, or opens the cashier. Each request is bracketed by the base class's
 * startRefresh and stopRefresh.
 */
package com.talnelia.fenbeitong.ui.card;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.card.model.CardOrderDetail;
import com.talnelia.fenbeitong.ui.card.model.CardOrderPriceDetail;
import com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

public class CardOrderDetailActivity extends BaseRefreshActivity {

    /**
     * The bound fields stay package-private because CardOrderDetailActivity$$ViewBinder assigns
     * them directly; making one private would stop that assignment compiling.
     */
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

    @Bind(R.id.iv_card_pic)
    ImageView ivCardPic;
    @Bind(R.id.tv_card_name)
    TextView tvCardName;
    @Bind(R.id.tv_card_content)
    TextView tvCardContent;

    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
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

    @Bind(R.id.iv_tel)
    ImageView ivTel;
    @Bind(R.id.ll_tel)
    LinearLayout llTel;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.tv_card_password)
    TextView tvCardPassword;
    @Bind(R.id.tv_spu_attentions)
    TextView tvSpuAttentions;

    @Bind(R.id.fl_card_info)
    FrameLayout flCardInfo;
    @Bind(R.id.ll_card_pwd)
    LinearLayout llCardPwd;
    @Bind(R.id.ll_card_num)
    LinearLayout llCardNum;

    /**
     * Fetched once in onCreate and reused by both copy actions.
     */
    private ClipboardManager clipboardManager;

    /**
     * Read from the "order_id" extra in onCreate, so it is null when that extra is absent. That
     * value is what every request in this class passes on.
     */
    private String orderId;
    /**
     * Null until the first successful detail load. bindData does nothing while it is null, and a
     * failed reload keeps the previous value.
     */
    private CardOrderDetail orderDetail;
    /**
     * Cache for the price breakdown. It is set on the first successful price request, and neither
     * refresh nor cancel in this class resets it, so later taps reopen the dialog with those
     * figures without a new request.
     */
    private CardOrderPriceDetail priceDetail;

    /**
     * Starting the screen through this keeps the extra key matching the one onCreate reads back;
     * the id travels as a String extra.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, CardOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    /**
     * The order matters here. The layout must be set before ButterKnife.bind, since every bound id
     * is required to exist. orderId must also be read before loadOrderDetail sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_order_detail);
        ButterKnife.bind(this);
        initActionBar("订单详情", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);

        orderId = getIntent().getStringExtra("order_id");

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        loadOrderDetail();
    }

    /**
     * The base class's refresh hook; it simply repeats the full detail request and replaces
     * orderDetail on success.
     */
    @Override
    protected void refresh() {
        loadOrderDetail();
    }

    /**
     * 拉取详情数据
     */
    private void loadOrderDetail() {
        // startRefresh here is paired with stopRefresh in the same listener's onFinish.
        startRefresh();
        ApiRequestFactory.getCardorderDetail(this, orderId, new ApiRequestListener<CardOrderDetail>() {
            @Override
            public void onSuccess(CardOrderDetail response) {
                handleDetail(response);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String errorType) {
                // On failure only a toast appears; orderDetail and the views keep what the last
                // successful load put there.
                ToastUtil.show(CardOrderDetailActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }

            /**
             * 绑定详情数据
             */
            private void handleDetail(CardOrderDetail order) {
                // Stored before bindData because bindData and the copy handlers read the field,
                // not the response.
                orderDetail = order;
                bindData();
            }
        });
    }

    /**
     * Redraws the detail views from orderDetail. Each optional block sets visibility both ways, so
     * a reload in which a value became empty hides a row that was shown earlier.
     */
    private void bindData() {
        if (orderDetail != null) {
            llDetail.setVisibility(View.VISIBLE);
            tvPayOrder.setText("立即支付");
            // setOrderStatus chooses the status image and which blocks appear. The status text
            // comes from the server's description, not from this code.
            setOrderStatus(orderDetail.getOrder_status());
            tvOrderStatus.setText(orderDetail.getStatus_desc());
            tvBookingTime.setText("下单时间");
            tvOrderBookDate.setText(DateUtil.getYYMMDDHHmmCH(orderDetail.getCreate_time()));

            // For example, a non-empty card_no shows llCardNum with that text, while an empty one
            // hides the whole row.
            if (StringUtil.isEmpty(orderDetail.getCard_no())) {
                llCardNum.setVisibility(View.GONE);
            } else {
                llCardNum.setVisibility(View.VISIBLE);
                tvCardNum.setText(orderDetail.getCard_no());
            }
            if (StringUtil.isEmpty(orderDetail.getCard_pwd())) {
                llCardPwd.setVisibility(View.GONE);
            } else {
                llCardPwd.setVisibility(View.VISIBLE);
                tvCardPassword.setText(orderDetail.getCard_pwd());
            }

            tvOrderId.setText(orderDetail.getOrder_id());
            tvOrderBookInfoType.setText("下单人");
            tvOrderBookInfo.setText(orderDetail.getOrder_person());
            tvSpuAttentions.setText(orderDetail.getSpu_attentions());
            tvOrderPrice.setText(orderDetail.getTotal_price_str());
            tvCardName.setText(orderDetail.getSpu_name());
            tvCardContent.setText(orderDetail.getProduct_name());
            if (StringUtil.isEmpty(orderDetail.getComment())) {
                tvOrderSupplement.setVisibility(View.GONE);
            } else {
                tvOrderSupplement.setVisibility(View.VISIBLE);
                tvOrderSupplement.setText(orderDetail.getComment());
            }

            // When the URL is empty Glide is not called, so ivCardPic keeps its previous image.
            // Otherwise the same drawable serves as the placeholder while loading and as the
            // fallback if the load fails.
            if (!StringUtil.isEmpty(orderDetail.getProduct_picture_url())) {
                Glide.with(getBaseContext())
                        .load(Uri.parse(orderDetail.getProduct_picture_url()))
                        .placeholder(R.drawable.card_item_null)
                        .error(R.drawable.card_item_null)
                        .crossFade()
                        .into(ivCardPic);
            }
        }
    }

    /**
     * 按状态设置状态图片，以及是否显示卡片信息和取消、支付按钮
     */
    private void setOrderStatus(int status) {
        // 是否显示取消订单和支付按钮
        if (status == 0) {
            // Only status 0 shows the cancel-and-pay bar, and only status 2 shows the card-info
            // frame. For example, status 2 hides the bar, shows the frame and sets the succeed
            // image, while status 1 hides both and uses the underway image.
            llCancleOrPayOrder.setVisibility(View.VISIBLE);
        } else {
            llCancleOrPayOrder.setVisibility(View.GONE);
        }
        // 是否显示卡片信息
        if (status == 2) {
            flCardInfo.setVisibility(View.VISIBLE);
        } else {
            flCardInfo.setVisibility(View.GONE);
        }

        // Several statuses share an image: 0 and 1 use underway, 3 and 4 use canceled, and 5 uses
        // failed. Any other value leaves whatever image was set before.
        switch (status) {
            case 0:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            case 1:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            case 2:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                break;
            case 3:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                break;
            case 4:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                break;
            case 5:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_failed);
                break;
            default:
                break;
        }

    }

    /**
     * One handler serves all six listeners and branches on the clicked view's id. The copy
     * branches read orderDetail, so they rely on a detail having loaded first.
     */
    @OnClick({R.id.ll_tel, R.id.tv_copy_card_num, R.id.tv_copy_card_password, R.id.ll_price_detail, R.id.tv_cancel_order, R.id.tv_pay_order})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_tel:
                DialogUtil.showServiceDialog(this);
                break;
            case R.id.tv_copy_card_num:
                // The clip label is a fixed tag; only the text argument carries the card number,
                // which replaces the clipboard's current primary clip.
                ClipData card_no = ClipData.newPlainText("COPY_CARD_NUM", orderDetail.getCard_no());
                clipboardManager.setPrimaryClip(card_no);
                ToastUtil.show(this, "卡号已复制到粘贴板");
                break;
            case R.id.tv_copy_card_password:
                ClipData card_pwd = ClipData.newPlainText("COPY_CARD_PASSWORD", orderDetail.getCard_pwd());
                clipboardManager.setPrimaryClip(card_pwd);
                ToastUtil.show(this, "密码已复制到粘贴板");
                break;
            // 价格详情
            case R.id.ll_price_detail:
                showPriceDetail();
                break;
            case R.id.tv_cancel_order:// 取消订单
                // The cancel request is sent only from the positive button. The negative callback
                // is empty, so declining leaves the order as it is.
                DialogUtil.build2BtnDialog(this, "确认取消订单吗", "确定", "取消", true,
                        new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View v) {
                                cancelOrder();
                            }

                            @Override
                            public void onNegativeClick(View v) {
                            }
                        }).show();
                break;
            case R.id.tv_pay_order:// 支付订单
                // Opens the cashier with the card product code and this order id.
                startActivity(PrivateCashierV2Activity.newIntent(this, Constants.ProductType.CARD.getCode(), orderId));
                break;
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Shows the indicator for the cancel request. On success, handleCancel starts a fresh
        // detail load, which shows and hides the indicator again on its own.
        startRefresh();
        ApiRequestFactory.cancelCardOrder(this, orderId, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                handleCancel(response);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String errorType) {
                ToastUtil.show(getBaseContext(), errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }

            /**
             * 取消成功
             */
            private void handleCancel(BaseBean response) {
                // The response body is not inspected; success only triggers a reload, so whatever
                // status the server now reports drives the screen through setOrderStatus.
                loadOrderDetail();
            }
        });
    }

    /**
     * 显示价格详情
     */
    private void showPriceDetail() {
        // A failed price request leaves priceDetail null, so the next tap tries again. After one
        // success, every tap takes the else branch without a request.
        if (priceDetail == null) {
            startRefresh();
            ApiRequestFactory.getCardorderPriceDetail(CardOrderDetailActivity.this,
                    orderId, new ApiRequestListener<CardOrderPriceDetail>() {
                        @Override
                        public void onSuccess(CardOrderPriceDetail response) {
                            handlePriceDetail(response);
                        }

                        @Override
                        public void onFailure(long errorCode, String errorMessage, @Nullable String errorType) {
                            ToastUtil.show(CardOrderDetailActivity.this, errorMessage);
                        }

                        @Override
                        public void onFinish() {
                            stopRefresh();
                        }

                        /**
                         * 显示请求回来的价格详情
                         */
                        private void handlePriceDetail(CardOrderPriceDetail priceDetail) {
                            // The parameter has the same name as the field, so the field has to be
                            // written through the outer-class reference; a bare assignment would
                            // only set the parameter to itself.
                            CardOrderDetailActivity.this.priceDetail = priceDetail;
                            CardPriceDetailDialog dialog = new CardPriceDetailDialog(
                                    CardOrderDetailActivity.this, CardOrderDetailActivity.this.priceDetail);
                            dialog.show();
                        }
                    });
        } else {
            // Each tap builds a new dialog from the cached breakdown rather than reusing the
            // previous one.
            CardPriceDetailDialog dialog = new CardPriceDetailDialog(this, priceDetail);
            dialog.show();
        }
    }

}
