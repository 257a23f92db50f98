package com.talnelia.fenbeitong.ui.car;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.CarAllTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarVendorAdapter;
import com.talnelia.fenbeitong.ui.car.model.CallCarOrder;
import com.talnelia.fenbeitong.ui.car.model.CancelCarInfo;
import com.talnelia.fenbeitong.ui.car.model.DriverInfo;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.TakenInfo;
import com.talnelia.fenbeitong.ui.car.view.CallCarLineupInfoView;
import com.talnelia.fenbeitong.ui.car.view.CallCarTipsView;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.slidebottom.SlideBottomLayout;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 打车页面
 */
public class CarActivity extends BaseActivity implements  AMapLocationListener, AMap.OnCameraChangeListener,AMap.OnInfoWindowClickListener,
        AMap.OnMyLocationChangeListener,TimePickerUtil.OnTimeSelectListener,CarAllTypeAdapter.AllCarVendorListener,CarVendorAdapter.CarVendorListener {
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.passenger_name)
    TextView passengerNameText;
    @Bind(R.id.passenger_name_call)
    TextView passenger_name_call;
    @Bind(R.id.drawee_avatar)
    ImageView draweeAvatar;
    @Bind(R.id.text_driver_name)
    TextView textDriverName;
    @Bind(R.id.text_car_number)
    TextView textCarNumber;
    @Bind(R.id.text_car_type)
    TextView textCarType;
    @Bind(R.id.car_type_name)
    TextView carTypeName;
    @Bind(R.id.car_type)
    TextView car_type;
    @Bind(R.id.car_color)
    TextView carColor;
    @Bind(R.id.text_car_color)
    TextView textCarColor;

    @Bind(R.id.date_info)
    TextView dateInfo;

    @Bind(R.id.sbl_waitting_layout)
    SlideBottomLayout sblWattingLayout;
    @Bind(R.id.linear_tips)
    LinearLayout linearTips;
    @Bind(R.id.fl_loading)
    FrameLayout flLoading;
    @Bind(R.id.linear_carinfo)
    LinearLayout linearCarinfo;
    @Bind(R.id.text_vendor_name_carinfo)
    TextView textVendorNameCarinfo;
    @Bind(R.id.vendor_name_carinfo)
    TextView vendorNameCarinfo;
    @Bind(R.id.icon_vendor_carinfo)
    ImageView iconVendorCarInfo;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.linear_carinfo_appoint)
    LinearLayout linearCarInfoAppoint;
    @Bind(R.id.text_appoint_info)
    TextView textViewAppointInfo;
    @Bind(R.id.ll_appointment)
    LinearLayout llApointment;
    @Bind(R.id.rl_driverinfo)
    RelativeLayout rlDriverinfo;
    @Bind(R.id.linear_carinfo_immediately)
    LinearLayout linearCarinfoImmediately;

    @Bind(R.id.view_text_car_type_circle)
    View viewTextCarTypeCircle;

    @Bind(R.id.view_text_car_color_circle)
    View viewTextCarColorCircle;

    /**
     * Starts at 100. onBackPressed treats only 200 differently.
     */
    private int currentStatus = 100;
    int secondNum;
    private int carNum;
    boolean canRun = true;

    private LatLonPoint end;
    private LatLonPoint start;
    RouteSearch routeSearch;
    private CallCarOrder callCarOrder;
    private String phoneNumber;

    private Insurance carInsurance;

    @Bind(R.id.icon_vendor_going)
    ImageView iconVendorGoing;

    @Bind(R.id.view_call_car_lineup)
    CallCarLineupInfoView viewCallCarLineup;
    @Bind(R.id.view_call_car_tips)
    CallCarTipsView viewCallCarTips;
    private TakenInfo takenInfo;

    private OperationInfo info;
    private List<LatLng> mLatLngsOfPath;
    private Location startLocation;

    /**
     * Three-button cancel dialog. Button 1 opens the rules page, button 2 cancels without
     * accepting a fee, and button 3 only closes the dialog.
     */
    private void showYidaoCancelDialog() {
        DialogUtil.DialogListener3Btn dialogListener3Btn =
                new DialogUtil.DialogListener3Btn() {
                    @Override
                    public void onBtn1Click(View v) {
                        startActivity(WebAtivity.newIntent(CarActivity.this,
                                "易到用车", "https://static.example/yidao.html"));
                    }

                    @Override
                    public void onBtn2Click(View v) {
                        cancelCar(false);
                    }

                    @Override
                    public void onBtn3Click(View v) {
                    }
                };

        DialogUtil.build2Btn4YidaoWhithClickDialog(CarActivity.this, false, dialogListener3Btn).show();
    }

    /**
     * The result comes back with request code 109, so onActivityResult must match that code.
     */
    private void startOrderDetailActForResult(String orderId) {
        startActivityForResult(new Intent(this, CarOrderDetailActivity.class)
                .putExtra("order_id", orderId),
                109);
    }

    /**
     * Same button layout as the other vendor dialog, with its own rules page and dialog builder.
     */
    private void showDidaCancelDialog() {
        DialogUtil.DialogListener3Btn dialogListener3Btn =
                new DialogUtil.DialogListener3Btn() {
                    @Override
                    public void onBtn1Click(View v) {
                        Log.v("dev", "查看规则");
                        startActivity(WebAtivity.newIntent(CarActivity.this,
                                "嘀嗒出租车", "https://static.example/didaTaxi.html"));
                    }

                    @Override
                    public void onBtn2Click(View v) {
                        cancelCar(false);
                    }

                    @Override
                    public void onBtn3Click(View v) {
                    }
                };

        DialogUtil.build2BtnTitleWhithClickDialog(CarActivity.this, false, dialogListener3Btn).show();
    }


    /**
     * The positive button cancels without accepting a fee. The negative button keeps the order.
     */
    private void showCancelDialog() {
        String title = getString(R.string.cancel_dialog_title);
        DialogUtil.DialogListener2Btn dialogListener2Btn = new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View view) {
                cancelCar(false);
            }

            @Override
            public void onNegativeClick(View view) {

            }
        };

        DialogUtil.build2BtnDialog(this, title, "确认取消", "继续用车", true, dialogListener2Btn).show();
    }


    /**
     * 显示司机信息布局
     */
    private void showDriverInfo(TakenInfo takenInfo) {
        if (takenInfo != null) {
            sblWattingLayout.setVisibility(View.GONE);
            linearTips.setVisibility(View.GONE);

            DriverInfo driverInfo = takenInfo.getDriver_info();
            if (driverInfo != null) {
                linearCarinfo.setVisibility(View.VISIBLE);
                linearCarInfoAppoint.setVisibility(View.GONE);
                llApointment.setVisibility(View.GONE);
                rlDriverinfo.setVisibility(View.VISIBLE);
                linearCarinfoImmediately.setVisibility(View.VISIBLE);
                phoneNumber = driverInfo.getDriver_phone();
                textDriverName.setText(driverInfo.getDriver_name());
                textCarNumber.setText(driverInfo.getDriver_card());
                carTypeName.setText(driverInfo.getDriver_car_type());
                // An empty car colour hides the colour texts, the colour dot and the view2
                // separator together, so no orphan separator is left.
                if (TextUtils.isEmpty(driverInfo.getDriver_car_color())) {
                    textCarColor.setVisibility(View.GONE);
                    viewTextCarColorCircle.setVisibility(View.GONE);
                    carColor.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                } else {
                    view2.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    carColor.setVisibility(View.VISIBLE);
                    carColor.setText(driverInfo.getDriver_car_color());
                    textCarColor.setText(driverInfo.getDriver_car_color());
                }

                // getSpec() is read without a null check, so a takenInfo that carries driver info
                // must also carry a spec.
                if (TextUtils.isEmpty(takenInfo.getSpec().getName())) {
                    car_type.setVisibility(View.GONE);
                    textCarType.setVisibility(View.GONE);
                    viewTextCarTypeCircle.setVisibility(View.GONE);
                } else {
                    car_type.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    car_type.setText(takenInfo.getSpec().getName());
                    textCarType.setText(takenInfo.getSpec().getName());
                }
                Glide.with(CarActivity.this).load(StringUtil.isEmpty(takenInfo.getIcon_vendor_img()) ? "" : takenInfo.getIcon_vendor_img()).into(iconVendorGoing);
                String url = driverInfo.getDriver_avatar();
                // The placeholder is set first so that an empty URL, or a slow load, never leaves
                // an earlier avatar on screen.
                draweeAvatar.setImageResource(R.drawable.driver_holder);
                if (!StringUtil.isEmpty(url)) {
                    Glide.with(CarActivity.this).load(Uri.parse(url.trim()))
                            .asBitmap().centerCrop()
                            .placeholder(R.drawable.driver_holder).into(new BitmapImageViewTarget(draweeAvatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(CarActivity.this.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            draweeAvatar.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                }

            } else {
                //立即叫车等待接单Layout
                rlDriverinfo.setVisibility(View.GONE);
                llApointment.setVisibility(View.VISIBLE);
            }
            passenger_name_call.setText(takenInfo.getPassenger_name());
            textVendorNameCarinfo.setText(StringUtil.isEmpty(takenInfo.getVendor_support_name()) ? "" : takenInfo.getVendor_support_name());
            vendorNameCarinfo.setText(StringUtil.isEmpty(takenInfo.getVendor_support_name()) ? "" : takenInfo.getVendor_support_name());
            passengerNameText.setText(takenInfo.getPassenger_name());
            String url = "";
            Glide.with(CarActivity.this).load(Uri.parse(url))
                    .asBitmap().centerCrop()
                    .placeholder(R.drawable.driver_holder).into(new BitmapImageViewTarget(avatar) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(CarActivity.this.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    avatar.setImageDrawable(circularBitmapDrawable);
                }
            });
            if (!StringUtil.isEmpty(takenInfo.getDeparture_time()))
                dateInfo.setText(takenInfo.getDeparture_time());
            Glide.with(CarActivity.this).load(StringUtil.isEmpty(takenInfo.getIcon_vendor_img()) ? "" : takenInfo.getIcon_vendor_img()).into(iconVendorCarInfo);
            // Only status 350 from the vendor named in the literal shows the appointment layout.
            // It replaces the immediate-ride layout and shows the status description when one is
            // present.
            if (takenInfo.getStatus() == 350) {
                if ("神州".equals(takenInfo.getVendor_name())) {
                    linearCarinfo.setVisibility(View.VISIBLE);
                    linearCarInfoAppoint.setVisibility(View.VISIBLE);
                    linearCarinfoImmediately.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(takenInfo.getStatus_description())) {
                        textViewAppointInfo.setText(takenInfo.getStatus_description());
                    }
                }

            }
        }
    }

    /**
     * Maps vendor type 1 to 4 to a prefixed display label. Any other value yields an empty label.
     */
    private String getVendorName(int type) {
        String vendorName = "";
        switch (type) {
            case 1:
                vendorName = "由滴滴出行";
                break;
            case 2:
                vendorName = "由神州专车";
                break;
            case 3:
                vendorName = "由曹操专车";
                break;
            case 4:
                vendorName = "由嘀嗒出行";
                break;
        }
        return vendorName;
    }

    /**
     * Cancels the current order in two rounds. The first call passes isAgree=false. If the server
     * answers with a non-zero cost, a dialog shows its message, and choosing cancel there calls
     * again with isAgree=true to accept the charge. With no order or an empty order id, no request
     * is sent and only initStatus() runs.
     */
    private void cancelCar(boolean isAgree) {
        if (callCarOrder == null) {
            initStatus();
            return;
        } else if (StringUtil.isEmpty(callCarOrder.getOrder_id())) {
            initStatus();
            return;
        }
        flLoading.setVisibility(View.VISIBLE);
        ApiRequestFactory.cancelCar(CarActivity.this, callCarOrder.getOrder_id(), isAgree, new ApiRequestListener<CancelCarInfo>() {
            @Override
            public void onSuccess(CancelCarInfo cancelCarInfo) {
                // A cost of exactly 0 means the cancel went through. Polling stops (canRun false,
                // counters zeroed), the local order is marked 610, the order detail page opens and
                // this activity finishes.
                if (cancelCarInfo.getCost() == 0) {
                    canRun = false;
                    secondNum = 0;
                    carNum = 0;
                    callCarOrder.setStatus(610);
                    ToastUtil.show(CarActivity.this, getString(R.string.order_cancel_success));
                    initStatus();
                    // The car marker is hidden only while the activity is visible.
                    if (CarActivity.this.getVisible())
                        hideCarMarker();
                    viewCallCarLineup.setVisibility(View.GONE);
                    viewCallCarTips.setVisibility(View.GONE);

                    // The detail page is started before finish() so the user lands on the
                    // cancelled order's details.
                    Intent intent = new Intent(CarActivity.this, CarOrderDetailActivity.class);
                    startActivity(intent.putExtra("order_id", "" + callCarOrder.getOrder_id()));
                    stopTakenInfo();
                    stopOnGoing();
                    finish();
                } else {
                    String str = cancelCarInfo.getMessage();
                    // The positive "wait" button does nothing and keeps the order. Only the
                    // negative button re-sends the cancel with consent to the charge.
                    DialogUtil.build2BtnDialog(CarActivity.this, str, getString(R.string.wait_wait), getString(R.string.cancel_order), false, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }

                        @Override
                        public void onNegativeClick(View view) {
                            cancelCar(true);
                        }
                    }).show();
                }
                // Runs after both branches, including after finish() in the zero-cost branch, so
                // the loading overlay is always cleared once a response arrives.
                flLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(long errorCode, String message, String detailMessage) {
                ToastUtil.show(CarActivity.this, message);
                flLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Only the first insurance in the response is kept. An empty list or a failed request leaves
     * carInsurance unchanged.
     */
    private void getInsuranceInfo() {
        ApiRequestFactory.getInsuranceTypeList(CarActivity.this, Constants.ProductType.CAR.getCode() + "", System.currentTimeMillis(),
                0.0, new ApiRequestListener<List<Insurance>>() {
                    @Override
                    public void onSuccess(List<Insurance> insurances) {
                        if (!ListUtil.isEmpty(insurances)) {
                            carInsurance = insurances.get(0);
                            if (!TextUtils.isEmpty(carInsurance.getDesc())) {
                            }


                            // Falls back to a default insurance (unit price 1.0, category 4) when
                            // the first list element is null.
                            if (CarActivity.this.carInsurance == null) {
                                CarActivity.this.carInsurance = new Insurance();
                                carInsurance.setUnit_price(1.0);
                                carInsurance.setCategory_code(4);
                            }
                            StringBuilder sb_txt = new StringBuilder();
                            sb_txt.append(carInsurance.getUnit_price()).append("元乘客险");
                        }
                    }


                    @Override
                    public void onFailure(long errorCode, String message, @Nullable String detailMessage) {
                    }


                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 订单超时，询问是否重新叫车
     * */
    private void showOrderTimeoutDialog() {
        DialogUtil.build2BtnDialog(CarActivity.this,
                "订单超时,是否重新叫车", "确定", "取消", false, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        reCallCar();
                    }

                    @Override
                    public void onNegativeClick(View view) {
                        canRun = false;
                        initStatus();
                    }
                }).show();
    }


    @Override
    public void onBackPressed() {
        // In status 200, back resets the page to its initial state instead of leaving the
        // activity.
        if (currentStatus == 200) {
            initStatus();
        } else {
            super.onBackPressed();
        }
    }

    private NotificationManager notificationManager;

    /**
     * Posts or replaces the arrival notification under id 101, the same id cancelNotify() removes.
     * A null takenInfo reuses the last one stored. A stored takenInfo must carry driver info,
     * because its fields are read without a check.
     */
    public void notifyCarArrive(TakenInfo takenInfo, String ticker, String title, boolean hasSound) {
        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every arrival
        // notification and refreshes its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                0, new Intent(DeviceInfo.getContext(), CarActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The later setSmallIcon call wins, so the car icon is the small icon shown.
        builder.setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.ic_launcher))
                .setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true).setSmallIcon(R.drawable.ic_car_use);
        if (hasSound) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        } else {
            // No sound, and a vibration pattern of all-zero durations, so a silent notification
            // also does not vibrate.
            builder.setSound(null);
            long[] vibrato = {0, 0, 0, 0, 0};
            builder.setVibrate(vibrato);
        }
        if (takenInfo != null) {
            this.takenInfo = takenInfo;
        }

        if (this.takenInfo != null)
            builder.setContentText(this.takenInfo.getDriver_info().getDriver_name() + "  " +
                    this.takenInfo.getDriver_info().getDriver_car_type() + "  " +
                    this.takenInfo.getDriver_info().getDriver_card());

        builder.setContentTitle(title);
        // getNotification() is the older Builder method and builds the same Notification as
        // build().
        final Notification notification = builder.getNotification();
        notificationManager.notify(101, notification);
    }

    public void cancelNotify() {
        // The manager is fetched lazily because cancelNotify() may run before any notification was
        // posted.
        if (notificationManager == null) notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        try {
            notificationManager.cancel(101);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RouteSearch.OnRouteSearchListener onRouteSearchListener;


    /**
     * Starts an asynchronous drive route search whose result goes to onRouteSearchListener, not
     * back to the caller. startLocation must be set before this is called, because it is read
     * without a check.
     */
    private void drawLineDriveToPassenger(LatLng driver) {
        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++" );
        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        Log.v("car_rote", (mLatLngsOfPath == null ? 0 : mLatLngsOfPath.size()) + "<<<<<<list--size");

        // When a previous path has at least two points, the search starts from its second-to-last
        // point instead of the driver. For example, with a 5-point path it starts from index 3.
        // Otherwise it starts from the driver's position.
        if (mLatLngsOfPath != null && mLatLngsOfPath.size() > 1) {
            start = new LatLonPoint(mLatLngsOfPath.get(mLatLngsOfPath.size() - 2).latitude, mLatLngsOfPath.get(mLatLngsOfPath.size() - 2).longitude);
        } else {
            start = new LatLonPoint(driver.latitude, driver.longitude);
        }
        end = new LatLonPoint(startLocation.getLat(), startLocation.getLng());
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(onRouteSearchListener);
        //第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");
        routeSearch.calculateDriveRouteAsyn(query);//开始算路
    }

    /**
     * Flattens the polylines of all steps, in step order, into one list. Points repeated where
     * steps join are kept. For example, steps with 3 and 2 points give 5 LatLngs. An empty step
     * list returns an empty list.
     */
    private List<LatLng> readLine(List<DriveStep> steps) {
        List<LatLng> listPoint = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (DriveStep driveStep : steps) {
            List<LatLonPoint> latlons = driveStep.getPolyline();
            for (LatLonPoint latlon : latlons) {
                listPoint.add(new LatLng(latlon.getLatitude(), latlon.getLongitude()));
            }
        }
        for (LatLng latLng : listPoint) {
            // Logged as longitude,latitude pairs, the reverse of LatLng's field order.
            stringBuilder.append(latLng.longitude + "," + latLng.latitude + ",");
        }
        Log.v("car_rote", stringBuilder.toString() + "\n=========================");
        return listPoint;
    }


}
