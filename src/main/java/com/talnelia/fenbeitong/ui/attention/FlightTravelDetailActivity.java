/*
 * Shows the details of one booked flight trip. The caller passes an order id through newIntent,
 * and onCreate binds the views and calls loadTripDetail. That method fetches the trip over the API
 * and, on success, stores it and fills the screen in showTripDetail. The screen loads once,
 * because pull-to-refresh is disabled and refresh does nothing. Display rules come from the trip
 * itself and from operation settings read from ACache under the key operation_info. Taps on the
 * back button, order-detail link, shuttle row and online check-in row all reach onViewClicked,
 * which reads the stored trip and settings to pick a destination.
 */
package com.talnelia.fenbeitong.ui.attention;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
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
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.attention.model.TripChildListBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

public class FlightTravelDetailActivity extends BaseRefreshActivity {

    //input params
    private String orderId;

    //operation
    private OperationInfo operationInfo;

    /**
     * Reused across calls to showTripDetail and cleared before each use; holds the passenger names
     * joined with slashes.
     */
    private StringBuilder passengerNames;
    /**
     * Set only by a successful load; showTripDetail renders it, and the order-detail click reads
     * its business type and order id.
     */
    private TripChildListBean tripDetail;

    /**
     * The fields below are filled by ButterKnife.bind in onCreate through the matching ViewBinder
     * and cannot be used before that call.
     */
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.tv_flight_city)
    TextView tvFlightCity;
    @Bind(R.id.iv_flight_company_icon)
    ImageView ivFlightCompanyIcon;
    @Bind(R.id.tv_flight_desc)
    TextView tvFlightDesc;
    @Bind(R.id.tv_actual_carrier)
    TextView tvActualCarrier;
    @Bind(R.id.tv_flight_stop)
    TextView tvFlightStop;
    @Bind(R.id.tv_start_station)
    TextView tvStartStation;
    @Bind(R.id.tv_arrive_station)
    TextView tvArriveStation;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.tv_flight_duration)
    TextView tvFlightDuration;
    @Bind(R.id.tv_car_info)
    TextView tvCarInfo;
    @Bind(R.id.tv_passenger_info)
    TextView tvPassengerInfo;
    @Bind(R.id.tv_booker_info)
    TextView tvBookerInfo;
    @Bind(R.id.tv_go2order_detail)
    TextView tvGo2orderDetail;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.ll_shuttle)
    LinearLayout llShuttle;
    @Bind(R.id.ll_online_check_in)
    LinearLayout llOnlineCheckIn;
    @Bind(R.id.view_dash_line)
    View viewDashLine;
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.ll_service)
    LinearLayout llService;

    /**
     * The order_id key written here is the one loadTripDetail reads back from the launching
     * intent.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, FlightTravelDetailActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_travel_detail);
        ButterKnife.bind(this);
        // Disables the pull-down gesture; refresh below is empty, so the trip is fetched only
        // once, from onCreate.
        swipeRefreshLayout.setEnabled(false);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // A plain title shows until the trip arrives; showTripDetail replaces it with a variant
        // chosen by trip_type.
        initActionBar("行程详情","");
        // Must run after binding, because the response callback writes into the bound views.
        loadTripDetail();
    }

    /**
     * Nothing reloads here, so a trip changed on the server shows only when the activity is opened
     * again.
     */
    @Override
    protected void refresh (){
    }

    private void loadTripDetail() {
        // orderId comes from the extra set by newIntent and identifies the trip to the API.
        orderId = getIntent().getStringExtra("order_id");
        // Keeps the operation settings in the field for the check-in click handler; showTripDetail
        // reads the cache again into a local variable.
        operationInfo =(OperationInfo) ACache.get(getBaseContext()).getAsObject("operation_info");
        // startRefresh here is paired with stopRefresh in the callback's onFinish.
        startRefresh();
        ApiRequestFactory.getAttentionTravelDetail(this, orderId, new ApiRequestListener<TripChildListBean>() {
            @Override
            public void onSuccess(TripChildListBean t) {
                handleTripDetail(t);
            }

            // Stores the trip before rendering, because onViewClicked later reads the same field.
            public void handleTripDetail(TripChildListBean t) {
                tripDetail = t;
                showTripDetail();
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String displayErrorMessage) {
                // Shows errorMessage as a toast; tripDetail stays unset, so the detail views keep
                // their layout contents.
                ToastUtil.show(FlightTravelDetailActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                // Ends the indicator started before the request.
                stopRefresh();
            }
        });
    }

    private void showTripDetail() {
        // Nothing is drawn when the trip or its common_json is missing.
        if (tripDetail != null && tripDetail.getCommon_json() != null) {
            TripChildListBean.CommonJsonBean.AirBean flightInfo = null;
            // business_type 1 takes the domestic air block and 2 the international one; any other
            // type leaves flightInfo null and the screen unfilled.
            if (tripDetail.getBusiness_type() == 1) {
                flightInfo = tripDetail.getCommon_json().getAir();
            } else if (tripDetail.getBusiness_type() == 2) {
                flightInfo = tripDetail.getCommon_json().getIntl_air();
            }

            if (flightInfo != null) {
                llDetail.setVisibility(View.VISIBLE);
                llDetail.setVisibility(View.VISIBLE);
                // trip_type 1 selects the first title suffix, and every other value selects the
                // second.
                if (tripDetail.getTrip_type() == 1) {
                    initActionBar("行程详情(因公)","");
                } else {
                    initActionBar("行程详情(因私)","");
                }

                // Read fresh from the cache into a local that hides the field; if it is absent,
                // the check-in row keeps the visibility set in the layout.
                OperationInfo operationInfo = (OperationInfo) ACache.get(getBaseContext()).getAsObject("operation_info");
                if (operationInfo != null) {
                    if (operationInfo.getAir_ticket_check_in_show() == 0) {
                        // INVISIBLE rather than GONE keeps the row's space in the layout.
                        llOnlineCheckIn.setVisibility(View.INVISIBLE);
                    } else {
                        llOnlineCheckIn.setVisibility(View.VISIBLE);
                    }
                }
                // 接送车
                if(tripDetail.getTrip_type() ==1 ){
                    // The shuttle row shows only for trip_type 1 with the transfer flag set; in
                    // every other case it is removed and llRight is shown.
                    if( tripDetail.isRansfer() ){
                        llShuttle.setVisibility(View.VISIBLE);
                    }else {
                        llShuttle.setVisibility(View.GONE);
                        llRight.setVisibility(View.VISIBLE);
                    }

                }else {
                    llShuttle.setVisibility(View.GONE);
                    llRight.setVisibility(View.VISIBLE);
                }

                // An INVISIBLE check-in row counts as not visible here; the service area is hidden
                // only when both rows are not visible and is never set visible in this method.
                if(llOnlineCheckIn.getVisibility() !=View.VISIBLE
                        && llShuttle.getVisibility() !=View.VISIBLE){
                    llService.setVisibility(View.GONE);
                }

                //行程
                tvFlightCity.setText(tripDetail.getStart_city_name() + "-" + tripDetail.getArrival_city_name());
                tvDate.setText(DateUtil.getMMDDWeekDate(tripDetail.getStart_date()));
                tvStartTime.setText(DateUtil.getHhMm(tripDetail.getStart_time()));
                tvArriveTime.setText(DateUtil.getHhMm(tripDetail.getEnd_time()));
                // Duration is end minus start in milliseconds, e.g. 08:00:00 to 10:30:00 on the
                // same day gives 9,000,000 ms for getTravelDuration to format.
                long durationMills = DateUtil.getMillsFromYYYY_MM_DD_HH_MM_SS(tripDetail.getEnd_time()) -
                        DateUtil.getMillsFromYYYY_MM_DD_HH_MM_SS(tripDetail.getStart_time());
                tvFlightDuration.setText(DateUtil.getTravelDuration(durationMills));

                //航班
                Glide.with(this).load(flightInfo.getAir_logo_url()).into(ivFlightCompanyIcon);
                // The actual-carrier line appears only when a carrier is given.
                if(StringUtil.isEmpty(flightInfo.getCarrier())){
                    tvActualCarrier.setVisibility(View.GONE);
                }else {
                    tvActualCarrier.setVisibility(View.VISIBLE);
                    tvActualCarrier.setText("实际承运 "+ flightInfo.getCarrier());
                }

                tvFlightDesc.setText(flightInfo.getAirline_company() + " " + flightInfo.getFlight_number());
                // Airport name and terminal are joined with no separator.
                tvStartStation.setText(flightInfo.getStart_airport_name() + flightInfo.getStart_airport_terminal());
                tvArriveStation.setText(flightInfo.getArrival_airport_name() + flightInfo.getArrival_airport_terminal());
                if (!StringUtil.isEmpty(flightInfo.getStop_info())) {
                    tvFlightStop.setVisibility(View.VISIBLE);
                    tvFlightStop.setText("经停·" + flightInfo.getStop_info());
                } else {
                    tvFlightStop.setVisibility(View.GONE);
                }

                //人员
                tvCarInfo.setText(flightInfo.getShipping_space());
                tvBookerInfo.setText(flightInfo.getReservations());
                // The builder is created once and cleared on later calls, so names from an earlier
                // render are not appended twice.
                if (passengerNames == null) {
                    passengerNames = new StringBuilder();
                } else {
                    passengerNames.delete(0, passengerNames.length());
                }
                // Names are joined with a slash and the last has none after it: contacts A, B, C
                // give A/B/C, and an empty list gives an empty string.
                for (int i = 0; i < flightInfo.getContacts().size(); i++) {
                    if( i == flightInfo.getContacts().size() - 1){
                        passengerNames.append(flightInfo.getContacts().get(i).getName());
                    }else {
                        passengerNames.append(flightInfo.getContacts().get(i).getName()).append("/");
                    }
                }
                tvPassengerInfo.setText(passengerNames.toString());

                // The order-detail link and its dash line are shown together, only when
                // reservations_is_self is true.
                tvGo2orderDetail.setVisibility( tripDetail.isReservations_is_self() ? View.VISIBLE : View.GONE);
                viewDashLine.setVisibility( tripDetail.isReservations_is_self() ? View.VISIBLE : View.GONE);
            }
        }

    }


    /**
     * All four bound clicks arrive here through the ViewBinder, and the view id picks the action.
     */
    @OnClick({R.id.actionbar_back, R.id.tv_go2order_detail, R.id.ll_shuttle, R.id.ll_online_check_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.tv_go2order_detail:
                // Dispatches on the stored trip's business type and covers more types than
                // showTripDetail renders; types outside 1 to 7 do nothing.
                switch (tripDetail.getBusiness_type()){
                    case 1://国内机票
                        startActivity(FlightOrderDetailActivity.newOrderIntent(this, tripDetail.getOrder_id()));
                        break;
                    case 2://国际机票
                        startActivity(InternationalFlightOrderDetailActivity.createIntent(this, tripDetail.getOrder_id()));

                        break;
                    case 3://火车票
                        startActivity(TrainOrderDetailActivity.newIntent(this, tripDetail.getOrder_id()));
                        break;
                    case 4://用车
                    // Types 5 and 6 fall through to the same car order screen as 4.
                    case 5:
                    case 6:
                        startActivity(CarOrderDetailActivity.newIntent(this, tripDetail.getOrder_id()));
                        break;
                    case 7://酒店
                        startActivity(HotelOrderDetailActivity.buildIntent(this, tripDetail.getOrder_id()));
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ll_shuttle:
                // The analytics event is recorded before the car screen opens; CarActivity
                // receives no trip data.
                AnalyticsHelper.trackEvent(this,"Car_Air_Trip_Click");
                startActivity(new Intent(this, CarActivity.class));
                break;
            case R.id.ll_online_check_in:
                // Uses the operationInfo field loaded in loadTripDetail; with no settings or an
                // empty URL the tap does nothing.
                if( operationInfo != null && ! StringUtil.isEmpty(operationInfo.getAir_ticket_check_in_url()) ){
                    startActivity( WebAtivity.newIntentWithMode(getBaseContext(), "在线值机", operationInfo.getAir_ticket_check_in_url(),WebAtivity.LoadMode.LOAD_JS));
                }

                break;
            default:
                break;

        }
    }
}
