/*
 * Shows one dining order fetched by id. onResume and the refresh callback call loadOrderDetail,
 * which on success stores the response in orderDetail and then fills the bound views through
 * bindOrderDetail and updateStatusView. updateStatusView picks buttons, labels and icons from the
 * status key, then applies the showButton flag from the intent and the order's can-process flag.
 * All click handling is in onViewClicked, whose branches read orderDetail and so act on whatever
 * the last successful load returned. Cancelling goes through a confirm dialog to cancelOrder,
 * which reloads the order after the server accepts the request.
 */
package com.talnelia.fenbeitong.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.approval.MidTravelApprovalDetailActivityNew;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.meals.MealPayWithProblemActivity;
import com.talnelia.fenbeitong.ui.meals.alipay.AlipayHelper;
import com.talnelia.fenbeitong.ui.order.model.DiningOrderDetail;
import com.talnelia.fenbeitong.ui.photo.BasePickPhotosActivity;
import com.talnelia.fenbeitong.ui.photo.view.UploadPhotoView;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * Extends BasePickPhotosActivity; the refresh, action bar and photo-upload helpers called here
 * without being defined come from that superclass chain.
 */
public class DiningOrderDetailActivity extends BasePickPhotosActivity {


    /**
     * Read from the order_id extra. An empty value makes loadOrderDetail stop with a toast instead
     * of calling the server.
     */
    private String orderId;
    /**
     * Last order returned by the server, null until the first successful load. updateStatusView
     * and the click handlers read this field instead of taking the order as a parameter.
     */
    private DiningOrderDetail orderDetail;

    @Bind(R.id.iv_order_detail_status)
    ImageView ivOrderDetailStatus;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_left_time)
    TextView tvLeftTime;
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
    TextView tvGo2refund;
    @Bind(R.id.tv_go2change)
    TextView tvGo2change;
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
    @Bind(R.id.tvStoreName)
    TextView tvStoreName;
    @Bind(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tv_dining_order_apply_amount)
    TextView tvDiningOrderApplyAmount;
    @Bind(R.id.tv_dining_order_peron)
    TextView tvDiningOrderPeron;
    @Bind(R.id.tv_dining_order_person_num)
    TextView tvDiningOrderPersonNum;
    @Bind(R.id.tv_dining_use_date)
    TextView tvDiningUseDate;
    @Bind(R.id.tv_dining_order_use_time)
    TextView tvDiningOrderUseTime;
    @Bind(R.id.fl_line_15)
    LinearLayout flLine15;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_order_book_date)
    TextView tvOrderBookDate;
    @Bind(R.id.ll_book_date)
    LinearLayout llBookDate;
    @Bind(R.id.tv_order_book_info)
    TextView tvOrderBookInfo;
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
    @Bind(R.id.rvBill)
    RecyclerView rvBill;
    @Bind(R.id.llBillPanel)
    LinearLayout llBillPanel;
    @Bind(R.id.iv_tel)
    ImageView ivTel;
    @Bind(R.id.ll_tel)
    LinearLayout llTel;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.dining_order_pic)
    UploadPhotoView diningOrderPic;
    @Bind(R.id.tv_booking_time)
    TextView tvBookingTime;
    @Bind(R.id.tv_cancel_approval_order)
    TextView tvCancelApprovalOrder;
    @Bind(R.id.ll_order_book_info)
    LinearLayout llOrderBookInfo;
    @Bind(R.id.ll_order_custom_field)
    LinearLayout llOrderCustomField;

    /**
     * Controls whether the action rows may appear. It defaults to true both here and when the
     * extra is absent; false hides the cancel/pay, refund/change and phone containers after each
     * status update.
     */
    private boolean showButton = true;

    /**
     * The extra key must match the one readIntentExtras reads. Otherwise orderId is null and the
     * screen only shows the load-failed toast.
     */
    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, DiningOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    /**
     * Same as createIntent plus the show-button flag. Passing false keeps the action containers
     * and the phone row hidden whatever the status.
     */
    public static Intent createIntentWithButton(Context context, String orderId, boolean showButton) {
        Intent intent = createIntent(context, orderId);
        intent.putExtra("extra_key_is_show_btn", showButton);
        return intent;
    }

    /**
     * Order matters here: the layout must be set before ButterKnife.bind, and bind must come
     * before setUploadPhotoView because diningOrderPic is null until then. onCreate itself does
     * not call loadOrderDetail; the first fetch comes from onResume, which runs after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_order_detail_v2);
        ButterKnife.bind(this);
        initActionBar("订单详情（因公）", "");
        readIntentExtras();
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        setUploadPhotoView(diningOrderPic);
        bindListeners();
    }

    /**
     * Reads both extras; a missing boolean falls back to true, matching the field's default.
     */
    private void readIntentExtras() {
        orderId = getIntent().getStringExtra("order_id");
        showButton = getIntent().getBooleanExtra("extra_key_is_show_btn", true);
    }

    /**
     * An empty orderId shows a toast and returns before the spinner starts. Otherwise startRefresh
     * runs, and the listener either binds the result or toasts the server message, with onFinish
     * stopping the spinner.
     */
    private void loadOrderDetail() {
        if (StringUtil.isEmpty(orderId)) {
            ToastUtil.show(this, getString(R.string.get_order_failed));
            return;
        }

        startRefresh();
        ApiRequestFactory.getDiningOrder(this, orderId, new ApiRequestListener<DiningOrderDetail>() {
            @Override
            public void onSuccess(DiningOrderDetail response) {
                onDetailReceived(response);
            }

            // Stores the order before binding because updateStatusView reads the orderDetail
            // field, not its argument, for the pay time and the can-process flag.
            public void onDetailReceived(DiningOrderDetail order) {
                orderDetail = order;
                bindOrderDetail(orderDetail);
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, @Nullable String errorData) {
                ToastUtil.show(DiningOrderDetailActivity.this, errorMsg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });


    }

    /**
     * A null order changes nothing here, so the screen keeps whatever the previous load showed.
     */
    private void bindOrderDetail(DiningOrderDetail order) {
        if (order != null) {
            llDetail.setVisibility(View.VISIBLE);
            // The cost-detail link is shown only when during-apply info exists; onViewClicked
            // additionally checks the apply inside it before navigating.
            if (order.getDuring_apply_info() != null) {
                tvGo2costdetail.setVisibility(View.VISIBLE);
            } else {
                tvGo2costdetail.setVisibility(View.GONE);
            }

            // Precondition: every order carries a status, since getStatus is dereferenced here and
            // again for updateStatusView without a null check.
            tvOrderStatus.setText(order.getStatus().getValue());
            if (StringUtil.isEmpty(order.getStatus().getTip())) {
                tvOrderSupplement.setVisibility(View.GONE);
            } else {
                tvOrderSupplement.setVisibility(View.VISIBLE);
                tvOrderSupplement.setText(order.getStatus().getTip());
            }

            (tvOrderPrice).setText(order.getTotal_price_str());

            tvStoreName.setText(order.getBranch_shop_name());
            tvAddress.setText("地址:" + order.getShop_addr());
            tvOrderId.setText(order.getOrder_id());

            // The label and date default to the creation time. updateStatusView runs later and
            // replaces both with the pay time for statuses 4500 and 4600, so this default must be
            // set first.
            tvBookingTime.setText("订单创建时间");
            tvOrderBookDate.setText(DateUtil.getYYYYMMDDHHmmCHWith0Date(order.getCreate_time()));

            llOrderBookInfo.setVisibility(View.GONE);
            tvOrderBookInfo.setText(order.getContact_name() + " " + order.getContact_phone());

            tvDiningOrderPeron.setText(order.getContact_name());
            // The count is joined with a unit suffix, so a count of 3 becomes the text 3 followed
            // by that suffix.
            tvDiningOrderPersonNum.setText(order.getPerson_count() + "人");
            tvOrderCostCenter.setText(order.getAttribution_name());

            tvDiningOrderApplyAmount.setText(order.getRequest_price_str());

            tvPhoneNum.setText("电话:" + order.getShop_mobile_no());

            llOrderApproval.setVisibility(View.GONE);

            // Old rows are removed before new ones are added, so repeated loads from onResume or
            // refresh don't stack duplicate rows. An empty list skips this block entirely.
            if (!ListUtil.isEmpty(order.getCustom_remark())) {
                llOrderCustomField.removeAllViews();
                addCustomFields(order.getCustom_remark());
            }

            // Only the first voucher time slot is displayed.
            if (!ListUtil.isEmpty(order.getVoucher_suit_time())) {
                tvDiningUseDate.setText(DateUtil.getYYYYMMDDCHWith0Date(order.getVoucher_suit_time().get(0).getDate()));
                tvDiningOrderUseTime.setText(order.getVoucher_suit_time().get(0).getTime());
            }


            // An empty reason or reason comment shows a placeholder rather than a blank line.
            if (StringUtil.isEmpty(order.getReason())) {
                tvOrderReason.setText("无");
            } else {
                tvOrderReason.setText(order.getReason());
            }

            if (StringUtil.isEmpty(order.getReason_exp())) {
                tvOrderReasonComment.setText("无");
            } else {
                tvOrderReasonComment.setText(order.getReason_exp());
            }

            // Runs after the defaults above, so the status-specific labels, the creation/pay-time
            // swap and the visibility rules override them.
            updateStatusView(order.getStatus().getKey());


            // This image check runs after updateStatusView and so has the last word. Status 4600
            // shows llBillPanel in the switch, but an order with no images still ends with the
            // panel hidden.
            if (ListUtil.isEmpty(order.getImgs())) {
                llBillPanel.setVisibility(View.GONE);
            } else {
                setExistingImages(order.getImgs());
            }

            // Without an over explanation the exceed block is hidden. With one, its texts are
            // filled, but this method does not set the block's visibility.
            if (StringUtil.isEmpty(order.getOver_explanation())) {
                rlExceedReason.setVisibility(View.GONE);
            } else {
                tvOrderExceedReason.setText(order.getOver_explanation());
                if (StringUtil.isEmpty(order.getOver_explanation_exp())) {
                    tvOrderExceedComment.setText("无");
                } else {
                    tvOrderExceedComment.setText(order.getOver_explanation_exp());
                }
            }
        }
    }

    /**
     * Keys outside the seven listed cases pass through the switch unchanged, but the showButton
     * and can-process rules below still apply. orderDetail must already hold the order being
     * shown.
     */
    private void updateStatusView(int status) {
        switch (status) {
            // 4120 shows the price row and the refund container, relabels the refund view as the
            // cancel action, and hides the change and take-photo views.
            case 4120:
                llPriceDetail.setVisibility(View.VISIBLE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);

                llRefundChangeApprovel.setVisibility(View.VISIBLE);
                tvGo2refund.setVisibility(View.VISIBLE); // 取消订单
                tvGo2refund.setText("取消订单");
                tvGo2change.setVisibility(View.GONE);
                tvTakePhoto.setVisibility(View.GONE);
                break;
            case 4150:
                llPriceDetail.setVisibility(View.GONE);

                tvGo2refund.setVisibility(View.GONE);
                break;
            // 4500 swaps in the pay time and turns the take-photo view into the bill-upload
            // action, whose click opens the invoice image list. The price row is disabled, so
            // ordinary taps on it no longer reach onViewClicked.
            case 4500:
                tvBookingTime.setText("支付时间");
                tvOrderBookDate.setText(DateUtil.getYYYYMMDDHHmmCHWith0Date(orderDetail.getPay_time()));

                llRefundChangeApprovel.setVisibility(View.VISIBLE);
                tvGo2refund.setVisibility(View.GONE);

                tvGo2change.setVisibility(View.GONE);
                tvTakePhoto.setText("上传结账单");
                tvOrderPriceDetail.setVisibility(View.GONE);
                ivPriceDetail.setVisibility(View.GONE);
                llPriceDetail.setEnabled(false);
                tvTakePhoto.setVisibility(View.VISIBLE);

                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                break;
            // 4200 relabels the take-photo view as the company-pay action and shows it; its click
            // opens DiningOrderPayDialog.
            case 4200:
                tvOrderPriceDetail.setVisibility(View.GONE);
                ivPriceDetail.setVisibility(View.GONE);
                llPriceDetail.setEnabled(false);

                tvGo2refund.setVisibility(View.GONE);
                tvTakePhoto.setText("企业支付");
                tvTakePhoto.setVisibility(View.VISIBLE);
                break;
            // 4600 handles the pay time and the price row like 4500, but hides the take-photo view
            // and shows the bill panel, which the image check in bindOrderDetail can hide again.
            case 4600:
                tvBookingTime.setText("支付时间");
                tvOrderBookDate.setText(DateUtil.getYYYYMMDDHHmmCHWith0Date(orderDetail.getPay_time()));
                llBillPanel.setVisibility(View.VISIBLE);
                llRefundChangeApprovel.setVisibility(View.VISIBLE);
                tvTakePhoto.setVisibility(View.GONE);
                tvOrderPriceDetail.setVisibility(View.GONE);
                ivPriceDetail.setVisibility(View.GONE);
                llPriceDetail.setEnabled(false);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                break;
            // The three canceled-icon cases differ: 4710 and 4730 disable the price row and hide
            // the refund view, while 4720 hides the price row entirely.
            case 4710:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                tvOrderPriceDetail.setVisibility(View.GONE);
                ivPriceDetail.setVisibility(View.GONE);
                llPriceDetail.setEnabled(false);

                tvGo2refund.setVisibility(View.GONE);
                break;
            case 4720:

                llPriceDetail.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                break;
            case 4730:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                tvOrderPriceDetail.setVisibility(View.GONE);
                ivPriceDetail.setVisibility(View.GONE);
                llPriceDetail.setEnabled(false);
                tvGo2refund.setVisibility(View.GONE);
                break;
        }
        // These overrides run after the switch and take precedence over it. For example, status
        // 4120 with showButton false ends with llRefundChangeApprovel hidden even though the case
        // showed it.
        if (!showButton) {
            llCancleOrPayOrder.setVisibility(View.GONE);
            llRefundChangeApprovel.setVisibility(View.GONE);
            llTel.setVisibility(View.GONE);
        }
        // When the order cannot be processed, the two action containers are hidden, but unlike the
        // showButton rule the phone row stays visible.
        if (!orderDetail.isCan_process()) {
            llCancleOrPayOrder.setVisibility(View.GONE);
            llRefundChangeApprovel.setVisibility(View.GONE);
        }
        hideActionButtons();

    }


    /**
     * Appends one inflated row per bean in list order; bindOrderDetail clears llOrderCustomField
     * before calling this.
     */
    private void addCustomFields(ArrayList<CustomFieldBean> customFieldBeanList) {
        LayoutInflater inflater = this.getLayoutInflater();

        for (int i = 0; i < customFieldBeanList.size(); i++) {
            View view = createCustomFieldView(inflater, customFieldBeanList.get(i));
            llOrderCustomField.addView(view);
        }
    }

    /**
     * Inflating with a null parent means the item root's layout attributes are not turned into
     * layout params; addView then gives the row the container's default params.
     */
    private View createCustomFieldView(LayoutInflater inflater, CustomFieldBean bean) {
        View item = inflater.inflate(R.layout.item_layout_order_custom_field, null);
        TextView title = (TextView) item.findViewById(R.id.tv_panel_custom_title);
        title.setText(bean.getCustom_field_title());

        TextView content = (TextView) item.findViewById(R.id.tv_panel_custom_content);
        content.setText(bean.getCustom_field_content());

        return item;
    }


    /**
     * Shared click target for the eight ids the ViewBinder wires with debouncing. Most branches
     * read orderDetail, which is set only after a successful load.
     */
    @OnClick({R.id.actionbar_back, R.id.actionbar_right, R.id.ll_tel, R.id.tv_take_photo, R.id.tv_show_all_control_information, R.id.ll_price_detail, R.id.tv_go2refund, R.id.tv_go2costdetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ll_tel:
                DialogUtil.showServiceDialog(this);
                break;
            case R.id.tv_take_photo:
                // Only statuses 4500 and 4200 do anything. The invoice list is started with
                // request code 100, which onActivityResult checks to hide this button after a
                // RESULT_OK return.
                if (orderDetail.getStatus().getKey() == 4500) {
                    startActivityForResult(DiningInvoiceImageListActivity.createIntent(this, orderDetail.getProduct_id()), 100);
                } else if (orderDetail.getStatus().getKey() == 4200) {
                    DiningOrderPayDialog diningOrderPayDialog = new DiningOrderPayDialog(this);
                    // The dialog's callback is a method reference to navigateToPayProblem, which
                    // finishes this screen.
                    diningOrderPayDialog.setListener(this::navigateToPayProblem);
                    diningOrderPayDialog.show();
                }
                break;
            case R.id.tv_show_all_control_information:
                // Expands the collapsed details once. The exceed block and the custom fields
                // appear only when they have content, and the link hides itself afterwards.
                tvOrderReasonComment.setVisibility(View.VISIBLE);
                if (StringUtil.isEmpty(orderDetail.getOver_explanation())) {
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
            case R.id.ll_price_detail:
                // Passes the whole order to the price breakdown dialog; the statuses that disable
                // llPriceDetail keep ordinary taps from reaching this branch.
                OrderPriceDetailDialog orderPriceDetailDialog = new OrderPriceDetailDialog(this, null, orderDetail);
                orderPriceDetailDialog.show();
                break;
            case R.id.tv_go2refund: //取消订单
                // Asks for confirmation first. Only the positive button calls cancelOrder; the
                // negative callback does nothing.
                DialogUtil.build2BtnDialog(this, getResources().getString(R.string.cancle_mid_approval_order_msg),
                        "取消订单", "不取消", false, new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(final View view) {
                                cancelOrder();

                            }

                            @Override
                            public void onNegativeClick(final View view) {

                            }
                        }
                ).show();
                break;
            case R.id.tv_go2costdetail:
                // Both the during-apply info and its apply are checked, so an order missing either
                // one ignores the tap instead of throwing.
                if (orderDetail.getDuring_apply_info() != null && orderDetail.getDuring_apply_info().getApply() != null) {
                    startActivity(MidTravelApprovalDetailActivityNew.createIntent(this, orderDetail.getDuring_apply_info().getApply().getId(), 1));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the cancel request for orderId with the spinner running. On success it toasts the
     * server message and reloads, so updateStatusView shows the new status; on failure the current
     * view stays as it is and a toast shows the error.
     */
    private void cancelOrder() {
        startRefresh();

        ApiRequestFactory.CancelDiningOrder(this, orderId, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                onCancelSuccess(response);
            }

            public void onCancelSuccess(BaseBean resp) {
                ToastUtil.show(DiningOrderDetailActivity.this, resp.getMsg());
                loadOrderDetail();

            }

            @Override
            public void onFailure(long errorCode, String errorMsg, @Nullable String errorData) {
                ToastUtil.show(DiningOrderDetailActivity.this, errorMsg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Opens the pay-problem screen, then the merchant page through AlipayHelper for the order's
     * koufu shop id, and finishes so this detail screen is removed from the back stack.
     */
    final void navigateToPayProblem() {
        startActivity(MealPayWithProblemActivity.newIntent(this, orderDetail.getKoufu_shop_id(), orderId));
        AlipayHelper.openAlipayMerchant(this, orderDetail.getKoufu_shop_id());
        finish();
    }

    @Override
    protected void refresh() {
    }


    /**
     * Reloads every time the screen returns to the foreground, including the first show after
     * onCreate and coming back from the invoice or approval screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    /**
     * Refresh path: the superclass handling runs first, then the same reload as onResume.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadOrderDetail();
    }

    /**
     * Only a RESULT_OK return for request 100, the invoice image list opened from the take-photo
     * branch, hides the upload button; other codes and cancelled results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    tvTakePhoto.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }
}
