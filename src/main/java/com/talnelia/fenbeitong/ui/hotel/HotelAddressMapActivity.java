/*
 * Shows a hotel on an AMap map, centred at zoom 15 with a titled marker. The user can jump back to
 * the hotel, locate themselves, or hand the route to an installed Baidu or AMap app. onCreate
 * reads the HotelDetailV2 parcel from the intent before initMap, which parses its lat/lng strings
 * into hotelLatLng. That field then feeds the hotel-location button, every hotel marker and the
 * AMap route URI. A tap on my-location starts the location client, and onLocationChanged stops it
 * after the first successful fix; the MapView and client lifecycles follow the activity callbacks.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailV2;
import com.talnelia.fenbeitong.view.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HotelAddressMapActivity extends BaseActivity implements AMapLocationListener{

    /**
     * Stays null when the hotel has no coordinates; the hotel button then does nothing, and
     * showHotelMarker only moves the camera.
     */
    private LatLng hotelLatLng;
    private AMap map;
    /**
     * The user's position marker; at most one exists, because each new fix removes the previous
     * marker before adding its replacement.
     */
    private Marker locationMarker;
    HotelDetailV2 hotelDetail;
    private TextView infoTitleView;
    private TextView infoSnippetView;
    private LinearLayout infoWindowView;
    private AMapLocationClient locationClient;
    @Bind(R.id.mapview)
    MapView mapview;

    /**
     * Supplies the whole info window from getInfoWindow, which inflates one layout on first use
     * and rewrites its two text views from the marker's title and snippet each time, so
     * getInfoContents can return null; the user marker disables its info window, so only hotel
     * markers use this.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        // 复用同一个视图，每次刷新标题和地址
        @Override
        public View getInfoWindow(Marker marker) {
            if (infoWindowView==null){
                infoWindowView = (LinearLayout) View.inflate(getBaseContext(),
                        R.layout.info_window_hotel_address_map, null);
                infoTitleView = (TextView) infoWindowView.findViewById(R.id.text_aboard);
                infoSnippetView = (TextView) infoWindowView.findViewById(R.id.text_destination);
            }
            infoTitleView.setText(marker.getTitle());
            infoSnippetView.setText(marker.getSnippet());
            return infoWindowView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_address_map);
        // Binding must happen before initMap, which calls methods on the bound mapview field.
        ButterKnife.bind(this);
        initActionBar("酒店位置","");
        // Must run before initMap, which dereferences hotelDetail; an intent without the
        // hotel_detail extra leaves it null and makes initMap throw.
        loadHotelDetail();
        initMap(savedInstanceState);
    }

    /**
     * The extra key here must match the one loadHotelDetail reads back.
     */
    public static Intent newIntent(Context context, HotelDetailV2 hotelDetail){
        Intent intent = new Intent(context,HotelAddressMapActivity.class);
        intent.putExtra("hotel_detail", hotelDetail);
        return intent;
    }

    private void loadHotelDetail() {
        hotelDetail = getIntent().getParcelableExtra("hotel_detail");
    }

    private void initMap(Bundle bundle) {
        // Hands the saved state to the map view before getMap is read.
        mapview.onCreate(bundle);
        map = mapview.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);

        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(this);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // Battery-saving mode with a 2000 ms interval; once started, fixes keep arriving at that
        // rate until stopLocating is called.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);

        map.setInfoWindowAdapter(infoWindowAdapter);
        map.setTrafficEnabled(false);
        // getLat and getLng must be numeric strings. Without them no hotel marker is drawn, and other
        // text throws NumberFormatException, before any marker is drawn.
        if (StringUtil.isEmpty(hotelDetail.getLat()) || StringUtil.isEmpty(hotelDetail.getLng())) {
            return;
        }
        // Example: lat "39.9" and lng "116.4" become LatLng(39.9, 116.4).
        hotelLatLng = new LatLng(Double.valueOf(hotelDetail.getLat()),Double.valueOf(hotelDetail.getLng()));
        // 锁定在酒店
        showHotelMarker(hotelLatLng);

        // 显示酒店定位的InfoWindow
        map.addMarker(new MarkerOptions().position(hotelLatLng).draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_hotel_map_marker))
                .title(hotelDetail.getName())
                .snippet(hotelDetail.getAddress())
                .position(hotelLatLng)
                .infoWindowEnable(true)).showInfoWindow();
    }

    /**
     * Moves the camera to latLng at zoom 15 with no tilt or bearing. Then, only when the hotel has
     * coordinates, it adds a new hotel marker at hotelLatLng (not at latLng) and opens its info
     * window. onLocationChanged passes the user's position, so the camera goes to the user while
     * this marker still lands on the hotel.
     */
    private void showHotelMarker(LatLng latLng){
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0));
        map.moveCamera(cu);

        if (hotelLatLng == null) {
            return;
        }
        // 显示酒店定位的InfoWindow
        map.addMarker(new MarkerOptions().position(hotelLatLng).draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_hotel_map_marker))
                .title(hotelDetail.getName())
                .snippet(hotelDetail.getAddress())
                .position(hotelLatLng)
                .infoWindowEnable(true)).showInfoWindow();
    }

    private void startLocating(){
        // 开始定位
        locationClient.startLocation();
    }

    private void stopLocating(){
        // 停止定位
        locationClient.stopLocation();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时must调用mapview.onResume ()，实现地图生命周期管理
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时must调用mapview.onPause ()，实现地图生命周期管理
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时must调用mapview.onDestroy()，实现地图生命周期管理
        mapview.onDestroy();
        // Releases the location client as well, after the map view.
        locationClient.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时must调用mapview.onSaveInstanceState()，实现地图生命周期管理
        mapview.onSaveInstanceState(outState);
    }

    /**
     * All three rows share this handler; the coordinate check for navigation happens only inside
     * the dialog callback.
     */
    @OnClick({R.id.linear_navi, R.id.linear_my_location, R.id.linear_hotel_location})
    public void onViewClicked(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.linear_navi:// 导航功能
                List<String> naviList = new ArrayList<>();
                naviList.add("百度地图");
                naviList.add("高德地图");
                DialogUtil.showPossibleOptions(this, "需要您手机安装了百度地图或高德地图APP",
                        naviList, (DialogInterface dialog, int which) -> {
                            // which is the tapped list position: 0 is the first label added above
                            // and 1 the second. openAmapNavi reads hotelLatLng rather than these
                            // strings, and it turns any exception into a toast.
                            if (hotelDetail.getLat() != null && hotelDetail.getLng() != null) {
                                switch (which) {
                                    case 0:
                                        openBaiduMap();
                                        break;
                                    case 1:
                                        openAmapNavi();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                break;
            case R.id.linear_my_location:// 回到我的位置
                ToastUtil.show(this,"正在定位到您的位置...");
                // Only starts updates; the camera move and the user marker come later in
                // onLocationChanged.
                startLocating();
                break;
            case R.id.linear_hotel_location:// 回到酒店的位置
                if (hotelLatLng != null) {
                    showHotelMarker(hotelLatLng);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is success. On any other code the client is not stopped, so fixes keep
        // arriving at the set interval and each failure shows its toast again.
        if(aMapLocation.getErrorCode() == 0){
            //成功
            LatLng latLng = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
            // Moves the camera to the user and adds another hotel marker if the hotel has
            // coordinates.
            showHotelMarker(latLng);
            if (locationMarker!=null){
                locationMarker.remove();
            }
            locationMarker = map.addMarker(new MarkerOptions().position(latLng).draggable(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pointer))
                    .position(latLng)
                    .infoWindowEnable(false));
            // Stopping after the first good fix means each tap on my-location yields one position
            // update.
            stopLocating();
        } else if(aMapLocation.getErrorCode() == 12){
            //缺少定位权限
            ToastUtil.show(this,"请开启示例出行的定位权限");
        } else{
            ToastUtil.show(this,"(" + aMapLocation.getErrorCode() + ")请连接wifi或打开手机定位");
        }
    }

    /**
     * Opens the com.baidu.BaiduMap app through a bdapp intent URI carrying the hotel's raw lat/lng
     * strings, name, address and source label. Coordinates shorter than four characters are
     * refused first: for example, lat "31" with lon "121.47" only shows the unsupported toast.
     */
    final void openBaiduMap() {
        String sourceApplication = "示例企业|示例出行";// 名字
        String poiname = hotelDetail.getName();// 终点
        String lat = hotelDetail.getLat();
        String lon = hotelDetail.getLng();
        if (StringUtil.isEmpty(lat) || StringUtil.isEmpty(lon) || lat.length()<4 || lon.length()<4) {
            ToastUtil.show(this, "此酒店暂不支持百度地图");
            return;
        }
        try {
            if (isAppInstalled("com.baidu.BaiduMap")){
                // Intent.getIntent parses the URI string; a malformed one throws, and the catch
                // below turns that into the error toast.
                Intent intent = Intent.getIntent("intent://map/marker?" +
                        "location=" + lat + "," + lon +
                        "&title=" + poiname + "&content="  + hotelDetail.getAddress() +
                        "&src="+sourceApplication+"#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

                startActivity(intent);
            }else{
                ToastUtil.show(this,"您的手机未安装百度地图");
            }
        } catch (Exception e) {
            ToastUtil.show(this,"跳转至百度地图出错");
        }

    }

    /**
     * Builds a VIEW intent for an amapuri route plan, with the hotel name and the parsed
     * hotelLatLng as the destination. A null hotelLatLng throws inside the try and ends in the
     * error toast.
     */
    final void openAmapNavi() {
        Intent intent = new Intent();
        try {
            if (isAppInstalled("com.autonavi.minimap")){
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(
                        "amapuri://route/plan/?sourceApplication=示例出行" + "&dname=" + hotelDetail.getName() +
                                "&dlat="+hotelLatLng.latitude+"&dlon="+hotelLatLng.longitude +
                                "&dev=0&t=1"));
                startActivity(intent);
            }else{
                ToastUtil.show(this,"您的手机未安装高德地图");
            }
        } catch (Exception e) {
            ToastUtil.show(this,"跳转至高德地图出错");
        }
    }

    // 通过PackageManager判断应用是否已安装
    private boolean isAppInstalled(String packageName){
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't installed,
            // which gives the false result.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
