/*
 * Shows the details of one car trip fetched by order id. createIntent stores the id under
 * "order_id"; onCreate binds the views and starts loadTripDetail, whose success callback stores
 * the response in tripBean and fills the screen through bindTripDetail. On failure, code 600 shows
 * the empty view and any other code shows a toast; onFinish stops the loading indicator in both
 * cases. onViewClicked reads tripBean again to dial the driver or to open the order detail page
 * that matches the business type. Pull-to-refresh is disabled and refresh does nothing, so the
 * trip is loaded only from onCreate.
 */
package com.talnelia.fenbeitong.ui.attention;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class CarTravelDetailActivity extends BaseRefreshActivity {


    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.tv_car_city)
    TextView tvCarCity;
    @Bind(R.id.tv_car_use_date)
    TextView tvCarUseDate;
    @Bind(R.id.tv_car_use_time)
    TextView tvCarUseTime;
    @Bind(R.id.tv_start_address)
    TextView tvStartAddress;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.tv_arrive_address)
    TextView tvArriveAddress;
    @Bind(R.id.tv_driver_info)
    TextView tvDriverInfo;
    @Bind(R.id.tv_driver_phone)
    TextView tvDriverPhone;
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
    private TripChildListBean tripBean;
    private String orderId;
    @Bind(R.id.tv_car_searvice_type)
    TextView tvCarSearviceType;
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
    private StringBuilder passengerNames;

    /**
     * loadTripDetail reads the id back under the same "order_id" key, so launching the activity
     * without this intent leaves the id null.
     */
    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, CarTravelDetailActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_travel_detail);
        // Fills the @Bind fields through the generated binder; every view access below depends on
        // this running after setContentView.
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar("\u884c\u7a0b\u8be6\u60c5","");
        // Pull-to-refresh is turned off, which matches the empty refresh(); the layout is used
        // only to show the loading indicator.
        swipeRefreshLayout.setEnabled(false);
        // The load starts after binding because its callbacks write straight into the bound views.
        loadTripDetail();


    }

    private void loadTripDetail() {
        orderId = getIntent().getStringExtra("order_id");
        // The indicator started here is stopped in onFinish, which runs after both success and
        // failure.
        startRefresh();
        ApiRequestFactory.getAttentionTravelDetail(this, orderId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The cast assumes this request always delivers a TripChildListBean; any other
                // type would throw here.
                bindTrip((TripChildListBean) response);
            }

            // Stores the response in the activity field first, because bindTripDetail and the
            // click handlers read tripBean rather than a parameter.
            public void bindTrip(TripChildListBean response) {
                tripBean = response;
                bindTripDetail();
            }


            @Override
            public void onFailure(long code, String message, @Nullable String description) {
                // 600: the trip has been removed
                if (code == 600) {
                    linearEmptyview.setVisibility(View.VISIBLE);
                    imgEmptyview.setImageResource(R.drawable.icon_trip_empty);
                    textEmptyview.setText("\u884c\u7a0b\u5df2\u88ab\u79fb\u9664");
                } else {
                    // Shows the server's message for every failure code other than 600.
                    ToastUtil.show(CarTravelDetailActivity.this, message);
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void bindTripDetail() {
        // Returns without touching the views when there is no trip or no taxi section, so llDetail
        // is never made visible in that case.
        if (tripBean == null || tripBean.getCommon_json().getTaxi() == null) {
            return;
        }
        llDetail.setVisibility(View.VISIBLE);
        tvCarCity.setText(tripBean.getStart_city_name());
        // Business type 4 and type 5 each get their own service label; every other value, for
        // example 6, falls to the default label.
        switch (tripBean.getBusiness_type()) {
            case 4:
                tvCarSearviceType.setText("\u7528\u8f66\u2014\u9884\u7ea6");
                break;
            case 5:
                tvCarSearviceType.setText("\u7528\u8f66\u2014\u63a5\u673a");
                break;
            default:
                tvCarSearviceType.setText("\u7528\u8f66\u2014\u9001\u673a");
                break;
        }

        // Trip type 1 sets one title suffix and any other value sets the other, replacing the
        // title set in onCreate.
        if (tripBean.getTrip_type() == 1) {
            initActionBar("\u884c\u7a0b\u8be6\u60c5(\u56e0\u516c)","");
        } else {
            initActionBar("\u884c\u7a0b\u8be6\u60c5(\u56e0\u79c1)","");
        }

        tvCarUseDate.setText(DateUtil.getMMDDWeekDate(tripBean.getStart_date()));

        // Type 4 shows only the estimated pickup time; other types put the airline company, one
        // space, the flight number and two spaces in front of the same text when flight info
        // exists.
        if (tripBean.getBusiness_type() == 4) {
            tvCarUseTime.setText("\u9884\u8ba1" +
                    tripBean.getCommon_json().getTaxi().getEstimate_time()
                    + "\u4e0a\u8f66");
        } else if (tripBean.getFlight_info() != null) {
            tvCarUseTime.setText(tripBean.getFlight_info().getAirline_company() + " "
                    + tripBean.getFlight_info().getFlight_number() + "  "
                    + "\u9884\u8ba1"
                    + tripBean.getCommon_json().getTaxi().getEstimate_time()
                    + "\u4e0a\u8f66");
        } else {
            tvCarUseTime.setText("\u9884\u8ba1"
                    + tripBean.getCommon_json().getTaxi().getEstimate_time()
                    + "\u4e0a\u8f66");
        }
        tvStartAddress.setText(tripBean.getCommon_json().getTaxi().getStart_site_name());
        tvArriveAddress.setText(tripBean.getCommon_json().getTaxi().getArrival_site_name());
        tvDriverInfo.setText(tripBean.getCommon_json().getTaxi().getDriver());
        tvDriverPhone.setText(tripBean.getCommon_json().getTaxi().getDriver_phone());
        tvCarInfo.setText(tripBean.getCommon_json().getTaxi().getTaxi_type︎());
        // The builder is kept between bindings and emptied each time, so binding the trip a second
        // time does not append to the old names.
        if (passengerNames == null) {
            passengerNames = new StringBuilder();
        } else {
            passengerNames.delete(0, passengerNames.length());
        }
        // Joins contact names with "/" and leaves no trailing separator; for example, contacts A,
        // B and C give "A/B/C", and an empty list gives an empty string.
        for (int i = 0; i < tripBean.getCommon_json().getTaxi().getContacts().size(); i++) {
            if (i == tripBean.getCommon_json().getTaxi().getContacts().size() - 1) {
                passengerNames.append(tripBean.getCommon_json().getTaxi().getContacts().get(i).getName());
            } else {
                passengerNames.append(tripBean.getCommon_json().getTaxi().getContacts().get(i).getName()).append("/");
            }
        }
        tvPassengerInfo.setText(passengerNames.toString());
        tvBookerInfo.setText(tripBean.getCommon_json().getTaxi().getReservations());
        // The order link and the dash line above it are shown only when the booking belongs to the
        // current user, and both are hidden together otherwise.
        tvGo2orderDetail.setVisibility(tripBean.isReservations_is_self() ? View.VISIBLE : View.GONE);
        viewDashLine.setVisibility(tripBean.isReservations_is_self() ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void refresh() {

    }


    @OnClick({R.id.actionbar_back, R.id.tv_driver_phone, R.id.tv_go2order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.tv_driver_phone:
                // ACTION_DIAL opens the dialer with the driver's number filled in but does not
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tripBean.getCommon_json().getTaxi().getDriver_phone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_go2order_detail:
                // Types 1, 3, 7 and 2 open flight, train, hotel and international flight order
                // pages; types 4 to 6 open the car order page with an extra argument of 1; any
                // other type does nothing.
                switch (tripBean.getBusiness_type()) {
                    case 1:
                        startActivity(FlightOrderDetailActivity.newOrderIntent(this,tripBean.getOrder_id()));
                        break;
                    case 3:
                        startActivity(TrainOrderDetailActivity.newIntent(this,tripBean.getOrder_id()));
                        break;
                    case 7:
                        startActivity(HotelOrderDetailActivity.buildIntent(this,tripBean.getOrder_id()));
                        break;
                    case 2:
                        startActivity(InternationalFlightOrderDetailActivity.createIntent(this,tripBean.getOrder_id()));
                        break;
                    case 4:
                    case 5:
                    case 6:
                        startActivity(CarOrderDetailActivity.newIntent(this,tripBean.getOrder_id(),1));
                        break;
                }
                break;
        }
    }
}
