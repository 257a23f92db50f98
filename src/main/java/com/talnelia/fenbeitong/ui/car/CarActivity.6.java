package com.talnelia.fenbeitong.ui.car;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.LatlngUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.CarAllTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarVendorAdapter;
import com.talnelia.fenbeitong.ui.car.model.CallCarOrder;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;
import com.talnelia.fenbeitong.ui.car.model.TakenInfo;
import com.talnelia.fenbeitong.ui.order.CarOrderActivity;
import com.talnelia.fenbeitong.ui.order.model.CarOrder;
import com.talnelia.fenbeitong.ui.order.model.CarOrderDetail;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

// Car-hailing screen: ongoing and taken order states, the map markers for the pickup and
// destination points, the driver's car marker and the status layouts.
public class CarActivity extends BaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener,
        AMap.OnInfoWindowClickListener, AMap.OnMyLocationChangeListener, TimePickerUtil.OnTimeSelectListener,
        CarAllTypeAdapter.AllCarVendorListener, CarVendorAdapter.CarVendorListener {

    private AMap aMap;
    Location aboardLocation;
    Marker aboardLocationMarker;
    private Text aboardLocationText;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    private double angleDeg;
    private CallCarOrder callCarOrder;
    private boolean autoMoveCamera = false;

    private Marker carMarker;
    private int carNum;
    private Location destinationLocation;
    private Marker destinationLocationMarker;
    private Text destinationLocationText;
    private TextView distance;
    @Bind(R.id.frame_top_info)
    FrameLayout frameTopInfo;
    @Bind(R.id.img_location)
    ImageView imgLocation;
    @Bind(R.id.linear_carinfo)
    LinearLayout linearCarinfo;
    @Bind(R.id.linear_location_desc)
    LinearLayout linearLocationDesc;
    @Bind(R.id.linear_precall)
    LinearLayout linearPrecall;
    @Bind(R.id.linear_setlocation)
    LinearLayout linearSetlocation;
    @Bind(R.id.linear_tips)
    LinearLayout linearTips;
    private CarVendorAdapter mCarVendorAdapter;
    private CarTypeAdapter mCarTypeAdapter;
    private CarAllTypeAdapter mCarAllTypeAdapter;
    private List<PreCarEstimateResult.PriceInfoBean.PriceListBean> callCarList;
    private List<PreCarEstimateResult.PriceInfoBean.PriceListBean> mVendorChooseList;
    private List<PreCarEstimateResult.PriceInfoBean> preCarTypeList;
    int secondNum;
    private Location startLocation;
    @Bind(R.id.text_aboard_top)
    TextView textAboardTop;
    @Bind(R.id.text_destination)
    TextView textDestination;
    @Bind(R.id.text_destination_top)
    TextView textDestinationTop;
    @Bind(R.id.text_top_info)
    TextView textTopInfo;

    /**
     * Both the pickup and destination markers are drawn at this display level.
     */
    private int othersDisplayLevel = 0;
    /**
     * 100 is the value initStatus restores. preCallCar sets 200, and gotoOrder copies the status
     * of an existing order.
     */
    private int currentStatus = 100;
    private Location lockAboardLocation;

    private boolean has_person;
    private boolean isFromOrderDetail;
    Timer timer;
    TimerTask timerTask;

    private void hasOrderOnTheWay() {
        ApiRequestFactory.onGoingOrder(this, new ApiRequestListener<OnGoingOrder>() {
            @Override
            public void onSuccess(final OnGoingOrder onGoingOrder) {
                // A has_on of exactly 1 opens that single order, either directly when coming from
                // order detail or after the dialog. Values above 1 offer the order list instead.
                // Zero or less does nothing.
                if (onGoingOrder.getHas_on() == 1) {

                    if (isFromOrderDetail) {
                        gotoOrder(onGoingOrder.getOrder());
                    } else {
                        // Skips the dialog while the activity is finishing. Android cannot show a
                        // dialog on a window that is being torn down.
                        if (!isFinishing()) {
                            DialogUtil.build2BtnDialog(CarActivity.this,
                                    getString(R.string.already_has_order_ongoin_new),
                                    getString(R.string.go_on_call_car), getString(R.string.enter_order_new), false,
                                    new DialogUtil.DialogListener2Btn() {
                                        @Override
                                        public void onPositiveClick(View view) {
                                        }

                                        @Override
                                        public void onNegativeClick(View view) {
                                            gotoOrder(onGoingOrder.getOrder());
                                        }
                                    }).show();
                        }
                    }
                } else if (onGoingOrder.getHas_on() > 1) {
                    DialogUtil.build2BtnDialog(CarActivity.this, getString(R.string.already_has_order_ongoin_new),
                            getString(R.string.go_on_call_car), getString(R.string.enter_order_new), false,
                            new DialogUtil.DialogListener2Btn() {
                                @Override
                                public void onPositiveClick(View view) {
                                }

                                @Override
                                public void onNegativeClick(View view) {
                                    // This screen is finished before the order list opens, so
                                    // going back from the list does not return here.
                                    finish();

                                    startActivity(new Intent(CarActivity.this, CarOrderActivity.class)
                                            .putExtra("order_search_category", 2)
                                            .putExtra("extra_key_car_activity", true));
                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(long code, String message, String data) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void gotoOrder(CarOrder order) {

        linearLocationDesc.setVisibility(View.GONE);
        imgLocation.setVisibility(View.GONE);

        callCarOrder = new CallCarOrder();
        callCarOrder.setOrder_id(order.getOrder_id());

        aboardLocation = new Location();
        startLocation = new Location();

        // An exception anywhere in this block is swallowed and stops the copy at that point.
        // Fields after the failing call keep their earlier values, including currentStatus and
        // secondNum.
        try {
            aboardLocation.setLat(order.getDeparture_lat());
            aboardLocation.setLng(order.getDeparture_lng());
            aboardLocation.setDisplayname(order.getDeparture_name());
            startLocation.setLat(order.getDeparture_lat());
            startLocation.setLng(order.getDeparture_lng());
            startLocation.setDisplayname(order.getDeparture_name());

            destinationLocation = new Location();
            destinationLocation.setLat(order.getArrival_place().getTlat());
            destinationLocation.setLng(order.getArrival_place().getTlng());
            destinationLocation.setDisplayname(order.getArrival_name());
            currentStatus = order.getStatus();
            // Taken from the order's wait duration, and reset to 0 by initStatus.
            secondNum = order.getWait_duration();
        } catch (Exception e) {
        }

        // Each branch below reads the status from the order itself, so it still runs when the copy
        // above stopped part way. Every branch except the default cancels requests tagged
        // "polling_takeninfo" and "polling_ongoing" before calling rxTakenInfo, so requests left
        // from an earlier state are dropped first.
        switch (order.getStatus()) {
            case 300:
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");


                waitForTakeOrder();


                rxTakenInfo();
                showAboardWindow();
                showDestinationWindow();
                twoPointScale();
                break;
            case 350:
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                ToastUtil.show(this, "请稍后，正在获取订单信息");
                rxOnGoing();
                rxTakenInfo();
                appointSuccess();
                showAboardWindow();
                showDestinationWindow();
                twoPointScale();
                break;
            case 360:
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                ToastUtil.show(this, "请稍后，正在获取订单信息");
                rxOnGoing();
                rxTakenInfo();
                dispatchSuccess();
                showAboardWindow();
                showDestinationWindow();
                twoPointScale();
                break;
            case 400:
                // This branch, unlike the others, does not call twoPointScale. It also leaves the
                // camera to follow no points automatically.
                autoMoveCamera = false;
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                showLayout(linearSetlocation, false);
                actionbarTitle.setText(R.string.wait_for_arrvied);
                setRightTitle(getString(R.string.cancel_car));
                rxTakenInfo();
                showAboardWindow();
                showDestinationWindow();
                break;
            case 410:
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                showLayout(linearSetlocation, false);
                showAboardWindow();
                showDestinationWindow();
                twoPointScale();
                actionbarTitle.setText(R.string.driver_is_arrivied);
                setRightTitle(getString(R.string.cancel_car));
                rxTakenInfo();
                break;
            case 500:
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                showLayout(linearSetlocation, false);
                actionbarTitle.setText(R.string.ongoing);
                // The extra menu title appears only when the order's spec is present and its id is
                // 50.
                if (order.getSpec() != null && order.getSpec().getId() == 50) {
                    setRightTitle("行程申诉");
                }
                rxTakenInfo();
                rxOnGoing();
                showAboardWindow();
                showDestinationWindow();
                twoPointScale();
                break;
            default:
                break;
        }

    }

    private void initStatus() {
        showLayout(linearSetlocation, true);
        showLayout(linearPrecall, false);
        removeAboardDestinationMarker();
        linearCarinfo.setVisibility(View.GONE);
        OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
        OkHttpUtils.getInstance().cancelTag("polling_ongoing");
        // Returns to the initial status 100, the same value currentStatus starts with. Any
        // destination and pending wait or car counters are dropped.
        currentStatus = 100;
        destinationLocation = null;
        textDestination.setText(R.string.please_input_destination);
        linearLocationDesc.setVisibility(View.VISIBLE);
        imgLocation.setVisibility(View.VISIBLE);
        if (has_person) {
            setRightTitle("");
            actionbarTitle.setText("打车");
        } else {
            setRightTitle("我的权限");
            actionbarTitle.setText(R.string.company_car);
        }
        secondNum = 0;
        carNum = 0;
        autoMoveCamera = true;

        textAboardTop.setText("出发地");
        textDestinationTop.setText("目的地");

        frameTopInfo.setVisibility(View.GONE);
        textTopInfo.setText("");

        // The lists are emptied in place rather than replaced, then every adapter that exists is
        // told to redraw. Null or empty lists are left as they are.
        if (!ListUtil.isEmpty(mVendorChooseList)) {
            mVendorChooseList.clear();
        }
        if (!ListUtil.isEmpty(preCarTypeList)) {
            preCarTypeList.clear();
        }
        if (!ListUtil.isEmpty(callCarList)) {
            callCarList.clear();
        }
        if (mCarTypeAdapter != null) {
            mCarTypeAdapter.notifyDataSetChanged();
        }
        if (mCarVendorAdapter != null) {
            mCarVendorAdapter.notifyDataSetChanged();
        }

        if (mCarAllTypeAdapter != null) {
            mCarAllTypeAdapter.notifyDataSetChanged();
        }

    }

    private void preCallCar() {
        // Runs only when both the pickup and the destination are known. Otherwise nothing changes,
        // including currentStatus.
        if (aboardLocation != null && destinationLocation != null) {
            autoMoveCamera = false;
            showLayout(linearSetlocation, false);
            showLayout(linearPrecall, true);
            linearLocationDesc.setVisibility(View.GONE);
            imgLocation.setVisibility(View.GONE);
            getCost();
            currentStatus = 200;
            if (has_person) {
                setRightTitle("");
            } else {
                setRightTitle("我的权限");
            }
        }

    }



    private void callCarAgain(CarOrderDetail carOrder) {
        aboardLocation = new Location();
        destinationLocation = new Location();

        aboardLocation.setDisplayname(carOrder.getDeparture_place().getName());
        aboardLocation.setLat(carOrder.getDeparture_place().getDlat());
        aboardLocation.setLng(carOrder.getDeparture_place().getDlng());
        aboardLocation.setAddress(carOrder.getDeparture_place().getAddress());
        destinationLocation.setDisplayname(carOrder.getArrival_place().getName());
        destinationLocation.setLat(carOrder.getArrival_place().getTlat());
        destinationLocation.setLng(carOrder.getArrival_place().getTlng());
        destinationLocation.setAddress(carOrder.getArrival_place().getAddress());

        preCallCar();

        showAboardWindow();
        showDestinationWindow();
        autoMoveCamera = false;
        // startLocation becomes the same object as aboardLocation, not a copy, so later changes to
        // one show in the other. gotoOrder instead gives them separate objects.
        startLocation = aboardLocation;
    }

    /**
     * Set to false once an order reaches a later state. waitForTakeOrder sets it back to true only
     * when scheduling the timer fails.
     */
    boolean canRun = true;

    private void waitForTakeOrder() {

        autoMoveCamera = false;
        try {
            // Starts the timer task at once and then repeats it every 1000 ms. Timer.schedule
            // throws IllegalStateException when the task was already scheduled or the timer was
            // cancelled. In that case canRun is set back to true and the rest of the method still
            // runs.
            timer.schedule(timerTask, 0, 1000);
        } catch (Exception e) {
            canRun = true;
        }

        if (getVisible()) {
            showLayout(linearSetlocation, false);
            showLayout(linearPrecall, false);

            actionbarTitle.setText(R.string.wait_for_response);
            setRightTitle(getString(R.string.cancel_car));
        }
    }

    /**
     * The state fields are reset even when the screen is hidden. Only the layout and title changes
     * wait for getVisible().
     */
    private void appointSuccess() {
        canRun = false;
        carNum = 0;
        autoMoveCamera = false;

        if (getVisible()) {
            showLayout(linearSetlocation, false);
            showLayout(linearPrecall, false);
            if (aboardLocationMarker != null) {
                aboardLocationMarker.hideInfoWindow();
            }

            setRightTitle(getString(R.string.cancel_car));
            actionbarTitle.setText("预约成功");
        }
    }
    private void dispatchSuccess() {
        canRun = false;
        carNum = 0;
        autoMoveCamera = false;

        if (getVisible()) {
            showLayout(linearSetlocation, false);
            showLayout(linearPrecall, false);
            if (aboardLocationMarker != null) {
                aboardLocationMarker.hideInfoWindow();
            }

            setRightTitle(getString(R.string.cancel_car));
            actionbarTitle.setText("派单成功");
        }
    }

    /**
     * The tips panel is hidden whether or not the screen is visible. The driver info and car
     * marker are shown only when it is.
     */
    private void waitForArrived(TakenInfo takenInfo) {
        linearTips.setVisibility(View.GONE);
        canRun = false;
        carNum = 0;
        autoMoveCamera = false;

        if (getVisible()) {
            showLayout(linearSetlocation, false);
            showLayout(linearPrecall, false);
            if (aboardLocationMarker != null) {
                aboardLocationMarker.hideInfoWindow();
            }

            setRightTitle(getString(R.string.cancel_car));
            actionbarTitle.setText(R.string.wait_for_arrvied);

            showDriverInfo(takenInfo);
            // The driver coordinates go through Double.valueOf before they become a map position.
            showCarMarker(new LatLng(Double.valueOf(takenInfo.getDriver_info().getDlat()), Double.valueOf(takenInfo.getDriver_info().getDlng())));
        }
    }


    private void showCarMarker(LatLng next) {
        // The camera moves to the point before the zero-latitude check, so it moves even when no
        // marker is drawn.
        moveCamera(next, true);
        if (next.latitude == 0 || next.latitude == 0) {
            return;
        }
        // The first known position creates the marker in place. Later positions go through
        // carMarkerRotate, so the marker is animated and never jumps.
        if (carMarker == null) {
            carMarker = aMap.addMarker(new MarkerOptions().position(next).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_use)));
            carMarker.setPosition(next);
        } else {
            carMarkerRotate(next);
        }
    }

    // Short moves (10-15 m) only slide the marker; longer ones also turn it toward the new point.
    private void carMarkerRotate(LatLng next) {
        LatLng last = carMarker.getPosition();
        if (last.latitude == 0 || last.latitude == 0) {
            return;
        }
        double distance = LatlngUtil.getDistance(last.latitude, last.longitude, next.latitude, next.longitude);
        // A move of 10 or less does nothing: the marker keeps its old position and angle. A move
        // above 10 but under 15 only slides the marker and keeps its current angle.
        if (distance < 15 && distance > 10) {
            carMarker.setAnimation(carMarkerTranslate(next));
            carMarker.startAnimation();
        } else if (distance >= 15) {
            double degree = LatlngUtil.getAngle(new LatlngUtil.MyLatLng(last.longitude, last.latitude), new LatlngUtil.MyLatLng(next.longitude, next.latitude));
            // A NaN angle leaves the marker where it is, with no slide and no turn.
            if (Double.isNaN(degree)) {
                return;
            }
            angleDeg = degree;

            carMarker.setAnimation(carMarkerTranslate(next));
            // The angle is reset to 0 before the new one is set, and the new one is the negated
            // result of getAngle. angleDeg keeps the value before that negation.
            carMarker.setRotateAngle(0);
            carMarker.setRotateAngle((float) -degree);
            carMarker.startAnimation();
        }
    }

    private com.amap.api.maps.model.animation.Animation carMarkerTranslate(LatLng next) {
        TranslateAnimation animation = new TranslateAnimation(next);
        // Each step glides over 20 000 ms and slows down toward the end. A new target set while a
        // glide is running replaces that animation.
        animation.setDuration(20000);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;

    }


    private void hideCarMarker() {
        if (carMarker != null) {
            carMarker.remove();
        }
    }


    private void showAboardWindow() {
        // A separate copy of the pickup point, taken before the map objects are touched. Later
        // changes made through aboardLocation do not reach lockAboardLocation.
        lockAboardLocation = new Location();
        // aboardLocation must be non-null here, because it is read before the null check further
        // down.
        lockAboardLocation.setAddress(aboardLocation.getAddress());
        lockAboardLocation.setDisplayname(aboardLocation.getDisplayname());
        lockAboardLocation.setLat(aboardLocation.getLat());
        lockAboardLocation.setLng(aboardLocation.getLng());

        // The marker and its label are reused only when both exist. Otherwise both are created
        // again with the shared othersDisplayLevel and a bold, transparent-background label.
        if (aboardLocationMarker != null && aboardLocationText != null) {
            aboardLocationMarker.setPosition(new LatLng(aboardLocation.getLat(), aboardLocation.getLng()));
            aboardLocationText.setPosition(new LatLng(aboardLocation.getLat(), aboardLocation.getLng()));
            aboardLocationText.setText(addBlackSpace(aboardLocation.getDisplayname()));
        } else {
            aboardLocationMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(aboardLocation.getLat(), aboardLocation.getLng()))
                    .displayLevel(othersDisplayLevel)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_departure_new)));
            aboardLocationText = aMap.addText(new TextOptions().position(new LatLng(aboardLocation.getLat(), aboardLocation.getLng()))
                    .align(1, 16)
                    .backgroundColor(Color.parseColor("#00000000"))
                    .text(addBlackSpace(aboardLocation.getDisplayname()))
                    .fontSize(38));
            aboardLocationText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (aboardLocation != null) {
            aboardLocationMarker.setTitle("上车位置");
            aboardLocationMarker.setSnippet(aboardLocation.getDisplayname());
            textAboardTop.setText(aboardLocation.getDisplayname());
        }
        if (destinationLocation != null) {
            textDestinationTop.setText(destinationLocation.getDisplayname());
        }
        // The runnable reads aboardLocationMarker when it fires, 500 ms later. It shows the info
        // window on whichever marker the field holds at that moment.
        DeviceInfo.getHandler().postDelayed(() -> {
            aboardLocationMarker.showInfoWindow();
        }, 500);
    }

    private void showDestinationWindow() {
        if (destinationLocation != null) {
            // Only the marker is checked. The label is assumed to exist whenever the marker does,
            // because both are created together.
            if (destinationLocationMarker == null) {

                destinationLocationMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(destinationLocation.getLat(), destinationLocation.getLng()))
                        .displayLevel(othersDisplayLevel)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_destination_new)));
                destinationLocationMarker.setDisplayLevel(othersDisplayLevel);
                destinationLocationText = aMap.addText(new TextOptions().position(new LatLng(destinationLocation.getLat(), destinationLocation.getLng()))
                        .align(1, 16)
                        .backgroundColor(Color.parseColor("#00000000"))
                        .text(addBlackSpace(destinationLocation.getDisplayname()))
                        .fontSize(38));
                destinationLocationText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                destinationLocationMarker.setPosition(new LatLng(destinationLocation.getLat(), destinationLocation.getLng()));
                destinationLocationText.setPosition(new LatLng(destinationLocation.getLat(), destinationLocation.getLng()));
                destinationLocationText.setText(addBlackSpace(destinationLocation.getDisplayname()));
            }
            destinationLocationMarker.setTitle("目的地");

        }
    }

}
