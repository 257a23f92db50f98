/*
 * Shows the details of one train trip fetched by order id and, when the booking belongs to the
 * user, lets them jump to the matching order detail screen. onCreate binds the views and calls
 * loadTravelDetail, which reads the id from the launching intent, shows the refresh spinner and
 * requests the trip. A successful response is stored in tripDetail and rendered by showTripDetail.
 * A failure shows either the removed-trip empty view or a toast. onViewClicked later reads
 * tripDetail to pick the order screen, so it depends on a completed load.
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

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.attention.model.TripChildListBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;

import javax.annotation.Nullable;

public class TrainTravelDetailActivity extends BaseRefreshActivity {
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.tv_train_city)
    TextView tvTrainCity;
    @Bind(R.id.tv_train_no)
    TextView tvTrainNo;
    @Bind(R.id.tv_train_start_station)
    TextView tvTrainStartStation;
    @Bind(R.id.tv_train_duration)
    TextView tvTrainDuration;
    @Bind(R.id.tv_train_arrive_station)
    TextView tvTrainArriveStation;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @Bind(R.id.tv_train_seat_type)
    TextView tvTrainSeatType;
    @Bind(R.id.tv_tran_seat_num)
    TextView tvTranSeatNum;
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
    @Bind(R.id.view_dash_line)
    View viewDashLine;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;

    private String orderId;
    private TripChildListBean tripDetail;
    /**
     * Created on first render and reused afterwards; it is cleared rather than replaced each time
     * showTripDetail runs.
     */
    private StringBuilder passengerNames;

    /**
     * The extra key must match the one loadTravelDetail reads, otherwise getStringExtra yields
     * null and the request goes out with a null id.
     */
    public static Intent newIntent(Context packageContext, String orderId){
        Intent intent = new Intent(packageContext, TrainTravelDetailActivity.class);
        intent.putExtra("order_id",orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_travel_detail);
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Pull to refresh is turned off right after setup, so the spinner only moves through
        // startRefresh and stopRefresh around the request, which is why refresh() can stay empty.
        swipeRefreshLayout.setEnabled(false);
        // Placeholder title; showTripDetail replaces it with a variant based on the trip type once
        // data arrives.
        initActionBar("行程详情", "");
        loadTravelDetail();
    }

    @Override
    protected void refresh() {

    }

    private void loadTravelDetail() {
        orderId = getIntent().getStringExtra("order_id");
        // The spinner is shown before the request, and onFinish hides it again.
        startRefresh();
        ApiRequestFactory.getAttentionTravelDetail(this, orderId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                tripDetail = (TripChildListBean) response;
                showTripDetail();
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String response) {
                // Code 600 means the trip has been removed: the empty view is shown with a trip
                // icon and a message instead of a toast. Any other code only shows the server
                // message.
                if (code == 600L) {
                    linearEmptyview.setVisibility(View.VISIBLE);
                    imgEmptyview.setImageResource(R.drawable.icon_trip_empty);
                    textEmptyview.setText("行程已被移除");
                } else {
                    ToastUtil.show(TrainTravelDetailActivity.this, msg);
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void showTripDetail() {
        // Leaves llDetail and every text untouched when there is no trip or no train section.
        if (tripDetail != null && tripDetail.getCommon_json().getTrain() != null) {
            llDetail.setVisibility(View.VISIBLE);
            tvTrainCity.setText(tripDetail.getStart_city_name() + "-" + tripDetail.getArrival_city_name());
            tvTrainNo.setText(tripDetail.getCommon_json().getTrain().getTrain_number());
            tvDate.setText(DateUtil.getMMDDWeekDate(tripDetail.getStart_date()));
            tvTrainStartStation.setText(tripDetail.getCommon_json().getTrain().getStart_site_name());
            tvTrainArriveStation.setText(tripDetail.getCommon_json().getTrain().getArrival_site_name());
            tvStartTime.setText(DateUtil.getHhMm(tripDetail.getStart_time()));
            tvArriveTime.setText(DateUtil.getHhMm(tripDetail.getEnd_time()));
            // The duration is end minus start in milliseconds, with both parsed as full date-time
            // strings. A 08:00 departure and a 12:30 arrival on the same day give 16,200,000 ms,
            // and an arrival after midnight is still positive because the dates differ.
            long duration = DateUtil.getMillsFromYYYY_MM_DD_HH_MM_SS(tripDetail.getEnd_time()) - DateUtil.getMillsFromYYYY_MM_DD_HH_MM_SS(tripDetail.getStart_time());
            tvTrainDuration.setText(DateUtil.getTravelDuration(duration));
            tvTrainSeatType.setText(tripDetail.getCommon_json().getTrain().getSeat_type());
            tvTranSeatNum.setText(tripDetail.getCommon_json().getTrain().getSeat_name());
            // Trip type 1 selects one title suffix, and every other value falls through to the
            // other.
            if (tripDetail.getTrip_type() == 1) {
                initActionBar("行程详情(因公)", "");
            } else {
                initActionBar("行程详情(因私)", "");
            }
            if (passengerNames == null) {
                passengerNames = new StringBuilder();
            } else {
                passengerNames.delete(0, passengerNames.length());
            }
            // Puts a slash after every name except the last, so contacts A, B, C give A/B/C, a
            // single contact gives just its name, and an empty list gives an empty string.
            for (int i = 0; i < tripDetail.getCommon_json().getTrain().getContacts().size(); i++) {
                if (i == tripDetail.getCommon_json().getTrain().getContacts().size() - 1) {
                    passengerNames.append(tripDetail.getCommon_json().getTrain().getContacts().get(i).getName());
                } else {
                    passengerNames.append(tripDetail.getCommon_json().getTrain().getContacts().get(i).getName()).append("/");
                }
            }
            tvPassengerInfo.setText(passengerNames.toString());
            tvBookerInfo.setText(tripDetail.getCommon_json().getTrain().getReservations());
            // The order link and its dash line are shown together, only when
            // isReservations_is_self returns true.
            tvGo2orderDetail.setVisibility(tripDetail.isReservations_is_self() ? View.VISIBLE : View.GONE);
            viewDashLine.setVisibility(tripDetail.isReservations_is_self() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Handles both the back button and the order link, telling them apart by view id.
     */
    @OnClick({R.id.actionbar_back, R.id.tv_go2order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.tv_go2order_detail:
                // Maps business_type to a screen: 1 FlightOrderDetailActivity, 2
                // InternationalFlightOrderDetailActivity, 3 TrainOrderDetailActivity, 7
                // HotelOrderDetailActivity, and 4 to 6 all CarOrderDetailActivity. Any other value
                // does nothing.
                switch (tripDetail.getBusiness_type()) {
                    case 1:
                        startActivity(FlightOrderDetailActivity.newOrderIntent(this,tripDetail.getOrder_id()));
                        break;
                    case 2:
                        startActivity(InternationalFlightOrderDetailActivity.createIntent(this,tripDetail.getOrder_id()));
                        break;
                    case 3:
                        startActivity(TrainOrderDetailActivity.newIntent(this,tripDetail.getOrder_id()));
                        break;
                    case 7:
                        startActivity(HotelOrderDetailActivity.buildIntent(this,tripDetail.getOrder_id()));
                        break;
                    case 4:
                    case 5:
                    case 6:
                        startActivity(CarOrderDetailActivity.newIntent(this,tripDetail.getOrder_id()));
                        break;
                }
                break;
        }
    }
}
