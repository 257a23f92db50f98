/*
 * Shows the confirmation page for a grab order and submits it, using the search request, booking
 * request, passenger list and pre-order pricing packed into the Intent by createIntent.
 * bindOrderInfo fills every section from those objects, and it runs again whenever
 * requestPreOrderAgain fetches new pricing, for example after a coupon is picked. submitOrder
 * sends the booking. A returned order id opens the pay view, and onPayFinish then moves to the
 * order details. An error code goes through handleOrderResult to dialogs that may set a flag and
 * resubmit, open a remark screen or start an approval request. couponId and errorCode carry the
 * coupon choice and the last retry reason between these calls.
 */
package com.talnelia.fenbeitong.ui.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.model.EditMidApprovalNewActivity;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalTrainOrderInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.coupon.activity.CouponSelectActivity;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleNewDialog;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.train.model.BookTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.RouteInfo;
import com.talnelia.fenbeitong.ui.train.model.SearchTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainCreateOrderResult;
import com.talnelia.fenbeitong.ui.train.model.TrainPreOrderResult;
import com.talnelia.fenbeitong.ui.train.model.TrainSeatItem;
import com.talnelia.fenbeitong.view.PayView;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * @Description 抢票下单页
 */
public class TrainCommitGrabVotesOrderActivity extends BaseActivity implements PayView.OnPayFinishListener {
    @Bind(R.id.text_top_notice)
    TextView textTopNotice;
    @Bind(R.id.linear_top_notice)
    LinearLayout linearTopNotice;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.tv_train_date)
    TextView tvTrainDate;
    @Bind(R.id.tv_grab_train_code)
    TextView tvGrabTrainCode;
    @Bind(R.id.tv_grab_train_seat_type)
    TextView tvGrabTrainSeatType;
    @Bind(R.id.ll_grab_commit_passengers)
    LinearLayout llGrabCommitPassengers;
    @Bind(R.id.tv_train_contacts)
    TextView tvTrainContacts;
    @Bind(R.id.tv_train_approval_id)
    TextView tvTrainApprovalId;
    @Bind(R.id.tv_train_grab_cost_center)
    TextView tvTrainGrabCostCenter;
    @Bind(R.id.tv_train_grab_remarks)
    TextView tvTrainGrabRemarks;
    @Bind(R.id.tv_train_price)
    TextView tvTrainPrice;
    @Bind(R.id.tv_train_grab_cost)
    TextView tvTrainGrabCost;
    @Bind(R.id.tv_train_grab_coupon)
    TextView tvTrainGrabCoupon;
    @Bind(R.id.tv_train_grab_total_price)
    TextView tvTrainGrabTotalPrice;
    @Bind(R.id.tv_train_commit_grab_order)
    TextView tvTrainCommitGrabOrder;
    @Bind(R.id.ll_train_grab_approval)
    LinearLayout llTrainGrabApproval;
    @Bind(R.id.ll_train_grab_coupon)
    LinearLayout llTrainGrabCoupon;
    @Bind(R.id.train_pay_view)
    PayView trainPayView;
    @Bind(R.id.pb_save_progress)
    ProgressBar pbSaveProgress;
    @Bind(R.id.tv_grab_start)
    TextView tvGrabStart;
    @Bind(R.id.tv_grab_arrival)
    TextView tvGrabArrival;
    @Bind(R.id.tv_train_contacts_num)
    TextView tvTrainContactsNum;
    @Bind(R.id.tv_train_grab_remarks_comment)
    TextView tvTrainGrabRemarksComment;
    @Bind(R.id.ll_price_info)
    LinearLayout llPriceInfo;
    @Bind(R.id.tv_grab_train_price_detail)
    TextView tvGrabTrainPriceDetail;
    @Bind(R.id.tv_grab_coupon)
    TextView tvGrabCoupon;
    @Bind(R.id.iv_more_coupon)
    ImageView ivMoreCoupon;
    @Bind(R.id.ll_grab_coupon)
    LinearLayout llGrabCoupon;
    @Bind(R.id.view_shadow)
    View viewShadow;
    /**
     * Route shown in the header (station names and travel date); it is also passed into the
     * approval request.
     */
    private SearchTrainRequest searchRequest;
    /**
     * Booking request that is sent to the server. Before each send, submitOrder and the dialog
     * callbacks set coupon, total price, force, resubmit and exceed values on it.
     */
    private BookTrainRequest grabRequest;
    /**
     * Latest pricing and coupon list. Each successful re-pre-order replaces it, and its total is
     * copied into the request on submit.
     */
    private TrainPreOrderResult preOrderResult;
    private ArrayList<PassengerResponse> passengers;
    /**
     * Coupon state. null means nothing has been picked yet, so submitOrder falls back to the first
     * listed coupon. An empty string means no coupon. Any other value is the id returned by the
     * picker.
     */
    private String couponId;
    /**
     * Holds only 0 or 100041 in this class. It is set when booking fails with 100041 so that the
     * next re-pre-order drops the coupon, and it is reset to 0 there.
     */
    private long errorCode;
    /**
     * Set only when a booking returns an order id, just before the pay view opens; onPayFinish
     * reads it.
     */
    private String orderId;
    /**
     * Tracks whether the bottom price panel is open. It takes the value returned by each
     * AnimatorUtil.showFilterLayout call.
     */
    private boolean isPriceInfoShown = false;

    /**
     * The four extra keys must match those read in loadIntentData. The search request is read back
     * as a Serializable and the other three as Parcelables.
     */
    public static Intent createIntent(Context context, SearchTrainRequest searchRequest,
                                      BookTrainRequest grabRequest, ArrayList<PassengerResponse> passengers,
                                      TrainPreOrderResult preOrderResult) {
        Intent intent = new Intent(context, TrainCommitGrabVotesOrderActivity.class);
        intent.putExtra("train_search_request", searchRequest);
        intent.putExtra("train_grab_request", grabRequest);
        intent.putExtra("train_preorder_result", preOrderResult);
        intent.putParcelableArrayListExtra("passenger_list", passengers);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_commit_grab_votes_order);
        ButterKnife.bind(this);
        initActionBar("确认抢票订单", "");
        // Intent data has to be loaded before bindOrderInfo, which returns early while the booking
        // or search request is null. Views are bound on the line above so bindOrderInfo can write
        // to them.
        loadIntentData();
        bindOrderInfo();

    }

    private void loadIntentData() {
        passengers = getIntent().getParcelableArrayListExtra("passenger_list");
        grabRequest = getIntent().getParcelableExtra("train_grab_request");
        preOrderResult = getIntent().getParcelableExtra("train_preorder_result");
        searchRequest = (SearchTrainRequest) getIntent().getSerializableExtra("train_search_request");
    }

    private void bindOrderInfo() {
        // Without either request there is nothing to fill in, so the page stays as laid out.
        if (grabRequest == null || searchRequest == null) return;

        // The approval row appears only when the request carries a use_apply value, and that value
        // is shown in it.
        if (StringUtil.isEmpty(grabRequest.getUse_apply())) {
            llTrainGrabApproval.setVisibility(View.GONE);
        } else {
            llTrainGrabApproval.setVisibility(View.VISIBLE);
            tvTrainApprovalId.setText(grabRequest.getUse_apply());
        }

        tvGrabStart.setText(searchRequest.getFrom_station_chinesename());
        tvGrabArrival.setText(searchRequest.getTo_station_chinesename());
        tvTrainDate.setText(DateUtil.getMMdd(searchRequest.getTrain_date()));

        //显示乘车人信息
        if (llGrabCommitPassengers.getChildCount() != 0) {
            // This method runs again after each re-pre-order, so earlier passenger rows are
            // removed here; otherwise each passenger would be listed twice.
            llGrabCommitPassengers.removeAllViews();
        }
        for (int i = 0; i < passengers.size(); i++) {
            View inflate = View.inflate(this, R.layout.item_train_grab_passenger,
                    null);
            TextView tvGrabPassengerName = (TextView) inflate.findViewById(R.id.tv_grab_passenger_name);
            TextView tvGrabPassengerCertNum = (TextView) inflate.findViewById(R.id.tv_grab_passenger_cert_num);
            tvGrabPassengerName.setText(passengers.get(i).getName());
            // The certificate line is the id type's value, then a space, then the id number.
            tvGrabPassengerCertNum.setText(passengers.get(i).getId_type().getValue()
                    + " " + passengers.get(i).getId_number());
            llGrabCommitPassengers.addView(inflate);
        }
        tvTrainContacts.setText(grabRequest.getContact_name());
        tvTrainContactsNum.setText(grabRequest.getContact_phone());
        // The cost-center line shows the name of the request's cost attribution.
        tvTrainGrabCostCenter.setText(grabRequest.getCost_attribution().getName());

        //显示车次座位
        showTrainCodes(grabRequest.getMulti_train_codes());
        showSeatTypes(grabRequest.getMulti_seat_no());

        // With no remark reason the line shows a fixed placeholder. Otherwise it shows the reason,
        // and the detail line is shown only when a detail exists.
        if (StringUtil.isEmpty(grabRequest.getRemark_reason())) {
            tvTrainGrabRemarks.setText("无");
        } else {
            if (StringUtil.isEmpty(grabRequest.getRemark_detail())) {
                tvTrainGrabRemarks.setText(grabRequest.getRemark_reason());
                tvTrainGrabRemarksComment.setVisibility(View.GONE);
            } else {
                tvTrainGrabRemarks.setText(grabRequest.getRemark_reason());
                tvTrainGrabRemarksComment.setVisibility(View.VISIBLE);
                tvTrainGrabRemarksComment.setText(grabRequest.getRemark_detail());
            }
        }
        // Seat price and grab fee are each shown as a per-person amount followed by "x" and the
        // passenger count, so with two passengers the text ends in x2. The total below comes
        // straight from the pre-order result and is not computed here.
        tvTrainPrice.setText(getString(R.string.rmb)
                + PriceFormatUtil.twoDecimalFormat(preOrderResult.getUnit_seat_price()) + "x" + passengers.size());
        tvTrainGrabCost.setText(getString(R.string.rmb)
                + PriceFormatUtil.twoDecimalFormat(preOrderResult.getUnit_grab_fee()) + "x" + passengers.size());
        tvTrainGrabTotalPrice.setText(PriceFormatUtil.twoDecimalFormat(preOrderResult.getTotal_price()));

        // With no coupons, the coupon row is disabled and its arrow hidden, so the picker cannot
        // be opened. Otherwise the row shows a no-coupon label when the discount is 0, or the
        // discount amount prefixed with "-¥".
        if (preOrderResult.getCoupon_list().size() == 0) {
            tvGrabCoupon.setText("暂无可用");
            llGrabCoupon.setEnabled(false);
            ivMoreCoupon.setVisibility(View.GONE);

        } else {
            llGrabCoupon.setEnabled(true);
            ivMoreCoupon.setVisibility(View.VISIBLE);
            if (preOrderResult.getCoupon_discount_amount() == 0) {
                tvGrabCoupon.setText("不使用");
            } else {
                tvGrabCoupon.setText("-¥" + preOrderResult.getCoupon_discount_amount());
            }
        }
        // The coupon line inside the price panel copies whatever text the coupon row received
        // above.
        tvTrainGrabCoupon.setText(tvGrabCoupon.getText());
        // The shadow behind the price panel consumes a touch only while its alpha is not 0, and
        // that touch closes the panel. At alpha 0 the touch passes through to the page underneath.
        viewShadow.setOnTouchListener((v, event) -> {
            if (viewShadow.getAlpha() != 0.0F) {
                hidePriceInfo();
                return true;
            }
            return false;
        });
        // The top notice text comes from the operation notice manager's train grab tips for this
        // confirmation step.
        NoticeHelper.showTopNotice(this, frameTopNotice, OperationNoticeManager.getInstance().
                getTrainNotice().getGrab_tips().getGrab_order_confirm(), null);
    }

    /**
     * 用户点击其他地方隐藏底部信息框
     */
    final void hidePriceInfo() {
        // Does nothing when the panel is already closed; otherwise it animates the panel closed
        // and stores the returned state.
        if (isPriceInfoShown) {
            isPriceInfoShown = AnimatorUtil.showFilterLayout(llPriceInfo, false, 0, viewShadow);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open price panel first; only a press while the panel is closed leaves the
        // page.
        if (isPriceInfoShown) {
            isPriceInfoShown = AnimatorUtil.showFilterLayout(llPriceInfo, false, 0, viewShadow);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the seat line from the request's default seat type, marked "(默认)", followed by the
     * other seat types in list order. Any entry equal to the default is skipped, and every entry
     * except the last gets a trailing space. Trace with default A and list [A, B, C]: A is
     * skipped, B is appended as "B ", C is the last so it is appended as "C", giving "A(默认) B C".
     */
    private void showSeatTypes(ArrayList<TrainSeatItem> list) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(grabRequest.getSeat_info().getSeat_type() + "(默认) ");
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (!grabRequest.getSeat_info().getSeat_type().equals(list.get(i).getSeat_type())) {
                    if (i != list.size() - 1) {
                        stringBuilder.append(list.get(i).getSeat_type() + " ");
                    } else {
                        stringBuilder.append(list.get(i).getSeat_type());
                    }
                }
            }
        }
        tvGrabTrainSeatType.setText(stringBuilder.toString());
    }

    /**
     * Builds the train line the same way as showSeatTypes: the default train code marked "(默认)",
     * then the other codes, skipping the default. Trace with default G1 and list [G1, G3, G5]: the
     * result is "G1(默认) G3 G5". openMidApproval later reads this text back from the view.
     */
    private void showTrainCodes(ArrayList<RouteInfo> list) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(grabRequest.getRoute_info().getTrain_code() + "(默认) ");
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (!grabRequest.getRoute_info().getTrain_code().equals(list.get(i).getTrain_code())) {
                    if (i != list.size() - 1) {
                        stringBuilder.append(list.get(i).getTrain_code() + " ");
                    } else {
                        stringBuilder.append(list.get(i).getTrain_code());
                    }
                }
            }
        }
        tvGrabTrainCode.setText(stringBuilder.toString());
    }


    /**
     * Handles the three views wired in the view binder. Price detail toggles the panel by passing
     * the negated shown state. The coupon row starts the picker with request code 102, which
     * onActivityResult answers.
     */
    @OnClick({R.id.tv_grab_train_price_detail, R.id.tv_train_commit_grab_order, R.id.ll_grab_coupon})
    public void onViewClicked(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_grab_train_price_detail:
                isPriceInfoShown
                        = AnimatorUtil.showFilterLayout(llPriceInfo, !isPriceInfoShown, 0, viewShadow);
                break;
            case R.id.tv_train_commit_grab_order:
                submitOrder();
                break;
            case R.id.ll_grab_coupon:
                Intent intent = new Intent(TrainCommitGrabVotesOrderActivity.this, CouponSelectActivity.class);
                intent.putParcelableArrayListExtra("COUPONS", preOrderResult.getCoupon_list());
                startActivityForResult(intent, 102);
                break;
        }
    }

    private void submitOrder() {
        // A null couponId means nothing has been picked. If the list is non-empty, the first
        // coupon's code is sent. If the list is null or empty, couponId becomes empty, and in that
        // case use_coupon is not set during this call.
        if (couponId == null) {
            if (preOrderResult.getCoupon_list() == null) {
                couponId = "";
            } else if (preOrderResult.getCoupon_list().size() != 0) {
                grabRequest.setUse_coupon(preOrderResult.getCoupon_list().get(0).getCode());
            } else {
                couponId = "";
            }
        } else {
            grabRequest.setUse_coupon(couponId);
        }
        // The total from the latest pre-order is copied into the request so that the pay view
        // below is given the same amount.
        grabRequest.setTotal_price(preOrderResult.getTotal_price());
        trainPayView.setOnPayFinishListener(this);
        // Progress stays visible until onFinish hides it.
        pbSaveProgress.setVisibility(View.VISIBLE);
        ApiRequestFactory.bookGrabTrainOrder(this, grabRequest, new ApiRequestListener<TrainCreateOrderResult>() {

            @Override
            public void onSuccess(TrainCreateOrderResult response) {
                handleCreateResult(response);
            }

            public void handleCreateResult(TrainCreateOrderResult response) {
                // A non-empty order id means the order was created, so the pay view is filled and
                // shown. A result without one carries err_code and err_msg instead, and
                // handleOrderResult decides the next step from them.
                if (!StringUtil.isEmpty(response.getOrder_id())) {
                    TrainCommitGrabVotesOrderActivity.this.orderId = response.getOrder_id();
                    trainPayView.setOrderId(orderId);
                    trainPayView.setType("train");
                    trainPayView.setPrice(grabRequest.getTotal_price());
                    trainPayView.show();
                } else {
                    handleOrderResult(response);
                }
            }

            @Override
            public void onFailure(long errCode, String error, @Nullable String errorData) {
                // Error 100041 asks for pricing again. The code is stored first so that
                // requestPreOrderAgain clears the coupon before asking. Any other failure only
                // shows the message.
                if (errCode == 100041) {
                    TrainCommitGrabVotesOrderActivity.this.errorCode = errCode;
                    requestPreOrderAgain();
                } else {
                    ToastUtil.show(TrainCommitGrabVotesOrderActivity.this, error);
                }
            }

            @Override
            public void onFinish() {
                // Hides the progress bar that was shown before the request was sent.
                pbSaveProgress.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Maps the err_code of a result that has no order id to a follow-up action. 100010 sets
     * force_submit and resubmits, -5 sets resubmit and resubmits, and 100007 to 100009 resubmit
     * after the remark screen returns through request 104. 100016, 100801 and 100802 can open an
     * approval request. 100013 and 400037 lead away from this page. Every other code only shows a
     * dialog or a toast.
     */
    private void handleOrderResult(TrainCreateOrderResult result) {
        String errMsgText = result.getErr_msg();
        int err_code = result.getErr_code();
        String err_msg = result.getErr_msg();
        if (err_code == 100013) {
            DialogUtil.build2BtnTitleDialog(TrainCommitGrabVotesOrderActivity.this, "请先审批行程",
                    err_msg, "去审批",
                    "知道了", false, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                            // Opens the main screen on its approval homepage and closes this page.
                            startActivity(MainActivity.createIntentForType(TrainCommitGrabVotesOrderActivity.this,
                                    MainActivity.PushSkipType.APPROVAL_HOMEPAGE));
                            finish();
                        }

                        @Override
                        public void onNegativeClick(View v) {

                        }
                    }).show();
        } else if (err_code == 100009 || err_code == 100008
                || err_code == 100007) {
            DialogUtil
                    .showBreakRuleMealDialog(TrainCommitGrabVotesOrderActivity.this,
                            result.getErr_msg_info(), "订单超规需填写超规理由",
                            false, Constants.CANCEL_REASON_OPTIONS, Constants.ProductType.TRAIN,
                            new BreakRuleNewDialog.DialogClickListener() {

                                @Override
                                public void rightClick() {
                                    // Request code 104 brings the chosen reason back to
                                    // onActivityResult, which attaches it as exceed info and
                                    // resubmits.
                                    startActivityForResult(RemarkActivity.createIntent(TrainCommitGrabVotesOrderActivity.this,
                                            RemarkActivity.RemarkType.REASON_OVER_PROOF_TRAVEL, null),
                                            104);
                                }

                                @Override
                                public void leftClick() {

                                }
                            });
        } else if (err_code == 100010) {
            DialogUtil.build2BtnTitleDialog(TrainCommitGrabVotesOrderActivity.this, "订单提示", err_msg,
                    "继续提交", "知道了", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                            // force_submit stays set on the request for every later submit from
                            // this page.
                            grabRequest.setForce_submit(true);
                            submitOrder();
                        }

                        @Override
                        public void onNegativeClick(View v) {

                        }
                    }).show();
        } else if (err_code == 100011 || err_code == 100024
                || err_code == 100025 || err_code == 100026) {
            DialogUtil.build1BtnDialog(TrainCommitGrabVotesOrderActivity.this, err_msg,
                    "知道了", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View v) {

                        }
                    }).show();
        } else if (err_code == 100016 || err_code == 100801) {
            DialogUtil
                    .showBreakRuleMealDialog(TrainCommitGrabVotesOrderActivity.this,
                            result.getErr_msg_info(), "订单超规请提交审批", false,
                            Constants.CANCEL_CREATE_OPTIONS, Constants.ProductType.TRAIN,
                            new BreakRuleNewDialog.DialogClickListener() {

                                @Override
                                public void rightClick() {
                                    // Joins the content of each err_code_list entry with newlines
                                    // and no trailing newline, so entries "A" and "B" give "A\nB".
                                    // The joined text becomes the exceed text of the approval
                                    // request.
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (int i = 0; i < result.getErr_msg_info().getErr_code_list().size(); i++) {
                                        if (result.getErr_msg_info().getErr_code_list().size() - 1 != i) {
                                            stringBuilder.append(result.getErr_msg_info().
                                                    getErr_code_list().get(i).getContent() + "\n");
                                        } else {
                                            stringBuilder.append(result.getErr_msg_info().
                                                    getErr_code_list().get(i).getContent());
                                        }
                                    }
                                    openMidApproval(stringBuilder.toString(), result.is_exceed());
                                }

                                @Override
                                public void leftClick() {

                                }
                            });
        } else if (err_code == 100802) {
            DialogUtil.build2BtnTitleDialog(TrainCommitGrabVotesOrderActivity.this, "订单需要审批", "根据公司要求，" +
                            "您的订单需要提交审批，审批通过后将自动完成下单操作", "取消", "创建申请单",
                    false, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View v) {

                        }

                        // Here the approval path is bound to the negative callback, which is the
                        // button with the fourth text argument as its label; the positive callback
                        // does nothing.
                        @Override
                        public void onNegativeClick(View v) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < result.getErr_msg_info().getErr_code_list().size(); i++) {
                                if (result.getErr_msg_info().getErr_code_list().size() - 1 != i) {
                                    stringBuilder.append(result.getErr_msg_info().getErr_code_list().get(i).
                                            getContent() + "\n");
                                } else {
                                    stringBuilder.append(result.getErr_msg_info().getErr_code_list().get(i).
                                            getContent());
                                }
                            }
                            openMidApproval(stringBuilder.toString(), result.is_exceed());
                        }
                    }).show();
        } else if (err_code == 100028) {
            // For 100028 the dialog has no options and no listener, so the flow stops here.
            DialogUtil
                    .showBreakRuleMealDialog(TrainCommitGrabVotesOrderActivity.this,
                            result.getErr_msg_info(), "订单超规无法继续下单",
                            true, null, Constants.ProductType.TRAIN,
                            null);
        } else if (err_code == -5) {
            // For -5, the error message itself is parsed as a JSON array of DoubleBookingInfo and
            // shown in the dialog. Confirming sets resubmit and sends the order again.
            DialogUtil.showDoubleBookingDialog(TrainCommitGrabVotesOrderActivity.this,
                    err_msg, JSON.parseArray(errMsgText,
                            DoubleBookingInfo.class), Constants.ProductType.TRAIN, new BaseLayoutDialog.DialogButtonListener() {
                        @Override
                        public void onOkClicked() {
                            grabRequest.setResubmit(true);
                            submitOrder();
                        }

                        @Override
                        public void onCancelClicked() {

                        }

                    });
        } else if (err_code == 400037) {
            DialogUtil.build1BtnDialog(TrainCommitGrabVotesOrderActivity.this,
                    err_msg, "确定", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                            // Opens the train screen and closes this page.
                            startActivity(new Intent(TrainCommitGrabVotesOrderActivity.this, TrainActivity.class));
                            finish();
                        }
                    }
            ).show();
        } else {
            ToastUtil.show(TrainCommitGrabVotesOrderActivity.this, err_msg);
        }
    }


    /**
     * Copies the request, passengers, search request and coupon discount into the approval info
     * and marks it as a grab order. The train-code and seat strings are read back from their text
     * views, so they match what bindOrderInfo displayed. This page stays open underneath the
     * approval screen.
     */
    private void openMidApproval(String errMeg, boolean isExceed) {
        MidApprovalTrainOrderInfo midApprovalTrainOrderInfo = new MidApprovalTrainOrderInfo();
        midApprovalTrainOrderInfo.setRequest(grabRequest);
        midApprovalTrainOrderInfo.setExceedContent(errMeg);
        midApprovalTrainOrderInfo.setCoupon(preOrderResult.getCoupon_discount_amount());
        midApprovalTrainOrderInfo.setPassengers(passengers);
        midApprovalTrainOrderInfo.setIs_exceed(isExceed);
        midApprovalTrainOrderInfo.setIs_grab(true);
        midApprovalTrainOrderInfo.setCodes(tvGrabTrainCode.getText().toString());
        midApprovalTrainOrderInfo.setSeat(tvGrabTrainSeatType.getText().toString());
        midApprovalTrainOrderInfo.setSearchTrainRequest(searchRequest);
        startActivity(EditMidApprovalNewActivity.actIntentForTrain(TrainCommitGrabVotesOrderActivity.this,
                midApprovalTrainOrderInfo));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A remark screen (104) that returns without RESULT_OK re-enables the submit button and
        // resets its label; the RESULT_OK branch below is unaffected.
        if (requestCode == 104 && resultCode != RESULT_OK) {
            tvTrainCommitGrabOrder.setEnabled(true);
            tvTrainCommitGrabOrder.setText("提交订单");
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    if (data != null) {
                        couponId = data.getStringExtra("COUPON_ID");
                        // A returned "-1" means no coupon and is stored as an empty string, so
                        // submitOrder sends an empty coupon code instead of falling back to the
                        // first coupon.
                        if (couponId.equals(String.valueOf(-1))) {
                            couponId = "";
                        }
                    }
                    // Pricing is requested again with the new coupon choice so that the discount
                    // and totals refresh.
                    requestPreOrderAgain();
                    break;
                case 104:
                    // The remark picked for an over-limit order becomes the request's exceed info;
                    // the request is then marked exceeded and sent again.
                    Remark remark = data.getParcelableExtra("car_remark");
                    BookTrainRequest.Exceed_info exceed_info = new BookTrainRequest.Exceed_info();
                    exceed_info.setReason(remark.getReason());
                    exceed_info.setComment(remark.getDetail());
                    grabRequest.setExceed_info(exceed_info);
                    grabRequest.setExceeded(true);
                    submitOrder();
                    break;
            }
        }
    }

    /**
     * Fetches pricing again for the current request and rebinds the page from the result.
     */
    private void requestPreOrderAgain() {
        // After error 100041 the coupon is cleared on both the request and couponId, and errorCode
        // is reset so later calls apply a picked coupon again. In every other case a coupon that
        // has been picked is applied.
        if (errorCode != 100041) {
            if (couponId != null) {
                grabRequest.setUse_coupon(couponId);
            }
        } else {
            grabRequest.setUse_coupon(null);
            couponId = null;
            errorCode = 0;
        }
        ApiRequestFactory.trainGrabPreOrder(this, grabRequest, new ApiRequestListener<TrainPreOrderResult>() {


            @Override
            public void onSuccess(TrainPreOrderResult response) {
                handlePreOrderResult(response);
            }

            public void handlePreOrderResult(TrainPreOrderResult preOrderResult1) {
                // The new pricing replaces the old result and the whole page is rebound, which is
                // why bindOrderInfo clears the passenger rows first.
                preOrderResult = preOrderResult1;
                bindOrderInfo();
            }

            @Override
            public void onFailure(long errCode, String error, String errorData) {
                ToastUtil.show(TrainCommitGrabVotesOrderActivity.this.getBaseContext(), error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onPayFinish() {
        startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.TRAIN_ORDER_DETAIL));
        finish();
    }
}
