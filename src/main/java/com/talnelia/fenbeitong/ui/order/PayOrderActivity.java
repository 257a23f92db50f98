/*
 * Shows an unpaid order of one of four product kinds, plane, hotel, train or purchase, and pays
 * it. The kind code and the order id arrive as intent extras. initViews reads them, attaches the
 * price-row adapter and starts the matching load. That load's callback fills the header views and
 * builds rows in the shared priceInfoList: directly for plane, through refreshPriceList for the
 * others. Only then does it reveal the scroll view. The pay button dispatches on the same kind to
 * a payment request: code 0 opens the success screen, and errors show a toast or a dialog that can
 * lead to the order detail or back to a search screen. Leaving, by the back key or the back
 * control, first asks for confirmation.
 */
package com.talnelia.fenbeitong.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketSearchActivity;
import com.talnelia.fenbeitong.ui.airline.model.PayResponse;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchActivity;
import com.talnelia.fenbeitong.ui.order.adapter.PayPriceAdapter;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderPriceDetail;
import com.talnelia.fenbeitong.ui.order.model.PayPriceInfo;
import com.talnelia.fenbeitong.ui.order.model.PurchaseOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetailRequest;
import com.talnelia.fenbeitong.ui.purchase.PurchaseActivity;
import com.talnelia.fenbeitong.ui.train.TrainActivity;
import com.talnelia.fenbeitong.ui.train.model.PayTrainOrderRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainOrderId;
import com.talnelia.fenbeitong.ui.wallet.model.WalleatBaseBean;
import com.talnelia.fenbeitong.view.FullyLinearLayoutManager;
import com.talnelia.fenbeitong.view.StringUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

public class PayOrderActivity extends BaseRefreshActivity {

    @Bind(R.id.tv_pay_price)
    TextView tv_pay_price;
    @Bind(R.id.tv_order_desc)
    TextView tv_order_desc;
    @Bind(R.id.tv_order_info)
    TextView tv_order_info;
    @Bind(R.id.btn_pay)
    Button btn_pay;
    @Bind(R.id.recycler_price_info)
    RecyclerView recycler_price_info;
    @Bind(R.id.tv_details_tag)
    TextView tv_details_tag;
    @Bind(R.id.iv_details)
    ImageView iv_details;
    @Bind(R.id.ll_detail_info)
    LinearLayout ll_detail_info;
    @Bind(R.id.tv_over_time)
    TextView tv_over_time;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @Bind(R.id.iv_air_go)
    ImageView ivAirGo;
    @Bind(R.id.tv_order_desc_two)
    TextView tvOrderDescTwo;
    @Bind(R.id.ll_air_from)
    LinearLayout llAirFrom;

    /**
     * Product code taken from the order_type extra, default 0. Every load, pay and navigation
     * branch compares it with Constants.ProductType codes, so a value that matches none of them
     * loads nothing and pays nothing.
     */
    private int orderType;
    private String orderId;

    /**
     * Only the detail for the current kind is ever assigned; the others stay null. payPlaneOrder
     * checks flightOrderDetail for null. refreshPriceList and showHotelPriceList read the train,
     * purchase and hotel fields directly, so they must run only after the matching load has stored
     * its response.
     */
    private FlightOrderDetail flightOrderDetail;
    HotelOrderDetail hotelOrderDetail;
    TrainOrderDetail trainOrderDetail;
    PurchaseOrderDetail purchaseOrderDetail;


    /**
     * Whether the price rows are shown; it flips on each tap of the detail title, and the label,
     * arrow and list visibility follow it.
     */
    private boolean detailExpanded = false;
    private PayPriceAdapter priceAdapter;

    /**
     * Row list shared with every PayPriceAdapter built here. Rows are appended in place and the
     * adapter is then notified, so this field and the adapter must keep pointing at the same list.
     */
    List<PayPriceInfo> priceInfoList = new ArrayList<>();


    /**
     * Launch intent for this screen; its two extra keys must match the ones read in initViews.
     */
    public static Intent getIntent2(Context context, int orderType, String orderId) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("order_type", orderType);
        intent.putExtra("order_id", orderId);
        return intent;
    }


    @Override
    protected int getlayoutResId() {
        return R.layout.activity_pay_order;
    }

    /**
     * Content stays hidden until a load callback makes nestedScrollView visible, so a failed load
     * leaves only the action bar. Swipe refresh is disabled after it is set up, so the user cannot
     * pull to reload.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar("支付订单", "");
        initSwipeRefreshLayout(0);
        nestedScrollView.setVisibility(View.GONE);
        initViews();
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Reloads the current order by kind. Unlike initViews, it does not query the account balance
     * again.
     */
    @Override
    protected void refresh() {
        if (orderType == Constants.ProductType.PLANE.getCode()) {
            loadPlaneOrder();
        } else if (orderType == Constants.ProductType.HOTEL.getCode()) {
            loadHotelOrder();
        } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
            loadTrainOrder();
        } else if (orderType == Constants.ProductType.PURCHASE.getCode()) {
            loadPurchaseOrder();
        }
    }

    /**
     * The order id and kind must be read before the adapter is built, because the adapter takes
     * orderType. The adapter must be attached before any load starts, because the callbacks only
     * append to priceInfoList and notify it.
     */
    private void initViews() {
        orderType = getIntent().getIntExtra("order_type", 0);
        orderId = getIntent().getStringExtra("order_id");

        priceAdapter = new PayPriceAdapter(R.layout.item_pay_price, priceInfoList, orderType);
        recycler_price_info.setLayoutManager(new FullyLinearLayoutManager(this));
        recycler_price_info.setAdapter(priceAdapter);
        if (orderType == Constants.ProductType.HOTEL.getCode()) {
            loadHotelOrder();
        } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
            loadTrainOrder();
        } else if (orderType == Constants.ProductType.PURCHASE.getCode()) {
            loadPurchaseOrder();
        } else if (orderType == Constants.ProductType.PLANE.getCode()) {
            loadPlaneOrder();
        }

        // The balance query is started for every kind, separately from the order load, and it does
        // not depend on it.
        loadAccountBalance();
    }


    /**
     * One handler for the three ids that the view binder wires to onClick; any other id is
     * ignored.
     */
    @Override
    @OnClick({R.id.actionbar_back, R.id.ll_detail_title, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            // Same confirmation as onBackPressed. The positive button opens the order detail, and
            // the negative button only closes the dialog, leaving the user on this screen.
            case R.id.actionbar_back:
                DialogUtil.build2BtnTitleDialog(PayOrderActivity.this, "确认放弃支付？",
                        "订单会保留15分钟，请尽快支付", "确认离开", "继续支付",
                        true, new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                navigateToOrderDetail();
                            }

                            @Override
                            public void onNegativeClick(View view) {
                            }
                        }).show();
                break;
            // Toggles the price rows. The label text, the arrow icon and the RecyclerView
            // visibility change together with detailExpanded, so the three stay in step.
            case R.id.ll_detail_title:
                if (detailExpanded) {
                    detailExpanded = false;
                    tv_details_tag.setText("明细");
                    iv_details.setImageResource(R.drawable.icon_pay_details_down);
                    recycler_price_info.setVisibility(View.GONE);
                } else {
                    detailExpanded = true;
                    tv_details_tag.setText("收起明细");
                    iv_details.setImageResource(R.drawable.icon_pay_details_up);
                    recycler_price_info.setVisibility(View.VISIBLE);
                }
                break;
            // Payment uses the same kind dispatch as loading; a kind outside the four does nothing
            // on tap.
            case R.id.btn_pay:
                if (orderType == Constants.ProductType.HOTEL.getCode()) {
                    payHotelOrder();
                } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
                    payTrainOrder();
                } else if (orderType == Constants.ProductType.PURCHASE.getCode()) {
                    payPurchaseOrder();
                } else if (orderType == Constants.ProductType.PLANE.getCode()) {
                    payPlaneOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the flight order. startRefresh here and stopRefresh in onFinish bracket the request.
     * A failure only shows a toast, and the content stays hidden.
     */
    private void loadPlaneOrder() {
        startRefresh();
        ApiRequestFactory.getFlightOrderDetail(this, orderId, new ApiRequestListener<FlightOrderDetail>() {

            @Override
            public void onSuccess(FlightOrderDetail response) {
                onFlightDetailLoaded(response);
            }

            // The response is stored before rendering, because payPlaneOrder later takes the order
            // id from flightOrderDetail and does nothing while it is null. The plane path does not
            // call refreshPriceList; showPlaneOrder builds its own rows.
            public void onFlightDetailLoaded(FlightOrderDetail flightOrderDetail) {
                PayOrderActivity.this.flightOrderDetail = flightOrderDetail;
                showPlaneOrder(flightOrderDetail);
                nestedScrollView.setVisibility(View.VISIBLE);
            }


            @Override
            public void onFailure(long errorCode, String errorMsg, String info) {
                ToastUtil.show(PayOrderActivity.this, errorMsg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Fetches the mall purchase order and renders its total, item count, delivery text and
     * deadline; it reveals the content only after the price rows are appended.
     */
    private void loadPurchaseOrder() {
        startRefresh();
        ApiRequestFactory.getPurchaseOrder(this, orderId, new ApiRequestListener<PurchaseOrderDetail>() {

            @Override
            public void onSuccess(PurchaseOrderDetail response) {
                onPurchaseDetailLoaded(response);
            }

            public void onPurchaseDetailLoaded(PurchaseOrderDetail purchaseOrderDetail) {
                PayOrderActivity.this.purchaseOrderDetail = purchaseOrderDetail;
                // The total is prefixed with the yuan sign and formatted with two decimals by
                // PriceFormatUtil.
                tv_pay_price.setText("￥" + PriceFormatUtil.twoDecimalFormat(purchaseOrderDetail.getMall_order().getTotal_price()));
                // The count is the sum of each SKU's amount, not the number of SKUs. Amounts 2 and
                // 3 show 共5件商品, and a null SKU list shows 0.
                int number = 0;
                if (purchaseOrderDetail.getSku_list() != null) {
                    int amount = 0;
                    for (int i = 0; i < purchaseOrderDetail.getSku_list().size(); i++) {
                        amount += purchaseOrderDetail.getSku_list().get(i).getAmount();
                    }
                    number = amount;
                }
                tv_order_info.setText("共" + number + "件商品");
                // A non-empty promise date selects the formatted delivery window followed by 配送.
                // An empty date shows the fixed text saying delivery can be on any day.
                boolean isExpressDelivery = !StringUtil.isEmpty(purchaseOrderDetail.getPromise_info().getPromise_date());
                if (!isExpressDelivery) {
                    tv_order_desc.setText("工作日、双休日与假日均可送货");
                } else {
                    tv_order_desc.setText(isExpressDelivery ?
                            UIUtil.getSmallDistributeDateTimeString(purchaseOrderDetail.getPromise_info().getPromise_date(), purchaseOrderDetail.getPromise_info().getPromise_time_range()) + "配送"
                            : getString(R.string.purchase_distribution_time_unknown));
                }

                // over_time is written only when it is present, so a null value leaves whatever
                // the view already shows.
                if (purchaseOrderDetail.getMall_order().getOver_time() != null)
                    tv_over_time.setText(purchaseOrderDetail.getMall_order().getOver_time());
                // refreshPriceList reads purchaseOrderDetail, so the field must be assigned first,
                // as it is at the top of this callback.
                refreshPriceList();
                nestedScrollView.setVisibility(View.VISIBLE);
            }


            @Override
            public void onFailure(long errorCode, String errorMsg, String info) {
                ToastUtil.show(PayOrderActivity.this.getBaseContext(), errorMsg);

            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Fetches the hotel order and renders its deadline, total string, hotel name and stay summary.
     * The nightly price rows come from a second request that refreshPriceList starts.
     */
    private void loadHotelOrder() {
        startRefresh();
        ApiRequestFactory.getHotelOrderDetail(this, orderId, new ApiRequestListener<HotelOrderDetail>() {

            @Override
            public void onSuccess(HotelOrderDetail response) {
                onHotelDetailLoaded(response);
            }

            public void onHotelDetailLoaded(HotelOrderDetail hotelOrderDetail) {
                PayOrderActivity.this.hotelOrderDetail = hotelOrderDetail;
                tv_over_time.setText(hotelOrderDetail.getOver_time());
                tv_pay_price.setText(hotelOrderDetail.getTotal_price_str());
                tv_order_info.setText(hotelOrderDetail.getHotel_name());
                Calendar start = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                Calendar end = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                start.setTimeInMillis(hotelOrderDetail.getCheckin_date());
                end.setTimeInMillis(hotelOrderDetail.getCheckout_date());
                // The night count is the length of the per-night price array, not a date
                // difference. Three nightly prices with 2 rooms render as (3晚 2 间), after the
                // check-in and check-out dates formatted by DateUtil.
                tv_order_desc.setText(DateUtil.getMMDDCHDate(hotelOrderDetail.getCheckin_date()) + "入住  " + DateUtil.getMMDDCHDate(hotelOrderDetail.getCheckout_date()) + "离店(" + hotelOrderDetail.getPer_room_night_prices().length + "晚 " + hotelOrderDetail.getRoom_count() + " 间)");
                // For hotels this call only starts loadHotelPriceDetail. The rows are added later,
                // when that request returns, and it needs hotelOrderDetail to be stored first.
                refreshPriceList();
                nestedScrollView.setVisibility(View.VISIBLE);

            }


            @Override
            public void onFailure(long errorCode, String errorMsg, String info) {
                ToastUtil.show(PayOrderActivity.this, errorMsg);

            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Fetches the train order through a request object that carries the order id, then renders the
     * route, total and departure text.
     */
    private void loadTrainOrder() {
        startRefresh();
        TrainOrderDetailRequest trainOrderDetailRequest = new TrainOrderDetailRequest();
        trainOrderDetailRequest.setOrder_id(orderId);
        ApiRequestFactory.getTrainOrderDetail(this, trainOrderDetailRequest, new ApiRequestListener<TrainOrderDetail>() {

            @Override
            public void onSuccess(TrainOrderDetail response) {
                onTrainDetailLoaded(response);
            }

            public void onTrainDetailLoaded(TrainOrderDetail trainOrderDetail) {
                PayOrderActivity.this.trainOrderDetail = trainOrderDetail;
                // Like the other kinds, the deadline is written only when the server sends one.
                if (trainOrderDetail.getOrder_basic_info().getOver_time() != null)
                    tv_over_time.setText(trainOrderDetail.getOrder_basic_info().getOver_time());
                tv_pay_price.setText(trainOrderDetail.getOrder_basic_info().getTotal_price_str());
                tv_order_info.setText(trainOrderDetail.getRoute_info().getFrom_station_name() + "-" + trainOrderDetail.getRoute_info().getTo_station_name());
                // The train start date and the arrive time are joined with a space and parsed by
                // DateUtil.getMillis. getDisplayDate turns the resulting millis into the date
                // prefix, and start_time plus 开 is appended after it.
                String datetime = trainOrderDetail.getRoute_info().getTrain_start_date() + " " + trainOrderDetail.getRoute_info().getArrive_time();
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                long time = DateUtil.getMillis(datetime);
                calendar.setTimeInMillis(time);

                tv_order_desc.setText(DateUtil.getDisplayDate(time) + trainOrderDetail.getRoute_info().getStart_time() + "开");

                // The train row is built from trainOrderDetail, which was assigned at the top of
                // this callback.
                refreshPriceList();
                nestedScrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, String info) {
                ToastUtil.show(PayOrderActivity.this, errorMsg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Renders the flight order and builds its price rows. trip_type 0 fills one departure line.
     * Types 1 and 2 also reveal the second-leg views and fill both lines from segment_info and
     * other_order_info; type 2 puts the other order's departure in the first line. Any other
     * trip_type leaves both description lines unset.
     */
    private void showPlaneOrder(FlightOrderDetail flightOrderDetail) {
        if (flightOrderDetail != null) {
            if (flightOrderDetail.getOver_time() != null)
                tv_over_time.setText(flightOrderDetail.getOver_time());
            tv_pay_price.setText("￥" + PriceFormatUtil.twoDecimalFormat(flightOrderDetail.getOrder_total_price()));
            tv_order_info.setText(flightOrderDetail.getSegment_info().getStarting_city() + "-" + flightOrderDetail.getSegment_info().getDestination_city());
            if (flightOrderDetail.getTrip_type() == 0) {
                tv_order_desc.setText(DateUtil.getMMddWeek(flightOrderDetail.getSegment_info().getDeparture_timestamp()) + " " + DateUtil.getHHMM(flightOrderDetail.getSegment_info().getDeparture_timestamp()) + "起飞");
            } else if (flightOrderDetail.getTrip_type() == 1) {
                ivAirGo.setVisibility(View.VISIBLE);
                llAirFrom.setVisibility(View.VISIBLE);
                tv_order_desc.setText(DateUtil.getMMddWeek(flightOrderDetail.getSegment_info().getDeparture_timestamp()) + " " + DateUtil.getHHMM(flightOrderDetail.getSegment_info().getDeparture_timestamp()) + "起飞");
                tvOrderDescTwo.setText(DateUtil.getMMddWeek(flightOrderDetail.getOther_order_info().getSegment_info().getDeparture_timestamp()) + " " + DateUtil.getHHMM(flightOrderDetail.getOther_order_info().getSegment_info().getDeparture_timestamp()) + "起飞");
            } else if (flightOrderDetail.getTrip_type() == 2) {
                ivAirGo.setVisibility(View.VISIBLE);
                llAirFrom.setVisibility(View.VISIBLE);
                tvOrderDescTwo.setText(DateUtil.getMMddWeek(flightOrderDetail.getSegment_info().getDeparture_timestamp()) + " " + DateUtil.getHHMM(flightOrderDetail.getSegment_info().getDeparture_timestamp()) + "起飞");
                tv_order_desc.setText(DateUtil.getMMddWeek(flightOrderDetail.getOther_order_info().getSegment_info().getDeparture_timestamp()) + " " + DateUtil.getHHMM(flightOrderDetail.getOther_order_info().getSegment_info().getDeparture_timestamp()) + "起飞");
            }
            // For trip_type 0, each row shows the price string as it is given. For other types,
            // the price at the same index in both orders is parsed and summed: 500 and 450 render
            // as x ￥950.0. This needs numeric prices and at least as many entries in the other
            // order.
            if (flightOrderDetail.getTrip_type() == 0) {
                for (int i = 0; i < flightOrderDetail.getPrice_detail().size(); i++) {
                    PayPriceInfo priceInfo = new PayPriceInfo();
                    priceInfo.setLeft_txt(flightOrderDetail.getPrice_detail().get(i).getKey());
                    priceInfo.setRight_txt(flightOrderDetail.getPrice_detail().get(i).getAmount_desc() + "x ￥" + flightOrderDetail.getPrice_detail().get(i).getPrice());
                    priceInfoList.add(priceInfo);
                }
            } else {
                for (int i = 0; i < flightOrderDetail.getPrice_detail().size(); i++) {
                    PayPriceInfo priceInfo = new PayPriceInfo();
                    priceInfo.setLeft_txt(flightOrderDetail.getPrice_detail().get(i).getKey());
                    priceInfo.setRight_txt(flightOrderDetail.getPrice_detail().get(i).getAmount_desc() + "x ￥" + (Double.parseDouble(flightOrderDetail.getPrice_detail().get(i).getPrice()) + Double.parseDouble(flightOrderDetail.getOther_order_info().getPrice_detail().get(i).getPrice())));
                    priceInfoList.add(priceInfo);
                }
            }
            // A new adapter is built over the same priceInfoList and attached, replacing the one
            // created in initViews.
            priceAdapter = new PayPriceAdapter(R.layout.item_pay_price, priceInfoList,  orderType);
            recycler_price_info.setLayoutManager(new FullyLinearLayoutManager(this));
            recycler_price_info.setAdapter(priceAdapter);
            priceAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Appends price rows for the current kind and notifies the adapter. Hotel rows arrive later
     * from loadHotelPriceDetail, so the notify at the end covers only the train and purchase rows
     * added here. Plane adds nothing here.
     */
    private void refreshPriceList() {
        if (orderType == Constants.ProductType.HOTEL.getCode()) loadHotelPriceDetail();
        else if (orderType == Constants.ProductType.TRAIN.getCode()) {
            // Train gets one row: the seat type and ticket price of the first passenger, labelled
            // with the head count. Three passengers at 100 show 3人 x ￥100. The passenger list must
            // hold at least one entry.
            PayPriceInfo priceInfo = new PayPriceInfo();
            priceInfo.setLeft_txt(trainOrderDetail.getPassengers_info().get(0).getTicket_info().getSeat_type());
            priceInfo.setRight_txt(trainOrderDetail.getPassengers_info().size() + "人 x ￥" + trainOrderDetail.getPassengers_info().get(0).getTicket_info().getTicket_price());
            priceInfoList.add(priceInfo);
        } else if (orderType == Constants.ProductType.PURCHASE.getCode()) {
            // One row per SKU, showing its short description and amount times its price, then one
            // freight row. This loop needs a non-null SKU list.
            for (PurchaseOrderDetail.SkuListBean skuListBean : purchaseOrderDetail.getSku_list()) {
                PayPriceInfo priceInfo = new PayPriceInfo();
                priceInfo.setLeft_txt(skuListBean.getShort_description());
                priceInfo.setRight_txt(skuListBean.getAmount() + "x ￥" + skuListBean.getPar_price());
                priceInfoList.add(priceInfo);
            }
            PayPriceInfo priceInfo = new PayPriceInfo();
            priceInfo.setLeft_txt("运费");
            priceInfo.setRight_txt("￥" + purchaseOrderDetail.getCharge_details().getFreight());
            priceInfoList.add(priceInfo);
        }
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Second hotel request, for the nightly price breakdown. It is bracketed by startRefresh and
     * stopRefresh like the order loads, and a null response adds no rows.
     */
    private void loadHotelPriceDetail() {
        startRefresh();
        ApiRequestFactory.getHotelOrderPriceDetail(this, orderId, new ApiRequestListener<HotelOrderPriceDetail>() {

            @Override
            public void onSuccess(HotelOrderPriceDetail response) {
                onHotelPriceLoaded(response);
            }

            public void onHotelPriceLoaded(HotelOrderPriceDetail hotelOrderPriceDetail) {
                if (hotelOrderPriceDetail != null) {
                    showHotelPriceList(hotelOrderPriceDetail.getPrice_List());
                }
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, @Nullable String info) {
                ToastUtil.show(PayOrderActivity.this, errorMsg);

            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Builds one row per night. The date comes from DateUtil.getMMdd and falls back to an empty
     * string if formatting throws. Breakfast becomes an empty string when blank. Room count and a
     * two-decimal price fill the string-resource templates. hotelOrderDetail must already be set.
     */
    private void showHotelPriceList(List<HotelOrderPriceDetail.PriceListBean> priceList) {
        for (HotelOrderPriceDetail.PriceListBean priceItem : priceList) {
            PayPriceInfo info = new PayPriceInfo();
            String date = "";
            try {
                date = DateUtil.getMMdd(priceItem.getDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            info.setLeft_txt(getResources().getString(R.string.hotel_price_left_info, date, TextUtils.isEmpty(hotelOrderDetail.getBreakfast()) ? "" : hotelOrderDetail.getBreakfast()));
            info.setRight_txt(getResources().getString(R.string.hotel_price_right_info, hotelOrderDetail.getRoom_count(), formatPrice(priceItem.getPrice())));
            priceInfoList.add(info);
        }
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Two-decimal price text, delegated to PriceFormatUtil; used for the hotel nightly rows.
     */
    public String formatPrice(double cost) {
        return PriceFormatUtil.twoDecimalFormat(cost);
    }

    /**
     * Fetches the wallet balance and shows it after 余额:. onFinish does nothing because no refresh
     * indicator was started for this request.
     */
    private void loadAccountBalance() {
        ApiRequestFactory.queryPersonAccountInfo(this, new ApiRequestListener<WalleatBaseBean>() {

            @Override
            public void onSuccess(WalleatBaseBean response) {
                onBalanceLoaded(response);
            }

            public void onBalanceLoaded(WalleatBaseBean walleatBaseBean) {
                tv_money.setText("余额:" + formatBalance(walleatBaseBean.getPersonAccountInfo().getBalance()));
            }


            @Override
            public void onFailure(long errorCode, String errorMsg, @Nullable String info) {
                ToastUtil.show(PayOrderActivity.this, errorMsg);

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Uses the default locale's number format with grouping turned off. With a dot-decimal locale,
     * 12345.678 prints as 12345.678, not 12,345.678. The default instance keeps at most three
     * fraction digits, so 1.23456 prints 1.235. If formatting throws, the plain Double string is
     * returned.
     */
    public static String formatBalance(double balance) {
        String result;
        try {
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setGroupingUsed(false);
            result = nf.format(balance);
        } catch (Exception e) {
            result = balance + "";
        }
        return result;
    }


    /**
     * Pays the loaded flight order by sending its id as a one-element list; nothing happens before
     * flightOrderDetail has loaded. The button text changes and a progress dialog opens. Both the
     * success path and onFinish dismiss the dialog.
     */
    private void payPlaneOrder() {
        if (flightOrderDetail != null) {
            btn_pay.setText("支付中...");
            final Dialog progressDialog = DialogUtil.buildProgressDialog(this, false, "订单支付中,请耐心等待");
            progressDialog.show();
            List<String> orderIds = new ArrayList<>();
            orderIds.add(flightOrderDetail.getOrder_id());

            ApiRequestFactory.postPayRequest(this, orderIds, new ApiRequestListener<List<PayResponse>>() {

                @Override
                public void onSuccess(List<PayResponse> response) {
                    onPayResponse(response);
                }

                public void onPayResponse(List<PayResponse> response) {
                    progressDialog.dismiss();
                    // Only the first response entry is read. Code 0 opens the success screen.
                    // 201002 shows nothing and leaves the button in its paying text. Any other
                    // code restores the button text and shows a toast with the returned message.
                    int code = response.get(0).getCode();
                    if (code == 0) {
                        startActivity(PaySuccessActivity.buildIntent(PayOrderActivity.this, orderType, orderId));
                    } else if (code != 201002) {
                        btn_pay.setText("立即付款");
                        ToastUtil.show(PayOrderActivity.this, response.get(0).getMsg());
                    }
                }


                @Override
                public void onFailure(long errorCode, String errorMsg, String info) {
                    btn_pay.setText("立即付款");
                    progressDialog.dismiss();
                    // 11010102 shows a one-button 支付失败 dialog that leads to the order detail.
                    // 11010101 shows a two-button 余额不足 dialog: its negative button, 重新选择, starts a
                    // new ticket search, and its positive button only closes. Other codes show a
                    // toast with the server message and a retry hint.
                    if (errorCode == 11010102) {
                        DialogUtil.build1BtnTitleDialog(PayOrderActivity.this, "支付失败", errorMsg, "知道了", false, new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                navigateToOrderDetail();
                            }
                        }).show();
                    } else if (errorCode == 11010101) {
                        DialogUtil.build2BtnTitleDialog(PayOrderActivity.this, "余额不足", errorMsg, "取消", "重新选择", true, new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                            }

                            @Override
                            public void onNegativeClick(View view) {
                                searchAirTicketAgain();
                            }
                        }).show();
                    } else {
                        ToastUtil.show(PayOrderActivity.this, errorMsg + " 请尝试重新支付");
                    }
                }

                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Clears the arrival city in the shared BookingState singleton, then opens the ticket search
     * with order_type 2 and airConfig 1. A NullPointerException in either step finishes this
     * activity instead.
     */
    public void searchAirTicketAgain() {
        try {
            BookingState.getInstance().setArrivalCity((AirlineCityModel) null);
            Intent intent = new Intent(this, AirTicketSearchActivity.class).putExtra("order_type", 2).putExtra("airConfig", 1);

            startActivity(intent);
        } catch (NullPointerException e) {
            finish();
        }

    }

    /**
     * Pays a hotel order; without an order id it shows a toast and sends no request. Here, unlike
     * the plane path, only onFinish dismisses the progress dialog, and a non-zero code shows a
     * fixed retry toast instead of the server message.
     */
    private void payHotelOrder() {
        if (StringUtil.isEmpty(orderId)) {
            ToastUtil.show(this, "未能获取到订单,请重新提交订单");
            return;
        }
        btn_pay.setText("支付中...");
        final Dialog progressDialog = DialogUtil.buildProgressDialog(this, false, "订单支付中,请耐心等待");
        progressDialog.show();
        ApiRequestFactory.payHotelOrder(this, orderId, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                onPayResult(response);
            }

            public void onPayResult(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    startActivity(PaySuccessActivity.buildIntent(PayOrderActivity.this, orderType, orderId));
                } else {
                    btn_pay.setText("立即付款");
                    ToastUtil.show(PayOrderActivity.this, "支付失败 请尝试重新支付");
                }
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, String info) {
                btn_pay.setText("立即付款");
                // 300021 and 300005 both lead to the order detail through one-button dialogs,
                // titled and untitled respectively. 100901 offers a new hotel search with
                // order_type 2. Other codes show a toast with a retry hint.
                if (errorCode == 300021) {
                    DialogUtil.build1BtnTitleDialog(PayOrderActivity.this, "支付失败", errorMsg, "知道了", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            navigateToOrderDetail();
                        }
                    }).show();
                } else if (errorCode == 100901) {
                    DialogUtil.build2BtnTitleDialog(PayOrderActivity.this, "余额不足", errorMsg, "取消", "重新选择", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                        }

                        @Override
                        public void onNegativeClick(View view) {
                            startActivity(new Intent(PayOrderActivity.this, HotelSearchActivity.class).putExtra("order_type", 2));
                        }
                    }).show();
                } else if (errorCode == 300005) {
                    DialogUtil.build1BtnDialog(PayOrderActivity.this, errorMsg, "知道了", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            navigateToOrderDetail();
                        }
                    }).show();
                } else {
                    ToastUtil.show(PayOrderActivity.this, errorMsg + " 请尝试重新支付");
                }
            }


            @Override
            public void onFinish() {
                progressDialog.dismiss();
            }

        });
    }

    /**
     * The default back behavior is replaced. The activity does not finish here; leaving happens
     * only through the positive button, which opens the order detail.
     */
    @Override
    public void onBackPressed() {
        DialogUtil.build2BtnTitleDialog(PayOrderActivity.this, "确认放弃支付？",
                "订单会保留15分钟，请尽快支付", "确认离开", "继续支付",
                true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        navigateToOrderDetail();
                    }

                    @Override
                    public void onNegativeClick(View view) {
                    }
                }).show();
    }

    /**
     * Train payment takes two requests. crestate is called with "order" first, and only its
     * success starts submitTrainPayment. A failure shows a toast, and no progress dialog or button
     * text is shown for the first request.
     */
    private void payTrainOrder() {
        ApiRequestFactory.crestate(this, "order", new ApiRequestListener() {

            @Override
            public void onSuccess(Object response) {
                submitTrainPayment();
            }


            @Override
            public void onFailure(long errorCode, String errorMsg, @Nullable String info) {
                ToastUtil.show(PayOrderActivity.this, errorMsg);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Pays a purchase order under the same guard and dialog handling as payHotelOrder, with its
     * own error codes.
     */
    protected void payPurchaseOrder() {
        if (StringUtil.isEmpty(orderId)) {
            ToastUtil.show(this, "未能获取到订单,请重新提交订单");
            return;
        }
        btn_pay.setText("支付中...");
        final Dialog progressDialog = DialogUtil.buildProgressDialog(this, false, "订单支付中,请耐心等待");
        progressDialog.show();
        ApiRequestFactory.payPurchaseOrder(this, orderId, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                onPayResult(response);
            }

            public void onPayResult(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    startActivity(PaySuccessActivity.buildIntent(PayOrderActivity.this, orderType, orderId));
                } else {
                    btn_pay.setText("立即付款");
                    ToastUtil.show(PayOrderActivity.this, "支付失败 请尝试重新支付");
                }
            }


            @Override
            public void onFailure(long errorCode, String errorMsg, String info) {
                btn_pay.setText("立即付款");
                // 500063 leads to the order detail. 10501001 shows the 余额不足 dialog, whose negative
                // button opens PurchaseActivity with order_type 2. Other codes show a toast with a
                // retry hint.
                if (errorCode == 500063) {
                    DialogUtil.build1BtnTitleDialog(PayOrderActivity.this, "支付失败", errorMsg, "知道了", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            navigateToOrderDetail();
                        }
                    }).show();
                } else if (errorCode == 10501001) {
                    DialogUtil.build2BtnTitleDialog(PayOrderActivity.this, "余额不足", errorMsg, "取消", "重新选择", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                        }

                        @Override
                        public void onNegativeClick(View view) {
                            startActivity(new Intent(PayOrderActivity.this, PurchaseActivity.class).putExtra("order_type", 2));
                        }
                    }).show();
                } else {
                    ToastUtil.show(PayOrderActivity.this, errorMsg + " 请尝试重新支付");
                }
            }

            @Override
            public void onFinish() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the train payment request from the order id. When UserPrefs holds stored account
     * info, its user name and password are added as well. Code 0 opens the success screen, and a
     * non-zero code restores the button text and shows a fixed retry toast.
     */
    private void submitTrainPayment() {
        PayTrainOrderRequest pay_param = new PayTrainOrderRequest();
        pay_param.setOrder_id(orderId);
        if (UserPrefs.getInstance().hasMorInfo()) {
            pay_param.setUser_name_12306(UserPrefs.getInstance().getMorInfo().getUser_name());
            pay_param.setUser_pwd_12306(UserPrefs.getInstance().getMorInfo().getUser_pwd());

        }
        ApiRequestFactory.payTrainOrder(this, pay_param, new ApiRequestListener<TrainOrderId>() {
            @Override
            public void onSuccess(TrainOrderId response) {
                onTrainPayResult(response);
            }

            public void onTrainPayResult(TrainOrderId trainOrderId) {
                if (trainOrderId.getCode() == 0) {
                    startActivity(PaySuccessActivity.buildIntent(PayOrderActivity.this, orderType, orderId));
                } else {
                    btn_pay.setText("立即付款");
                    ToastUtil.show(PayOrderActivity.this, "支付失败 请尝试重新支付");
                }
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, String info) {
                btn_pay.setText("立即付款");
                // 400015 leads to the order detail. 10301001 shows the 余额不足 dialog, whose negative
                // button, 重新选票, opens TrainActivity with order_type 2. Other codes show a toast
                // with a retry hint.
                if (errorCode == 400015) {
                    DialogUtil.build1BtnTitleDialog(PayOrderActivity.this, "支付失败", errorMsg, "知道了", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            navigateToOrderDetail();
                        }
                    }).show();
                } else if (errorCode == 10301001) {
                    DialogUtil.build2BtnTitleDialog(PayOrderActivity.this, "余额不足", errorMsg, "取消", "重新选票", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }

                        @Override
                        public void onNegativeClick(View view) {
                            startActivity(new Intent(PayOrderActivity.this, TrainActivity.class).putExtra("order_type", 2));
                        }
                    }).show();
                } else {
                    ToastUtil.show(PayOrderActivity.this, errorMsg + " 请尝试重新支付");
                }
            }


            @Override
            public void onFinish() {
            }

        });
    }

    /**
     * Opens MainActivity with the order id and a skip type chosen by kind. Purchase goes to a
     * private order list rather than a detail page. This method also handles CAR, and a kind
     * matching none of the five codes starts nothing. This activity itself is not finished.
     */
    private void navigateToOrderDetail() {
        if (orderType == Constants.ProductType.HOTEL.getCode()) {
            startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.HOTEL_ORDER_DETAIL));
        } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
            startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.TRAIN_ORDER_DETAIL));
        } else if (orderType == Constants.ProductType.PURCHASE.getCode()) {
            startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.PURCHASE_PRIVATE_ORDER_LIST));
        } else if (orderType == Constants.ProductType.PLANE.getCode()) {
            startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.AIRLINE_ORDER_DETAIL));
        } else if (orderType == Constants.ProductType.CAR.getCode()) {
            startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.CAR_ORDER_DETAIL));
        }
    }

}
