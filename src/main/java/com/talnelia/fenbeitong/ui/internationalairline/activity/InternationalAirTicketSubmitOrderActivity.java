/*
 * Shows the confirmation screen for an international flight booking and runs order creation,
 * payment and every server rejection path. onCreate reads several values from the intent: the
 * cabin price, refund/change info, the pre-built order and the passengers. It also reads the
 * shared InternationalBookingHolder singleton, then fills the views. preCreateOrder is the one
 * mutable request object, and later steps edit it before resubmitting. Tapping submit runs
 * submitOrderFlow: success opens the pay dialog, and failure goes to handleSubmitError, which
 * picks a dialog by error code. Several of those dialogs, and the remark screen's result in
 * onActivityResult, loop back into submitOrderFlow, so one order can be sent several times with
 * changed fields.
 */
package com.talnelia.fenbeitong.ui.internationalairline.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightDetailActivity;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.TwoButtonDialog;
import com.talnelia.fenbeitong.ui.airline.model.FlightPriceChangeResult;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.airline.model.PayResponse;
import com.talnelia.fenbeitong.ui.approval.model.EditMidApprovalNewActivity;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalInterFlightOrderInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.companion.model.PassengerListRequest;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleNewDialog;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;
import com.talnelia.fenbeitong.ui.internationalairline.adpter.OrderPassengerAdapter;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.FlightTimelineDialog;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.InternationalCreateOrderDialog;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.InternationalPayDialog;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.LuggageRemarkDialog;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.TgqInfoDialog;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternetFlightPriceChangeResult;
import com.talnelia.fenbeitong.ui.internationalairline.model.PreCreatOrder;
import com.talnelia.fenbeitong.ui.internationalairline.model.SubmitOrderResult;
import com.talnelia.fenbeitong.ui.internationalairline.view.ListViewForScrollView;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class InternationalAirTicketSubmitOrderActivity extends BaseActivity {
    /**
     * Title used by showOrderNotice; the two TwoButtonDialog builders write the same text inline.
     */
    private final String noticeTitle = "订单提示";

    @Bind(R.id.single_date_time)
    TextView singleDateTime;
    @Bind(R.id.single_train_dep_arr)
    TextView singleTrainDepArr;
    @Bind(R.id.single_cabin_name)
    TextView singleCabinName;
    @Bind(R.id.single_price)
    TextView singlePrice;
    @Bind(R.id.single_layout)
    RelativeLayout singleLayout;
    @Bind(R.id.goback_dep)
    TextView gobackDep;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.goback_arr)
    TextView gobackArr;
    @Bind(R.id.tvOutOrIn)
    TextView tvOutOrIn;
    @Bind(R.id.go_date)
    TextView goDate;
    @Bind(R.id.back_tvOutOrIn)
    TextView backTvOutOrIn;
    @Bind(R.id.back_date)
    TextView backDate;
    @Bind(R.id.goback_cabin_name)
    TextView gobackCabinName;
    @Bind(R.id.goback_price)
    TextView gobackPrice;
    @Bind(R.id.textView7)
    TextView textView7;
    @Bind(R.id.goback_layout)
    RelativeLayout gobackLayout;
    @Bind(R.id.luggage_remark)
    TextView luggageRemark;
    @Bind(R.id.ticket_remark)
    TextView ticketRemark;
    @Bind(R.id.passenger_list)
    ListViewForScrollView passengerList;
    @Bind(R.id.name_phone)
    TextView namePhone;
    @Bind(R.id.remark)
    TextView remark;
    @Bind(R.id.remark_detail)
    TextView remarkDetail;
    @Bind(R.id.submit_order)
    TextView submitOrder;
    @Bind(R.id.department)
    TextView department;
    @Bind(R.id.rl_price_detail)
    RelativeLayout rlPriceDetail;
    @Bind(R.id.tv_flight_pre_order_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.scrollview)
    ScrollView mScrollView;

    @Bind(R.id.tv_approval_form)
    TextView tvApprovalForm; // 真实审批单id


    /**
     * Set only in readIntentData from the holder's booking mode. It chooses which summary layout
     * bindOrderViews shows and is passed to the flight timeline dialog.
     */
    private boolean roundTrip;
    /**
     * Set to 0 when the holder's mode is INTER_ONEWAY and to 1 otherwise, including for a mode
     * that is neither one-way nor round trip. roundTrip uses a different test (INTER_ROUNDTRIP),
     * so for such a mode roundTrip is false while tripType is 1.
     */
    private int tripType;                               // 单程往返
    private InternationalFlightDetailResult.PriceInfoBean priceInfo;    // 舱位信息
    /**
     * Request body for every submit. readIntentData fills its flight and city codes, and the error
     * handlers set exceed info, can_order or price-change fields on this same instance before
     * resubmitting.
     */
    private PreCreatOrder preCreateOrder;
    private InternationalBookingHolder searchHolder;    // 输入信息
    private String departmentName;
    /**
     * Refund/change data from the intent. It also feeds the luggage dialog, the flight timeline
     * dialog and the approval request.
     */
    private InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean tgqInfo;
    protected ArrayList<PassengerResponse> passengers; // 乘机人
    private OrderPassengerAdapter passengerAdapter;
    /**
     * Replaced on each showCreateOrderDialog call. The request callbacks dismiss whichever dialog
     * this field holds when they run.
     */
    private InternationalCreateOrderDialog createOrderDialog; //创建订单加载框
    @Bind(R.id.recycler_custom)
    RecyclerView recyclerCustom;

    private BaseQuickAdapter<CustomFieldBean, BaseViewHolder> customFieldAdapter;
    /**
     * Per-person price times passenger count, computed once in readIntentData; e.g. price "1200.5"
     * with 2 passengers gives 2401.0. Shown in the price popup and passed to the pay dialog.
     */
    double totalPrice;


    /**
     * Packs the booking inputs under the extra keys that readIntentData reads back. A key mismatch
     * on either side leaves that value null. readIntentData reads the tgq bean as Serializable and
     * reads priceInfo and the order as Parcelable.
     */
    public static Intent newIntent(Context context,
                                   InternationalFlightDetailResult.PriceInfoBean priceInfo,
                                   InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean tgqInfoBean,
                                   PreCreatOrder preCreatOrder, ArrayList<PassengerResponse> passengerResponse, String department) {
        Intent intent = new Intent(context, InternationalAirTicketSubmitOrderActivity.class);
        intent.putExtra("extra_data", priceInfo);
        intent.putExtra("bundle_tgq_info", tgqInfoBean);
        intent.putExtra("BUNDLE_PRE_CREARE_ORDER", preCreatOrder);
        intent.putExtra("BUNDLE_PRE_PASSENGER_RESPONSE", passengerResponse);
        intent.putExtra("BUNDLE_DEPARTMENT", department);
        return intent;
    }

    /**
     * The order of steps matters. Views must be bound before bindOrderViews writes to them, and
     * the intent data must be read before bindOrderViews or initCustomFields dereference
     * priceInfo, passengers and preCreateOrder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internatioanl_air_ticket_submit_order);
        ButterKnife.bind(this);
        readIntentData();
        bindOrderViews();
        initCustomFields();
    }

    /**
     * Fills the summary from the holder and the intent data. Both trip layouts exist in the screen
     * and only one is made visible. Throws NumberFormatException if the price text is not numeric.
     */
    private void bindOrderViews() {
        initActionBar("提交订单", "");
        if (roundTrip) {
            singleLayout.setVisibility(View.GONE);
            gobackLayout.setVisibility(View.VISIBLE);
            gobackDep.setText(searchHolder.getDepartCity().getName());
            gobackArr.setText(searchHolder.getArrivalCity().getName());
            gobackPrice.setText(priceInfo.getPrice());
            // Round trip reads getOutboundFlight and getReturnFlight here, while the one-way
            // branch reads getOutboundFlightInfo. The holder must have the objects for its mode
            // set.
            goDate.setText(DateUtil.getDisplayWeekDate(searchHolder.getDepartDate()) + " " + searchHolder.getOutboundFlight().getDep_time());
            backDate.setText(DateUtil.getDisplayWeekDate(searchHolder.getReturnDate()) + " " + searchHolder.getReturnFlight().getDep_time());
            gobackCabinName.setText(priceInfo.getCabin_name());
        } else {
            singleLayout.setVisibility(View.VISIBLE);
            gobackLayout.setVisibility(View.GONE);
            singleDateTime.setText(DateUtil.getDisplayWeekDate(searchHolder.getDepartDate()) + " " + searchHolder.getOutboundFlightInfo().getDep_time());
            singleTrainDepArr.setText(searchHolder.getDepartCity().getName() + "-" + searchHolder.getArrivalCity().getName());
            singleCabinName.setText(priceInfo.getCabin_name());
            singlePrice.setText(priceInfo.getPrice());
        }
        passengerAdapter = new OrderPassengerAdapter(this);
        passengerList.setAdapter(passengerAdapter);
        // The adapter shows the same list that the price math counts, so the totals assume one
        // ticket per passenger in that list.
        passengerAdapter.update(passengers);
        namePhone.setText(preCreateOrder.getContact_name() + "  " + preCreateOrder.getContact_phone());
        department.setText(departmentName);
        remark.setText(preCreateOrder.getRemark_reason());
        // When the detail is empty the row keeps the visibility set in the layout; only a
        // non-empty detail makes it visible.
        if (!StringUtil.isEmpty(preCreateOrder.getRemark_detail())) {
            remarkDetail.setVisibility(View.VISIBLE);
            remarkDetail.setText(preCreateOrder.getRemark_detail());
        }
        if (searchHolder.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY) {
            tripType = 0;
        } else {
            tripType = 1;
        }

        // Same formula as totalPrice; e.g. 3 passengers at "800" gives 2400.0, which
        // twoDecimalFormat renders for the bottom bar.
        double totalAmount = passengers.size() * Double.valueOf(priceInfo.getPrice());

        // 如果审批单为空就没有审批单  不为空显示真实审批单id
        if (preCreateOrder != null) {
            if (StringUtil.isEmpty(preCreateOrder.getUse_apply())) {
                tvApprovalForm.setText("无需审批");
            } else {
                tvApprovalForm.setText(preCreateOrder.getUse_apply());
            }
        }

        mTvTotalPrice.setText(PriceFormatUtil.twoDecimalFormat(totalAmount));
        mScrollView.smoothScrollBy(0, 0);
    }

    /**
     * Reads the intent extras and the singleton holder. priceInfo and passengers must be present,
     * because totalPrice dereferences both, so a missing extra throws here during onCreate.
     */
    private void readIntentData() {
        priceInfo = getIntent().getParcelableExtra("extra_data");
        preCreateOrder = getIntent().getParcelableExtra("BUNDLE_PRE_CREARE_ORDER");
        tgqInfo = (InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean) getIntent().getSerializableExtra("bundle_tgq_info");
        // The holder is a process-wide singleton. This screen relies on it still holding the
        // current search, since getBookingMode is called on it below.
        searchHolder = InternationalBookingHolder.getInstance();
        // Copies the outbound flight code and the city ids into the order so the submit request
        // carries the route. For round trips, only the outbound flight code is written here.
        if (preCreateOrder != null && searchHolder != null) {
            preCreateOrder.setFlight_code(searchHolder.getOutboundFlightInfo().getFlight_code());
            preCreateOrder.setStarting_city_code(searchHolder.getDepartCity().getId());
            preCreateOrder.setArrived_city_code(searchHolder.getArrivalCity().getId());
        }
        passengers = getIntent().getParcelableArrayListExtra("BUNDLE_PRE_PASSENGER_RESPONSE");
        departmentName = getIntent().getStringExtra("BUNDLE_DEPARTMENT");
        totalPrice = Double.valueOf(priceInfo.getPrice()) * passengers.size();
        if (searchHolder.getBookingMode() == InternationalSearchFragment.TripType.INTER_ROUNDTRIP) {
            roundTrip = true;
        } else {
            roundTrip = false;
        }

    }

    /**
     * The generated ViewBinder wires this handler to six views, each wrapped in a debouncing
     * listener; dispatch is by view id.
     */
    @OnClick({R.id.single_layout, R.id.goback_layout, R.id.luggage_remark, R.id.ticket_remark, R.id.rl_price_detail, R.id.submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.single_layout:
                showFlightDetailDialog();
                break;
            case R.id.goback_layout:
                showFlightDetailDialog();
                break;
            case R.id.luggage_remark:                                 // 行李备注
                showLuggageRemarkDialog();
                break;
            case R.id.ticket_remark:                                   // 退改签信息
                showTicketRemarkDialog();
                break;
            case R.id.rl_price_detail:
                // Passes the price bar as the anchor; showPriceDetail positions the popup relative
                // to it.
                showPriceDetail(rlPriceDetail);
                break;
            case R.id.submit_order:
                submitOrderFlow();
                break;
        }
    }

    /**
     * Used by the submit button and by every retry path. The passenger sync starts right after the
     * submit request rather than waiting for its result, and its outcome does not affect the
     * order.
     */
    private void submitOrderFlow() {
        showCreateOrderDialog();
        requestSubmitOrder();
        syncPassengers();
    }

    private void showCreateOrderDialog() {
        createOrderDialog = new InternationalCreateOrderDialog(this);
        createOrderDialog.show();
    }

    /**
     * Posts preCreateOrder as it stands at this moment; edits made later to the same object affect
     * only later submits. Both outcomes dismiss the loading dialog first, so it does not cover the
     * next dialog.
     */
    public void requestSubmitOrder() {
        ApiRequestFactory.requestSubmitPreOrder(this, preCreateOrder, new ApiRequestListener<SubmitOrderResult>() {
            @Override
            public void onSuccess(SubmitOrderResult requestResult) {
                createOrderDialog.dismiss();
                //提交订单成功，支付
                handleSubmitResult(requestResult);
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String data) {
                createOrderDialog.dismiss();
                //提交订单接口错误
                handleSubmitError(errorCode, message, data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends a fresh copy of the order's passenger ids to the companion sync endpoint. Returns
     * early when the order or its id list is null, and the listener takes no action on any result.
     */
    private void syncPassengers() {
        if (preCreateOrder == null || preCreateOrder.getPassenger_id_list() == null) {
            return;
        }
        PassengerListRequest request = new PassengerListRequest();
        ArrayList<String> ids = new ArrayList<>();
        for (String ss : preCreateOrder.getPassenger_id_list()) {
            ids.add(ss);
        }
        request.setId_list(ids);
        ApiRequestFactory.synchronizedCompanion(this, request, new ApiRequestListener<Object>() {
            @Override
            public void onSuccess(Object requestResult) {

            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void handleSubmitResult(SubmitOrderResult orderResult) {
        showPayDialog(orderResult);
    }

    private void handlePaySuccess(String orderId) {
        ToastUtil.show(this, "支付成功");
        openOrderDetail(orderId);
    }

    /**
     * The amount passed in is totalPrice turned into text with String.valueOf, e.g. 2401.0 becomes
     * "2401.0". Cancelling still opens the order detail, because the order exists once submit has
     * succeeded. A payment failure only shows a toast and leaves the dialog open.
     */
    private void showPayDialog(SubmitOrderResult orderResult) {
        InternationalPayDialog dialog = new InternationalPayDialog(this);
        dialog.setOrderInfo(orderResult.getOrder_id(), String.valueOf(totalPrice));
        dialog.setCancelListener(new InternationalPayDialog.PayCancelListener() {
            @Override
            public void onCancel(Dialog pd) {
                pd.dismiss();
                // 直接跳转到订单详情
                openOrderDetail(orderResult.getOrder_id());
            }
        });
        dialog.setResultListener(new InternationalPayDialog.PayResultListener() {
            @Override
            public void onPaySuccess(Dialog pd, PayResponse bean) {
                // Navigation runs before the dismiss, and the dialog captured from the enclosing
                // method is the one dismissed.
                handlePaySuccess(orderResult.getOrder_id());
                dialog.dismiss();
            }

            @Override
            public void onPayFailure(Dialog pd, long errorCode, String message, String data) {
                ToastUtil.show(InternationalAirTicketSubmitOrderActivity.this, message);
            }
        });

        dialog.show();
    }

    /**
     * The order detail opens through MainActivity with a push-skip type instead of starting a
     * detail screen directly.
     */
    private void openOrderDetail(String orderId) {
        startActivity(MainActivity
                .createIntentWithOrder(this, orderId, MainActivity.PushSkipType.INTERNATIONAL_AIRLINE_DETAIL));
    }


    /**
     * Tapping the button and cancelling the dialog both re-enable submit, so the user can try
     * again.
     */
    private void showOrderNotice(String message) {
        SingleButtonDialog dialog = new SingleButtonDialog(this);
        dialog.setTitleText(noticeTitle);
        dialog.setPromptText(message);
        dialog.setButtonText("知道了");
        dialog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog pd) {
                setSubmitEnabled(false);
                pd.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                setSubmitEnabled(false);
            }
        });
        dialog.show();
    }

    /**
     * The flag reads opposite to the method name: true disables the button and shows the
     * in-progress label, while false enables it and restores the submit label. Error paths that
     * let the user retry call it with false.
     */
    public void setSubmitEnabled(boolean isLoading) {
        if (isLoading) {
            submitOrder.setEnabled(false);
            submitOrder.setText("正在创建订单");
        } else {
            submitOrder.setEnabled(true);
            submitOrder.setText("提交订单");
        }
    }


    /**
     * Passes roundTrip and then the return segment before the outbound segment, followed by tgq
     * and price info, with the activity as context.
     */
    private void showFlightDetailDialog() {
        FlightTimelineDialog dialog = new FlightTimelineDialog(this);
        dialog.bindFlightDetail(roundTrip, searchHolder.getBackSegment(), searchHolder.getGoSegment(), tgqInfo, priceInfo, this);
        dialog.show();
    }

    /**
     * 退改签信息
     */
    private void showTicketRemarkDialog() {
        TgqInfoDialog dialog = new TgqInfoDialog(this);
        dialog.showTgqInfo(tgqInfo);
        dialog.show();
    }

    /**
     * 行李备注
     */
    private void showLuggageRemarkDialog() {

        // The luggage dialog reads its data from the same tgq bean as the refund/change dialog.
        LuggageRemarkDialog dialog = new LuggageRemarkDialog(this);
        dialog.setLuggageInfo(tgqInfo);
        dialog.show();


    }

    /**
     * 查看价格明细
     *
     * @param view 展示区域
     */
    public void showPriceDetail(final View view) {
        // measure(0, 0) passes an UNSPECIFIED spec of size zero, so it yields the content's
        // natural size. width and height are used only to compute the centered position below.
        View contentView = View.inflate(this, R.layout.dialog_national_price_deatil, null);
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // The popup starts at full screen size, and its height is reduced below so it ends above
        // the price bar.
        final PopupWindow pop = new PopupWindow(contentView, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        bindPriceDetail(contentView, pop);
        // Screen height minus the price bar, the estimated status bar and one pixel; e.g. 1920 -
        // 150 - 75 - 1 = 1694 pixels. The bar is already laid out by the time the user can tap it.
        int heightToBg = getResources().getDisplayMetrics().heightPixels - rlPriceDetail.getHeight() - (int) getStatusBarHeight(this) - 1;
        pop.setHeight(heightToBg);
        // Being focusable, having a background drawable and accepting outside touches let a back
        // press or an outside tap dismiss the popup. The 0xaa alpha dims what lies behind it.
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0xaa000000));          //弹窗外部的半透明背景
        pop.setOutsideTouchable(true);
        int[] arr = new int[2];
        view.getLocationOnScreen(arr);
        pop.showAsDropDown(view);
        // The x offset centers the content on the anchor: the anchor's left edge plus half its
        // width minus half the content width; e.g. 100 + 500 - 200 = 400. The y offset places the
        // content one content-height above the anchor's top.
        pop.showAtLocation(view, Gravity.NO_GRAVITY, arr[0] + view.getWidth() / 2 - width / 2, arr[1] - height);
        pop.setAnimationStyle(android.R.style.Animation_Translucent);
    }

    private void bindPriceDetail(View contentView, final PopupWindow pop) {
        TextView tvDetailPrice = (TextView) contentView.findViewById(R.id.detail_price);
        TextView tvAllPrice = (TextView) contentView.findViewById(R.id.all_price);

        RelativeLayout rl_pop = (RelativeLayout) contentView.findViewById(R.id.rl_pop);
        // Shows the passenger count times the per-person price. The total line below uses
        // totalPrice, the product of those same two numbers.
        tvDetailPrice.setText(passengers.size() + "人 x ¥ " + PriceFormatUtil.twoDecimalFormat(Double.parseDouble(priceInfo.getPrice())));
        tvAllPrice.setText(PriceFormatUtil.twoDecimalFormat(totalPrice));
        // Touching anywhere on the popup's root closes it. Returning false leaves the touch
        // unconsumed for other handlers.
        rl_pop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pop.dismiss();
                return false;
            }
        });
    }

    /**
     * Estimated rather than read from the system: 25 dp converted to pixels and rounded up, e.g.
     * density 3.0 gives 75.0 and density 1.5 gives ceil(37.5) = 38.0.
     */
    private double getStatusBarHeight(Context context) {
        double statusBarHeight = Math.ceil(25 * context.getResources().getDisplayMetrics().density);
        return statusBarHeight;
    }

    /**
     * Picks a follow-up for each submit error code. Branches that end the attempt call
     * setSubmitEnabled(false) to re-enable submit. Branches with a retry path call
     * submitOrderFlow, open a screen whose result resubmits, or start an approval request. data is
     * parsed with fastjson inside each branch that needs it.
     */
    private void handleSubmitError(long errorCode, String message, final String data) {
        if (errorCode == 100041) {
            ToastUtil.show(this, message);
        } else if (errorCode == 100013) {
            showApprovalDialog(message);
        } else if (errorCode == 100007) {
        } else if (errorCode == 100008) {
        } else if (errorCode == 100009) {
            // The right button opens the over-limit reason screen; its result under request 104
            // attaches the reason and resubmits. The left button only re-enables submit.
            DialogUtil.showBreakRuleNewDialog(this, data, "订单超规需填写超规理由", false,
                    Constants.CANCEL_REASON_OPTIONS, Constants.ProductType.INTERNATIONAL_PLANE, new BreakRuleNewDialog.DialogClickListener() {
                        @Override
                        public void leftClick() {
                            setSubmitEnabled(false);
                        }

                        @Override
                        public void rightClick() {

                            openOverproofReason(null);
                        }
                    });

        } else if (errorCode == 100010) {
            // The continue dialog's left button resubmits with can_order set. Submit is re-enabled
            // here right away, whatever the user picks.
            showContinueDialog(message);
            setSubmitEnabled(false);
        } else if (errorCode == 100011) {
            showOrderNotice(message);
            setSubmitEnabled(false);
        } else if (errorCode == 100016) {


            // The right button parses data into BreakRuleNewResponse and starts an approval
            // request carrying the server message and the exceed flag. The left button does
            // nothing.
            DialogUtil.showBreakRuleNewDialog(this, data, "订单超规请提交审批", false,
                    Constants.CANCEL_CREATE_OPTIONS, Constants.ProductType.INTERNATIONAL_PLANE, new BreakRuleNewDialog.DialogClickListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            BreakRuleNewResponse response = JSON.parseObject(data, BreakRuleNewResponse.class);
                            //订单超规，请提交审批//跳转到，企业审批
                            requestApproval(message, response.isIs_exceed());
                        }
                    });

        } else if (errorCode == 100028) {
            // The true flag, null options and null listener give a dialog with no follow-up
            // action. Submit is re-enabled right away.
            DialogUtil.showBreakRuleNewDialog(this, data, "订单超规无法继续下单", true,
                    null, Constants.ProductType.INTERNATIONAL_PLANE, null);
             setSubmitEnabled(false);
        } else if (errorCode == -5) {
            //订单出现重单，弹出确认框，选择是否继续预订
            String errMsg = message;
            String errData = data;
            // data is parsed as a JSON array of the conflicting bookings. OK resubmits the
            // unchanged order, and cancel does nothing.
            DialogUtil.showDoubleBookingDialog(this, errMsg,
                    JSON.parseArray(errData, DoubleBookingInfo.class),
                    Constants.ProductType.INTERNATIONAL_PLANE, new BaseLayoutDialog.DialogButtonListener() {
                        @Override
                        public void onOkClicked() {
                            submitOrderFlow();
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
            setSubmitEnabled(false);
        } else if (errorCode == 202001) { // 有变价
            // The negative button resubmits the order as it stands, and the positive button
            // re-enables submit.
            FlightPriceChangeResult result = JSON.parseObject(data, FlightPriceChangeResult.class);

            DialogUtil.DialogListener2Btn listener = new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View v) {
                    setSubmitEnabled(false);
                }

                @Override
                public void onNegativeClick(View v) {
                    submitOrderFlow();
                }
            };

            Dialog dialog = DialogUtil.buildFlightPriceChangeDialog(this, result.getOld_sale_price(),
                    result.getNew_sale_price(), result.getTotal_price(), false, listener);
            dialog.show();
        } else if (errorCode == 202005) {
            // The negative button opens FlightDetailActivity with no extras, and the positive
            // button re-enables submit.
            DialogUtil.build2BtnDialog(this, message, "取消", "去选择", false, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View v) {
                    setSubmitEnabled(false);
                }

                @Override
                public void onNegativeClick(View v) {
                    startActivity(new Intent(InternationalAirTicketSubmitOrderActivity.this, FlightDetailActivity.class));
                }
            }).show();
        } else if (errorCode == 7102) {//国际提交订单变价
            InternetFlightPriceChangeResult result = JSON.parseObject(data, InternetFlightPriceChangeResult.class);
            // The old per-person price is the order total divided by the passenger id count, e.g.
            // 5000.0 over 2 ids gives "2500.0".
            String oldSalePrice = String.valueOf(preCreateOrder.getTotal_price() / preCreateOrder.getPassenger_id_list().size());
            if (result != null) {
                DialogUtil.DialogListener2Btn listener = new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                        setSubmitEnabled(false);
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        // Accepting copies the server's new remote order id, booking tag key and
                        // total into the order and flags the price change, so the resubmit carries
                        // the new quote. Parsing total_price throws if it is not numeric.
                        preCreateOrder.setRemote_order_id(result.getRemote_order_id());
                        preCreateOrder.setBooking_tag_key(result.getBooking_tag_key());
                        preCreateOrder.setTotal_price(Double.parseDouble(result.getTotal_price()));
                        preCreateOrder.setPrice_change(true);
                        submitOrderFlow();
                    }
                };

                Dialog dialog = DialogUtil.buildInternetFlightPriceChangeDialog(this, oldSalePrice,
                        result.getPar_price(), result.getTotal_price(), false, listener);
                dialog.show();
            } else {
                ToastUtil.show(this, "获取变价信息失败");
            }


        } else if (errorCode == 100801) {//订单超规可以下单，但需要提交审批
            DialogUtil.showBreakRuleNewDialog(this, data, "订单超规请提交审批", false,
                    Constants.CANCEL_CREATE_OPTIONS, Constants.ProductType.INTERNATIONAL_PLANE, new BreakRuleNewDialog.DialogClickListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {

                            BreakRuleNewResponse response = JSON.parseObject(data, BreakRuleNewResponse.class);
                            StringBuilder sb = new StringBuilder();
                            // Joins the error contents with newlines and no trailing newline, e.g.
                            // contents A, B, C give "A\nB\nC"; an empty list gives an empty
                            // reason.
                            for (int k = 0; k < response.getErr_msg_info().getErr_code_list().size(); k++) {
                                if (response.getErr_msg_info().getErr_code_list().size() - 1 != k) {
                                    sb.append(response.getErr_msg_info().getErr_code_list().get(k).getContent() + "\n");
                                } else {
                                    sb.append(response.getErr_msg_info().getErr_code_list().get(k).getContent());
                                }
                            }
                            requestApproval(sb.toString(), response.isIs_exceed());

                        }
                    });


        } else if (errorCode == 100802) {//订单超规执行审批流
            // The negative button builds the same newline-joined reason as the 100801 branch and
            // starts an approval request. The positive button does nothing.
            DialogUtil.build2BtnTitleDialog(this, "订单需要审批", "根据公司要求，您的订单需要提交审批，审批通过后将自动完成下单操作", "取消", "创建申请单", false,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                        }

                        @Override
                        public void onNegativeClick(View v) {
                            BreakRuleNewResponse response = JSON.parseObject(data, BreakRuleNewResponse.class);
                            StringBuilder sb = new StringBuilder();
                            for (int h = 0; h < response.getErr_msg_info().getErr_code_list().size(); h++) {
                                if (response.getErr_msg_info().getErr_code_list().size() - 1 != h) {
                                    sb.append(response.getErr_msg_info().getErr_code_list().get(h).getContent() + "\n");
                                } else {
                                    sb.append(response.getErr_msg_info().getErr_code_list().get(h).getContent());
                                }
                            }
                            requestApproval(sb.toString(), response.isIs_exceed());
                        }
                    }).show();
        } else {
            // Any code not matched above shows the server message and re-enables submit.
            ToastUtil.show(this, message);
            setSubmitEnabled(false);
        }
    }

    /**
     * Back and outside touches cannot dismiss it, so the user must pick a button: the left one
     * re-enables submit, and the right one opens the approval home page.
     */
    private void showApprovalDialog(String message) {
        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setTitleText("订单提示");
        dialog.setPromptText(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLeftButtonText("知道了");
        dialog.setRightButtonText("去审批");
        dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                setSubmitEnabled(false);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
                openApprovalHome();
            }
        });
        dialog.show();
    }

    private void openApprovalHome() {
        startActivity(MainActivity.createIntentForType(this, MainActivity.PushSkipType.APPROVAL_HOMEPAGE));
    }


    /**
     * Request code 104 must match the one that onActivityResult checks.
     */
    private void openOverproofReason(@android.support.annotation.Nullable Remark remark) {
        Intent intent = RemarkActivity.createIntent(this,
                RemarkActivity.RemarkType.REASON_OVER_PROOF_TRAVEL, remark);
        startActivityForResult(intent, 104);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed reason entry re-enables submit; only RESULT_OK goes on to the
        // switch below.
        if (requestCode == 104) {
            if (resultCode != RESULT_OK) {
                setSubmitEnabled(false);
            }
        }
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case 104:
                    // The chosen reason comes back under the "car_remark" key. Its reason and
                    // detail become the order's exceed info, the order is flagged exceeded, and it
                    // is submitted again.
                    Remark remark = (Remark) data.getParcelableExtra("car_remark");
                    PreCreatOrder.ExceedInfo exceedInfo = new PreCreatOrder.ExceedInfo();
                    exceedInfo.setReason(remark.getReason());
                    exceedInfo.setComment(remark.getDetail());
                    preCreateOrder.setExceeded(true);    //有超规 超规理由
                    preCreateOrder.setExceed_info(exceedInfo);
                    submitOrderFlow();
                    break;

            }


        }

    }


    /**
     * Back and outside touches cannot dismiss it, so one of the two buttons must be chosen.
     */
    private void showContinueDialog(String message) {
        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setTitleText("订单提示");
        dialog.setPromptText(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLeftButtonText("继续提交");
        dialog.setRightButtonText("知道了");
        dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                // Sets can_order on the shared order and resubmits through requestSubmitOrder
                // directly, so unlike submitOrderFlow no passenger sync runs. The loading dialog
                // is created after the request starts, and the callbacks dismiss whatever
                // createOrderDialog holds when they run.
                preCreateOrder.setCan_order(true);
                requestSubmitOrder();
                dialog.dismiss();
                showCreateOrderDialog();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Packs the order, cabin price, tgq info, passengers and over-limit text into one approval
     * payload, with the coupon fixed at 0.0, and opens the approval editor. The order itself is
     * not submitted from here.
     */
    private void requestApproval(String breakRuleReason, boolean exceed) {
        MidApprovalInterFlightOrderInfo approvalOrderInfo = new MidApprovalInterFlightOrderInfo();
        approvalOrderInfo.setmPreCreatOrder(preCreateOrder);
        approvalOrderInfo.setResult(priceInfo);                             // 舱位信息
        approvalOrderInfo.setTgqInfoBean(tgqInfo);                          // 退改签信息
        approvalOrderInfo.setCoupon(0.0);        // 折扣
        approvalOrderInfo.setExceedContent(breakRuleReason);                // 超规内容
        approvalOrderInfo.setPassengers(passengers);                        //乘客信息
        approvalOrderInfo.setIs_exceed(exceed);
        startActivity(EditMidApprovalNewActivity.actIntentForInterFlight(this, approvalOrderInfo));
    }


    /**
     * 提交订单的自定义字段
     */
    private void initCustomFields() {
        // The adapter and recycler are set up only when the order has custom fields; otherwise the
        // recycler gets no adapter.
        if (preCreateOrder.getCustom_remark() != null) {
            customFieldAdapter = new BaseQuickAdapter<CustomFieldBean, BaseViewHolder>
                    (R.layout.include_layout_customize_fields_order,
                            preCreateOrder.getCustom_remark()) {
                @Override
                protected void convert(BaseViewHolder helper, CustomFieldBean item) {
                    bindField(helper, item);
                }

                protected void bindField(BaseViewHolder helper, CustomFieldBean entity) {
                    helper.setText(R.id.tv_custom_field_title, entity.getCustom_field_title());
                    helper.setText(R.id.tv_customize_field_content, entity.getCustom_field_content());
                }
            };
            recyclerCustom.setLayoutManager(new LinearLayoutManager(this));
            // With nested scrolling off, the list moves with the outer ScrollView instead of
            // scrolling on its own.
            recyclerCustom.setNestedScrollingEnabled(false);
            recyclerCustom.setAdapter(customFieldAdapter);
        }

    }

}
