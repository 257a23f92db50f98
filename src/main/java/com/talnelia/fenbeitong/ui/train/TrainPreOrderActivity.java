/*
 * Shows a train booking before submission, asks the server for a pre-order quote, submits the
 * booking and then passes the created order to the payment view. onCreate reads a BookTrainRequest
 * and the passengers from the intent. setupViews starts requestPreOrder, and its result is
 * rendered by showPreOrder with route, passengers, coupons, insurance and total. The submit button
 * calls submitOrder, whose failure codes lead to retries, dialogs, a remark screen or an approval
 * editor. trainRequest, couponId and errorCode are shared mutable state: results of picker screens
 * and failed bookings change them before the next quote or submit reads them.
 */
package com.talnelia.fenbeitong.ui.train;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.HaiTianRemarkHelper;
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
import com.talnelia.fenbeitong.ui.companion.model.PassengerListRequest;
import com.talnelia.fenbeitong.ui.coupon.activity.CouponSelectActivity;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleNewDialog;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;
import com.talnelia.fenbeitong.ui.order.PaySuccessActivity;
import com.talnelia.fenbeitong.ui.organization.select.FinishPageEvent;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.train.model.BookTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainOrderId;
import com.talnelia.fenbeitong.ui.train.model.TrainPreOrderResult;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.PayView;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainPreOrderActivity extends BaseActivity implements PayView.OnPayFinishListener {

    @Bind(R.id.tv_train_pre_order_time)
    TextView tvTrainPreOrderTime;
    @Bind(R.id.tv_train_pre_order_train_num)
    TextView tvTrainPreOrderTrainNum;
    @Bind(R.id.tv_train_pre_order_start)
    TextView tvTrainPreOrderStart;
    @Bind(R.id.tv_train_pre_order_arrive)
    TextView tvTrainPreOrderArrive;
    @Bind(R.id.tv_train_pre_order_contact_name)
    TextView tvTrainPreOrderContactName;
    @Bind(R.id.tv_train_pre_order_contact_phone)
    TextView tvTrainPreOrderContactPhone;
    @Bind(R.id.tv_train_coupon_num)
    TextView tvTrainCouponNum;
    @Bind(R.id.tv_train_coupon_price)
    TextView tvTrainCouponPrice;
    @Bind(R.id.ll_train_coupon)
    LinearLayout llTrainCoupon;
    @Bind(R.id.tv_train_pre_order_info_num)
    TextView tvTrainPreOrderInfoNum;
    @Bind(R.id.tv_train_pre_order_ticket_price)
    TextView tvTrainPreOrderTicketPrice;
    @Bind(R.id.tv_train_used_coupon)
    TextView tvTrainUsedCoupon;
    @Bind(R.id.ll_train_used_coupon)
    LinearLayout llTrainUsedCoupon;
    @Bind(R.id.text_book_tips)
    TextView textBookTips;
    @Bind(R.id.btn_train_create_order)
    Button btnTrainCreateOrder;
    @Bind(R.id.train_pay_view)
    PayView trainPayView;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.ll_passengers)
    LinearLayout llPassengers;
    @Bind(R.id.tv_train_pre_order_total_price)
    TextView tvTrainPreOrderTotalPrice;
    @Bind(R.id.pb_save_progress)
    ProgressBar pbSaveProgress;
    @Bind(R.id.ll_train_pre_order)
    RelativeLayout llTrainPreOrder;
    @Bind(R.id.iv_more_coupon)
    ImageView ivMoreCoupon;
    @Bind(R.id.text_remark_reason)
    TextView textRemarkReason;
    @Bind(R.id.text_remark_detail)
    TextView textRemarkDetail;
    @Bind(R.id.tv_train_application_id)
    TextView tvTrainApplicationId;
    @Bind(R.id.ll_train_approcal)
    LinearLayout llTrainApprocal;
    @Bind(R.id.ll_train_insurance)
    LinearLayout llTrainInsurance;
    @Bind(R.id.iv_more_application)
    ImageView ivMoreApplication;
    @Bind(R.id.ll_show_insurance)
    LinearLayout llShowInsurance;
    @Bind(R.id.tv_insurance_notice)
    TextView mTvInsuranceNotice;
    @Bind(R.id.tv_train_pre_order_seat_type)
    TextView tvTrainPreOrderSeatType;
    @Bind(R.id.tvRemark4HaiTian)
    TextView mTvRemark4HaiTian;
    @Bind(R.id.llRemark4HaiTian)
    LinearLayout mLlRemark4HaiTian;
    @Bind(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @Bind(R.id.ll_price_info)
    LinearLayout ll_price_info;
    @Bind(R.id.view_shadow)
    View viewShadow;
    private Calendar arriveCalendar;
    /**
     * Request received through the intent and changed in place by every step (coupon, total, order
     * type, approval, exceed info, can_order and resubmit flags) before it is sent again.
     */
    private BookTrainRequest trainRequest;
    /**
     * Total taken from the incoming request. requestPreOrder writes it back each time, so every
     * new quote starts from this original total and not from the previously quoted one.
     */
    private double totalPrice;
    /**
     * Most recent quote. submitOrder, the coupon picker and startMidApproval all read it, so they
     * depend on a quote having arrived first.
     */
    private TrainPreOrderResult preOrderResult;
    private ArrayList<PassengerResponse> passengers;
    /**
     * A null value means no choice has been made yet, in which case submitOrder falls back to the
     * first offered coupon. An empty string means no coupon is to be used.
     */
    private String couponId;
    /**
     * Set by a successful booking and passed to the pay view and then to the success screen.
     */
    private String orderId;
    @Bind(R.id.text_company)
    TextView text_company;
    @Bind(R.id.ll_coupon_tag)
    LinearLayout ll_coupon_tag;
    /**
     * Holds 100041 only between a booking failure with that code and the next requestPreOrder,
     * which clears the coupon and resets it to 0.
     */
    private long errorCode;
    /**
     * Whether the price breakdown panel is open. It is assigned from
     * AnimatorUtil.showFilterLayout's return value instead of being flipped here.
     */
    private boolean priceInfoExpanded = false;
    @Bind(R.id.recycler_custom)
    RecyclerView recyclerCustom;
    /**
     * Adapter for the custom field rows. It is created only when the request carries custom
     * remarks.
     */
    private BaseQuickAdapter<CustomFieldBean, BaseViewHolder> customFieldAdapter;

    /**
     * The extra keys "train_item" and "passenger" must match the ones read in loadIntentData.
     */
    public static Intent createIntent(Context context, BookTrainRequest request, ArrayList<PassengerResponse> passengers) {
        Intent intent = new Intent(context, TrainPreOrderActivity.class);
        intent.putExtra("train_item", request);
        intent.putParcelableArrayListExtra("passenger", passengers);
        return intent;
    }

    /**
     * The order matters. Views must be bound before loadIntentData's data is shown, and
     * trainRequest must be loaded before setupViews and setupCustomFields read it. Registering
     * with EventBus here is paired with unregistering in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_pre_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initActionBar("提交订单", "");
        loadIntentData();
        setupViews();
        setupCustomFields();
    }

    /**
     * getTotal_price is called on the request immediately, so the launching intent must carry a
     * "train_item" extra.
     */
    private void loadIntentData() {
        trainRequest = getIntent().getParcelableExtra("train_item");
        totalPrice = trainRequest.getTotal_price();
        passengers = getIntent().getParcelableArrayListExtra("passenger");
    }

    /**
     * A remark is shown only when it is non-empty; otherwise the layout's own text stays. The
     * quote request starts before the notice is built, and its result arrives later through the
     * callback.
     */
    private void setupViews() {
        trainPayView.setOnPayFinishListener(this);
        if (!StringUtil.isEmpty(trainRequest.getRemark_reason())) {
            textRemarkReason.setText(trainRequest.getRemark_reason());
        }
        if (!StringUtil.isEmpty(trainRequest.getRemark_detail())) {
            textRemarkDetail.setText(trainRequest.getRemark_detail());
        }
        requestPreOrder();
        setupInsuranceNotice();
    }

    /**
     * Besides the clickable insurance prompt, this sets the cost attribution name and the shadow's
     * touch handler, so it must run after trainRequest is loaded.
     */
    private void setupInsuranceNotice() {
        String bottomPrompt = getResources().getString(R.string.train_preorder_bottom_prompt);
        SpannableString spannableString = new SpannableString(bottomPrompt);

        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = WebAtivity.newIntent(TrainPreOrderActivity.this,
                        "保险购买须知及火车交通意外保险条款",
                        "https://static.example/mobile/insurance-terms.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the clickable part in the c002 color with no underline, so it reads as
                // highlighted text and not as a standard link.
                ds.setColor(getResources().getColor(R.color.c002));
                ds.setUnderlineText(false);
            }
        };
        // The clickable range runs from the first 保 up to, but not including, the first 。 in the
        // prompt. For example, in "点击保险条款。" the start is index 2 and the end is 6, so the span
        // covers 保险条款.
        spannableString.setSpan(span, bottomPrompt.indexOf("保"), bottomPrompt.indexOf("。"),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvInsuranceNotice.setText(spannableString);
        // LinkMovementMethod is needed for taps on the span to reach ClickableSpan.onClick.
        // Without it the span would be drawn but would not respond.
        mTvInsuranceNotice.setMovementMethod(LinkMovementMethod.getInstance());
        text_company.setText(trainRequest.getCost_attribution().getName());
        // Touching the shadow collapses the expanded price details
        viewShadow.setOnTouchListener((view, event) -> {
            // Alpha 0 means the shadow is hidden, so the touch is not consumed and passes on.
            // Otherwise the touch is consumed and the price panel closes.
            if (viewShadow.getAlpha() != 0.0F) {
                hidePriceInfo();
                return true;
            }
            return false;
        });
    }

    private void requestPreOrder() {
        // When the last booking failed with 100041, the coupon is cleared from both the request
        // and couponId before a new quote is requested. Otherwise a chosen coupon, including the
        // empty "none" choice, is copied into the request, and a null couponId leaves the
        // request's coupon as it was.
        if (errorCode != 100041L) {
            if (couponId != null) {
                trainRequest.setUse_coupon(couponId);
            }
        } else {
            trainRequest.setUse_coupon(null);
            couponId = null;
            errorCode = 0;
        }
        // Restores the original total, because submitOrder may have replaced it with the quoted
        // total.
        trainRequest.setTotal_price(totalPrice);
        pbSaveProgress.setVisibility(View.VISIBLE);
        trainRequest.setOrder_type(1);
        ApiRequestFactory.trainPreOrder(this, trainRequest, new ApiRequestListener<TrainPreOrderResult>() {
            @Override
            public void onSuccess(TrainPreOrderResult result) {
                preOrderResult = result;
                showPreOrder(result);
            }

            @Override
            public void onFailure(long errCode, String errMsg, @Nullable String errDetail) {
                // On failure only a toast is shown. preOrderResult keeps its previous value and
                // the screen keeps its previous content.
                ToastUtil.show(TrainPreOrderActivity.this, errMsg);
            }

            @Override
            public void onFinish() {
                // Runs after either outcome, so the progress bar never stays visible.
                pbSaveProgress.setVisibility(View.GONE);
            }
        });
    }

    private void showPreOrder(TrainPreOrderResult result) {
        // Route, contact and seat details come from trainRequest. The result supplies only the
        // coupon list, the discount and the total.
        if (result != null) {
            llTrainPreOrder.setVisibility(View.VISIBLE);
            pbSaveProgress.setVisibility(View.GONE);
            arriveCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            // The arrival instant is parsed from the train's start date plus its arrival time and
            // placed in a GMT+8 calendar. The time label shows the display date of that instant
            // followed by the start time.
            long arrive = DateUtil.getMillis(trainRequest.getRoute_info().getTrain_start_date() + " " + trainRequest.getRoute_info().getArrive_time());
            arriveCalendar.setTimeInMillis(arrive);
            tvTrainPreOrderStart.setText(trainRequest.getRoute_info().getFrom_station_name());
            tvTrainPreOrderArrive.setText(trainRequest.getRoute_info().getTo_station_name());
            tvTrainPreOrderTime.setText(DateUtil.getDisplayDate(arrive) + trainRequest.getRoute_info().getStart_time());
            tvTrainPreOrderTrainNum.setText(trainRequest.getRoute_info().getTrain_code());
            tvTrainPreOrderSeatType.setText(trainRequest.getSeat_info().getSeat_type());
            tvTrainPreOrderContactName.setText(trainRequest.getContact_name());
            tvTrainPreOrderContactPhone.setText(trainRequest.getContact_phone());
            textBookTips.setText(OperationNoticeManager.getInstance().getTrainNotice().getOrder_bottom_info());
            NoticeHelper.showTopNotice(this, frameTopNotice, OperationNoticeManager.getInstance().getTrainNotice().getOrder_top_info(), null);
            // Appending "" turns numbers into text. An int passed straight to setText would be
            // taken as a string resource id.
            tvTrainPreOrderInfoNum.setText(passengers.size() + "");
            tvTrainPreOrderTicketPrice.setText(trainRequest.getSeat_info().getSeat_price() + "");
            // Clears earlier rows because showPreOrder runs again after each coupon change;
            // without this, passenger rows would be duplicated.
            llPassengers.removeAllViews();
            for (int i = 0; i < passengers.size(); i++) {
                View view = View.inflate(this, R.layout.item_pre_order_passenger, null);
                TextView textName = (TextView) view.findViewById(R.id.tv_passenger_name);
                TextView textIdNum = (TextView) view.findViewById(R.id.tv_passenger_id_num);
                TextView textIdType = (TextView) view.findViewById(R.id.tv_passenger_id_type);
                textName.setText(passengers.get(i).getName());
                textIdType.setText(passengers.get(i).getId_type().getValue());
                textIdNum.setText(passengers.get(i).getId_number());
                llPassengers.addView(view);
            }
            // An empty coupon list disables the coupon row and hides its price, arrow, used-coupon
            // line and tag. Otherwise the count is shown; for example, 3 coupons gives "3张可用".
            if (result.getCoupon_list().size() == 0) {
                tvTrainCouponNum.setText("暂无优惠券");
                tvTrainCouponNum.setBackgroundColor(Color.parseColor("#ffffff"));
                tvTrainCouponNum.setTextColor(Color.parseColor("#CCCCCC"));
                tvTrainCouponPrice.setVisibility(View.GONE);
                llTrainCoupon.setEnabled(false);
                ivMoreCoupon.setVisibility(View.GONE);
                llTrainUsedCoupon.setVisibility(View.GONE);
                ll_coupon_tag.setVisibility(View.GONE);
            } else {
                llTrainUsedCoupon.setVisibility(View.VISIBLE);
                ll_coupon_tag.setVisibility(View.VISIBLE);
                llTrainCoupon.setEnabled(true);
                tvTrainCouponNum.setText(result.getCoupon_list().size() + "张可用");
                tvTrainCouponPrice.setVisibility(View.VISIBLE);
                ivMoreCoupon.setVisibility(View.VISIBLE);
                // A discount of 0 shows "不使用". A discount of 5.0 shows "-¥5.0".
                if (result.getCoupon_discount_amount() == 0) {
                    tvTrainCouponPrice.setText("不使用");
                } else {
                    tvTrainCouponPrice.setText("-" + "¥" + result.getCoupon_discount_amount());
                }
                tvTrainUsedCoupon.setText(result.getCoupon_discount_amount() + "");
            }
            ivMoreApplication.setVisibility(View.GONE);
            if (trainRequest != null) {
                // An empty use_apply shows "无需审批"; otherwise the approval form id itself is shown.
                if (StringUtil.isEmpty(trainRequest.getUse_apply())) {
                    tvTrainApplicationId.setText("无需审批");
                } else {
                    tvTrainApplicationId.setText(trainRequest.getUse_apply());
                }
            }
            // Each insurance entry adds one row with its passenger count and unit price. The
            // section's visibility is set again on each pass, so the passenger count of the last
            // entry decides whether the section is shown.
            if (trainRequest.getInsurance_info() == null || trainRequest.getInsurance_info().size() == 0) {
                llTrainInsurance.setVisibility(View.GONE);
            } else {
                llShowInsurance.removeAllViews();
                for (int i = 0; i < trainRequest.getInsurance_info().size(); i++) {
                    View view = View.inflate(this, R.layout.item_train_insurance, null);
                    TextView insuranceType = (TextView) view.findViewById(R.id.tv_insurance_type);
                    TextView insuranceNum = (TextView) view.findViewById(R.id.tv_insurance_num);
                    TextView insurancePrice = (TextView) view.findViewById(R.id.tv_insurance_price);
                    if (trainRequest.getInsurance_info().get(i).getPassenger_ids().size() != 0) {
                        llTrainInsurance.setVisibility(View.VISIBLE);
                    } else {
                        llTrainInsurance.setVisibility(View.GONE);
                    }
                    insuranceType.setText(trainRequest.getInsurance_info().get(i).getCategory_name());
                    insuranceNum.setText(trainRequest.getInsurance_info().get(i).getPassenger_ids().size() + "份");
                    insurancePrice.setText("× ¥ " + PriceFormatUtil.oneDecimalPlaces(trainRequest.getInsurance_info().get(i).getUnit_price()));
                    llShowInsurance.addView(view);
                }
            }
            tvTrainPreOrderTotalPrice.setText(result.getTotal_price() + "");
            // Hands the employee remark to the helper together with the row and text view it
            // fills.
            HaiTianRemarkHelper.showRemark(mLlRemark4HaiTian, mTvRemark4HaiTian, trainRequest.getEmployee_remark());
        }
    }

    @OnClick({R.id.actionbar_back, R.id.ll_details_charges, R.id.btn_train_create_order, R.id.ll_train_coupon})
    @Override
    public void onClick(View view) {
        // One handler for the four ids wired in the view binder, told apart by view id.
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ll_details_charges:
                // The arrow turns to 180 degrees when the panel opens and back to 0 when it
                // closes; the panel state is then taken from showFilterLayout.
                if (priceInfoExpanded) {
                    AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
                } else {
                    AnimatorUtil.createRotateAnimator(ivArrowDown, 0, 180).start();
                }
                priceInfoExpanded = AnimatorUtil.showFilterLayout(ll_price_info, !priceInfoExpanded, 0, viewShadow);
                break;
            case R.id.btn_train_create_order:
                AnalyticsHelper.trackEvent(this, "Train_Submit_Click");
                submitOrder();
                // syncPassengers runs as soon as submitOrder has sent its request, not when it
                // finishes, so the passenger sync goes out whether or not the booking succeeds.
                syncPassengers();
                break;
            case R.id.ll_train_coupon: {
                Intent intent = new Intent(this, CouponSelectActivity.class);
                // The picker receives the current quote's coupons, and its choice returns through
                // onActivityResult with request code 102.
                intent.putParcelableArrayListExtra("COUPONS", preOrderResult.getCoupon_list());
                startActivityForResult(intent, 102);
                break;
            }
        }
    }

    private void submitOrder() {
        // The button stays disabled and relabeled until onFinish restores it. This keeps a second
        // submit from starting while one is running.
        pbSaveProgress.setVisibility(View.VISIBLE);
        btnTrainCreateOrder.setEnabled(false);
        btnTrainCreateOrder.setText("正在创建订单");
        // Sends the quoted total, not the original one, so the booking matches the total that
        // showPreOrder displayed.
        trainRequest.setTotal_price(preOrderResult.getTotal_price());
        trainRequest.setOrder_type(1);
        // With no choice made and, say, two coupons offered, the first coupon's code is sent and
        // couponId stays null. A null or empty list sets couponId to "" but leaves the request's
        // use_coupon unchanged. An explicit choice, including "", is always sent.
        if (couponId == null) {
            if (preOrderResult.getCoupon_list() == null) {
                couponId = "";
            } else if (preOrderResult.getCoupon_list().size() != 0) {
                trainRequest.setUse_coupon(preOrderResult.getCoupon_list().get(0).getCode());
            } else {
                couponId = "";
            }
        } else {
            trainRequest.setUse_coupon(couponId);
        }
        ApiRequestFactory.bookTrainOrder(this, trainRequest, new ApiRequestListener<TrainOrderId>() {
            @Override
            public void onSuccess(TrainOrderId result) {
                // The order id is kept for onPayFinish. The pay view shows the booked total for
                // payment.
                orderId = result.getOrder_id();
                trainPayView.setOrderId(orderId);
                trainPayView.setType("train");
                trainPayView.setPrice(trainRequest.getTotal_price());
                trainPayView.show();
            }

            @Override
            public void onFailure(long errCode, String errMsg, @Nullable String errDetail) {
                // Stores the code and requests a new quote. requestPreOrder sees 100041 and drops
                // the coupon before quoting.
                if (errCode == 100041L) {
                    errorCode = errCode;
                    requestPreOrder();
                } else if (errCode == 100013L) {
                    // The positive button opens the approval home page and closes this screen. The
                    // negative button only dismisses the dialog.
                    Dialog dialog = DialogUtil.build2BtnTitleDialog(TrainPreOrderActivity.this, "请先审批行程", errMsg,
                            "去审批", "知道了", false, new DialogUtil.DialogListener2Btn() {

                                @Override
                                public void onPositiveClick(View view) {
                                    startActivity(MainActivity.createIntentForType(TrainPreOrderActivity.this, MainActivity.PushSkipType.APPROVAL_HOMEPAGE));
                                    finish();
                                }

                                @Override
                                public void onNegativeClick(View view) {

                                }
                            });
                    dialog.show();
                } else if (errCode == 100009L || errCode == 100008L || errCode == 100007L) {
                    // The right button opens the remark screen with request code 104. Its result
                    // adds exceed info to the request and submits again.
                    DialogUtil.showBreakRuleNewDialog(TrainPreOrderActivity.this, errDetail, "订单超规需填写超规理由", false, Constants.CANCEL_REASON_OPTIONS, Constants.ProductType.TRAIN, new BreakRuleNewDialog.DialogClickListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            startActivityForResult(RemarkActivity.createIntent(TrainPreOrderActivity.this,
                                    RemarkActivity.RemarkType.REASON_OVER_PROOF_TRAVEL, null), 104);
                        }
                    });
                } else if (errCode == 100010L) {
                    // Confirming sets can_order on the shared request and submits again. The flag
                    // stays set for any later submit from this screen.
                    Dialog dialog = DialogUtil.build2BtnTitleDialog(TrainPreOrderActivity.this, "订单提示", errMsg, "继续提交", "知道了", true,
                            new DialogUtil.DialogListener2Btn() {
                                @Override
                                public void onPositiveClick(View view) {
                                    trainRequest.setCan_order(true);
                                    submitOrder();
                                }

                                @Override
                                public void onNegativeClick(View view) {

                                }
                            });
                    dialog.show();
                } else if (errCode == 100011L || errCode == 100024L
                        || errCode == 100025L || errCode == 100026L) {
                    // These codes only show the message, and the dialog's button does nothing
                    // further.
                    DialogUtil.build1BtnDialog(TrainPreOrderActivity.this, errMsg, "知道了", false, new DialogUtil.DialogListener1Btn() {

                        @Override
                        public void onPositiveClick(View view) {
                        }
                    }).show();
                } else if (errCode == 100016L || errCode == 100801L) {
                    // The right button parses errDetail and passes its rule messages to the
                    // approval editor. Contents "A", "B", "C" are joined as "A\nB\nC", with no
                    // trailing newline.
                    DialogUtil.showBreakRuleNewDialog(TrainPreOrderActivity.this, errDetail, "订单超规请提交审批", false, Constants.CANCEL_CREATE_OPTIONS, Constants.ProductType.TRAIN, new BreakRuleNewDialog.DialogClickListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            BreakRuleNewResponse breakRuleNewResponse = JSON.parseObject(errDetail, BreakRuleNewResponse.class);
                            StringBuilder s = new StringBuilder();
                            for (int i = 0; i < breakRuleNewResponse.getErr_msg_info().getErr_code_list().size(); i++) {
                                if (breakRuleNewResponse.getErr_msg_info().getErr_code_list().size() - 1 != i) {
                                    s.append(breakRuleNewResponse.getErr_msg_info().getErr_code_list().get(i).getContent() + "\n");
                                } else {
                                    s.append(breakRuleNewResponse.getErr_msg_info().getErr_code_list().get(i).getContent());
                                }
                            }
                            startMidApproval(s.toString(), breakRuleNewResponse.isIs_exceed());
                        }
                    });
                } else if (errCode == 100802L) {
                    // Here the approval form is built in the negative-button callback, with the
                    // same newline join of rule messages as above. The positive callback does
                    // nothing.
                    DialogUtil.build2BtnTitleDialog(TrainPreOrderActivity.this, "订单需要审批", "根据公司要求，您的订单需要提交审批，审批通过后将自动完成下单操作", "取消", "创建申请单", false, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }

                        @Override
                        public void onNegativeClick(View view) {
                            BreakRuleNewResponse breakRuleNewResponse = JSON.parseObject(errDetail,
                                    BreakRuleNewResponse.class);
                            StringBuilder s = new StringBuilder();
                            for (int i = 0; i < breakRuleNewResponse.getErr_msg_info().getErr_code_list().size(); i++) {
                                if (breakRuleNewResponse.getErr_msg_info().getErr_code_list().size() - 1 != i) {
                                    s.append(breakRuleNewResponse.getErr_msg_info().getErr_code_list().get(i).getContent() + "\n");
                                } else {
                                    s.append(breakRuleNewResponse.getErr_msg_info().getErr_code_list().get(i).getContent());
                                }
                            }
                            startMidApproval(s.toString(), breakRuleNewResponse.isIs_exceed());
                        }
                    }).show();

                } else if (errCode == 100028L) {
                    // Shown with no listener, so this dialog offers no path to continue the
                    // booking.
                    DialogUtil.showBreakRuleNewDialog(TrainPreOrderActivity.this, errDetail, "订单超规无法继续下单", true, null, Constants.ProductType.TRAIN, null);
                } else if (errCode == -5L) {
                    // errDetail is parsed as a list of conflicting bookings. Confirming sets
                    // resubmit on the request and submits again.
                    List<DoubleBookingInfo> doubleBookingInfos = JSON.parseArray(errDetail, DoubleBookingInfo.class);
                    DialogUtil.showDoubleBookingDialog(TrainPreOrderActivity.this, errMsg, doubleBookingInfos,
                            Constants.ProductType.TRAIN, new BaseLayoutDialog.DialogButtonListener() {
                                @Override
                                public void onOkClicked() {
                                    trainRequest.setResubmit(true);
                                    submitOrder();
                                }

                                @Override
                                public void onCancelClicked() {
                                }
                            });
                } else if (errCode == 400037L) {
                    // Confirming opens TrainActivity and closes this screen.
                    DialogUtil.build1BtnDialog(TrainPreOrderActivity.this, errMsg, "确定", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            startActivity(new Intent(TrainPreOrderActivity.this, TrainActivity.class));
                            finish();
                        }
                    }).show();
                } else {
                    // Any other code only shows the server message.
                    ToastUtil.show(TrainPreOrderActivity.this, errMsg);
                }
            }

            @Override
            public void onFinish() {
                // Runs after every outcome, so the button is enabled and relabeled again even
                // while one of the dialogs above is still open.
                pbSaveProgress.setVisibility(View.GONE);
                btnTrainCreateOrder.setEnabled(true);
                btnTrainCreateOrder.setText("提交订单");
            }
        });
    }

    /**
     * Packs the request, the joined rule text, the quoted discount, the passengers and the exceed
     * flag into one object for the approval editor. It reads preOrderResult, so a quote must
     * already exist.
     */
    private void startMidApproval(String errDetail, boolean isExceed) {
        MidApprovalTrainOrderInfo orderInfo = new MidApprovalTrainOrderInfo();
        orderInfo.setRequest(trainRequest);
        orderInfo.setExceedContent(errDetail);
        orderInfo.setCoupon(preOrderResult.getCoupon_discount_amount());
        orderInfo.setPassengers(passengers);
        orderInfo.setIs_exceed(isExceed);
        startActivity(EditMidApprovalNewActivity.actIntentForTrain(TrainPreOrderActivity.this, orderInfo));
    }

    /**
     * Sends the ids of passengers that are non-null and have a non-empty id. Every callback is
     * empty, so the outcome of the sync is ignored.
     */
    private void syncPassengers() {
        if (passengers != null) {
            PassengerListRequest request = new PassengerListRequest();
            ArrayList<String> list = new ArrayList<>();
            for (PassengerResponse passenger : passengers) {
                if (passenger != null && !StringUtil.isEmpty(passenger.getId())) {
                    list.add(passenger.getId());
                }
            }
            request.setId_list(list);
            ApiRequestFactory.synchronizedCompanion(this, request, new ApiRequestListener() {
                @Override
                public void onSuccess(Object result) {

                }

                @Override
                public void onFailure(long errCode, String errMsg, @Nullable String errDetail) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled remark screen (104) re-enables the submit button. All other non-OK results
        // are ignored by the early return below.
        if (requestCode == 104 && resultCode != Activity.RESULT_OK) {
            btnTrainCreateOrder.setEnabled(Boolean.TRUE);
            btnTrainCreateOrder.setText("提交订单");
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 102:
                if (data != null) {
                    // The picker reports "-1" for no coupon, which is stored as "". A new quote is
                    // then requested so the discount and total update.
                    couponId = data.getStringExtra("COUPON_ID");
                    if (couponId.equals(String.valueOf(-1))) {
                        couponId = "";
                    }
                }
                requestPreOrder();
                break;
            case 103:
                // The 103 result "-1" clears use_apply and shows "不使用"; any other form id is
                // stored in the request and shown.
                if (data != null && data.getStringExtra("result_key_approval_form_id").equals("-1")) {
                    trainRequest.setUse_apply("");
                    tvTrainApplicationId.setText("不使用");
                } else if (data != null) {
                    trainRequest.setUse_apply(data.getStringExtra("result_key_approval_form_id"));
                    tvTrainApplicationId.setText(data.getStringExtra("result_key_approval_form_id"));
                }
                break;
            case 104:
                // The remark's reason and detail become the request's exceed info, the request is
                // marked as exceeded, and the booking is submitted again.
                Remark remark = data.getParcelableExtra("car_remark");
                BookTrainRequest.Exceed_info exceed_info = new BookTrainRequest.Exceed_info();
                exceed_info.setReason(remark.getReason());
                exceed_info.setComment(remark.getDetail());
                trainRequest.setExceed_info(exceed_info);
                trainRequest.setExceeded(true);
                submitOrder();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open price panel and leaves the screen only on a second press.
        if (priceInfoExpanded) {
            AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
            priceInfoExpanded = AnimatorUtil.showFilterLayout(ll_price_info, false, 0, viewShadow);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Used by the shadow's touch handler. It does nothing when the panel is already closed.
     */
    final void hidePriceInfo() {
        if (priceInfoExpanded) {
            AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
            priceInfoExpanded = AnimatorUtil.showFilterLayout(ll_price_info, false, 0, viewShadow);
        }
    }

    @Override
    public void onPayFinish() {
        // Opens the success screen for the train product, the booked orderId and the public trip
        // purpose, then closes this screen.
        startActivity(PaySuccessActivity.buildIntentWithOrderType(this,
                Constants.ProductType.TRAIN.getCode(), orderId, Constants.TripPurpose.PUBLIC.getCode()));
        finish();
    }

    /**
     * 设置自定义字段
     */
    private void setupCustomFields() {
        // The list is built only when the request carries custom remarks. Nested scrolling is
        // turned off so the rows scroll with the surrounding page.
        if (trainRequest.getCustom_remark() != null) {
            customFieldAdapter = new BaseQuickAdapter<CustomFieldBean, BaseViewHolder>
                    (R.layout.include_layout_customize_fields_order, trainRequest.getCustom_remark()) {
                @Override
                protected void convert(BaseViewHolder helper, CustomFieldBean item) {
                    convertField(helper, item);
                }

                protected void convertField(BaseViewHolder helper, CustomFieldBean bean) {
                    helper.setText(R.id.tv_custom_field_title, bean.getCustom_field_title());
                    helper.setText(R.id.tv_customize_field_content, bean.getCustom_field_content());
                }
            };
            recyclerCustom.setLayoutManager(new LinearLayoutManager(this));
            recyclerCustom.setNestedScrollingEnabled(false);
            recyclerCustom.setAdapter(customFieldAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps the unregister call safe when registration did not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any FinishPageEvent posted on the bus closes this screen, and it is delivered on the thread
     * that posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(FinishPageEvent data) {
        finish();
    }
}
