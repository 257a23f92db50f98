/*
 * Drives the personal air-ticket order form. It reads the chosen cities, flights and seats from
 * the BookingState singleton, shows the route header, and lets the user pick passengers and a
 * contact phone. Every change to the passenger list rebuilds the outbound FlightBookingOrderParam
 * (plus the inbound one for round trips) and requests a pre-order quote, whose total and per-leg
 * bk_info are written back into those same objects. The parameter fields alias the cached objects
 * the builders reuse, so a flag such as resubmit set on them survives later rebuilds. Submitting
 * validates passengers and phone, then posts the booking and syncs companions; errors are routed
 * by server code to dialogs that may resubmit, and success opens the payment screen.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ContactUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.DoubleUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.CreateOrderDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.FlightDetailDialog;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment.BookingMode;
import com.talnelia.fenbeitong.ui.airline.model.BookingOrderResponse;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.FlightBookingOrderParam;
import com.talnelia.fenbeitong.ui.airline.model.FlightPreOrderResponse;
import com.talnelia.fenbeitong.ui.airline.model.FlightPriceChangeResult;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.airline.model.SegmentInfo;
import com.talnelia.fenbeitong.ui.companion.EditPrivateCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.PrivateSelectCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.model.PassengerListRequest;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;
import com.talnelia.fenbeitong.ui.order.PayOrderActivity;
import com.talnelia.fenbeitong.ui.wallet.model.WalleatBaseBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Screen state lives in the bound views and the fields below. The passengers list edited
 * throughout is inherited from ServiceBaseActivity, and refresh, getServiceType and
 * onPassengerSelected override base-class hooks.
 */
public class AirTicketFillInOrderForPersonActivity extends ServiceBaseActivity {
    @Bind(R.id.tv_single_dep_city)
    TextView tvSingleDepCity;
    @Bind(R.id.tv_single_arr_city)
    TextView tvSingleArrCity;
    @Bind(R.id.ll_area)
    LinearLayout llArea;
    @Bind(R.id.single_dep_time)
    TextView singleDepTime;
    @Bind(R.id.single_price)
    TextView singlePrice;
    @Bind(R.id.single_layout)
    RelativeLayout singleLayout;
    @Bind(R.id.goback_dep)
    TextView gobackDep;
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
    @Bind(R.id.back_price)
    TextView backPrice;
    @Bind(R.id.goback_layout)
    RelativeLayout gobackLayout;
    @Bind(R.id.fbb_balance)
    TextView fbbBalance;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_add_passenger)
    ImageView ivAddPassenger;
    @Bind(R.id.addPassengerPanel)
    RelativeLayout addPassengerPanel;
    @Bind(R.id.fl_line)
    FrameLayout flLine;
    @Bind(R.id.ivAddSelf)
    ImageView ivAddSelf;
    @Bind(R.id.tvAddSelf)
    TextView tvAddSelf;
    @Bind(R.id.pbarAddSelf)
    ProgressBar pbarAddSelf;
    @Bind(R.id.clAddSelf)
    ConstraintLayout clAddSelf;
    @Bind(R.id.ll_passengers_container)
    LinearLayout mLlPassengersContainer;
    @Bind(R.id.tv_private_phone)
    TextView tvPrivatePhone;
    @Bind(R.id.et_private_phone)
    EditText etPrivatePhone;
    @Bind(R.id.iv_private_phone)
    ImageView ivPrivatePhone;
    @Bind(R.id.rl_private_phone)
    RelativeLayout rlPrivatePhone;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @Bind(R.id.tv_train_pre_order_total_price)
    TextView tvTrainPreOrderTotalPrice;
    @Bind(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @Bind(R.id.ll_details_charges)
    LinearLayout llDetailsCharges;
    @Bind(R.id.btn_train_create_order)
    Button btnTrainCreateOrder;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.linear_top_notice)
    LinearLayout linearTopNotice;
    @Bind(R.id.text_top_notice)
    TextView textTopNotice;
    @Bind(R.id.img_top_notice)
    ImageView imgTopNotice;
    @Bind(R.id.view_shadow)
    View viewShadow;
    @Bind(R.id.iv_outbound_price)
    ImageView ivOutboundPrice;
    @Bind(R.id.tv_passenger_number1)
    TextView tvPassengerNumber1;
    @Bind(R.id.tv_outbound_sale_price)
    TextView tvOutboundSalePrice;
    @Bind(R.id.tv_passenger_number2)
    TextView tvPassengerNumber2;
    @Bind(R.id.tv_outbound_tax)
    TextView tvOutboundTax;
    @Bind(R.id.tv_passenger_number6)
    TextView tvPassengerNumber6;
    @Bind(R.id.tv_ran_tax)
    TextView tvRanTax;
    @Bind(R.id.fl_line_15)
    FrameLayout flLine15;
    @Bind(R.id.tv_passenger_number3)
    TextView tvPassengerNumber3;
    @Bind(R.id.tv_inbound_sale_price)
    TextView tvInboundSalePrice;
    @Bind(R.id.tv_passenger_number4)
    TextView tvPassengerNumber4;
    @Bind(R.id.tv_inbound_tax)
    TextView tvInboundTax;
    @Bind(R.id.ll_inbound_price_info_panel)
    LinearLayout llInboundPriceInfoPanel;
    @Bind(R.id.ll_insurance_price_title)
    LinearLayout llInsurancePriceTitle;
    @Bind(R.id.ll_insurance_price_detail_container)
    LinearLayout llInsurancePriceDetailContainer;
    @Bind(R.id.ll_coupon_price_title)
    LinearLayout llCouponPriceTitle;
    @Bind(R.id.tv_flight_pre_order_used_coupon_amount)
    TextView tvFlightPreOrderUsedCouponAmount;
    @Bind(R.id.ll_flight_pre_order_used_coupon_info_panel)
    LinearLayout llFlightPreOrderUsedCouponInfoPanel;
    @Bind(R.id.tv_actual_price)
    TextView tvActualPrice;
    @Bind(R.id.ll_price_info)
    LinearLayout llPriceInfo;
    @Bind(R.id.line_view)
    View lineView;
    @Bind(R.id.tv_passenger_number7)
    TextView tvPassengerNumber7;
    @Bind(R.id.tv_inbound_ran_tax)
    TextView tvInboundRanTax;
    @Bind(R.id.price_title)
    TextView priceTitle;

    /**
     * Process-wide booking singleton that holds the cities, flights, seats, booking mode, search
     * type and passenger limit. This class reads from it throughout.
     */
    private BookingState airTicketState;
    /**
     * Progress dialog shown while a booking request runs. A new instance is created on each submit
     * and dismissed in both the success and failure callbacks.
     */
    private CreateOrderDialog createOrderDialog;

    /**
     * Order parameters sent with the pre-order and booking requests. After the first build, each
     * points to the same object as its cache field, so a change made through either name is seen
     * by both.
     */
    private FlightBookingOrderParam outboundOrderParam;
    private FlightBookingOrderParam inboundOrderParam;
    /**
     * Reused by the builders so that every rebuild updates one object instead of creating a new
     * one.
     */
    private FlightBookingOrderParam outboundOrderCache;
    private FlightBookingOrderParam inboundOrderCache;


    /**
     * Set from the length check whenever a contacts-picker result fills the phone field; typing
     * into the field does not change it.
     */
    private boolean phoneValid = false;
    /**
     * Whether the price-details panel is shown. It takes the value returned by
     * AnimatorUtil.showFilterLayout, so it follows that helper's result rather than being flipped
     * directly.
     */
    private boolean detailsExpanded = false;
    /**
     * Vendor label values copied from the booking state in loadOrderData, which appends them once
     * per onCreate.
     */
    private ArrayList<String> keyValueLabels = new ArrayList<>();

    /**
     * The base-class refresh hook does nothing on this screen; prices update through
     * refreshOrderParams when passengers change.
     */
    @Override
    protected void refresh() {

    }

    /**
     * The intent carries no extras, because all booking data is read from BookingState. That
     * singleton must be filled before this screen starts.
     */
    public static Intent createIntent(Context from) {
        return new Intent(from, AirTicketFillInOrderForPersonActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and both must run before loadOrderData
        // and initView, because initView writes to bound views and reads the airTicketState that
        // loadOrderData assigns.
        setContentView(R.layout.activity_airticket_fill_in_order_for_person);
        ButterKnife.bind(this);
        loadOrderData();
        initView();

    }

    private void loadOrderData() {
        airTicketState = BookingState.getInstance();
        // In round-trip mode the seat pair chosen earlier is split into separate outbound and
        // return seat infos, so the state exposes them through the same getters used in one-way
        // mode.
        if (airTicketState.getBookingMode() == BookingMode.ROUNDTRIP) {
            airTicketState.setOutboundSeatInfo(airTicketState.getBackSeatItemsBean().getGo_seat_item());
            airTicketState.setReturnSeatInfo(airTicketState.getBackSeatItemsBean().getBack_seat_item());
        }

        // Only the value of each vendor entry is kept; the keys are dropped.
        for (KeyValueResponse item : airTicketState.getVendorIds()) {
            keyValueLabels.add(item.getValue());
        }
    }

    private void initView() {
        initActionBar("填写订单", "");
        loadAccountBalance();
        // A limit of zero or less falls back to 5: a limit of 0 shows 5 and a limit of 3 shows 3.
        // openAddPassenger applies the same rule.
        textTopNotice.setText(getString(R.string.airline_limit_passenger_num, airTicketState.getPassengersLimit() <= 0 ? 5 : airTicketState.getPassengersLimit()));
        // No quote exists yet, so a placeholder is shown and both the details toggle and the
        // add-self panel stay hidden.
        tvTrainPreOrderTotalPrice.setText("---");
        llDetailsCharges.setVisibility(View.GONE);
        clAddSelf.setVisibility(View.GONE);
        // This runs before any order params exist, so it relies on the passenger list being empty
        // here; with passengers present, updatePriceSummary would read the params.
        updatePriceSummary(0);
        if (airTicketState.getBookingMode() == BookingMode.ONEWAY) {
            bindOneWayInfo();
            priceTitle.setText("票价");
        } else {
            bindRoundTripInfo();
            priceTitle.setText("往返总价");
        }

        // touching the visible shadow collapses the price details
        viewShadow.setOnTouchListener((v, event) -> {
            // Alpha 0 means the shadow is hidden and the touch passes through. Any other alpha
            // means the details panel is open, so the touch collapses it and is consumed.
            if (viewShadow.getAlpha() != 0.0F) {
                collapseDetails();
                return true;
            }
            return false;
        });
    }


    /**
     * Fills the one-way header and hides the round-trip one. The time line is built as date with
     * weekday, a space, hour and minute, the take-off word and the plane type. The price is the
     * outbound seat's sale price with two decimal places.
     */
    private void bindOneWayInfo() {
        Flight flight = airTicketState.getOutboundFlight();
        gobackLayout.setVisibility(View.GONE);
        tvSingleDepCity.setText(airTicketState.getDepartCity().getCity());
        tvSingleArrCity.setText(airTicketState.getArrivalCity().getCity());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(airTicketState.getOutboundFlight().getDeparture_time());
        singleDepTime.setText(DateUtil.getMMddWeek(flight.getDeparture_time()) + " " + DateUtil.getHHMM(flight.getDeparture_time()) + "起飞 " + flight.getPlane_type());
        singlePrice.setText("￥" + PriceFormatUtil.twoDecimalPlaces(airTicketState.getOutboundSeatInfo().getPrice_info().getSale_price()));
    }

    /**
     * Fills the round-trip header and hides the one-way one. Each date line uses the one-way
     * format without the plane type. The price is the round-trip bean's total sale price, not a
     * per-leg figure.
     */
    private void bindRoundTripInfo() {
        Flight go = airTicketState.getOutboundFlight();
        Flight back = airTicketState.getReturnFlight();
        singleLayout.setVisibility(View.GONE);
        gobackDep.setText(airTicketState.getDepartCity().getCity());
        gobackArr.setText(airTicketState.getArrivalCity().getCity());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(go.getDeparture_time());
        goDate.setText(DateUtil.getMMddWeek(go.getDeparture_time()) + " " + DateUtil.getHHMM(go.getDeparture_time()) + "起飞");
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(back.getDeparture_time());
        backDate.setText(DateUtil.getMMddWeek(back.getDeparture_time()) + " " + DateUtil.getHHMM(back.getDeparture_time()) + "起飞");
        backPrice.setText("￥" + PriceFormatUtil.twoDecimalPlaces(airTicketState.getBackSeatItemsBean().getTotal_sale_price()));
    }

    /**
     * One handler serves every debounced click wired by the view binder and dispatches on the
     * view's ID.
     */
    @OnClick({R.id.single_layout, R.id.goback_layout, R.id.ll_details_charges, R.id.addPassengerPanel,
            R.id.iv_private_phone, R.id.btn_train_create_order, R.id.ll_price_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_train_create_order:
                onCreateOrderClicked();
                break;
            case R.id.single_layout:
                showOneWayPriceDialog();
                break;
            case R.id.goback_layout:
                showRoundTripPriceDialog();
                break;
            case R.id.addPassengerPanel:
                openAddPassenger();
                break;
            case R.id.iv_private_phone:
                // Opens the system contact picker; its result returns to onActivityResult under
                // request code 64.
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI
                );
                startActivityForResult(intent, 64);
                break;
            case R.id.ll_details_charges:
                // The arrow turns from 0 to 180 degrees when opening and back when closing, chosen
                // from the state before the toggle.
                if (detailsExpanded) {
                    AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
                } else {
                    AnimatorUtil.createRotateAnimator(ivArrowDown, 0, 180).start();
                }
                // The helper animates llPriceInfo and the shadow and returns the resulting shown
                // state, which becomes the new flag.
                detailsExpanded = AnimatorUtil.showFilterLayout(llPriceInfo, !detailsExpanded, 0, viewShadow);
                break;

            default:
                break;
        }
    }

    /**
     * Closes the details panel only while it is open, rotating the arrow back; calling it while
     * the panel is closed does nothing. The shadow's touch listener uses it.
     */
    final void collapseDetails() {
        if (detailsExpanded) {
            AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
            detailsExpanded = AnimatorUtil.showFilterLayout(llPriceInfo, false, 0, viewShadow);
        }
    }


    /**
     * Opens the companion picker with the current passengers and the same limit fallback as the
     * notice, where 0 or less becomes 5. The selection comes back under request code 32.
     */
    private void openAddPassenger() {
        startActivityForResult(PrivateSelectCompanionActivity.createIntent(
                this,
                Constants.TravelerRole.PLANE,
                airTicketState.getPassengersLimit() <= 0 ? 5 : airTicketState.getPassengersLimit(),
                passengers,
                false,
                false,
                "新增乘机人"
        ), 32);
    }


    /**
     * Shows the flight detail dialog for the single outbound leg with that seat's sale price;
     * touching outside dismisses it.
     */
    private void showOneWayPriceDialog() {
        FlightDetailDialog dialog = new FlightDetailDialog(this);
        dialog.setGoFlight(airTicketState.getOutboundFlight());
        dialog.hideGoSection();
        dialog.showPrice(airTicketState.getOutboundSeatInfo().getPrice_info().getSale_price());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Same dialog with both legs set and the round-trip total sale price, matching the price in
     * the header.
     */
    private void showRoundTripPriceDialog() {
        FlightDetailDialog dialog = new FlightDetailDialog(this);
        dialog.setGoFlight(airTicketState.getOutboundFlight());
        dialog.setBackFlight(airTicketState.getReturnFlight());
        dialog.showBothFlights();
        dialog.showPrice(airTicketState.getBackSeatItemsBean().getTotal_sale_price());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Fetches the personal account and shows its formatted balance. A failure only toasts the
     * server message and leaves the balance label unchanged.
     */
    private void loadAccountBalance() {
        ApiRequestFactory.queryPersonAccountInfo(this, new ApiRequestListener<WalleatBaseBean>() {
            @Override
            public void onSuccess(WalleatBaseBean walleatBaseBean) {
                showBalance(walleatBaseBean);
            }

            private void showBalance(WalleatBaseBean walleatBaseBean) {
                fbbBalance.setText("当前示例币余额 " + PayOrderActivity.formatBalance(walleatBaseBean.getPersonAccountInfo().getBalance()));
            }

            @Override
            public void onFailure(long code, String message, @Nullable String data) {
                ToastUtil.show(AirTicketFillInOrderForPersonActivity.this, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Tells the base class this screen books flights.
     */
    @Override
    protected Constants.TravelerRole getServiceType() {
        return Constants.TravelerRole.PLANE;
    }

    @Override
    protected void onPassengerSelected(PassengerResponse passenger) {
        // passengers may still be null before the first selection. The rows, order params and
        // prices are all rebuilt.
        if (passengers == null) {
            passengers = new ArrayList<>();
        }
        passengers.add(passenger);
        refreshPassengerList();
        refreshOrderParams();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK, including a cancelled picker, are ignored. Request code 32 is
        // the companion picker and 64 the contacts picker.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 32) {
            handlePassengerResult(data);
            // Params must be rebuilt after the list is replaced, because the builders read the
            // passenger list for ids and totals.
            refreshOrderParams();
        } else if (requestCode == 64) {
            handlePhoneResult(ContactUtil.retrievePhones(this,data));
        }
    }


    /**
     * Rebuilds the order parameters from current seats, passengers and phone, then requests a new
     * quote. In one-way mode the builder runs a second time for the argument, but it returns the
     * cached instance, so outboundOrderParam and the argument are one object. In round-trip mode
     * the seats come from the go and back items of the round-trip bean. No check reasons are
     * passed, so any check info already set stays.
     */
    private void refreshOrderParams() {
        if (airTicketState.getBookingMode() == BookingMode.ONEWAY) {
            outboundOrderParam = buildOutboundOrderParam(airTicketState.getOutboundSeatInfo(), null, airTicketState.getOutboundFlight());
            requestPreOrder(buildOutboundOrderParam(airTicketState.getOutboundSeatInfo(),
                    null, airTicketState.getOutboundFlight()), null);
        } else {
            outboundOrderParam = buildOutboundOrderParam(airTicketState.getBackSeatItemsBean().getGo_seat_item(), null, airTicketState.getOutboundFlight());
            inboundOrderParam = buildInboundOrderParam(airTicketState.getBackSeatItemsBean().getBack_seat_item(), null, airTicketState.getReturnFlight());
            requestPreOrder(outboundOrderParam, inboundOrderParam);
        }
    }

    private void handlePassengerResult(Intent dataIntent) {
        // Starts from the selected companions. When the picker also returns the all-ticket-info
        // list, that list replaces them.
        passengers = dataIntent.getParcelableArrayListExtra("extra_key_selected_companions");
        ArrayList<PassengerResponse> tempPassengers = dataIntent.getParcelableArrayListExtra("extra_key_all_ticket_info");
        if (tempPassengers != null) {
            passengers = dataIntent.getParcelableArrayListExtra("extra_key_all_ticket_info");
        }
        refreshPassengerList();
        hideAddSelfView(ListUtil.isEmpty(passengers), "");
    }

    /**
     * Rebuilds every row from scratch so the container mirrors the passengers in list order; the
     * list must be non-null here.
     */
    private void refreshPassengerList() {
        mLlPassengersContainer.removeAllViews();
        for (int i = 0; i < passengers.size(); i++) {
            mLlPassengersContainer.addView(createPassengerView(passengers.get(i)));
        }
        clAddSelf.setVisibility(View.GONE);
    }

    /**
     * Inflates one passenger row. Its delete icon removes the passenger by id, drops the row, then
     * rebuilds the params and quote and updates the add-self view.
     */
    private View createPassengerView(PassengerResponse passenger) {
        View itemView = View.inflate(this, R.layout.item_companion_new, null);
        ImageView ivDeleteCompanion = (ImageView) itemView.findViewById(R.id.iv_checkbox);
        ivDeleteCompanion.setImageResource(R.drawable.ic_delete_companion);
        ivDeleteCompanion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < passengers.size(); i++) {
                    // Ids are compared with equals, so entries count as the same passenger even
                    // when they are different objects.
                    if (passengers.get(i).getId().equals(passenger.getId())) {
                        passengers.remove(i);
                    }
                }
                mLlPassengersContainer.removeView(itemView);
                refreshOrderParams();
                hideAddSelfView(ListUtil.isEmpty(passengers), "");
            }
        });

        ImageView ivProfile = (ImageView) itemView.findViewById(R.id.iv_profile);
        ivProfile.setImageResource(R.drawable.ic_staff_holder);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(passenger.getName());
        // When the display name is empty, the row shows family and given names joined by a slash;
        // family A and given B give A/B.
        if (StringUtil.isEmpty(passenger.getName())) {
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(passenger.getFamily_name() + "/" + passenger.getGiven_name());
        }

        TextView tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        if (!StringUtil.isEmpty(passenger.getUnit_name())) {
            tvDesc.setText(passenger.getUnit_name());
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        View llLackOfIDCardHintPanel = itemView.findViewById(R.id.llLackOfIDCardHintPanel);
        View llIDCardPanel = itemView.findViewById(R.id.llIDCardPanel);
        // The ID panel needs both a type and a non-empty number. If either is lacking, the
        // missing-ID hint is shown instead.
        if (passenger.getId_type() == null || StringUtil.isEmpty(passenger.getId_number())) {
            llIDCardPanel.setVisibility(View.GONE);
            llLackOfIDCardHintPanel.setVisibility(View.VISIBLE);

        } else {
            llIDCardPanel.setVisibility(View.VISIBLE);
            llLackOfIDCardHintPanel.setVisibility(View.GONE);
            ((TextView) itemView.findViewById(R.id.tv_card_type)).setText(passenger.getId_type().getValue());
            ((TextView) itemView.findViewById(R.id.tv_card_num)).setText(passenger.getId_number());

        }

        View llArrow = itemView.findViewById(R.id.ll_arrow);
        View tvTagEmployee = itemView.findViewById(R.id.tvTagEmployee);
        View tvTagFromOrganization = itemView.findViewById(R.id.tvTagFromOrganization);
        ImageView ivArrow = (ImageView) itemView.findViewById(R.id.icon_arrow);
        ivArrow.setImageResource(R.drawable.icon_enter);
        // Passengers from the organization get no edit arrow. Other passengers get an arrow that
        // opens the edit screen.
        if (passenger.is_orgnazation()) {
            llArrow.setVisibility(View.GONE);
            tvTagEmployee.setVisibility(View.GONE);
            tvTagFromOrganization.setVisibility(View.GONE);
        } else {
            llArrow.setVisibility(View.VISIBLE);
            tvTagFromOrganization.setVisibility(View.GONE);
            if (passenger.is_employee()) {
                tvTagEmployee.setVisibility(View.GONE);
            } else {
                tvTagEmployee.setVisibility(View.GONE);
            }
            llArrow.setOnClickListener(v -> {
                // isRealClick filters repeated taps before the edit screen is started under
                // request code 100.
                if (ClickUtil.isRealClick()) {
                    Intent intentEdit = EditPrivateCompanionActivity.createIntent(
                            AirTicketFillInOrderForPersonActivity.this,
                            true,
                            921,
                            Constants.TravelerRole.PLANE,
                            passenger,
                            null,
                            false
                    );
                    startActivityForResult(intentEdit, 100);
                }
            });
        }
        return itemView;
    }

    /**
     * Handles the contacts-picker result: pair.first is the contact name and pair.second the list
     * of numbers found. A null pair means nothing usable was read.
     */
    private void handlePhoneResult(Pair<String, List<String>> pair) {
        if (pair == null) {
            // On Meizu devices below Android M, a null result brings up a dialog offering the
            // app's settings page; on other devices only a toast asks for manual input.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.BRAND.equalsIgnoreCase("Meizu")) {
                DialogUtil.build2BtnDialog(
                        this,
                        "您未开启示例应用的读取联系人权限，" +
                                "请点击权限管理，允许读取联系人权限（不开启可能无法从通讯录中获取联系人）",
                        "去开启",
                        "取消",
                        true,
                        new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                openAppSettings();
                            }

                            @Override
                            public void onNegativeClick(View view) {

                            }
                        }
                ).show();
            } else {
                ToastUtil.show(this, "未取得可用手机号,请手动输入");
            }
        } else {
            String name = pair.first;
            // A one-element array lets the dialog's anonymous listener store the chosen number,
            // since captured locals must be effectively final.
            String[] phoneStr = new String[1];
            List<String> phones = pair.second;
            // With no numbers, a toast is shown and the local is cleared. With one number, its
            // digits are used directly. With several, the user picks one from a dialog.
            if (phones.isEmpty()) {
                ToastUtil.show(this, "未取得可用手机号,请手动输入");
                phoneStr[0] = "";
            } else if (phones.size() == 1) {
                phoneStr[0] = StringUtil.getNumbers(phones.get(0));
                phoneValid = isValidPhone(phoneStr[0]);
                etPrivatePhone.setText(phoneStr[0]);
            } else {
                showPhoneOptions(name, phoneStr, phones);
            }

        }
    }

    /**
     * Opens this app's system details page, where permissions can be granted; the URI is built
     * from the package scheme and this app's package name.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Counts characters only after trimming: 12345678901 passes and a 10-digit string fails.
     * Submission checks the number with StringUtil.isPhoneNumberValid instead.
     */
    private boolean isValidPhone(String phoneStr) {
        return phoneStr.trim().length() == 11;
    }

    private void showPhoneOptions(String name, String[] phoneStr, List<String> phones) {
        DialogUtil.showPossibleOptions(this, "请选择手机号码", phones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs when the user picks row which, and applies the same digits, length check
                // and fill as the single-number case.
                phoneStr[0] = StringUtil.getNumbers(phones.get(which));
                phoneValid = isValidPhone(phoneStr[0]);
                etPrivatePhone.setText(phoneStr[0]);
            }
        });
    }

    /**
     * Asks the server for a quote, passing trip type 0 for one-way or 1 for round trip, the search
     * type as a string and the params just built. On success the total and breakdown are shown and
     * bk_info is copied into the params; a failure changes nothing on screen.
     */
    private void requestPreOrder(FlightBookingOrderParam outbound, FlightBookingOrderParam inbound) {
        ApiRequestFactory.flightPreOrder(this, airTicketState.getBookingMode() == BookingMode.ONEWAY ? 0 : 1, outbound, inbound, String.valueOf(airTicketState.getSearchType()), "2", new ApiRequestListener<FlightPreOrderResponse>() {
            @Override
            public void onSuccess(FlightPreOrderResponse response) {
                handlePreOrder(response);
            }

            private void handlePreOrder(FlightPreOrderResponse response) {
                // A total of exactly 0 is treated as no quote, so the placeholder comes back and
                // the details toggle is hidden.
                if (response.getTotal_price() == 0) {
                    tvTrainPreOrderTotalPrice.setText("---");
                    llDetailsCharges.setVisibility(View.GONE);
                } else {
                    llDetailsCharges.setVisibility(View.VISIBLE);
                    tvTrainPreOrderTotalPrice.setText(PriceFormatUtil.twoDecimalFormat(response.getTotal_price()));
                }

                updatePriceSummary(response.getTotal_price());

                applyBkInfo(response);

            }

            @Override
            public void onFailure(long code, String message, String data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Copies the bk_info object from each leg of the quote into the matching params' segment info,
     * so the later booking request carries it. If any level is absent (leg, data or bk_info), the
     * previous value stays. outboundOrderParam must already be built, which refreshOrderParams
     * does before requesting the quote.
     */
    private void applyBkInfo(FlightPreOrderResponse response) {
        SegmentInfo goSegmentInfo = outboundOrderParam.getSegment_info();
        FlightPreOrderResponse.OutboundBean goOutbound = response.getOutbound();
        JSONObject goBkInfo = null;

        if (goOutbound != null) {
            FlightPreOrderResponse.OutboundBean.DataBean data = goOutbound.getData();
            if (data != null) {
                goBkInfo = data.getBk_info();
            }
        }

        if (goSegmentInfo != null && goBkInfo != null) {
            goSegmentInfo.setBk_info(goBkInfo);
        }

        // 如果为往返,还要记录返程的bk_info
        if (airTicketState.getBookingMode() == BookingMode.ROUNDTRIP) {
            SegmentInfo returnSegmentInfo = inboundOrderParam.getSegment_info();
            FlightPreOrderResponse.OutboundBean backOutbound = response.getInbound();
            JSONObject returBkInfo = null;

            if (backOutbound != null) {
                FlightPreOrderResponse.OutboundBean.DataBean data = backOutbound.getData();
                if (data != null) {
                    returBkInfo = data.getBk_info();
                }
            }

            if (returnSegmentInfo != null && returBkInfo != null) {
                returnSegmentInfo.setBk_info(returBkInfo);
            }

        }
    }

    /**
     * Fills the cached inbound params from the return seat. Flight-level fields such as times,
     * code share and airline come from the flight argument, which refreshOrderParams passes as the
     * return flight. The contact phone is read from the edit text at build time, so it may be
     * empty until onCreateOrderClicked copies it in again.
     */
    private FlightBookingOrderParam buildInboundOrderParam(SeatInfo inboundSeat, List<CheckReason> checkReasonList, Flight outboundFlight) {
        if (inboundOrderCache == null) {
            inboundOrderCache = new FlightBookingOrderParam();
        }
        inboundOrderCache.setService_class(inboundSeat.getService_class());
        inboundOrderCache.setPolicy_info(inboundSeat.getPolicy_info());
        inboundOrderCache.setSegment_info(inboundSeat.getSegment_info());
        inboundOrderCache.setStipulate_info(inboundSeat.getStipulate());
        inboundOrderCache.setPrice_info(inboundSeat.getPrice_info());
        inboundOrderCache.setContact_phone(etPrivatePhone.getText().toString());
        inboundOrderCache.setDeparture_timestamp(outboundFlight.getDeparture_time());
        inboundOrderCache.setArrived_timestamp(outboundFlight.getArrived_time());
        inboundOrderCache.setPassengers(getPassengerIds());
        // Total = passengers × (sale price + fuel tax + airport tax), computed through DoubleUtil;
        // 2 passengers at 500 + 50 + 50 give 1200.
        inboundOrderCache.setTotal_price(DoubleUtil.mul(passengers.size(), DoubleUtil.sum(DoubleUtil.sum(inboundSeat.getPrice_info().getSale_price(), inboundSeat.getPrice_info().getFuel_tax()), inboundSeat.getPrice_info().getAirport_tax())));
        inboundOrderCache.setCode_share(outboundFlight.isCode_share() ? 1 : 0);
        inboundOrderCache.setShare_airline_name(outboundFlight.getShare_airline_name());
        inboundOrderCache.setShare_num(outboundFlight.getShare_num());
        inboundOrderCache.setAirline(outboundFlight.getAirline());
        inboundOrderCache.setVendor_id(inboundSeat.getVendor_id());
        inboundOrderCache.setIs_official(inboundSeat.is_official());
        inboundOrderCache.setContact_name(etPrivatePhone.getText().toString());

        // Check info is overwritten only when a non-empty list is given; with null, as
        // refreshOrderParams passes, an earlier value stays.
        if (!ListUtil.isEmpty(checkReasonList)) {
            inboundOrderCache.setCheck_info(checkReasonList);
        }

        return inboundOrderCache;
    }

    /**
     * Mirrors the inbound builder for the outbound seat and flight, and updates the outbound cache
     * object that outboundOrderParam points to.
     */
    private FlightBookingOrderParam buildOutboundOrderParam(SeatInfo outboundSeat, List<CheckReason> checkReasonList, Flight outboundFlight) {
        if (outboundOrderCache == null) {
            outboundOrderCache = new FlightBookingOrderParam();
        }
        outboundOrderCache.setService_class(outboundSeat.getService_class());
        outboundOrderCache.setPolicy_info(outboundSeat.getPolicy_info());
        outboundOrderCache.setSegment_info(outboundSeat.getSegment_info());
        outboundOrderCache.setStipulate_info(outboundSeat.getStipulate());
        outboundOrderCache.setPrice_info(outboundSeat.getPrice_info());
        outboundOrderCache.setContact_phone(etPrivatePhone.getText().toString());
        outboundOrderCache.setDeparture_timestamp(outboundFlight.getDeparture_time());
        outboundOrderCache.setArrived_timestamp(outboundFlight.getArrived_time());
        outboundOrderCache.setPassengers(getPassengerIds());
        // Same per-leg formula: one passenger at 800 + 0 + 50 gives 850.
        outboundOrderCache.setTotal_price(DoubleUtil.mul(passengers.size(), DoubleUtil.sum(DoubleUtil.sum(outboundSeat.getPrice_info().getSale_price(), outboundSeat.getPrice_info().getFuel_tax()), outboundSeat.getPrice_info().getAirport_tax())));
        outboundOrderCache.setCode_share(outboundFlight.isCode_share() ? 1 : 0);
        outboundOrderCache.setShare_airline_name(outboundFlight.getShare_airline_name());
        outboundOrderCache.setShare_num(outboundFlight.getShare_num());
        outboundOrderCache.setAirline(outboundFlight.getAirline());
        outboundOrderCache.setVendor_id(outboundSeat.getVendor_id());
        outboundOrderCache.setIs_official(outboundSeat.is_official());
        outboundOrderCache.setContact_name(etPrivatePhone.getText().toString());

        if (!ListUtil.isEmpty(checkReasonList)) {
            outboundOrderCache.setCheck_info(checkReasonList);
        }

        return outboundOrderCache;
    }

    /**
     * Converts each passenger id to a string by concatenation, keeping list order; the passenger
     * list must be non-null.
     */
    private List<String> getPassengerIds() {
        List<String> passengerIds = new ArrayList<>(passengers.size());
        for (PassengerResponse passenger : passengers) {
            passengerIds.add(passenger.getId() + "");
        }
        return passengerIds;
    }

    /**
     * Fills the breakdown rows. Each count label shows the passenger count, and each amount row
     * shows the per-person price from the params; all are zero when there are no passengers. The
     * actual-price row shows the total passed in.
     */
    private void updatePriceSummary(double actualPrice) {
        double outboundSalePrice = 0;
        double outboundAirportTax = 0;
        double outboundFuelTax = 0;
        double inboundSalePrice = 0;
        double inboundAirportTax = 0;
        double inboundFuelTax = 0;

        int multiplier = 0;
        if (airTicketState.getBookingMode() == BookingMode.ROUNDTRIP) {
            llInboundPriceInfoPanel.setVisibility(View.GONE);
        }
        // When passengers exist, the outbound params (and, for round trips, the inbound params)
        // must already be built, or reading their price info fails.
        if (!ListUtil.isEmpty(passengers)) {
            multiplier = passengers.size();

            if (airTicketState.getBookingMode() == BookingMode.ROUNDTRIP) {
                inboundSalePrice = inboundOrderParam.getPrice_info().getSale_price();
                inboundAirportTax = inboundOrderParam.getPrice_info().getAirport_tax();
                inboundFuelTax = inboundOrderParam.getPrice_info().getFuel_tax();
            }
            outboundSalePrice = outboundOrderParam.getPrice_info().getSale_price();
            outboundAirportTax = outboundOrderParam.getPrice_info().getAirport_tax();
            outboundFuelTax = outboundOrderParam.getPrice_info().getFuel_tax();
        }

        tvPassengerNumber1.setText(multiplier + "");
        tvOutboundSalePrice.setText(PriceFormatUtil.twoDecimalFormat(outboundSalePrice));

        tvPassengerNumber2.setText(multiplier + "");
        tvOutboundTax.setText(PriceFormatUtil.twoDecimalFormat(outboundAirportTax));

        tvPassengerNumber6.setText(multiplier + "");
        tvRanTax.setText(PriceFormatUtil.twoDecimalFormat(outboundFuelTax));

        // For round trips the outbound rows are overwritten with outbound plus inbound amounts;
        // sale prices of 500 and 400 show their sum, 900.
        if (airTicketState.getBookingMode() == BookingMode.ROUNDTRIP) {
            tvOutboundSalePrice.setText(PriceFormatUtil.twoDecimalFormat(inboundSalePrice + outboundSalePrice));
            tvOutboundTax.setText(PriceFormatUtil.twoDecimalFormat(inboundAirportTax + outboundAirportTax));
            tvRanTax.setText(PriceFormatUtil.twoDecimalFormat(inboundFuelTax + outboundFuelTax));
        }

        tvActualPrice.setText(PriceFormatUtil.twoDecimalPlaces(actualPrice));
    }

    /**
     * Checks in order for at least one passenger, a non-empty phone, then a valid phone. The first
     * failure shows a toast and stops.
     */
    private void onCreateOrderClicked() {
        if (ListUtil.isEmpty(passengers)) {
            ToastUtil.show(this, "请选择乘机人");
            return;
        }
        if (StringUtil.isEmpty(etPrivatePhone.getText().toString())) {
            ToastUtil.show(this, "请填写联系手机");
            return;
        }
        if (!StringUtil.isPhoneNumberValid(etPrivatePhone.getText().toString())) {
            ToastUtil.show(this, "请填写正确的联系手机");
            return;
        }

        // The current phone text is copied into the contact name and phone of both legs, because
        // the params may have been built while the field was empty.
        if (outboundOrderParam != null) {
            outboundOrderParam.setContact_name(etPrivatePhone.getText().toString());
            outboundOrderParam.setContact_phone(etPrivatePhone.getText().toString());
            if (inboundOrderParam != null) {
                inboundOrderParam.setContact_name(etPrivatePhone.getText().toString());
                inboundOrderParam.setContact_phone(etPrivatePhone.getText().toString());
            }
        }

        submitOrder();
    }

    // 提交订单的地方
    private void submitOrder() {
        // Shows progress, posts the booking and starts the companion sync right away without
        // waiting for the booking result. Retries from the error dialogs call this method again.
        showCreatingDialog();
        postBookingRequest();
        syncCompanions();
    }
   /**
    * true disables the submit button and shows the creating label; false re-enables it with the
    * submit label. The error branches call it with false.
    */
   public void  setCreatingState(boolean isCreat){
       if(isCreat){
           btnTrainCreateOrder.setEnabled(false);
           btnTrainCreateOrder.setText("正在创建订单");
       }else{
           btnTrainCreateOrder.setEnabled(true);
           btnTrainCreateOrder.setText("提交订单");
       }
   }

    /**
     * Sends the outbound passenger ids to the companion sync endpoint and ignores the result. It
     * is skipped when there are no params or no ids.
     */
    private void syncCompanions() {
        if (outboundOrderParam != null && outboundOrderParam.getPassengers() != null) {
            PassengerListRequest usedPassengers = new PassengerListRequest();
            ArrayList<String> ids = new ArrayList<>();
            for (String id : outboundOrderParam.getPassengers()) {
                ids.add(id);
            }
            usedPassengers.setId_list(ids);
            ApiRequestFactory.synchronizedCompanion(this, usedPassengers, new ApiRequestListener() {
                @Override
                public void onSuccess(Object o) {

                }

                @Override
                public void onFailure(long code, String message, @Nullable String data) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Creates a new dialog each time; the field keeps the latest one so the booking callbacks can
     * dismiss it.
     */
    private void showCreatingDialog() {
        createOrderDialog = new CreateOrderDialog(this);
        createOrderDialog.show();
    }

    private void postBookingRequest() {
        // Re-reads the singleton if the field is null before the request is built.
        if (airTicketState == null) {
            airTicketState = BookingState.getInstance();
        }

        // Posts both legs' params (the inbound one is null for one-way) with the same trip-type
        // rule as the quote: 0 for one-way, 1 for round trip.
        ApiRequestFactory.postBookingRequest(this, airTicketState.getBookingMode() == BookingMode.ONEWAY ? 0 : 1, outboundOrderParam, inboundOrderParam, String.valueOf(airTicketState.getSearchType()), new ApiRequestListener<BookingOrderResponse>() {
            @Override
            public void onSuccess(BookingOrderResponse response) {
                handleBookingSuccess(response);
            }

            private void handleBookingSuccess(BookingOrderResponse response) {
                createOrderDialog.dismiss();
                // Payment opens for the order id taken from the outbound leg of the response.
                startActivity(PayOrderActivity.getIntent2(
                        AirTicketFillInOrderForPersonActivity.this,
                        Constants.ProductType.PLANE.getCode(),
                        response.getOutbound().getData().getOrder_id()
                ));
            }

            @Override
            public void onFailure(long code, String message, String data) {
                createOrderDialog.dismiss();
                handleBookingError(code, message, data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Routes a failed booking by exact server code to a toast or dialog. Codes that match no
     * branch fall to the final one, which shows the message and re-enables the submit button.
     */
    private void handleBookingError(long code, String message, String data) {
        if (code == 100041L) {
            ToastUtil.show(this, message);
            setCreatingState(false);
        } else if (code == -5L) {
            // Lists the conflicting bookings parsed from data. OK marks the outbound params for
            // resubmission and submits again.
            DialogUtil.showDoubleBookingDialog(
                    this,
                    message,
                    JSON.parseArray(data, DoubleBookingInfo.class),
                    Constants.ProductType.PLANE,
                    new BaseLayoutDialog.DialogButtonListener() {
                        @Override
                        public void onOkClicked() {
                            outboundOrderParam.setResubmit(true);
                            submitOrder();
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    }
            );
            setCreatingState(false);
        } else if (code == 201002L) {
            // Same dialog and resubmit path, with the dialog's extra last argument set to true.
            DialogUtil.showDoubleBookingDialog(
                    this,
                    message,
                    JSON.parseArray(data, DoubleBookingInfo.class),
                    Constants.ProductType.PLANE,
                    new BaseLayoutDialog.DialogButtonListener() {
                        @Override
                        public void onOkClicked() {
                            outboundOrderParam.setResubmit(true);
                            submitOrder();
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    }
                    , true);
            setCreatingState(false);
        } else if (code == 202001L) {
            // data carries the price change. The positive button only re-enables submit; the
            // negative one writes the new price info and total into the outbound params before
            // submitting again.
            FlightPriceChangeResult result = JSON.parseObject(data, FlightPriceChangeResult.class);
            DialogUtil.buildFlightPriceChangeDialog(this,
                    result.getOld_sale_price(),
                    result.getNew_sale_price(),
                    result.getTotal_price(),
                    false,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {//取消
                            setCreatingState(false);
                        }

                        @Override
                        public void onNegativeClick(View view) {//继续预定
                            outboundOrderParam.setPrice_info(result.getPrice_info());
                            outboundOrderParam.setTotal_price(result.getTotal_price());
                            submitOrder();
                        }
                    })
                    .show();
        } else if (code == 202005L) {
            // Here the negative button closes this screen so the user goes back to choose again,
            // while the positive one re-enables submit.
            DialogUtil.build2BtnDialog(
                    this,
                    message,
                    "取消",
                    "去选择",
                    false,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            setCreatingState(false);
                        }

                        @Override
                        public void onNegativeClick(View view) {
                            finish();
                        }
                    }).show();
        } else if (code == -5L) {
            String title = "乘机人证件号相同";
            DialogUtil.build1BtnTitleDialog(
                    this,
                    title,
                    message,
                    "知道了",
                    true,
                    new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                        }
                    })
                    .show();
        } else {
            ToastUtil.show(this, message);
            setCreatingState(false);
        }
    }
}
