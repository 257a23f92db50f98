package com.talnelia.fenbeitong.ui.car;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.route.RouteSearch;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.api.RetryWithDelay;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.CarAllTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarForWaittingAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarVendorAdapter;
import com.talnelia.fenbeitong.ui.car.model.CallCarOrder;
import com.talnelia.fenbeitong.ui.car.model.MultipleListBean;
import com.talnelia.fenbeitong.ui.car.model.TakenInfo;
import com.talnelia.fenbeitong.ui.car.model.TipsListModel;
import com.talnelia.fenbeitong.ui.car.view.CallCarLineupInfoView;
import com.talnelia.fenbeitong.ui.car.view.CallCarTipsView;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.PaySuccessActivity;
import com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.slidebottom.SlideBottomLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarActivity extends BaseActivity implements AMapLocationListener,
        AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener,
        AMap.OnMyLocationChangeListener,
        TimePickerUtil.OnTimeSelectListener,
        CarAllTypeAdapter.AllCarVendorListener, CarVendorAdapter.CarVendorListener {
    Marker aboardLocationMarker;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    private CallCarOrder callCarOrder; // 当前订单信息
    private Marker carMarker;
    int carMultipleNum;
    private int carNum;
    private LatLng currentDriverLatLng;
    private NewDrivingRouteOverlay drivingRouteOverlay;
    @Bind(R.id.fl_loading)
    FrameLayout flLoading;
    @Bind(R.id.frame_top_info)
    FrameLayout frameTopInfo;
    private boolean has_person;
    @Bind(R.id.linear_carinfo)
    LinearLayout linearCarinfo;
    @Bind(R.id.linear_setlocation)
    LinearLayout linearSetlocation;
    @Bind(R.id.linear_tips)
    LinearLayout linearTips;
    @Bind(R.id.ll_show_waitting)
    LinearLayout llShowWatting;
    @Bind(R.id.look_order)
    TextView lookOrder;
    private CarForWaittingAdapter mCarForWaittingAdapter;
    private Marker mLocationMarker;
    private List<MultipleListBean> mMultipleList;
    private TipsListModel mTipsListModel;
    private Disposable onGoingDisposable; // 用车中状态信息订阅
    RouteSearch routeSearch;
    @Bind(R.id.sbl_waitting_layout)
    SlideBottomLayout sblWattingLayout;
    int secondNum;
    private TakenInfo takenInfo;
    private Disposable takenInfoDisposable; // 打车状态信息订阅
    @Bind(R.id.text_top_info)
    TextView textTopInfo;
    @Bind(R.id.tv_waitting_num)
    TextView tvWattingNum;
    @Bind(R.id.view_call_car_lineup)
    CallCarLineupInfoView viewCallCarLineup;
    @Bind(R.id.view_call_car_tips)
    CallCarTipsView viewCallCarTips;
    /**
     * Starts at 100, which is below every threshold tested in updateStatus (300, 350, 360, 400).
     * The first 350, 360, 400 or 410 update therefore counts as a fresh transition.
     */
    private int currentStatus = 100; // 当前状态
    boolean canRun = true;
    private boolean autoMoveCamera = false;
    private String tipping_enable;
    private int carCode;
    private int tips;
    private boolean isWaiting;
    private int currentVendorId;
    private int show_plan_path;
    private List<LatLng> mLatLngsOfPath;
    private boolean isCancalDrawLineDriveToPassenger;

    /**
     * canRun is set back to true before the request, so the next update can clear it again. On
     * success the waiting UI is shown and the taken-info subscription is restarted. On failure
     * only the server message is shown.
     */
    private void reCallCar(){
        canRun = true;
        ApiRequestFactory.reCallCar(this, callCarOrder.getOrder_id(), new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtil.show(CarActivity.this, getString(R.string.calling_car));
                waitForTakeOrder();
                rxTakenInfo();
            }

            @Override
            public void onFailure(long code, String message, String messageCode) {
                ToastUtil.show(CarActivity.this, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 停止订阅TakenInfo
     */
    private void stopTakenInfo() {
        // The subscription is created lazily, so it may be null. Checking isDisposed avoids a
        // second dispose.
        if (takenInfoDisposable != null && !takenInfoDisposable.isDisposed()) {
            takenInfoDisposable.dispose();
        }
    }

    /**
     * 停止订阅OnGoing
     */
    private void stopOnGoing() {
        // 停止订阅OnGoing
        if (onGoingDisposable != null && !onGoingDisposable.isDisposed()) {
            onGoingDisposable.dispose();
        }
    }

    /**
     * Not started for status 610. Any existing subscription is disposed first, so at most one
     * taken-info stream feeds updateStatus.
     */
    private void rxTakenInfo() {
        if (callCarOrder.getStatus() != 610) {
            // 开启订阅TakenInfo
            if (takenInfoDisposable != null && !takenInfoDisposable.isDisposed()) {
                takenInfoDisposable.dispose();
            }
            takenInfoDisposable = Observable.interval(0L, 5L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(aLong -> BusinessApi.getTakenInfo(callCarOrder.getOrder_id()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.schedulers.Schedulers.io()))
                    .retryWhen(new RetryWithDelay(30, 5000))
                    .takeUntil(takenInfo -> takenInfo.getStatus() != 300)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(takenInfo -> {
                        updateStatus(takenInfo, false);
                    }, throwable -> {
                        ToastUtil.show(getBaseContext(), throwable.getMessage());
                    });
            // Renders once right away with an empty TakenInfo. Because updateStatus always hides
            // the loading overlay first, the overlay goes away before the first server response.
            updateStatus(new TakenInfo(), false);
        }
    }

    /**
     * Unlike rxTakenInfo, this never replaces a live subscription. It starts one only when none
     * exists or the old one is disposed, so the repeated calls from the 350, 360, 400, 410 and 500
     * branches are harmless. Status 610 never starts it.
     */
    private void rxOnGoing() {
        if (callCarOrder.getStatus() != 610
                && (onGoingDisposable == null || onGoingDisposable.isDisposed())) {
            // 开启订阅OnGoing
            onGoingDisposable = Observable.interval(1L, 10L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(aLong -> BusinessApi.getOngoingOrder(callCarOrder.getOrder_id()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.schedulers.Schedulers.io()))
                    .retryWhen(new RetryWithDelay(30, 5000))
                    .takeUntil(takenInfo -> takenInfo.getStatus() != 400
                            && takenInfo.getStatus() != 410
                            && takenInfo.getStatus() != 350
                            && takenInfo.getStatus() != 360
                            && takenInfo.getStatus() != 500
                            && takenInfo.getStatus() != 600)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(takenInfo -> {
                        updateStatus(takenInfo, false);
                    }, throwable -> {
                        ToastUtil.show(CarActivity.this, "系统异常");
                        Log.e("rxongoing", String.valueOf(throwable.getMessage()));
                        // Any error that reaches here closes the screen after a toast.
                        finish(); // 系统异常 关闭页面
                    });
        }
    }
    /**
     * 更新页面显示
     * @param takenInfo
     */
    private void updateStatus(TakenInfo takenInfo, boolean isStatic) {
        // Every update, even an empty one, removes the loading overlay.
        flLoading.setVisibility(View.GONE);
        int status = takenInfo.getStatus();

        if(takenInfo.getSpec()!=null){
            carCode = takenInfo.getSpec().getId();
        }
        currentVendorId = takenInfo.getVendor_id();
        tips = takenInfo.getTipping();
        // The tips list is fetched once per screen, and only when the server sends a nonzero city
        // id.
        if(mTipsListModel==null&&takenInfo.getCity_id()!=0){
            initTipsList(String.valueOf(takenInfo.getCity_id()));
        }

        // 司机取消订单后重新派单
        if (takenInfo.getHas_reassign() == 1) {
            viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.DRIVER_CANCEL_ORDER_RECALL_CAR);
            callCarOrder.setOrder_id(takenInfo.getReassign_order_id());// 重新派单后的新orderId
            secondNum = 0; // 重新设置计数器
            // 停止订阅OnGoing
            if (onGoingDisposable != null && !onGoingDisposable.isDisposed()) {
                onGoingDisposable.dispose();
            }
            linearCarinfo.setVisibility(View.GONE);
            rxTakenInfo(); // 重新获取takeninfo

            if (routeSearch != null) {
                // Detaching the listener keeps a route search started for the previous order from
                // drawing on the map.
                routeSearch.setRouteSearchListener(null);
            }

        } else {

            if (status < 300) {
                sblWattingLayout.setVisibility(View.GONE);
                linearTips.setVisibility(View.GONE);
            } else if (status == 300) {// 等待接单
                waitForTakeOrder();
                if (drivingRouteOverlay != null) {
                    drivingRouteOverlay.removeFromMap();
                }
                if (carMarker != null) {
                    carMarker.remove();
                }
                if(takenInfo.getCar_multiple()!=null){
                carMultipleNum = takenInfo.getCar_multiple().getCar_multiple_num();
                // The listener removes itself on its first call, so the height is applied once
                // after layout. More than three car types caps the panel at 455; otherwise the
                // panel uses the measured height of the list. Returning true lets the draw
                // continue.
                llShowWatting.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        llShowWatting.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (carMultipleNum > 3) {
                            sblWattingLayout.setVisibilityHeight(455f);
                        } else {
                            sblWattingLayout.setVisibilityHeight(llShowWatting.getHeight());
                        }
                        return true;
                    }
                });
            }else{

                    currentVendorId=takenInfo.getVendor_id();
                    // With no multiple-car data, the count is 0, so the single-type branch below
                    // runs.
                    carMultipleNum = 0;
            }
                if (carMultipleNum > 1) {
                    if(aboardLocationMarker!=null){
                        aboardLocationMarker.hideInfoWindow();
                    }
                    sblWattingLayout.setVisibility(View.VISIBLE);
                    tvWattingNum.setText(takenInfo.getCar_multiple().getCar_multiple_num() + "\u79cd\u8f66");
                    if(!ListUtil.isEmpty(takenInfo.getCar_multiple().getMultiple_list())){
                        // The old entries are cleared before the new ones are added, so repeated
                        // polls do not duplicate rows.
                        if (!ListUtil.isEmpty(mMultipleList)) {
                            mMultipleList.clear();
                        }
                        mMultipleList.addAll(takenInfo.getCar_multiple().getMultiple_list());
                        mCarForWaittingAdapter.notifyDataSetChanged();
                    }
                } else {

                    // Tip controls appear only for spec id 50 and only when tipping_enable is "1".
                    if(takenInfo.getSpec().getId() == 50&&"1".equals(tipping_enable)){
                        linearTips.setVisibility(View.VISIBLE);
                        viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.TAXI_CAR_TIP);
                        if(tips==0){
                            if(takenInfo.getTipping()==0){
                                initTipLayout(0);
                            }else{
                                initTipLayout(takenInfo.getTipping());
                            }
                        }else{
                            initTipLayout(tips);
                        }
                    }
                    if(aboardLocationMarker!=null){
                        aboardLocationMarker.showInfoWindow();
                    }
                }
                carNum = takenInfo.getDriver_num();
            } else if (status == 311) {
                sblWattingLayout.setVisibility(View.GONE);
                linearTips.setVisibility(View.GONE);
                if(takenInfo.getSpec().getId() != 50){
                    showOrderTimeoutDialog();
                }
            } else if (status == 310) {
                sblWattingLayout.setVisibility(View.GONE);
                linearTips.setVisibility(View.GONE);
                ToastUtil.show(this, getString(R.string.order_cannel_already));
                initStatus();
            } else if (status == 350) {
                sblWattingLayout.setVisibility(View.GONE);
                linearTips.setVisibility(View.GONE);
                viewCallCarTips.setVisibility(View.GONE);
                showDriverInfo(takenInfo);
                rxOnGoing(); // 开启订阅OnGoing
                // True only on the first update that reaches 350 from a lower status. Later polls
                // with the same status only clear autoMoveCamera.
                if(currentStatus<350){
                    appointSuccess();
                    showDriverInfo(this.takenInfo);
                }else{
                    autoMoveCamera = false;

                }
            } else if (status == 360) {
                sblWattingLayout.setVisibility(View.GONE);
                linearTips.setVisibility(View.GONE);
                showDriverInfo(takenInfo);
                rxOnGoing(); // 开启订阅OnGoing
                if(currentStatus<360){
                    dispatchSuccess();
                }else{
                    autoMoveCamera = false;
                }
            } else if (status == 400) {
                isWaiting = true;
                sblWattingLayout.setVisibility(View.GONE);
                linearTips.setVisibility(View.GONE);
                rxOnGoing(); // 开启订阅OnGoing
                // Jumping straight into 400 from below 360 runs the arrival setup once. Later 400
                // updates only move the driver on the map.
                if (currentStatus < 360) {
                    waitForArrived(takenInfo);
                    notifyCarArrive(takenInfo, getString(R.string.call_car_success),
                            getString(R.string.wait_for_arrivied), true);
                } else {
                    autoMoveCamera = false;
                    if(getVisible()){
                        actionbarTitle.setText(R.string.wait_for_arrvied);
                        showLayout(linearSetlocation, false);
                        currentDriverLatLng = new LatLng(Double.valueOf(takenInfo.getDlat()), Double.valueOf(takenInfo.getDlng()));
                        // Each 400 update appends the current driver position, so this path grows
                        // by one point per poll.
                        mLatLngsOfPath.add(currentDriverLatLng);
                        // When the flag is set, neither the route nor the car marker is drawn.
                        // Otherwise show_plan_path 1 draws the route and any other value draws
                        // only the car marker.
                        if (!isCancalDrawLineDriveToPassenger) {
                            if (show_plan_path == 1) {
                                drawLineDriveToPassenger(currentDriverLatLng);
                            } else {
                                showCarMarker(currentDriverLatLng);
                            }
                        }
                    }
                    if (takenInfo.isIs_reassign()) {
                        viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.DRIVER_NOT_ARRIVED_ARRANGE_DRIVER);//司机未到达 重新安排司机
                    } else {
                        viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.DRIVER_WAITTING);
                    }
                }
            } else if (status == 410) {
                sblWattingLayout.setVisibility(View.GONE);
                rxOnGoing(); // 开启订阅OnGoing
                // The arrival setup runs only when 410 follows a status below 400. After that, the
                // route is removed and the arrival notice is shown.
                if (currentStatus < 400) {
                    waitForArrived(takenInfo);
                } else {
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    if (carMarker != null) {
                        carMarker.hideInfoWindow();
                    }
                    autoMoveCamera = false;

                    if(getVisible()){
                        actionbarTitle.setText(getString(R.string.driver_is_arrivied));
                        notifyCarArrive(null, getString(R.string.driver_is_arrivied), getString(R.string.driver_is_arrived_please_goto_destination), false);
                    }

                }
                showCarMarker(new LatLng(Double.valueOf(takenInfo.getDlat()), Double.valueOf(takenInfo.getDlng())));
                if(takenInfo.getSpec().getId()==50){
                    viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.TAXI_CAR_DRIVER_HAS_ARRIVED_DESIGNATED_POSITION);
                    viewCallCarTips.setWaittingTime(takenInfo.getDriver_wait_time());
                }else{

                    viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.DRIVER_HAS_ARRIVED_DESIGNATED_POSITION); // 司机已到达指定位置了
                }
            } else if (status == 500) {// 行程已经开始
                sblWattingLayout.setVisibility(View.GONE);
                if (carMarker != null) {
                    carMarker.hideInfoWindow();
                }
                rxOnGoing(); // 开启订阅OnGoing
                cancelNotify(); // 去掉通知
                autoMoveCamera = false;

                if(getVisible()){

                    // 显示订单状态栏 - 行程已开始
                    actionbarTitle.setText(R.string.ongoing);
                    setRightTitle("");
                    if (takenInfo.getSpec().getId() == 50) {
                        setRightTitle("行程申诉");
                        viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.THE_DIDA_BEGINS_FASTEN_YOUR_SEAT_BELTS);
                    } else {
                        viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.THE_JOURNEY_BEGINS_FASTEN_YOUR_SEAT_BELTS);
                    }
                    showCarMarker(new LatLng(Double.valueOf(takenInfo.getDlat()), Double.valueOf(takenInfo.getDlng())));

                }

                mLocationMarker.remove();
            } else if (status == 600) {// 结束行程
                sblWattingLayout.setVisibility(View.GONE);
                cancelNotify();
                actionbarTitle.setText(R.string.end_of_stroke);
                setRightTitle("");

                if (has_person) {
                    lookOrder.setVisibility(View.GONE);
                    viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.END_OF_THE_TRIP_PAYMENT_OF_NEW);
                } else {
                    lookOrder.setVisibility(View.GONE);
                    viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.END_OF_THE_TRIP_PAYMENT_OF);
                }

            } else if (status == 690) {
                sblWattingLayout.setVisibility(View.GONE);
                cancelNotify();
                // Requests tagged with these names are cancelled before the screen is left, so no
                // late response arrives for a finished activity.
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                // finish does not destroy the activity at once, so the startActivity call below
                // still runs from this context.
                finish();

                startActivity(CarCashierActivity.actIntent(this,
                        callCarOrder.getOrder_id()));

                viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.END_OF_THE_TRIP_PAYMENT_OF);
            } else if (status == 691) {
                sblWattingLayout.setVisibility(View.GONE);
                cancelNotify();
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                actionbarTitle.setText(R.string.end_of_stroke);
                setRightTitle("");

                finish();
                startActivity(PrivateCashierV2Activity.newIntent(this,
                        Constants.ProductType.CAR.getCode(),
                        callCarOrder.getOrder_id()));

                viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.END_OF_THE_TRIP_PAYMENT_OF);
            } else if (status == 610) { //已取消
                sblWattingLayout.setVisibility(View.GONE);
                cancelNotify();
                setRightTitle("");

                ToastUtil.show(this, getString(R.string.order_cannel_already));

                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");

                // startOrderDetailAct also finishes this activity, so the detail screen replaces
                // it.
                startOrderDetailAct(callCarOrder.getOrder_id() + "");
            } else if (status == 700) {
                sblWattingLayout.setVisibility(View.GONE);
                cancelNotify();
                finish();
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");

                // has_person decides whether the success screen is opened with the public trip
                // purpose code or without one.
                if (has_person) {
                    startActivity(PaySuccessActivity.buildIntent(this,
                            Constants.ProductType.CAR.getCode(),
                            callCarOrder.getOrder_id()));
                } else {
                    startActivity(PaySuccessActivity.buildIntentWithOrderType(this,
                            Constants.ProductType.CAR.getCode(),
                            callCarOrder.getOrder_id(),
                            Constants.TripPurpose.PUBLIC.getCode()));
                }
            }
            // Tests the status from before this update. Once the previous status was anything but
            // 300, canRun stays false until reCallCar sets it again.
            if (currentStatus != 300) {
                canRun = false;
            }

            if (takenInfo.getDriver_info() != null) {
                showDriverInfo(takenInfo);
            }
            // This passes the field, not the parameter. showTopInfo handles a null value by hiding
            // the banner.
            showTopInfo(this.takenInfo);
            // currentStatus is updated only after all the branches above, so every currentStatus
            // check in them compares against the previous update's status. Moving this line
            // earlier would stop the first-entry branches (appointSuccess, dispatchSuccess,
            // waitForArrived) from ever running.
            currentStatus = takenInfo.getStatus();
            // The lineup view shows only while waiting (300) and only when is_lineup is 1. Every
            // other status hides it together with the waiting panel.
            if(status==300){
                if (takenInfo.isIs_reassign()) {
                    viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.DRIVER_CANCEL_ORDER_RECALL_CAR);
                }
                if(takenInfo.getLineup_info()!=null && 1==takenInfo.getLineup_info().getIs_lineup()){
                    viewCallCarLineup.setLineupRank(takenInfo.getLineup_info().getRanking());
                    viewCallCarLineup.setLineupTime(takenInfo.getLineup_info().getWait_time());
                    viewCallCarLineup.setVisibility(View.VISIBLE);
                }else{
                    viewCallCarLineup.setVisibility(View.GONE);
                }
            }else{

                sblWattingLayout.setVisibility(View.GONE);
                viewCallCarLineup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null TakenInfo or an empty description hides the top banner. Otherwise the banner shows
     * the description text.
     */
    private void showTopInfo(TakenInfo takenInfo) {
        if (takenInfo == null) {
            frameTopInfo.setVisibility(View.GONE);
            return;
        }
        if(StringUtil.isEmpty(takenInfo.getDescription())){
            frameTopInfo.setVisibility(View.GONE);
        }else{
            frameTopInfo.setVisibility(View.VISIBLE);
            textTopInfo.setText(takenInfo.getDescription());

        }
    }

    /**
     * The detail screen is started first and then this one is finished, so going back does not
     * return here.
     */
    private void startOrderDetailAct(String orderId) {
        startActivity(new Intent(this, CarOrderDetailActivity.class).putExtra("order_id", orderId));
        finish();
    }
}
