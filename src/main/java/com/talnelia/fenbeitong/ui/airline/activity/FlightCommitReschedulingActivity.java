/*
 * Shows a flight rescheduling screen in one of two modes, chosen by whether the intent carries a
 * passenger list. In commit mode, it copies the chosen flight's times, airports and carrier into
 * the seat's segment info and shows that segment with the fare rules. The commit button then sends
 * an endorse request holding a computed total price and one ticket id per passenger. In detail
 * mode, it fetches an existing endorse record by order id, hides the commit button and fills the
 * same layout read-only. initData sets the shared fields (stipulate, segmentInfo, airlineLogoUrl,
 * endorseDetail) that showFlightInfo and submitEndorse then read, so initData has to run after the
 * views are bound.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DoubleUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.model.EndorseFlightDetail;
import com.talnelia.fenbeitong.ui.airline.model.EndorseFlightRequest;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.airline.model.SegmentInfo;
import com.talnelia.fenbeitong.ui.airline.model.Stipulate;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Extends BaseActivity, which supplies initActionBar for the title bar and the onClick that every
 * click here passes through first.
 */
public class FlightCommitReschedulingActivity extends BaseActivity {

    /**
     * Intent key under which the SeatInfo parcel travels. Its stipulate supplies the rule texts
     * shown on this screen.
     */
    private static final String KEY_FLIGHT_RULE_DESC = "key_flight_rule_desc";
    /**
     * Intent key for the order id. Both createIntent overloads set it, so both modes have an order
     * id.
     */
    private static final String KEY_FLIGHT_ORDER_ID = "key_flight_order_id";
    /**
     * Filled by ButterKnife.bind in onCreate. Every bound field is null before that call and after
     * unbind.
     */
    @Bind(R.id.text_top_notice)
    TextView textTopNotice;
    @Bind(R.id.linear_top_notice)
    LinearLayout linearTopNotice;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.ll_flight_com)
    LinearLayout llFlightCom;
    @Bind(R.id.iv_flight_company_icon)
    ImageView ivFlightCompanyIcon;
    @Bind(R.id.tv_flight_company_name)
    TextView tvFlightCompanyName;

    @Bind(R.id.tvBoardDate)
    TextView tvBoardDate;
    @Bind(R.id.tvArrviationDate)
    TextView tvArrviationDate;
    @Bind(R.id.tvDepartureTime)
    TextView tvDepartureTime;
    @Bind(R.id.tvDepartureTerminal)
    TextView tvDepartureTerminal;
    @Bind(R.id.tvDuration)
    TextView tvDuration;
    @Bind(R.id.tvArriviationTime)
    TextView tvArriviationTime;
    @Bind(R.id.tvArriviationTerminal)
    TextView tvArriviationTerminal;
    @Bind(R.id.rlDetail)
    RelativeLayout rlDetail;
    @Bind(R.id.ivShare)
    ImageView ivShare;
    @Bind(R.id.tvAirplane)
    TextView tvAirplane;
    @Bind(R.id.tv_plane_detail)
    TextView tvPlaneDetail;
    @Bind(R.id.tvShareAirplane)
    TextView tvShareAirplane;
    @Bind(R.id.tv_share_plane_detail)
    TextView tvSharePlaneDetail;
    @Bind(R.id.rl_plane_desc)
    RelativeLayout rlPlaneDesc;
    @Bind(R.id.show_refund_and_change_rule)
    TextView showRefundAndChangeRule;
    @Bind(R.id.ll_flight_change_passengers)
    LinearLayout llFlightChangePassengers;
    @Bind(R.id.tv_commit_flight_change)
    Button tvCommitFlightChange;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_detail_cabin)
    TextView tvDetailCabin;
    @Bind(R.id.tv_change_refund_stipulate)
    TextView tvChangeRefundStipulate;
    @Bind(R.id.tv_change_chan_stipulate)
    TextView tvChangeChanStipulate;
    @Bind(R.id.tv_change_ischangeable)
    TextView tvChangeIschangeable;
    @Bind(R.id.tv_special)
    TextView tvSpecial;
    @Bind(R.id.ll_flight_rule)
    LinearLayout llFlightRule;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.tv_endorse_price)
    TextView tvEndorsePrice;
    @Bind(R.id.tv_endorse_total_price)
    TextView tvEndorseTotalPrice;
    @Bind(R.id.rl_endorse_price_detail)
    RelativeLayout rlEndorsePriceDetail;

    /**
     * Set from the intent in commit mode only. When it is null, showFlightInfo takes its passenger
     * rows from endorseDetail instead.
     */
    private ArrayList<FlightOrderDetail.PassengerListBean> passengers;
    /**
     * Supplies the vendor id, prices and rules for the request. It is set only in commit mode.
     */
    private SeatInfo seatInfo;
    private Flight flight;
    private Stipulate stipulate;
    private String airlineLogoUrl;
    /**
     * In commit mode this is the seat's own object, changed in place with the flight's data. The
     * same instance is sent in the request.
     */
    private SegmentInfo segmentInfo;
    /**
     * Created on the first submit and then reused. Each later submit overwrites every field that
     * submitEndorse sets.
     */
    private EndorseFlightRequest endorseRequest;
    private String orderId;
    /**
     * Set only in detail mode, and only after the fetch has succeeded.
     */
    private EndorseFlightDetail endorseDetail;
    /**
     * Starts false. It changes only when the cache holds the flag, and it controls whether the
     * price detail row is shown.
     */
    private boolean priceDetailEnabled;

    /**
     * Builds the commit-mode intent. A non-empty passengers list is what makes initData take the
     * local branch instead of fetching.
     */
    public static Intent createIntent(Context context, Flight flight, ArrayList<FlightOrderDetail.PassengerListBean> passengers, SeatInfo seatInfo, String orderId) {
        Intent intent = new Intent(context, FlightCommitReschedulingActivity.class);
        intent.putExtra("extra_data", flight);
        intent.putParcelableArrayListExtra("passenger_list", passengers);
        intent.putExtra(KEY_FLIGHT_RULE_DESC, seatInfo);
        intent.putExtra(KEY_FLIGHT_ORDER_ID, orderId);
        return intent;
    }

    /**
     * Builds the detail-mode intent. It carries only the order id, so passengers reads back as
     * null and initData fetches the record.
     */
    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, FlightCommitReschedulingActivity.class);
        intent.putExtra(KEY_FLIGHT_ORDER_ID, orderId);
        return intent;
    }

    /**
     * The order matters here. Layout, then bind, then title, then data, because initData and
     * showFlightInfo both touch bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_commit_rescheduling);
        ButterKnife.bind(this);
        initActionBar("改期申请", "");
        initData();
    }

    private void initData() {
        // Commit mode runs only when this list has entries; otherwise the detail fetch below runs.
        passengers = getIntent().getParcelableArrayListExtra("passenger_list");
        seatInfo = getIntent().getParcelableExtra(KEY_FLIGHT_RULE_DESC);
        flight = getIntent().getParcelableExtra("extra_data");
        orderId = getIntent().getStringExtra(KEY_FLIGHT_ORDER_ID);
        if (ListUtil.isEmpty(passengers)) {
            // Opened with an order id only: load the endorse details and show them read-only
            ApiRequestFactory.getendorseFlightDetail(this, orderId,
                    new ApiRequestListener<EndorseFlightDetail>() {
                        @Override
                        public void onSuccess(EndorseFlightDetail endorseFlightDetail) {
                            // Stored before showFlightInfo runs, because its passenger loop reads
                            // from endorseDetail when passengers is null.
                            endorseDetail = endorseFlightDetail;
                            llDetail.setVisibility(View.VISIBLE);
                            // This mode never sets seatInfo or flight, and submitEndorse reads
                            // both of them, so the commit button is hidden here.
                            tvCommitFlightChange.setVisibility(View.GONE);
                            stipulate = endorseFlightDetail.getAir_ticket_endorse_info().getStipulate_info();
                            segmentInfo = endorseFlightDetail.getAir_ticket_endorse_info().getSegment_info();
                            airlineLogoUrl = endorseFlightDetail.getAir_ticket_endorse_info().getAirline_logo_url();
                            showFlightInfo();
                        }

                        @Override
                        public void onFailure(long code, String message,
                                              @Nullable String backMsg) {
                            // On failure the user only sees a toast. showFlightInfo never runs, so
                            // the flight views stay empty.
                            ToastUtil.show(getBaseContext(), message);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } else {
            llDetail.setVisibility(View.VISIBLE);
            // Rules and segment come from the chosen seat, and the logo comes from the flight.
            stipulate = seatInfo.getStipulate();
            airlineLogoUrl = flight.getAirline_logo_url();
            segmentInfo = seatInfo.getSegment_info();
            // Overwrites the segment's times, carrier, airports, terminals and codeshare fields
            // with the flight's values, so the display and the later request agree. The flight
            // number is not copied and stays as the seat's segment had it.
            segmentInfo.setDeparture_timestamp(flight.getDeparture_time());
            segmentInfo.setArrived_timestamp(flight.getArrived_time());
            segmentInfo.setAirline_name(flight.getAirline_name());
            segmentInfo.setStarting_airport(flight.getStarting_airport());
            segmentInfo.setStarting_terminal(flight.getStarting_terminal());
            segmentInfo.setDestination_airport(flight.getDestination_airport());
            segmentInfo.setDestination_terminal(flight.getDestination_terminal());
            segmentInfo.setShare_num(flight.getShare_num());
            segmentInfo.setShare_airline_name(flight.getShare_airline_name());
            showFlightInfo();
        }
    }

    private void showFlightInfo() {
        // The null check keeps an absent cache entry from being unboxed. In that case
        // priceDetailEnabled keeps its current value, which is false on first display.
        if (ACache.get(DeviceInfo.getContext()).getAsObject("is_supplyid_where") != null) {
            priceDetailEnabled = (Boolean) ACache.get(DeviceInfo.getContext()).getAsObject("is_supplyid_where");
        }
        if (priceDetailEnabled) {
            rlEndorsePriceDetail.setVisibility(View.VISIBLE);
        } else {
            rlEndorsePriceDetail.setVisibility(View.GONE);
        }
        NoticeHelper.showTopNotice(this, frameTopNotice, getResources().getString(R.string.flight_commit_change_tip), "");
        tvBoardDate.setText(DateUtil.getMMddWeek(segmentInfo.getDeparture_timestamp()));
        tvArrviationDate.setText(DateUtil.getMMddWeek(segmentInfo.getArrived_timestamp()));
        tvDepartureTime.setText(DateUtil.getHHMM(segmentInfo.getDeparture_timestamp()));
        tvFlightCompanyName.setText(segmentInfo.getAirline_name() + " " + segmentInfo.getFlight_no());
        tvDepartureTerminal.setText(segmentInfo.getStarting_airport() + segmentInfo.getStarting_terminal());
        tvArriviationTime.setText(DateUtil.getHHMM(segmentInfo.getArrived_timestamp()));
        // The duration is the arrival stamp minus the departure stamp, so both must use the same
        // unit. getDuration formats that difference.
        tvDuration.setText(DateUtil.getDuration(segmentInfo.getArrived_timestamp() - segmentInfo.getDeparture_timestamp()));
        tvArriviationTerminal.setText(segmentInfo.getDestination_airport() + segmentInfo.getDestination_terminal());

        // The codeshare row is filled and shown only when both the number and the operating
        // airline are non-empty. Otherwise it keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(segmentInfo.getShare_num()) && !TextUtils.isEmpty(segmentInfo.getShare_airline_name())) {
            ivShare.setVisibility(View.VISIBLE);
            tvShareAirplane.setVisibility(View.VISIBLE);
            tvSharePlaneDetail.setVisibility(View.VISIBLE);
            tvShareAirplane.setText("实际承运 ");
            tvSharePlaneDetail.setText(segmentInfo.getShare_airline_name() + " " + segmentInfo.getShare_num());
        }
        // Glide loads the logo asynchronously into the icon, tied to this activity's lifecycle.
        Glide
                .with(this)
                .load(airlineLogoUrl)
                .into(ivFlightCompanyIcon);

        // Commit mode builds one row per passenger from the intent. Each row reads the nested
        // passenger info for name and identity.
        if (passengers != null) {
            for (int i = 0; i < passengers.size(); i++) {
                View view = View.inflate(this, R.layout.item_flight_passenger, null);
                TextView name = (TextView) view.findViewById(R.id.tv_flight_passenger_name);
                TextView id = (TextView) view.findViewById(R.id.tv_flight_passenger_id);
                ImageView isCheck = (ImageView) view.findViewById(R.id.iv_flight_passenger_is_check);
                name.setText(passengers.get(i).getPassenger_info().getName());
                // INVISIBLE hides the check mark but keeps its space, so the rows stay aligned in
                // this display-only list.
                isCheck.setVisibility(View.INVISIBLE);
                id.setText(passengers.get(i).getPassenger_info().getIdentity_type_name().getValue() + " " + passengers.get(i).getPassenger_info().getIdentity_no());
                llFlightChangePassengers.addView(view);
            }
        } else {
            // Detail mode builds rows from the fetched record instead. A null list simply adds no
            // rows.
            List<EndorseFlightDetail.AirTicketEndorseInfoBean.PassengerInfoBean> passenger_info = endorseDetail.getAir_ticket_endorse_info().getPassenger_info();
            if (passenger_info != null) {
                for (int i = 0; i < passenger_info.size(); i++) {
                    View view = View.inflate(this, R.layout.item_flight_passenger, null);
                    TextView name = (TextView) view.findViewById(R.id.tv_flight_passenger_name);
                    TextView id = (TextView) view.findViewById(R.id.tv_flight_passenger_id);
                    ImageView isCheck = (ImageView) view.findViewById(R.id.iv_flight_passenger_is_check);
                    name.setText(passenger_info.get(i).getName());
                    isCheck.setVisibility(View.INVISIBLE);
                    id.setText(passenger_info.get(i).getIdentity_type_name().getValue() + " " + passenger_info.get(i).getIdentity_no());
                    llFlightChangePassengers.addView(view);
                }
            }
        }
        // These rule texts fill the llFlightRule panel, which stays hidden until the rules link is
        // tapped.
        tvChangeRefundStipulate.setText(stipulate.getRefund_stipulate());
        tvChangeChanStipulate.setText(stipulate.getChange_stipulate());
        tvChangeIschangeable.setText(stipulate.getModify_stipulate());
        // Overwrites the special note only when a comment exists. Otherwise tvSpecial keeps
        // whatever text the layout gave it.
        if (!TextUtils.isEmpty(stipulate.getComment())) {
            tvSpecial.setText(stipulate.getComment());
        }
        tvDetailCabin.setText(stipulate.getCabin() + "舱");
    }

    @OnClick({R.id.show_refund_and_change_rule, R.id.tv_commit_flight_change, R.id.iv_close})
    public void onViewClicked(View view) {
        // BaseActivity's click handling runs first for each of the three views.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.show_refund_and_change_rule:
                llFlightRule.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_commit_flight_change:
                submitEndorse();
                break;
            case R.id.iv_close:
                llFlightRule.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the request from seatInfo, flight, segmentInfo and passengers, all of which are set
     * only in commit mode.
     */
    private void submitEndorse() {
        // 提交改期
        if (endorseRequest == null) {
            endorseRequest = new EndorseFlightRequest();
        }
        endorseRequest.setVendor_id(seatInfo.getVendor_id());
        endorseRequest.setAirline_logo_url(flight.getAirline_logo_url());
        endorseRequest.setOrder_id(orderId);
        endorseRequest.setSegment_info(segmentInfo);
        endorseRequest.setPrice_info(seatInfo.getPrice_info());
        endorseRequest.setGap_price(seatInfo.getGap_price());
        endorseRequest.setStipulate_info(seatInfo.getStipulate());
        // Total is the passenger count times the per-head sum of sale price, fuel tax and airport
        // tax, computed through DoubleUtil. For example, 2 passengers with 800 + 50 + 50 gives 2 ×
        // 900 = 1800.
        endorseRequest.setTotal_price(DoubleUtil.mul(passengers.size(), DoubleUtil.sum(DoubleUtil.sum(seatInfo.getPrice_info().getSale_price(), seatInfo.getPrice_info().getFuel_tax()), seatInfo.getPrice_info().getAirport_tax())));
        // One ticket id per passenger, taken from each product id in list order.
        ArrayList<String> ticketIds = new ArrayList<>();
        for (int i = 0; i < passengers.size(); i++) {
            ticketIds.add(passengers.get(i).getProduct_id());
        }
        endorseRequest.setTicket_ids(ticketIds);
        ApiRequestFactory.endorseFlight(this, endorseRequest,
                new ApiRequestListener() {

                    @Override
                    public void onSuccess(Object response) {
                        // Casts the response to BaseBean so its message can be shown.
                        onEndorseSucceeded((BaseBean) response);
                    }

                    private void onEndorseSucceeded(BaseBean data) {
                        ToastUtil.show(getBaseContext(), data.getMsg());
                        // Opens MainActivity on this order's detail using the order id and the
                        // airline order push type. This activity is not finished here.
                        startActivity(MainActivity.createIntentWithOrder(FlightCommitReschedulingActivity.this, orderId, MainActivity.PushSkipType.AIRLINE_ORDER_DETAIL));
                    }

                    @Override
                    public void onFailure(long code, String message,
                                          @Nullable String backMsg) {
                        ToastUtil.show(getBaseContext(), message);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open rule panel. Only a press made while the panel is hidden
        // finishes the screen.
        if (llFlightRule.getVisibility() == View.VISIBLE) {
            llFlightRule.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
