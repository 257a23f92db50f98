/*
 * Lets the user choose which passengers of an existing flight order to reschedule and a new date,
 * then starts a flight search on the same route. createIntent stores the order as a parcelable
 * extra, and onCreate reads it back before drawing the route, the passenger rows and the fare
 * rules. Each passenger row toggles a selected flag on the order's own passenger objects, and
 * validateSelection later gathers the selected ones from there. The new date comes back from a
 * calendar screen under request code 103 and goes into selectedDates. startFlightSearch writes the
 * route, the date and one-way mode into the shared BookingState before it opens the results
 * screen.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.SegmentInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class FlightChoosePassengerActivity extends BaseActivity {


    /**
     * This is null when the intent carries no order extra. In that case showOrderDetail leaves all
     * the views as the layout defines them.
     */
    private FlightOrderDetail orderDetail;
    /**
     * Rebuilt from the passengers' selected flags on every validateSelection call, then handed to
     * the search results screen.
     */
    private ArrayList<FlightOrderDetail.PassengerListBean> selectedPassengers;
    /**
     * Refilled from each successful picker result. Only the first entry is used, both as the
     * departure date and for the date label.
     */
    private final List<Calendar> selectedDates = new ArrayList<>();

    /**
     * The extra key has to match the one loadOrderDetail reads, or the order arrives as null.
     */
    public static Intent createIntent(Context context, FlightOrderDetail orderDetail) {
        Intent intent = new Intent(context, FlightChoosePassengerActivity.class);
        intent.putExtra("key_flight_order_detail", orderDetail);
        return intent;
    }

    /**
     * The bound fields are package-private rather than private so that the binder class in the
     * same package can assign them.
     */
    @Bind(R.id.tv_flight_city)
    TextView tvFlightCity;
    @Bind(R.id.tv_flight_rescheduling_date)
    TextView tvFlightReschedulingDate;
    @Bind(R.id.ll_choose_date)
    LinearLayout llChooseDate;
    @Bind(R.id.recycler_flight_passenger)
    RecyclerView recyclerFlightPassenger;
    @Bind(R.id.tv_choose_flight)
    Button tvChooseFlight;
    @Bind(R.id.tv_flight_detail)
    TextView tvFlightDetail;
    @Bind(R.id.tv_detail_cabin)
    TextView tvDetailCabin;
    @Bind(R.id.tv_detail_ticket_price)
    TextView tvDetailTicketPrice;
    @Bind(R.id.tv_change_refund_stipulate)
    TextView tvChangeRefundStipulate;
    @Bind(R.id.tv_refund2)
    TextView tvRefund2;
    @Bind(R.id.tv_change_chan_stipulate)
    TextView tvChangeChanStipulate;
    @Bind(R.id.tv_change_ischangeable)
    TextView tvChangeIschangeable;
    @Bind(R.id.tv_refund4)
    TextView tvRefund4;
    @Bind(R.id.tv_special)
    TextView tvSpecial;
    @Bind(R.id.llChangeDetailStipulate)
    LinearLayout llChangeDetailStipulate;
    @Bind(R.id.linear_orderstipulate1)
    LinearLayout linearOrderstipulate1;
    @Bind(R.id.linear_orderstipulate2)
    LinearLayout linearOrderstipulate2;
    @Bind(R.id.linear_order5)
    RelativeLayout linearOrder5;
    @Bind(R.id.ll_flight_rule)
    LinearLayout llFlightRule;
    @Bind(R.id.tv_refund1)
    TextView tvRefund1;
    @Bind(R.id.linear_order6)
    RelativeLayout linearOrder6;
    @Bind(R.id.linear_order7)
    LinearLayout linearOrder7;
    @Bind(R.id.linear_order8)
    RelativeLayout linearOrder8;
    @Bind(R.id.tv_baggage_content)
    TextView tvBaggageContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_choose_passenger);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        initActionBar("选择乘机人", "");


        // Loading must come first, because showOrderDetail reads orderDetail.
        loadOrderDetail();

        showOrderDetail();

    }

    private void loadOrderDetail() {
        orderDetail = getIntent().getParcelableExtra("key_flight_order_detail");
    }

    private void showOrderDetail() {
        if (orderDetail != null) {
            // The route line joins the two city names with " - ". For example, a start city A and
            // destination B show as "A - B".
            tvFlightCity.setText(orderDetail.getSegment_info().getStarting_city() + " - " + orderDetail.getSegment_info().getDestination_city());
            tvFlightDetail.setText(DateUtil.getMMddWeek(orderDetail.getSegment_info().getDeparture_timestamp()) + DateUtil.getHHMM(orderDetail.getSegment_info().getDeparture_timestamp()) + " | " + orderDetail.getSegment_info().getSeat_msg());

            recyclerFlightPassenger.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            // The adapter is given the order's own passenger list. Selection toggles therefore
            // change the very objects that validateSelection later reads.
            recyclerFlightPassenger.setAdapter(new BaseQuickAdapter<FlightOrderDetail.PassengerListBean, BaseViewHolder>(R.layout.item_flight_passenger, this.orderDetail.getPassenger_list()) {
                @Override
                protected void convert(BaseViewHolder helper, FlightOrderDetail.PassengerListBean item) {
                    bindPassengerItem(helper, item);

                }

                protected void bindPassengerItem(BaseViewHolder helper, final FlightOrderDetail.PassengerListBean passenger) {
                    helper.setText(R.id.tv_flight_passenger_name, passenger.getPassenger_info().getName());
                    helper.setText(R.id.tv_flight_passenger_id, passenger.getPassenger_info().getIdentity_type_name().getValue() + " " + passenger.getPassenger_info().getIdentity_no());
                    final ImageView checkBox = helper.getView(R.id.iv_flight_passenger_is_check);
                    // The check state is set again from the model each time a row is bound,
                    // because a recycled row may still show the state of another passenger.
                    checkBox.setSelected(passenger.isSelected());
                    // A passenger that cannot be endorsed shows its status text and gets a
                    // disabled row. The else branch resets all three views, since a recycled row
                    // may still be in the disabled state.
                    if (!passenger.isCan_endorse()) {
                        helper.setText(R.id.tv_flight_passenger_status, passenger.getStatus().getValue());
                        helper.getView(R.id.tv_flight_passenger_status).setVisibility(View.VISIBLE);
                        checkBox.setEnabled(false);
                        helper.getView(R.id.ll_check_flight_passenger).setEnabled(false);
                    } else {
                        checkBox.setEnabled(true);
                        helper.getView(R.id.tv_flight_passenger_status).setVisibility(View.GONE);
                        helper.getView(R.id.ll_check_flight_passenger).setEnabled(true);
                    }
                    // The divider is hidden only on the last row. With three passengers, for
                    // example, positions 0 and 1 show it and position 2 does not.
                    if (helper.getPosition() == orderDetail.getPassenger_list().size() - 1) {
                        helper.getView(R.id.line).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.line).setVisibility(View.VISIBLE);
                    }

                    // Each tap flips both the check view and the passenger's selected flag, which
                    // keeps what is shown and the model in step.
                    helper.getView(R.id.ll_check_flight_passenger).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (checkBox.isSelected()) {
                                checkBox.setSelected(false);
                                passenger.setSelected(false);
                            } else {
                                checkBox.setSelected(true);
                                passenger.setSelected(true);
                            }
                        }
                    });
                }
            });
            this.tvChangeRefundStipulate.setText(orderDetail.getStipulate_info().getRefund_stipulate());
            this.tvChangeChanStipulate.setText(orderDetail.getStipulate_info().getChange_stipulate());
            this.tvChangeIschangeable.setText(orderDetail.getStipulate_info().getModify_stipulate());

            // The comment text is set only when it is non-empty. Otherwise tvSpecial keeps
            // whatever text the layout gives it.
            if (!TextUtils.isEmpty(orderDetail.getStipulate_info().getComment())) {
                this.tvSpecial.setText(orderDetail.getStipulate_info().getComment());
            }
            // The cabin value is shown with the suffix 舱 added, and the next line shows the price
            // formatted to two decimals behind a ¥ sign.
            this.tvDetailCabin.setText(orderDetail.getStipulate_info().getCabin() + "舱");
            this.tvDetailTicketPrice.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getPrice_info().getPar_price()) + " (不含税)");

            // For external orders three rule rows are hidden and the first rule gets a new title.
            // The refund text set above is replaced by return_change_condition, but only when that
            // value is not null.
            if (orderDetail.getIs_external_order() == 1) {
                linearOrder6.setVisibility(View.GONE);
                linearOrder7.setVisibility(View.GONE);
                linearOrder8.setVisibility(View.GONE);
                this.tvRefund1.setText("退改条件");
                if (orderDetail.getStipulate_info().getReturn_change_condition() != null) {
                    this.tvChangeRefundStipulate.setText(orderDetail.getStipulate_info().getReturn_change_condition());
                }
            }

            // When there is no baggage info, the baggage text view is hidden instead of being left
            // empty.
            if (orderDetail.getStipulate_info().getBaggage_info() != null) {
                this.tvBaggageContent.setText(orderDetail.getStipulate_info().getBaggage_info().getBaggage_context());
            } else {
                this.tvBaggageContent.setVisibility(View.GONE);
            }

        }
    }

    /**
     * One handler serves four ids, and it branches on the id of the view that was clicked.
     */
    @OnClick({R.id.tv_show_flight_rule, R.id.ll_choose_date, R.id.tv_choose_flight, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_flight_rule:
                this.llFlightRule.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                this.llFlightRule.setVisibility(View.GONE);
                break;
            case R.id.ll_choose_date:
                openDatePicker();
                break;
            case R.id.tv_choose_flight:
                // The search starts only when at least one passenger and a date have been chosen.
                if (validateSelection()) {
                    startFlightSearch();
                }
                break;
        }
    }

    /**
     * This relies on validateSelection having returned true, so selectedDates is not empty when
     * get(0) is called.
     */
    private void startFlightSearch() {
        BookingState bookingState = BookingState.getInstance();
        SegmentInfo segmentInfo = orderDetail.getSegment_info();
        AirlineCityModel departCity = new AirlineCityModel();
        departCity.setAirport(segmentInfo.getStarting_airport());
        departCity.setCity(segmentInfo.getStarting_city());
        departCity.setCode(segmentInfo.getStarting_code());
        bookingState.setDepartCity(departCity);

        AirlineCityModel arrivalCity = new AirlineCityModel();
        arrivalCity.setAirport(segmentInfo.getDestination_airport());
        arrivalCity.setCity(segmentInfo.getDestination_city());
        arrivalCity.setCode(segmentInfo.getDestination_code());
        bookingState.setArrivalCity(arrivalCity);

        // The shared booking state gets the first picked date, and the same Calendar is also
        // passed to the results intent.
        bookingState.setDepartDate(selectedDates.get(0));
        bookingState.setBookingMode(AirTicketSearchFragment.BookingMode.ONEWAY);
        startActivity(FlightSearchResultActivity.createIntent(this, selectedPassengers, orderDetail.getOrder_id(), selectedDates.get(0), true));
    }

    /**
     * The list is cleared before it is rebuilt, so each call gathers only the passengers selected
     * right now, without duplicates from earlier calls.
     */
    private boolean validateSelection() {
        if (selectedPassengers == null) {
            selectedPassengers = new ArrayList<>();
        } else {
            selectedPassengers.clear();
        }
        for (int i = 0; i < orderDetail.getPassenger_list().size(); i++) {
            if (orderDetail.getPassenger_list().get(i).isSelected()) {
                selectedPassengers.add(orderDetail.getPassenger_list().get(i));
            }
        }
        // Passengers are checked before the date, so when both are missing only the passenger
        // message is shown.
        if (selectedPassengers.size() == 0) {
            ToastUtil.show(this, "请选择乘机人");
            return false;
        }
        if (selectedDates.size() == 0) {
            ToastUtil.show(this, "请选择改期日期");
            return false;
        }
        return true;
    }

    private void openDatePicker() {
        // Request code 103 has to match the case in onActivityResult, otherwise the result is
        // ignored. The route codes come from the order's segment.
        startActivityForResult(PickCalendarActivity.createIntent(this, orderDetail.getSegment_info().getStarting_code(), orderDetail.getSegment_info().getDestination_code(), AirTicketSearchFragment.BookingMode.ONEWAY, System.currentTimeMillis()), 103);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not RESULT_OK, such as a cancelled picker, leaves the earlier dates and
        // label as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 103:
                    selectedDates.clear();
                    // The extra is read as an Object array of boxed longs. The (long) casts unbox
                    // each element, and an element of any other type would throw a
                    // ClassCastException.
                    Object[] timeStamps = (Object[]) data.getExtras().get("extra_data");
                    for (Object temp : timeStamps) {
                        // Each timestamp goes into a GMT+8 calendar, so any field later read from
                        // these calendars follows that zone.
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                        calendar.setTimeInMillis((long) temp);
                        selectedDates.add(calendar);
                    }
                    this.tvFlightReschedulingDate.setText("改期至 " + DateUtil.getMMddWeek((long) timeStamps[0]));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the rule panel is open, back only closes it. A second back press then finishes the
        // screen.
        if (llFlightRule.getVisibility() == View.VISIBLE) {
            llFlightRule.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
