package com.talnelia.fenbeitong.ui.car;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.CarAllTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarVendorAdapter;
import com.talnelia.fenbeitong.ui.car.model.CallCarOrder;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;
import com.talnelia.fenbeitong.ui.car.model.TipsListModel;
import com.talnelia.fenbeitong.ui.car.overlay.DrivingRouteOverlay;
import com.talnelia.fenbeitong.ui.car.view.TipListDialog;
import com.talnelia.fenbeitong.ui.companion.EditCompanionActivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.slidebottom.SlideBottomLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class CarActivity extends BaseActivity implements
        AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener, AMap.OnMyLocationChangeListener,
        TimePickerUtil.OnTimeSelectListener, CarAllTypeAdapter.AllCarVendorListener, CarVendorAdapter.CarVendorListener {


    private AMap aMap;

    @Bind(R.id.img_anim_to_current_position)
    ImageView imgAnimToCurrentPosition;
    @Bind(R.id.linear_precall)
    LinearLayout linearPrecall;
    @Bind(R.id.linear_service_type)
    LinearLayout linearServiceType;
    @Bind(R.id.linear_setlocation)
    LinearLayout linearSetlocation;
    @Bind(R.id.linear_settime_precall)
    LinearLayout linearSettimePrecall;
    @Bind(R.id.precall_line)
    FrameLayout precallLine;


    private Marker carMarker;//移动的小车标记
    private MovingPointOverlay smoothMarker;//平滑移动的小车
    private List<LatLng> mLatLngsOfPath;

    private Location startLocation;


    private ServiceType serviceType;//记录车型


    @Bind(R.id.sl_first_page)
    SlideBottomLayout slFirstPage;//购买保险、分享赚钱框
    @Bind(R.id.tv_tip_unit)
    TextView tvTipUnit;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.tv_tip_message)
    TextView tvTipMessage;


    private boolean isCancelLocationAccessNoticeDialog;//是否取消了定位权限弹窗已经被确认

    private List<PreCarEstimateResult.PriceInfoBean> preCarTypeList;
    private CarVendorAdapter mCarVendorAdapter;
    private CarAllTypeAdapter mCarAllTypeAdapter;
    private int tips;


    private CallCarOrder callCarOrder;

    private TipsListModel mTipsListModel;

    private PassengerResponse currentInsuranceResponse;

    private Dialog locationAccessNoticeDialog;

    /**
     * Moves the car marker along the part of latLngList that ends at the point nearest the latest
     * entry of mLatLngsOfPath. mLatLngsOfPath must be non-null. The marker and its overlay are
     * created once and then reused.
     */
    public void startMove(List<LatLng> latLngList) {
        float dis = 0;//计算最后两点的距离
        if (mLatLngsOfPath.size() > 1) {
            dis = AMapUtils.calculateLineDistance(mLatLngsOfPath.get(mLatLngsOfPath.size() - 1), mLatLngsOfPath.get(mLatLngsOfPath.size() - 2));
        }

        if (carMarker == null) {
            carMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_use)).anchor(0.5f, 0.5f));

        }
        carMarker.showInfoWindow();  //文字

        if (smoothMarker == null) {
            smoothMarker = new MovingPointOverlay(aMap, carMarker);
        }


        int mSubListPostion = 0;//记录当前位置最近的点

        //求最近点
        if (mLatLngsOfPath.size() > 1) {

            // Maps each route index to its straight-line distance from the latest recorded car
            // position. The index with the smallest distance becomes the end of the slice to
            // animate.
            Map<Integer, Float> mListSize = new HashMap<Integer, Float>();
            for (int i = 0; i < latLngList.size(); i++) {
                mListSize.put(i, AMapUtils.calculateLineDistance(latLngList.get(i), mLatLngsOfPath.get(mLatLngsOfPath.size() - 1)));
            }
            float minValue = (float) getMinValue(mListSize);
            Log.v("car_rote", minValue + "<<<<<最小距离");

            // An exact float match is reliable because minValue was taken from these same map
            // values. If several indexes tie, the first one met in map iteration order wins.
            for (Map.Entry<Integer, Float> entry : mListSize.entrySet()) {
                if (minValue == entry.getValue()) {
                    mSubListPostion = entry.getKey();
                    break;
                }
            }

            Log.v("car_rote", mSubListPostion + "<<<<<subListPostion");
            StringBuilder sb = new StringBuilder();
            for (LatLng latLng : latLngList.subList(0, mSubListPostion + 1)) {
                sb.append(latLng.longitude + "," + latLng.latitude + ",");
            }
            Log.v("car_rote", "最接近点的集合》》》》" + sb.toString() + "\n" + "=========================");
        }


        // Without a usable previous path (size <= 1), mSubListPostion stays 0, so only the first
        // route point is kept. latLngList must not be empty, or get(0) below throws.
        List<LatLng> list = latLngList.subList(0, mSubListPostion + 1);


        LatLng mStartPoint = list.get(0);

        // Because list is a subList view of latLngList, this set also writes mStartPoint into
        // latLngList itself at index pair.first.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(list, mStartPoint);
        list.set(pair.first, mStartPoint);

        // Slice from the index found above up to and including the nearest point. For example,
        // with 10 route points and nearest index 6, list has 7 points and pointList spans
        // latLngList[pair.first..6].
        List<LatLng> pointList = latLngList.subList(pair.first, list.size());


        Log.v("car_rote", list.size() + "<<<pointList---size");


        smoothMarker.setPoints(pointList);//移动路线
        // The duration is fixed whatever the slice length, so a longer slice makes the car move
        // faster.
        smoothMarker.setTotalDuration(20);//移动时间


        Log.v("car_rote", "俩点间可移动的距离》》》》" + dis);
        // The car only animates when the last two recorded positions are more than 20 meters
        // apart. Otherwise it jumps straight to the latest position, so small jitter causes no
        // movement.
        if (dis > 20) {
            Log.v("car_rote", "开始移动");
            smoothMarker.startSmoothMove();
        } else {
            Log.v("car_rote", "展示用车图标");
            carMarker.setPosition(mLatLngsOfPath.get(mLatLngsOfPath.size() - 1));
        }

        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
    }

    /**
     * Returns the smallest value by natural ordering of the sorted values. A null map gives null,
     * which fails when startMove casts it to float. An empty map throws on index 0.
     */
    public Object getMinValue(Map<Integer, Float> values) {
        if (values == null)
            return null;
        Object[] mapValues = values.values().toArray();
        Arrays.sort(mapValues);
        Object minValaue = mapValues[0]; //Map中的最小值
        return minValaue;
    }


    private StringBuilder builder = new StringBuilder();

    /**
     * 动态添加间隔
     *
     * @param str 目标字符串
     * @return 加间隔后的字符串
     */
    private String addBlackSpace(String str) {
        StringBuffer sb = new StringBuffer();
        // From API 22 up, the text is padded with leading spaces and a trailing " ..". Older
        // versions get it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            sb.append("  ").append(str).append(" ..");
        } else {
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * 检查定位权限，有权限时检查gps开启状态并开始定位
     */
    private void checkGPSState() {
        // Without permission only the notice is shown and location is not started. With
        // permission, location starts even when GPS is off, and the GPS dialog is shown at the
        // same time.
        if (!PhoneStateUtil.isGpsPermision(this)) {
            showLocationAccessNoticeDialog();
        } else {
            if (!PhoneStateUtil.isGpsOpen(this)) {
                showGpsNoOpenDialog();
            }
            startLocation();
        }

    }

    private Dialog gpsNotOpenDialog;
    private boolean isCancelWifiNoOpenDialog;

    /**
     * 显示GPS未开启dialog
     */
    private void showGpsNoOpenDialog() {
        // This dialog has no "cancelled" flag, so it can appear again on every check while GPS
        // stays off.
        if (gpsNotOpenDialog == null || !gpsNotOpenDialog.isShowing()) {
            gpsNotOpenDialog = DialogUtil.build2BtnDialog(this, "未开启GPS无法定位您的位置，请开启", "取消", "去开启", true,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }

                        // This negative callback is the one that opens the location source
                        // settings, with request code 0. The positive callback does nothing.
                        @Override
                        public void onNegativeClick(View view) {
                            Intent viewIntent = new Intent(
                                    "android.settings.LOCATION_SOURCE_SETTINGS");
                            startActivityForResult(viewIntent, 0);
                        }
                    });
            gpsNotOpenDialog.show();
        }
    }

    private Dialog wifiNoOpenDialog;

    private void showWifiNoOpenDialog() {
        if (!isCancelWifiNoOpenDialog && (wifiNoOpenDialog == null || !wifiNoOpenDialog.isShowing())) {
            wifiNoOpenDialog = DialogUtil.build2BtnDialog(this, "当前GPS信号较弱，请开启wifi帮助提升定位准确度，方便司机接到您", "去开启", "取消", true,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            wifiNoOpenDialog.dismiss();
                            // Either button sets the flag, so the wifi prompt appears at most once
                            // per activity instance.
                            isCancelWifiNoOpenDialog = true;
                            Intent intentToWifi = new Intent(
                                    Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intentToWifi);
                        }

                        @Override
                        public void onNegativeClick(View view) {
                            wifiNoOpenDialog.dismiss();
                            isCancelWifiNoOpenDialog = true;
                        }
                    });
            wifiNoOpenDialog.show();
        }
    }


    private void showLocationAccessNoticeDialog() {
        if (!isCancelLocationAccessNoticeDialog && (gpsNotOpenDialog == null || !gpsNotOpenDialog.isShowing())) {
            locationAccessNoticeDialog = DialogUtil.build2BtnDialog(this, "您未开启分贝通的定位权限，请点击权限管理，允许定位权限（不开启可能无法进行定位）", "去开启", "取消", true,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            isCancelLocationAccessNoticeDialog = true;


                            // After opening the app's settings, this screen closes, so the user
                            // comes back to a fresh activity.
                            getAppDetailSettingIntent();

                            finish();
                        }

                        @Override
                        public void onNegativeClick(View view) {
                            locationAccessNoticeDialog.dismiss();
                            isCancelLocationAccessNoticeDialog = true;
                        }
                    });
            locationAccessNoticeDialog.show();
        }
    }

    /**
     * 显示/隐藏 布局
     *
     * @param view 要显示或隐藏的布局
     * @param show 是否显示
     */
    private void showLayout(ViewGroup view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);

        // The location panel brings the service type bar, the locate button and the bottom slide
        // panel along with it.
        if (view == linearSetlocation) {
            linearServiceType.setVisibility(show ? View.VISIBLE : View.GONE);
            imgAnimToCurrentPosition.setVisibility(show ? View.VISIBLE : View.GONE);
            slFirstPage.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        // The time row and its divider depend on serviceType only when the layout is shown. Hiding
        // leaves them as they were.
        if (view == linearPrecall && show) {
            linearSettimePrecall.setVisibility(serviceType == ServiceType.APPOINT ? View.VISIBLE : View.GONE);
            precallLine.setVisibility(serviceType == ServiceType.APPOINT ? View.VISIBLE : View.GONE);
        }
    }


    //判断乘车人保险不全
    private void showInsuranceNotcompleteDialog() {

        DialogUtil.build2BtnTitleDialog(this,
                getString(R.string.nocomplete_information_insurance),
                getString(R.string.purchase_insurance_needs_fil_insurance_information_improve),
                getString(R.string.cancel),
                getString(R.string.goto_improve),
                true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {

                    }

                    @Override
                    public void onNegativeClick(View view) {
                        Intent intent = EditCompanionActivity.newIntent(CarActivity.this,
                                true, 953, Constants.TravelerRole.CAR, currentInsuranceResponse, null, true);
                        // The result comes back under request code 100.
                        startActivityForResult(intent, 100);
                    }
                }).show();
    }


    @Override
    public void showTipList() {
        showTipListDialog(false);
    }

    private void showTipListDialog(boolean isIndicator) {
        if (mTipsListModel == null) {
            return;
        }

        List<Integer> mListdata = new ArrayList<>();
        for (int i = 0; i < mTipsListModel.getList().size(); i++) {
            if (tips <= mTipsListModel.getList().get(i)) {
                mListdata.add(mTipsListModel.getList().get(i));
            }
        }

        TipListDialog tipListDialog = new TipListDialog(this);
        tipListDialog.setCancelable(true);
        if (isIndicator) {
            // Only tips at or above the current amount are offered here, so an added tip cannot be
            // lowered. For example, with list [0, 5, 10] and tips 5, the choices are [5, 10].
            tipListDialog.setTipData(mListdata, tips > 0);
        } else {
            tipListDialog.setTipData(mTipsListModel.getList(), false);
        }

        tipListDialog.setConfirmTipsListener(new TipListDialog.confirmTipsListener() {
            @Override
            public void confirm(String tip) {
                //设置小费
                for (PreCarEstimateResult.PriceInfoBean bean : preCarTypeList) {
                    for (PreCarEstimateResult.PriceInfoBean.PriceListBean price : bean.getPrice_list()) {
                        // The tip is copied onto every price of every estimate so both adapters
                        // show it. preCarTypeList must be set before a tip is confirmed.
                        price.setTip(tip);
                    }
                }
                mCarVendorAdapter.notifyDataSetChanged();
                mCarAllTypeAdapter.notifyDataSetChanged();

                // The tip string must be a whole number, or parseInt throws.
                tips = Integer.parseInt(tip);

                initTipLayout(Integer.parseInt(tip));
                // Only the indicator mode sends the tip to the server. Otherwise it only changes
                // the local estimates.
                if (isIndicator) {
                    sendAddTip(tip);
                }
                tipListDialog.dismiss();
            }
        });
        tipListDialog.show();
    }

    /**
     * 等待上车中的加小费
     *
     * @param tip 小费金额
     */
    private void sendAddTip(String tip) {
        // Without an order id there is nothing to attach the tip to, so no request is sent.
        if (callCarOrder != null && !StringUtil.isEmpty(callCarOrder.getOrder_id())) {
            ApiRequestFactory.requestAddTip(this, callCarOrder.getOrder_id(), tip, new ApiRequestListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean response) {
                }

                @Override
                public void onFailure(long errorCode, String msg, @Nullable String exception) {
                    ToastUtil.show(CarActivity.this, msg);

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    private void initTipLayout(int tip) {
        // A tip of 0 hides the amount and unit and shows the "add" prompt.
        if (tip == 0) {
            tvTipMessage.setText("添加调度费");
            tvTipUnit.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
        } else {
            tvTipUnit.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            tvTipMessage.setText("已加调度费");
            tvTips.setText(String.valueOf(tip));
        }
    }


    @Override
    public void showAllCarTip() {
        showTipListDialog(false);
    }

    public enum ServiceType {
        IMMEDIATELY, APPOINT, AIRPORT_PICKUP, AIRPORT_DROPOFF
    }


    private class NewDrivingRouteOverlay extends DrivingRouteOverlay {
        public NewDrivingRouteOverlay(Context context, AMap amap, DrivePath drivePath, LatLonPoint latLonPoint, LatLonPoint latLonPoint2, List<LatLonPoint> latLonPoints) {
            super(context, amap, drivePath, latLonPoint, latLonPoint2, latLonPoints);
        }

        @Override
        protected int getDriveColor() {
            // Colour for the drawn driving route.
            return getResources().getColor(R.color.color_33BB6A);
        }
    }


}
