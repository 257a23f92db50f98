/*
 * Shows one hotel trip. onCreate disables pull-to-refresh and calls loadTripDetail, which reads
 * the order id from the intent and requests the trip. On success the trip is stored in tripDetail
 * and refreshViews fills the views. On error code 600 the empty view is shown instead, and other
 * errors give a toast. tripDetail is the shared state read by every click branch, and hotelLatLng,
 * parsed in refreshViews, is what the Amap route uses. onViewClicked dispatches by view id to the
 * order detail screen, the dialer, the in-app map page or a choice between the Baidu and Amap
 * apps.
 */
package com.talnelia.fenbeitong.ui.attention;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import com.amap.api.maps.model.LatLng;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.attention.model.TripChildListBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelAddressMapActivity;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailV2;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 行程详情 - 酒店行程详情
 */
public class HotelTravelDetailActivity extends BaseRefreshActivity {
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_hotel_name)
    TextView tvHotelName;
    @Bind(R.id.tv_hotel_check_time)
    TextView tvHotelCheckTime;
    @Bind(R.id.tv_hotel_phone)
    TextView tvHotelPhone;
    @Bind(R.id.tv_passenger_info)
    TextView tvPassengerInfo;
    @Bind(R.id.tv_booker_info)
    TextView tvBookerInfo;
    @Bind(R.id.tv_go2order_detail)
    TextView tvGo2orderDetail;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.tv_hotel_desc)
    TextView tvHotelDesc;
    @Bind(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @Bind(R.id.view_dash_line)
    View viewDashLine;

    // INTENT DATA
    private String orderId;

    // TRIP
    TripChildListBean tripDetail;

    // 地图坐标
    private LatLng hotelLatLng;

    // 同行人姓名
    private StringBuilder passengerNames;

    /**
     * The "order_id" extra key must match the one read in loadTripDetail.
     */
    public static Intent buildIntent(Context context, String orderId) {
        Intent intent = new Intent(context, HotelTravelDetailActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hotel_travel_activity);
        ButterKnife.bind(this);

        // Pulling is disabled and refresh() below is empty, so the trip is fetched once from
        // onCreate. The layout is still initialised before loadTripDetail calls startRefresh and
        // stopRefresh.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);

        // This is a placeholder title. refreshViews replaces it with one that shows whether the
        // trip is business or private.
        initActionBar("行程详情", "");

        loadTripDetail();
    }

    @Override
    protected void refresh() {
    }

    private void loadTripDetail() {
        this.orderId = getIntent().getStringExtra("order_id");
        // startRefresh is paired with stopRefresh in onFinish below.
        startRefresh();
        ApiRequestFactory.getAttentionTravelDetail(this, this.orderId, new ApiRequestListener<TripChildListBean>() {
            @Override
            public void onSuccess(TripChildListBean response) {
                onTripLoaded(response);
            }

            // Helper on the listener that sets the activity's tripDetail and redraws the views.
            public void onTripLoaded(TripChildListBean response) {
                tripDetail = response;
                refreshViews();
            }

            @Override
            public void onFailure(long errCode, String errMsg, @Nullable String errDetail) {
                // 600: 行程已被移除
                if (errCode == 600L) {
                    linearEmptyview.setVisibility(View.VISIBLE);
                    imgEmptyview.setImageResource(R.drawable.icon_trip_empty);
                    textEmptyview.setText("行程已被移除");
                } else {
                    ToastUtil.show(HotelTravelDetailActivity.this, errMsg);
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void refreshViews() {
        // Returns with nothing changed when the response or its common_json is missing, so
        // llDetail keeps its previous visibility.
        if (tripDetail == null || tripDetail.getCommon_json() == null) {
            return;
        }

        llDetail.setVisibility(View.VISIBLE);
        // hotelLatLng is assigned only when both strings are non-empty; Double.valueOf parses
        // them, e.g. "31.23" gives 31.23. Otherwise the field keeps its previous value, which is
        // null before any successful parse, and openAmapRoute reads it.
        if (!StringUtil.isEmpty(tripDetail.getCommon_json().getHotel().getLatitude())
                && !StringUtil.isEmpty(tripDetail.getCommon_json().getHotel().getLongitude())) {
            hotelLatLng = new LatLng(Double.valueOf(tripDetail.getCommon_json().getHotel().getLatitude()),
                    Double.valueOf(tripDetail.getCommon_json().getHotel().getLongitude()));
        }

        tvHotelName.setText(tripDetail.getCommon_json().getHotel().getHotel_name());
        // Both dates go through the same DateUtil formatter and then get the check-in and
        // check-out suffixes, separated by two spaces.
        tvHotelCheckTime.setText(DateUtil.getMMDDCHWith0Date(tripDetail.getStart_time()) + "入住  " +
                DateUtil.getMMDDCHWith0Date(tripDetail.getEnd_time()) + "离店");
        tvHotelPhone.setText(tripDetail.getCommon_json().getHotel().getHotel_telephone());
        tvBookerInfo.setText(tripDetail.getCommon_json().getHotel().getReservations());

        // Room type, room number and breakfast are joined by single spaces. An empty breakfast
        // value is replaced by the fixed no-breakfast text: type "K", number "1" and no breakfast
        // give "K 1 无早".
        if (StringUtil.isEmpty(tripDetail.getCommon_json().getHotel().getBreak_feast())) {
            tvHotelDesc.setText(tripDetail.getCommon_json().getHotel().getRoom_type() + " "
                    + tripDetail.getCommon_json().getHotel().getRoom_number() + " " + "无早");
        } else {
            tvHotelDesc.setText(tripDetail.getCommon_json().getHotel().getRoom_type() + " "
                    + tripDetail.getCommon_json().getHotel().getRoom_number() + " "
                    + tripDetail.getCommon_json().getHotel().getBreak_feast());
        }

        // trip_type 1 picks the business title. Any other value, including 0, picks the private
        // one.
        if (tripDetail.getTrip_type() == 1) {
            initActionBar("行程详情(因公)", "");
        } else {
            initActionBar("行程详情(因私)", "");
        }

        tvHotelAddress.setText(tripDetail.getCommon_json().getHotel().getHotel_address());

        // 同行人
        if (passengerNames == null) {
            // The builder is created once and cleared on later calls, so a reload does not append
            // names to the previous list.
            passengerNames = new StringBuilder();
        } else {
            passengerNames.delete(0, passengerNames.length());
        }

        // Names are joined with "/" and the last one gets no separator. Contacts A, B, C give
        // "A/B/C", one contact gives "A", and an empty list leaves the text empty.
        for (int i = 0; i < tripDetail.getCommon_json().getHotel().getContacts().size(); i++) {
            if (i == tripDetail.getCommon_json().getHotel().getContacts().size() - 1) {
                passengerNames.append(tripDetail.getCommon_json().getHotel().getContacts().get(i).getName());
            } else {
                passengerNames.append(tripDetail.getCommon_json().getHotel().getContacts().get(i).getName()).append("/");
            }
        }

        tvPassengerInfo.setText(passengerNames.toString());

        // The order link and the dashed line are shown or hidden together, both only when
        // reservations_is_self is true.
        if (tripDetail.isReservations_is_self()) {
            tvGo2orderDetail.setVisibility(View.VISIBLE);
        } else {
            tvGo2orderDetail.setVisibility(View.GONE);
        }

        if (tripDetail.isReservations_is_self()) {
            viewDashLine.setVisibility(View.VISIBLE);
        } else {
            viewDashLine.setVisibility(View.GONE);
        }
    }

    /**
     * These five ids are the ones the view binder attaches listeners to. Every branch except back
     * reads tripDetail, which is set only after a successful load.
     */
    @OnClick({R.id.actionbar_back, R.id.tv_hotel_phone, R.id.rl_go_map, R.id.tv_go2order_detail, R.id.iv_go_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back: // 返回
                finish();
                break;
            case R.id.tv_go2order_detail: // 查看订单详情
                // business_type picks which order screen opens with the trip's order id: 1 flight,
                // 2 international flight, 3 train, 4 to 6 car, 7 hotel. Any other value does
                // nothing.
                switch (tripDetail.getBusiness_type()) {
                    case 1:
                        startActivity(FlightOrderDetailActivity.newOrderIntent(this, tripDetail.getOrder_id()));
                        break;
                    case 2:
                        startActivity(InternationalFlightOrderDetailActivity.createIntent(this, tripDetail.getOrder_id()));
                        break;
                    case 3:
                        startActivity(TrainOrderDetailActivity.newIntent(this, tripDetail.getOrder_id()));
                        break;
                    case 4:
                    case 5:
                    case 6:
                        startActivity(CarOrderDetailActivity.newIntent(this, tripDetail.getOrder_id()));
                        break;
                    case 7:
                        startActivity(HotelOrderDetailActivity.buildIntent(this, tripDetail.getOrder_id()));
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_hotel_phone: // 拨打酒店电话
                // 系统拨号界面
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tripDetail.getCommon_json().getHotel().getHotel_telephone()));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                break;
            case R.id.rl_go_map: // 酒店地图页面
                // rl_go_map and iv_go_map share this check on the raw coordinate strings rather
                // than on hotelLatLng.
                if (StringUtil.isEmpty(tripDetail.getCommon_json().getHotel().getLatitude())
                        || StringUtil.isEmpty(tripDetail.getCommon_json().getHotel().getLongitude())) {
                    ToastUtil.show(this, "暂无酒店位置信息");
                } else {
                    openMapPage();
                }
                break;
            case R.id.iv_go_map: // 导航
                if (StringUtil.isEmpty(tripDetail.getCommon_json().getHotel().getLatitude())
                        || StringUtil.isEmpty(tripDetail.getCommon_json().getHotel().getLongitude())) {
                    ToastUtil.show(this, "暂无酒店位置信息");
                } else {
                    List<String> mapAppList = new ArrayList<>();
                    mapAppList.add("百度地图");
                    mapAppList.add("高德地图");
                    // The list positions drive the switch below. Index 0 is the first entry added
                    // (Baidu) and 1 is the second (Amap), so reordering the list means reordering
                    // the cases.
                    DialogUtil.showPossibleOptions(this, "需要您手机安装了百度地图或高德地图APP", mapAppList, (dialog, which) -> {
                        if (tripDetail.getCommon_json().getHotel().getLatitude() != null
                                && tripDetail.getCommon_json().getHotel().getLongitude() != null) {
                            // 0: 百度地图, 1: 高德地图
                            switch (which) {
                                case 0:
                                    openBaiduMap();
                                    break;
                                case 1:
                                    openAmapRoute();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 百度地图导航
     */
    final void openBaiduMap() {
        String latitude = tripDetail.getCommon_json().getHotel().getLatitude();
        String longitude = tripDetail.getCommon_json().getHotel().getLongitude();

        // Both coordinates must also be at least four characters long. For example, "31.2" passes,
        // while "31" is rejected with a toast before any intent is built.
        if (StringUtil.isEmpty(latitude) || StringUtil.isEmpty(longitude)
                || latitude.length() < 4 || longitude.length() < 4) {
            ToastUtil.show(HotelTravelDetailActivity.this, "此酒店暂不支持百度地图");
        } else {
            try {
                if (isAppInstalled("com.baidu.BaiduMap")) {
                    // Intent.getIntent parses the intent: URI, whose scheme and package parts
                    // target the Baidu app. The name and address are inserted as-is, and any
                    // exception from parsing or starting the activity ends in the error toast
                    // below.
                    startActivity(Intent.getIntent("intent://map/marker?location="
                            + latitude + ","
                            + longitude + "&title="
                            + tripDetail.getCommon_json().getHotel().getHotel_name()
                            + "&content="
                            + tripDetail.getCommon_json().getHotel().getHotel_address()
                            + "&src=示例公司|示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));
                } else {
                    ToastUtil.show(this, "您的手机未安装百度地图");
                }
            } catch (Exception e) {
                ToastUtil.show(this, "跳转至百度地图出错");
            }
        }
    }

    /**
     * 高德地图导航
     */
    final void openAmapRoute() {
        Intent intent = new Intent();

        try {
            if (isAppInstalled("com.autonavi.minimap")) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The destination uses hotelLatLng from refreshViews, not the coordinate strings,
                // and the hotel name is inserted as-is. Any exception inside the try, including
                // one from startActivity, ends in the error toast.
                intent.setData(Uri.parse("amapuri://route/plan/?sourceApplication=示例应用"
                        + "&dname=" + tripDetail.getCommon_json().getHotel().getHotel_name()
                        + "&dlat=" + hotelLatLng.latitude + "&dlon=" + hotelLatLng.longitude
                        + "&dev=0&t=1"));
                startActivity(intent);
            } else {
                ToastUtil.show(this, "您的手机未安装高德地图");
            }
        } catch (Exception e) {
            ToastUtil.show(this, "跳转至高德地图出错");
        }
    }

    /**
     * 判断是否安装了某个APP。
     *
     * @param packageName app的包名
     * @return true已安装，false还未安装。
     */
    private boolean isAppInstalled(String packageName) {
        // An app counts as installed when the package manager knows the package. The method
        // returns true only in that case.
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开酒店地图页面
     */
    private void openMapPage() {
        // HotelDetailV2 is filled with just the name, address and the latitude and longitude
        // strings so that HotelAddressMapActivity's intent builder can be reused. The only caller
        // checks first that both coordinates are non-empty.
        HotelDetailV2 detailV2 = new HotelDetailV2();
        detailV2.setName(tripDetail.getCommon_json().getHotel().getHotel_name());
        detailV2.setAddress(tripDetail.getCommon_json().getHotel().getHotel_address());
        detailV2.setLat(tripDetail.getCommon_json().getHotel().getLatitude());
        detailV2.setLng(tripDetail.getCommon_json().getHotel().getLongitude());
        startActivity(HotelAddressMapActivity.newIntent(this, detailV2));
    }

}
