/*
 * Shows the hotels of a search as price badges on an AMap map. On create it reads the search
 * request and companions from the intent, geocodes the request's city, centres the camera there
 * and searches within a 5000 radius of that point, drawing one marker per hotel. A long press, or
 * a location fix after the locate tap, repeats the search at a new point with the keyword cleared.
 * Tapping an info window finds its hotel by list position and opens the detail screen; the list
 * icon returns the current request as the result. markers and searchResult must stay aligned index
 * for index.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.VibrateUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchResult;
import com.talnelia.fenbeitong.ui.hotel.view.BadgeBitmapFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class HotelMapActivity extends BaseRefreshActivity
        implements AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener, AMap.OnMapLongClickListener {

    @Bind(R.id.mapview)
    MapView mapview;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.text_top)
    TextView textTop;
    @Bind(R.id.img_list)
    ImageView imgList;

    /**
     * Taken from mapview in initMap; every camera move and marker goes through it.
     */
    private AMap map;
    private GeocodeSearch geocodeSearch;
    private AMapLocationClient locationClient;
    /**
     * Kept in the same order as searchResult's hotel list, because onInfoWindowClick turns a
     * marker into a hotel by its index here.
     */
    private List<Marker> markers;//marker容器

    private ArrayList<PassengerResponse> companions;

    /**
     * Rebuilt by the info window adapter each time a bubble is shown, so these three fields hold
     * only the latest bubble.
     */
    private LinearLayout infoWindow;
    private TextView aboardView;
    private TextView destinationView;

    /**
     * Shared request: each search writes its point, radius and page size into it, and the detail
     * request and the returned result read it back.
     */
    private HotelSearchRequest searchRequest;
    /**
     * Replaced only by a search that returns at least one hotel, so it always matches the markers
     * currently drawn.
     */
    private HotelSearchResult searchResult;

    /**
     * Set once the user taps the top hint away; after that, camera moves no longer show or hide
     * it.
     */
    boolean textTopHidden = false;

    /**
     * The extra keys must match the ones loadIntentExtras reads.
     */
    public static Intent newIntent(Context context, HotelSearchRequest searchRequest, ArrayList<PassengerResponse> companions) {
        Intent intent = new Intent(context, HotelMapActivity.class);
        intent.putExtra("hotel_search_request", searchRequest);
        intent.putParcelableArrayListExtra("extra_key_hotel_companion", companions);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_map);
        ButterKnife.bind(this);
        initActionBar("地图查找", null);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Pull-to-refresh is turned off; the spinner is driven only by startRefresh and
        // stopRefresh around geocoding, searches and locating.
        swipeRefreshLayout.setEnabled(false);

        // Extras must load before initMap, since searchCityLocation reads the city name and code
        // from searchRequest.
        loadIntentExtras();
        initMap(savedInstanceState);
    }

    private void loadIntentExtras() {
        searchRequest = (HotelSearchRequest) getIntent().getSerializableExtra("hotel_search_request");
        companions = getIntent().getParcelableArrayListExtra("extra_key_hotel_companion");
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView needs onCreate before getMap; its onResume, onPause, onDestroy and
        // onSaveInstanceState are forwarded from the matching activity callbacks.
        mapview.onCreate(savedInstanceState);
        markers = new ArrayList<>();

        map = mapview.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);

        // The client is built here but not started; startLocating runs it only after a tap on the
        // locate icon. The 2000 ms interval matters little, because onLocationChanged stops
        // locating on its first callback.
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        //设置定位监听
        locationClient.setLocationListener(this);
        //设置为低功耗定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        locationClient.setLocationOption(mLocationOption);

        locationClient.setLocationListener(this);

        map.setOnInfoWindowClickListener(this);
        map.setOnMapLongClickListener(this);
        // Bubbles come from this adapter, which fills them with the marker's title and snippet,
        // that is, the hotel name and address.
        map.setInfoWindowAdapter(infoWindowAdapter);

        map.setOnCameraChangeListener(this);

        map.setTrafficEnabled(false);

        // This geocoder serves only the city lookup at startup.
        geocodeSearch = new GeocodeSearch(this);
        searchCityLocation();
    }

    /**
     * Starts the spinner and resolves the request's city name and code to coordinates
     * asynchronously. With no hits the spinner stops and the map stays where it is; otherwise the
     * search that follows keeps the keyword and recentres on its first hotel.
     */
    private void searchCityLocation() {
        startRefresh();
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (!ListUtil.isEmpty(geocodeResult.getGeocodeAddressList())) {
                    // Only the first geocode address is used.
                    LatLng latLon = new LatLng(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(),
                            geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                    moveCamera(latLon);
                    searchHotels(latLon, false);
                } else {
                    stopRefresh();
                }
            }
        });
        GeocodeQuery geocodeQuery = new GeocodeQuery(searchRequest.getCity_name(), searchRequest.getCity_code());
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    /**
     * Overwrites the shared searchRequest with the point as both centre and reference point, page
     * size 20 and radius 5000. Example: a long press at (31.2, 121.4) sets lat and point_lat to
     * 31.2, lng and point_lng to 121.4, and the keyword to null. clearKeyword is true for
     * user-picked points; it also keeps the camera where the user put it.
     */
    private void searchHotels(LatLng latLng, final boolean clearKeyword) {
        startRefresh();
        searchRequest.setPage_size(20);
        searchRequest.setLat(BigDecimal.valueOf(latLng.latitude));
        searchRequest.setLng(BigDecimal.valueOf(latLng.longitude));
        searchRequest.setPoint_lng(BigDecimal.valueOf(latLng.longitude));
        searchRequest.setPoint_lat(BigDecimal.valueOf(latLng.latitude));
        searchRequest.setRadius(BigDecimal.valueOf(5000));
        if (clearKeyword) searchRequest.setKeyword(null);
        ApiRequestFactory.searchHotelV2(this, searchRequest, "1", new ApiRequestListener() {

            // An empty hotel list leaves the old markers and searchResult untouched. Otherwise
            // every old marker is removed before new ones are added, so marker i matches hotel i
            // of the new result.
            private void handleResult(HotelSearchResult result) {
                if (!ListUtil.isEmpty(result.getHotel_list())) {
                    searchResult = result;
                    for (Marker marker : markers) marker.remove();
                    markers.clear();
                    for (HotelItem item : result.getHotel_list()) {
                        LatLng latLng = new LatLng(Double.valueOf(item.getLat()),
                                Double.valueOf(item.getLng()));
                        // The badge bitmap shows min_price as text; title and snippet carry the
                        // name and address the info window displays.
                        Marker addMarker = map.addMarker(new MarkerOptions().position(latLng).draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(BadgeBitmapFactory.createBadgeBitmap(100, 3, item.getMin_price() + ""))).title(item.getName()).snippet(item.getAddress()).position(latLng).infoWindowEnable(true));
                        markers.add(addMarker);
                    }
                    // Only the city search, which keeps the keyword, recentres on the first hotel;
                    // long-press and location searches leave the camera on the chosen point.
                    if (!clearKeyword){
                        LatLng latLon = new LatLng(Double.valueOf(result.getHotel_list().get(0).getLat()),
                                Double.valueOf(result.getHotel_list().get(0).getLng()));
                        moveCamera(latLon);
                    }
                }
            }

            @Override
            public void onSuccess(Object result) {
                handleResult((HotelSearchResult) result);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String errorData) {
                // On failure the message is toasted and the previous markers stay on the map.
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                // The spinner is stopped here, not in onSuccess or onFailure.
                stopRefresh();
            }
        });
    }

    /**
     * Jumps without animation to zoom 13, tilt 0 and bearing 0, centred on the point.
     */
    private void moveCamera(LatLng latLng) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 13, 0, 0));
        map.moveCamera(cameraUpdate);
    }

    private void startLocating() {
        locationClient.startLocation();
    }

    private void stopLocating() {
        locationClient.stopLocation();
    }

    /**
     * Left empty; searches start from the geocode result, a long press or a location fix instead.
     */
    @Override
    protected void refresh() {

    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Relies on markers and searchResult's hotel list sharing the same order.
        int index = markers.indexOf(marker);
        HotelItem hotelItem = searchResult.getHotel_list().get(index);
        HotelDetailRequest detailRequest = new HotelDetailRequest();
        detailRequest.setCode(hotelItem.getCode());
        detailRequest.setBegin(searchRequest.getBegin());
        detailRequest.setEnd(searchRequest.getEnd());
        detailRequest.setDayCount(searchRequest.getDayCount());
        detailRequest.setCity_code(searchRequest.getCity_code());

        // The recommendation request gets the hotel's code, price and star rating, but its lat and
        // lng are the latest search point rather than the hotel's own position.
        HotelRecommendRequest request = new HotelRecommendRequest();
        request.setCode(hotelItem.getCode());
        request.setBegin_date(searchRequest.getBegin());
        request.setEnd_date(searchRequest.getEnd());
        request.setLat(String.valueOf(searchRequest.getLat()));
        request.setLng(String.valueOf(searchRequest.getLng()));
        request.setPrice(hotelItem.getMin_price() + "");
        request.setStar(hotelItem.getStar_rated());
        startActivity(HotelDetailActivity.newIntent(this, detailRequest, request, companions));
    }

    /**
     * Error code 0 is a fix: the camera centres on it, locating stops so each tap uses one fix,
     * and the search runs there without the keyword. Code 12 gets the permission toast; any other
     * code is shown inside the toast text. Every branch stops locating, and the failing ones also
     * stop the spinner started by the locate tap.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息

            LatLng latLon = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            moveCamera(latLon);
            stopLocating();
            searchHotels(latLon, true);
        } else if (aMapLocation.getErrorCode() == 12) {
            stopLocating();
            stopRefresh();
            ToastUtil.show(this, "请开启示例应用的定位权限");
        } else {
            stopLocating();
            stopRefresh();
            ToastUtil.show(this, "(" + aMapLocation.getErrorCode() + ")请连接wifi或打开手机定位");
        }
    }

    /**
     * The list icon hands the current searchRequest back with RESULT_OK and finishes, so the
     * caller gets the point and keyword of the latest map search. The top text hides itself for
     * good, and the locate icon starts the spinner and a location request.
     */
    @OnClick({R.id.img_list, R.id.text_top, R.id.img_locate})
    public void onViewClicked(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_list:
                Intent intent = new Intent();
                intent.putExtra("hotel_search_request", searchRequest);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.text_top:
                textTopHidden = true;
                textTop.setVisibility(View.GONE);
                break;
            case R.id.img_locate:
                startRefresh();
                startLocating();
                break;
            default:
                break;
        }
    }

    /**
     * A new bubble view is inflated on each call from the marker's title and snippet;
     * getInfoContents returns null.
     */
    private AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            infoWindow = (LinearLayout) View.inflate(getBaseContext(), R.layout.info_window_hotel_map, null);
            aboardView = (TextView) infoWindow.findViewById(R.id.text_aboard);
            destinationView = (TextView) infoWindow.findViewById(R.id.text_destination);
            aboardView.setText(marker.getTitle());
            destinationView.setText(marker.getSnippet());
            return infoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    /**
     * Vibrates for 200 ms, centres on the pressed point, then searches there with the keyword
     * cleared.
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
        VibrateUtil.vibrate(this, 200);
        moveCamera(latLng);
        searchHotels(latLng, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Releases the location client and map view, both created in initMap.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.stopLocation();
        locationClient.onDestroy();
        mapview.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    /**
     * Hides the hint 100 ms after the camera starts moving, unless the user dismissed it; the null
     * check guards a post that runs after textTop has been cleared.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // 地图移动时隐藏顶部提示（用户未主动关闭时）
        DeviceInfo.getHandler().postDelayed(() -> {
            if (!textTopHidden && textTop != null) {
                textTop.setVisibility(View.GONE);
            }
        }, 100);
    }

    /**
     * Shows the hint again 100 ms after the camera stops; both posts use the same delay, so hide
     * and show keep their order.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // 地图停止移动后重新显示顶部提示（用户未主动关闭时）
        DeviceInfo.getHandler().postDelayed(() -> {
            if (!textTopHidden && textTop != null) {
                textTop.setVisibility(View.VISIBLE);
            }
        }, 100);
    }
}
