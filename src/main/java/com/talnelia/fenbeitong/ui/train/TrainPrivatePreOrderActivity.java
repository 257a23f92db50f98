/*
 * Shows a private train booking before it is placed, then submits it and hands off to payment. The
 * booking request and passenger list come in through the Intent built by newIntent, and a
 * pre-order call returns the server's price, after which the route, seat, contact and passenger
 * details are filled in. The submit button books the order and opens the payment screen; finishing
 * payment opens the main screen at this order's details. The booking request is one mutable object
 * shared by the pre-order call, the submit call and the results of screens opened for a result
 * (coupon 102, over-limit remark 104). Each of these sets fields on it before its request goes
 * out.
 */
package com.talnelia.fenbeitong.ui.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.companion.model.PassengerListRequest;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;
import com.talnelia.fenbeitong.ui.order.PayOrderActivity;
import com.talnelia.fenbeitong.ui.organization.select.OrganizationEvent;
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

/**
 * Implements PayView.OnPayFinishListener so that trainPayView can report a finished payment
 * through onPayFinish.
 */
public class TrainPrivatePreOrderActivity extends BaseActivity implements PayView.OnPayFinishListener {

    /**
     * Extra key shared by newIntent and loadIntentData for the booking request; the passenger list
     * uses the literal key "passenger" in both places.
     */
    private static final String TRAIN_ITEM = "train_item";
    /**
     * Whether the price-details panel is open. It is reassigned from the return value of
     * AnimatorUtil.showFilterLayout rather than simply toggled.
     */
    private boolean detailsExpanded = false;
    /**
     * Order id from a successful booking, read later by onPayFinish to open that order's detail
     * page.
     */
    private String orderId;
    private BookTrainRequest bookRequest;
    private Calendar arriveTime;
    private ArrayList<PassengerResponse> passengers;
    /**
     * Price taken from the incoming request in loadIntentData and written back into the request
     * before each pre-order call, so the pre-order always sends the original price and not the
     * server total that submitOrder stores.
     */
    private double totalPrice;
    /**
     * 优惠券 id
     */
    private String couponId;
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
    @Bind(R.id.tv_train_pre_order_info_num)
    TextView tvTrainPreOrderInfoNum;
    @Bind(R.id.tv_train_pre_order_ticket_price)
    TextView tvTrainPreOrderTicketPrice;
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
    @Bind(R.id.ll_train_insurance)
    LinearLayout llTrainInsurance;
    @Bind(R.id.tv_insurance_notice)
    TextView mTvInsuranceNotice;
    @Bind(R.id.tv_train_pre_order_seat_type)
    TextView tvTrainPreOrderSeatType;
    @Bind(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @Bind(R.id.ll_price_info)
    LinearLayout ll_price_info;
    @Bind(R.id.view_shadow)
    View viewShadow;
    /**
     * Server result of the last successful pre-order. It stays null until one succeeds, and
     * submitOrder reads its total, so it must be set before an order is submitted.
     */
    private TrainPreOrderResult preOrderResult;

    /**
     * Builds the only Intent shape this activity reads: the request as a Parcelable extra and the
     * passengers as a Parcelable list.
     */
    public static Intent newIntent(Context context, BookTrainRequest request, ArrayList<PassengerResponse> passengers) {
        Intent intent = new Intent(context, TrainPrivatePreOrderActivity.class);
        intent.putExtra(TRAIN_ITEM, request);
        intent.putParcelableArrayListExtra("passenger", passengers);
        return intent;
    }

    /**
     * The order matters here. Views must be bound before initViews uses trainPayView and the other
     * fields, and loadIntentData must fill bookRequest before requestPreOrder reads it.
     * Registering with EventBus is paired with unregistering in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_train_pre_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initActionBar("提交订单", "");
        loadIntentData();
        initViews();
    }

    private void loadIntentData() {
        bookRequest = getIntent().getParcelableExtra(TRAIN_ITEM);
        // bookRequest is dereferenced right away, so the Intent must carry the TRAIN_ITEM extra,
        // as newIntent provides.
        totalPrice = bookRequest.getTotal_price();
        passengers = getIntent().getParcelableArrayListExtra("passenger");
    }

    private void initViews() {
        trainPayView.setOnPayFinishListener(this);
        requestPreOrder();
        setupInsuranceNotice();
    }

    private void setupInsuranceNotice() {
        String prompt = getResources().getString(R.string.train_preorder_bottom_prompt);
        SpannableString spannable = new SpannableString(prompt);
        // The link covers the prompt from its first "保" up to but not including its first "。". If
        // either character is missing, indexOf yields -1 and setSpan rejects the range, so the
        // string resource must contain both, in that order.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = WebAtivity.newIntent(TrainPrivatePreOrderActivity.this, "保险购买须知及火车交通意外保险条款", "https://static.example/mobile/terms.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.c002));
                ds.setUnderlineText(false);
            }

        }, prompt.indexOf("保"), prompt.indexOf("。"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTvInsuranceNotice.setText(spannable);
        // LinkMovementMethod is what passes taps on the text to the ClickableSpan. Without it the
        // link text is only coloured.
        mTvInsuranceNotice.setMovementMethod(LinkMovementMethod.getInstance());
        // a touch on the visible shadow closes the price details and consumes the event
        viewShadow.setOnTouchListener((view, event) -> {
            if (viewShadow.getAlpha() != 0.0F) {
                hidePriceDetails();
                return true;
            }
            // While the shadow's alpha is 0 it is treated as hidden, so the touch is not consumed
            // and goes on to the views beneath.
            return false;
        });
    }

    /**
     * Runs once from initViews and again after a coupon is chosen (request code 102). The progress
     * bar is shown here and hidden in onFinish, which runs after both success and failure.
     */
    private void requestPreOrder() {
        bookRequest.setTotal_price(totalPrice);
        pbSaveProgress.setVisibility(View.VISIBLE);
        // Order type 2 is set on both the pre-order and the booking request, so the two calls
        // agree on it.
        bookRequest.setOrder_type(2);
        ApiRequestFactory.trainPreOrder(this, bookRequest, new ApiRequestListener<TrainPreOrderResult>() {
            @Override
            public void onSuccess(TrainPreOrderResult result) {
                handleResult(result);
            }

            public void handleResult(TrainPreOrderResult result) {
                preOrderResult = result;
                showPreOrder(result);
            }

            @Override
            public void onFailure(long errCode, String message, String jsonResult) {
                ToastUtil.show(TrainPrivatePreOrderActivity.this, message);
            }

            @Override
            public void onFinish() {
                pbSaveProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A null result changes nothing, so the booking layout stays hidden. The screen is populated
     * mostly from bookRequest and passengers, and the pre-order result supplies only the total
     * price.
     */
    private void showPreOrder(TrainPreOrderResult result) {
        if (result != null) {
            llTrainPreOrder.setVisibility(View.VISIBLE);
            pbSaveProgress.setVisibility(View.GONE);
            arriveTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            // The millis come from the route's start date joined with its arrival time in the form
            // DateUtil.getMillis parses. The same value is stored in arriveTime and used for the
            // displayed date.
            long start = DateUtil.getMillis(bookRequest.getRoute_info().getTrain_start_date() + " " + bookRequest.getRoute_info().getArrive_time());
            arriveTime.setTimeInMillis(start);
            tvTrainPreOrderStart.setText(bookRequest.getRoute_info().getFrom_station_name());
            tvTrainPreOrderArrive.setText(bookRequest.getRoute_info().getTo_station_name());
            // The label combines the formatted date from start with the raw start-time string from
            // the route.
            tvTrainPreOrderTime.setText(DateUtil.getDisplayDate(start) + bookRequest.getRoute_info().getStart_time());
            tvTrainPreOrderTrainNum.setText(bookRequest.getRoute_info().getTrain_code());
            tvTrainPreOrderSeatType.setText(bookRequest.getSeat_info().getSeat_type());
            tvTrainPreOrderContactName.setText(bookRequest.getContact_name());
            tvTrainPreOrderContactPhone.setText(bookRequest.getContact_phone());
            textBookTips.setText(OperationNoticeManager.getInstance().getTrainNotice().getTrains_details_person_info());
            NoticeHelper.showTopNotice(this, frameTopNotice, OperationNoticeManager.getInstance().getTrainNotice().getTrains_details_person_info(), null);
            tvTrainPreOrderInfoNum.setText("" + passengers.size());
            tvTrainPreOrderTicketPrice.setText("" + bookRequest.getSeat_info().getSeat_price());
            // Rows are cleared first because this method runs again after a coupon change, and
            // otherwise the passenger rows would be appended twice.
            llPassengers.removeAllViews();
            for (int i = 0; i < passengers.size(); i++) {
                View passengerView = View.inflate(this, R.layout.item_pre_order_passenger, null);
                TextView passengerNameView = ((TextView) passengerView.findViewById(R.id.tv_passenger_name));
                TextView passengerIdNumView = ((TextView) passengerView.findViewById(R.id.tv_passenger_id_num));
                TextView passengerIdTypeView = ((TextView) passengerView.findViewById(R.id.tv_passenger_id_type));
                passengerNameView.setText(passengers.get(i).getName());
                // A passenger without a single name shows family and given name joined by a slash,
                // for example "Family" and "Given" become "Family/Given".
                if (StringUtil.isEmpty(passengers.get(i).getName())) {
                    passengerNameView.setText(passengers.get(i).getFamily_name() + "/" + passengers.get(i).getGiven_name());
                }
                passengerIdTypeView.setText(passengers.get(i).getId_type().getValue());
                passengerIdNumView.setText(passengers.get(i).getId_number());
                llPassengers.addView(passengerView);
            }
            // The insurance section is hidden whatever the result, while the insurance notice text
            // set up earlier stays as it is.
            llTrainInsurance.setVisibility(View.GONE);
            tvTrainPreOrderTotalPrice.setText("" + result.getTotal_price());
        }
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.ll_details_charges, R.id.btn_train_create_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ll_details_charges:
                // The arrow turns 0 to 180 degrees when the panel opens and back when it closes,
                // decided by the state before the toggle.
                if (detailsExpanded) {
                    AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
                } else {
                    AnimatorUtil.createRotateAnimator(ivArrowDown, 0, 180).start();
                }
                detailsExpanded = AnimatorUtil.showFilterLayout(ll_price_info,
                        !detailsExpanded, 0, viewShadow);
                break;
            case R.id.btn_train_create_order:
                // Booking and the passenger sync start together on the same click; the sync does
                // not wait for the booking to succeed.
                AnalyticsHelper.trackEvent(this, "Train_Submit_Click");
                submitOrder();
                syncPassengers();
                break;
        }

    }

    /**
     * The button stays disabled and relabelled while the call runs, and onFinish restores it after
     * success or failure. The request's total is replaced by the server's pre-order total, so
     * preOrderResult must be non-null at this point.
     */
    private void submitOrder() {
        pbSaveProgress.setVisibility(View.VISIBLE);
        btnTrainCreateOrder.setEnabled(false);
        btnTrainCreateOrder.setText("正在创建订单");
        bookRequest.setOrder_type(2);
        bookRequest.setTotal_price(preOrderResult.getTotal_price());
        ApiRequestFactory.bookTrainOrder(this, bookRequest, new ApiRequestListener<TrainOrderId>() {
            @Override
            public void onSuccess(TrainOrderId result) {
                handleOrderId(result);
            }

            // orderId is kept for onPayFinish before the payment screen opens.
            public void handleOrderId(TrainOrderId result) {
                orderId = result.getOrder_id();
                startActivity(PayOrderActivity.getIntent2(TrainPrivatePreOrderActivity.this, Constants.ProductType.TRAIN.getCode(), result.getOrder_id()));
            }

            @Override
            public void onFailure(long errCode, String message, String jsonResult) {
                // For error code -5 the jsonResult body is parsed as a list of DoubleBookingInfo
                // and shown in a dialog. Any other error only shows the message.
                if (errCode == -5) {
                    List<DoubleBookingInfo> doubleBookingInfoList = JSON.parseArray(jsonResult, DoubleBookingInfo.class);
                    DialogUtil.showDoubleBookingDialog(TrainPrivatePreOrderActivity.this, message, doubleBookingInfoList,
                            Constants.ProductType.TRAIN, new BaseLayoutDialog.DialogButtonListener() {
                                @Override
                                public void onOkClicked() {
                                    // 重新提交订单
                                    bookRequest.setResubmit(true);
                                    // Confirming sets the resubmit flag on the shared request and
                                    // calls submitOrder again, so every later submission from this
                                    // screen also carries it.
                                    submitOrder();
                                }

                                @Override
                                public void onCancelClicked() {

                                }
                            });
                } else {
                    ToastUtil.show(TrainPrivatePreOrderActivity.this, message);
                }
            }

            @Override
            public void onFinish() {
                pbSaveProgress.setVisibility(View.GONE);
                btnTrainCreateOrder.setEnabled(true);
                btnTrainCreateOrder.setText("提交订单");
            }
        });
    }

    /**
     * Collects the ids of non-null passengers with a non-empty id and sends them, even when the
     * list ends up empty. The callbacks do nothing, so the outcome is not acted on.
     */
    private void syncPassengers() {
        if (passengers != null) {
            PassengerListRequest request = new PassengerListRequest();
            ArrayList<String> ids = new ArrayList<>();
            for (PassengerResponse p : passengers) {
                if (p != null && !StringUtil.isEmpty(p.getId())) {
                    ids.add(p.getId());
                }
            }
            request.setId_list(ids);
            ApiRequestFactory.synchronizedCompanion(this, request, new ApiRequestListener() {
                @Override
                public void onSuccess(Object result) {

                }

                @Override
                public void onFailure(long errCode, String message, @Nullable String jsonResult) {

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
        // The remark screen (104) returning without RESULT_OK restores the submit button, in case
        // it was left disabled.
        if (requestCode == 104 && resultCode != RESULT_OK) {
            btnTrainCreateOrder.setEnabled(true);
            btnTrainCreateOrder.setText("提交订单");
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A missing data Intent skips the coupon update but still reruns the pre-order.
                // When data is present, the COUPON_ID extra must be set, because couponId is
                // dereferenced.
                case 102:
                    if (data != null) {
                        couponId = data.getStringExtra("COUPON_ID");
                        // A coupon id of -1 is turned into an empty string before it is stored on
                        // the request.
                        if (couponId.equals(String.valueOf(-1))) {
                            couponId = "";
                        }
                        bookRequest.setUse_coupon(couponId);
                    }
                    requestPreOrder();
                    break;
                case 104:
                    // A successful 104 result must carry data with a "car_remark" Remark. Its
                    // reason and detail become the exceed info, the request is marked exceeded,
                    // and the order is submitted again.
                    Remark remark = data.getParcelableExtra("car_remark");

                    BookTrainRequest.Exceed_info exceedInfo = new BookTrainRequest.Exceed_info();
                    exceedInfo.setReason(remark.getReason());
                    exceedInfo.setComment(remark.getDetail());

                    bookRequest.setExceed_info(exceedInfo);
                    bookRequest.setExceeded(true);
                    submitOrder();
                    break;
            }
        }
    }

    /**
     * With the price panel open, Back only closes it, and a second Back leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (detailsExpanded) {
            AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
            detailsExpanded = AnimatorUtil.showFilterLayout(ll_price_info, false, 0, viewShadow);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same collapse as onBackPressed, but it does nothing when the panel is already closed. The
     * shadow's touch listener calls it.
     */
    final void hidePriceDetails() {
        if (detailsExpanded) {
            AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
            detailsExpanded = AnimatorUtil.showFilterLayout(ll_price_info, false, 0, viewShadow);
        }
    }

    /**
     * Relies on orderId having been set by a successful booking. Opens the main screen at the
     * train order detail and closes this one.
     */
    @Override
    public void onPayFinish() {
        startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.TRAIN_ORDER_DETAIL));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering when not registered, and pairs with the registration in
        // onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any OrganizationEvent closes this screen, delivered on the thread that posts it (POSTING
     * mode).
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(OrganizationEvent event) {
        finish();
    }
}
