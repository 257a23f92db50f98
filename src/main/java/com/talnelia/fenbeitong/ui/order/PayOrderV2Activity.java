/*
 * Shows a flight, hotel, train or purchase order that is waiting for payment, and pays it from the
 * user's account. initData reads the order type and id from intent extras, sets up the price list
 * and starts the matching loader. Each loader fetches the order, fills the header views, appends
 * price rows to the shared priceInfos list (flights in showFlightOrder, the others through
 * fillPriceDetails), and only then reveals the scroll view. The pay button dispatches on the same
 * type to a pay call whose error codes choose between a dialog leading to the order detail, an
 * insufficient-balance dialog leading back to search, or a toast. Back, from the action bar or the
 * system key, asks for confirmation before opening the order detail through MainActivity.
 */
package com.talnelia.fenbeitong.ui.order;

import android.app.Dialog;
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
import com.talnelia.fenbeitong.app.Constants.ProductType;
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
import java.util.List;

import javax.annotation.Nullable;

/**
 * Relies on BaseRefreshActivity for swipeRefreshLayout, startRefresh and stopRefresh, and
 * overrides its layout and refresh hooks.
 */
public class PayOrderV2Activity extends BaseRefreshActivity {

    @Bind(R.id.tv_pay_price)
    TextView tv_pay_price;

    @Bind(R.id.tv_order_desc)
    TextView tv_order_desc;

    /**
     * Second departure line and its row; both start out as set by the layout and are shown only
     * for flight trip types 1 and 2 in showFlightOrder.
     */
    @Bind(R.id.tv_order_desc_two)
    TextView tvOrderDescTwo;
    @Bind(R.id.ll_air_from)
    LinearLayout llAirFrom;

    /**
     * Holds the route for flight and train orders, the hotel name for hotel orders, or the item
     * count for purchase orders.
     */
    @Bind(R.id.tv_order_info)
    TextView tv_order_info;//上海-北京

    @Bind(R.id.btn_pay)
    Button btn_pay;

    /**
     * Icon beside the second-leg row; made visible only together with llAirFrom.
     */
    @Bind(R.id.iv_air_go)
    ImageView ivAirGo;
    @Bind(R.id.recycler_price_info)
    RecyclerView recycler_price_info;
    @Bind(R.id.tv_details_tag)
    TextView tv_details_tag;
    @Bind(R.id.iv_details)
    ImageView iv_details;
    @Bind(R.id.ll_detail_info)
    LinearLayout ll_detail_info;

    /**
     * Created in initData and replaced in showFlightOrder; both instances wrap the same priceInfos
     * list, so rows appear by appending to that list and notifying the current adapter.
     */
    private PayPriceAdapter priceAdapter;
    /**
     * Starts false; only the detail-title click flips it, and the label, arrow and list visibility
     * follow it.
     */
    private boolean detailsExpanded = false;


    /**
     * Backing list shared by every adapter instance; each loader appends its rows here.
     */
    List<PayPriceInfo> priceInfos = new ArrayList();
    @Bind(R.id.tv_over_time)
    TextView tv_over_time;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Product code from the order_type extra, 0 if the extra is absent. It is compared with
     * ProductType codes to pick the loader, the pay call and the detail target; a value matching
     * none of them loads no order and makes the pay button do nothing.
     */
    private int orderType;

    /**
     * From the order_id extra and possibly null; the hotel and purchase pay paths check it for
     * emptiness before sending, while flight payment uses the id from the loaded detail instead.
     */
    private String orderId;

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_pay_order;
    }

    /**
     * initSwipeRefreshLayout runs before initData, whose loaders call startRefresh. The scroll
     * view stays hidden until a loader's success handler shows it, and the pull gesture is
     * disabled afterwards, so the user cannot pull to refresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar("支付订单", "");

        initSwipeRefreshLayout(0);
        nestedScrollView.setVisibility(View.GONE);
        initData();
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Reloads the order for the current type in the same order of checks as initData, but does not
     * fetch the balance again.
     */
    @Override
    protected void refresh() {
        if (orderType == ProductType.PLANE.getCode()) {
            loadFlightOrder();
        } else if (orderType == ProductType.HOTEL.getCode()) {
            loadHotelOrder();
        } else if (orderType == ProductType.TRAIN.getCode()) {
            loadTrainOrder();
        }else if (orderType == ProductType.PURCHASE.getCode()) {
            loadPurchaseOrder();
        }
    }

    /**
     * The adapter and layout manager are set before any request starts, so success handlers have a
     * list and an adapter to fill.
     */
    private void initData() {
        orderType = getIntent().getIntExtra("order_type", 0);
        orderId = getIntent().getStringExtra("order_id");

        priceAdapter = new PayPriceAdapter(R.layout.item_pay_price, priceInfos, orderType);
        recycler_price_info.setLayoutManager(new FullyLinearLayoutManager(this));
        recycler_price_info.setAdapter(priceAdapter);
        if (orderType == ProductType.HOTEL.getCode()) {
            loadHotelOrder();
        } else if (orderType == ProductType.TRAIN.getCode()) {
            loadTrainOrder();
        }else if (orderType == ProductType.PURCHASE.getCode()) {
            loadPurchaseOrder();
        }else if (orderType == ProductType.PLANE.getCode()) {
            loadFlightOrder();
        }

        // Runs for every order type, independent of the order load, and writes only tv_money.
        loadAccountBalance();
    }

    /**
     * Bound to the back action, the detail title and the pay button through the generated binder's
     * debouncing listeners.
     */
    @OnClick({R.id.actionbar_back,R.id.ll_detail_title,R.id.btn_pay})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.actionbar_back:
                // Same confirmation as onBackPressed: the positive button opens the order detail,
                // and the negative callback is empty, so the user stays on this screen.
                DialogUtil.build2BtnTitleDialog(this, "确认放弃支付？", "订单会保留15分钟，请尽快支付", "确认离开", "继续支付", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        openOrderDetail();
                    }

                    @Override
                    public void onNegativeClick(View view) {
                    }
                }).show();
                break;
            case R.id.btn_pay:
                // Train orders go through checkOrderState, which calls payTrainOrder only on
                // success; the other types pay directly.
                if (orderType == ProductType.HOTEL.getCode()) {
                    payHotelOrder();
                } else if (orderType == ProductType.TRAIN.getCode()) {
                    checkOrderState();
                }else if (orderType == ProductType.PURCHASE.getCode()) {
                    payPurchaseOrder();
                }else if(orderType == ProductType.PLANE.getCode()){
                    payFlightOrder();
                }
                break;
            case R.id.ll_detail_title:
                // Flips between collapsed and expanded; the label, the arrow icon and the price
                // list's visibility change together.
                if (detailsExpanded) {
                    detailsExpanded = false;
                    tv_details_tag.setText("明细");
                    iv_details.setImageResource(R.drawable.icon_pay_details_down);
                    recycler_price_info.setVisibility(View.GONE);
                } else {
                    detailsExpanded = true;
                    tv_details_tag.setText("收起明细");
                    iv_details.setImageResource(R.drawable.icon_pay_details_up);
                    recycler_price_info.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Set when the flight detail loads; payFlightOrder does nothing while it is null, so tapping
     * pay before the load succeeds has no effect.
     */
    private FlightOrderDetail flightOrderDetail;

    /**
     * Fetches the flight detail. On success the handler stores it, renders it and reveals the
     * content; on failure the server message is toasted and the content stays hidden. onFinish
     * stops the refresh indicator after either outcome.
     */
    private void loadFlightOrder() {
        startRefresh();

        ApiRequestFactory.getFlightOrderDetail(this, orderId, new ApiRequestListener<FlightOrderDetail>() {
            @Override
            public void onSuccess(final FlightOrderDetail flightOrderDetail) {
                handleFlightOrder(flightOrderDetail);
            }

            public void handleFlightOrder(FlightOrderDetail flightOrderDetail) {
                PayOrderV2Activity.this.flightOrderDetail = flightOrderDetail;
                showFlightOrder(flightOrderDetail);
                nestedScrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(long errorCode, String msg, final String showMessage) {
                ToastUtil.show(PayOrderV2Activity.this, msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Purchase loader: fills the price, item count, delivery text and over time, then appends SKU
     * and freight rows through fillPriceDetails.
     */
    private void loadPurchaseOrder() {
        startRefresh();
        ApiRequestFactory.getPurchaseOrder(this, orderId, new ApiRequestListener<PurchaseOrderDetail>() {
            @Override
            public void onSuccess(final PurchaseOrderDetail purchaseOrderDetail) {
                handlePurchaseOrder(purchaseOrderDetail);
            }

            public void handlePurchaseOrder(PurchaseOrderDetail purchaseOrderDetail) {
                // Assigned first because fillPriceDetails reads purchaseOrderDetail for its rows.
                PayOrderV2Activity.this.purchaseOrderDetail = purchaseOrderDetail;
                tv_pay_price.setText("￥" + PriceFormatUtil.twoDecimalFormat(purchaseOrderDetail.getMall_order().getTotal_price()));
                // The item count adds up each SKU's amount, e.g. amounts 2 and 3 give 5; a null
                // SKU list gives 0.
                int count = 0;
                if (purchaseOrderDetail.getSku_list() != null) {
                    for (int i = 0; i < purchaseOrderDetail.getSku_list().size(); i++) {
                        count = count + purchaseOrderDetail.getSku_list().get(i).getAmount();
                    }
                }
                tv_order_info.setText("共" + count + "件商品");
                // No promise date selects the fixed every-day delivery text; a date selects a line
                // built from the date and the time range. getPromise_info() is dereferenced here
                // without a null check.
                boolean hasPromise = !StringUtil.isEmpty(purchaseOrderDetail.getPromise_info().getPromise_date());
                if (hasPromise == false) {
                    tv_order_desc.setText("工作日、双休日与假日均可送货");
                } else {
                    tv_order_desc.setText(hasPromise ? UIUtil.getSmallDistributeDateTimeString(
                            purchaseOrderDetail.getPromise_info().getPromise_date(),
                            purchaseOrderDetail.getPromise_info().getPromise_time_range()) + "配送"
                            : getString(R.string.purchase_distribution_time_unknown));
                }
                // The over time is written only when present; otherwise the view keeps its current
                // text.
                if (purchaseOrderDetail.getMall_order().getOver_time() != null) {
                    tv_over_time.setText(purchaseOrderDetail.getMall_order().getOver_time());
                }

                fillPriceDetails();

                nestedScrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(long errorCode, String msg, final String showMessage) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Hotel loader: fills the header from the order, then fillPriceDetails starts a second request
     * for the nightly price rows.
     */
    private void loadHotelOrder() {
        startRefresh();

        ApiRequestFactory.getHotelOrderDetail(this, orderId, new ApiRequestListener<HotelOrderDetail>() {
            @Override
            public void onSuccess(final HotelOrderDetail hotelOrderDetail) {
                handleHotelOrder(hotelOrderDetail);
            }

            public void handleHotelOrder(HotelOrderDetail hotelOrderDetail) {
                // Stored before fillPriceDetails because addHotelPriceItems reads the breakfast
                // and the room count from this field.
                PayOrderV2Activity.this.hotelOrderDetail = hotelOrderDetail;
                tv_over_time.setText(hotelOrderDetail.getOver_time());

                tv_pay_price.setText(hotelOrderDetail.getTotal_price_str());
                tv_order_info.setText(hotelOrderDetail.getHotel_name());

                // The night count is the length of the per-night price array, e.g. three nightly
                // prices and a room count of 2 give "3晚 2 间" at the end of the text.
                tv_order_desc.setText(DateUtil.getMMDDCHDate(hotelOrderDetail.getCheckin_date())
                        + "入住  " + DateUtil.getMMDDCHDate(hotelOrderDetail.getCheckout_date())
                        + "离店(" + hotelOrderDetail.getPer_room_night_prices().length + "晚 "
                        + hotelOrderDetail.getRoom_count() + " 间)");

                // For hotels this starts another request, so rows are added only when it returns,
                // while the scroll view is shown right away.
                fillPriceDetails();

                nestedScrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(long errorCode, String msg, final String showMessage) {
                ToastUtil.show(PayOrderV2Activity.this, msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Train loader: wraps the id in a request object, then fills the route, departure text and one
     * price row.
     */
    private void loadTrainOrder() {
        startRefresh();

        TrainOrderDetailRequest request = new TrainOrderDetailRequest();
        request.setOrder_id(orderId);
        ApiRequestFactory.getTrainOrderDetail(this, request, new ApiRequestListener<TrainOrderDetail>() {
            @Override
            public void onSuccess(final TrainOrderDetail trainOrderDetail) {
                handleTrainOrder(trainOrderDetail);
            }

            public void handleTrainOrder(TrainOrderDetail trainOrderDetail) {
                PayOrderV2Activity.this.trainOrderDetail = trainOrderDetail;
                if (trainOrderDetail.getOrder_basic_info().getOver_time() != null)
                    tv_over_time.setText(trainOrderDetail.getOrder_basic_info().getOver_time());

                tv_pay_price.setText(trainOrderDetail.getOrder_basic_info().getTotal_price_str());
                tv_order_info.setText(trainOrderDetail.getRoute_info().getFrom_station_name() + "-"
                        + trainOrderDetail.getRoute_info().getTo_station_name());

                // The date label comes from millis parsed from the start date joined with the
                // arrive time; the clock text appended after it is the start time.
                long t = DateUtil.getMillis(trainOrderDetail.getRoute_info().getTrain_start_date() + " " + trainOrderDetail.getRoute_info().getArrive_time());
                tv_order_desc.setText(DateUtil.getDisplayDate(t) + trainOrderDetail.getRoute_info().getStart_time() + "开");

                // The train branch of fillPriceDetails reads trainOrderDetail, which is assigned
                // above.
                fillPriceDetails();

                nestedScrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(long errorCode, String msg, final String showMessage) {
                ToastUtil.show(PayOrderV2Activity.this, msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Renders the header and builds the price rows for a flight; a null detail changes nothing.
     * Trip type 0 fills one departure line; types 1 and 2 also show the second-leg row, type 1
     * putting this order's leg first and type 2 putting the other order's leg first. Other trip
     * types fill neither line but still build rows.
     */
    private void showFlightOrder(FlightOrderDetail flightOrderDetail) {
        if (flightOrderDetail != null) {

            if (flightOrderDetail.getOver_time() != null) {
                tv_over_time.setText(flightOrderDetail.getOver_time());
            }
            tv_pay_price.setText("￥" + PriceFormatUtil.twoDecimalFormat(flightOrderDetail.getOrder_total_price()));
            tv_order_info.setText(flightOrderDetail.getSegment_info().getStarting_city()
                    + "-" + flightOrderDetail.getSegment_info().getDestination_city());
            if (flightOrderDetail.getTrip_type() == 0) {
                tv_order_desc.setText(DateUtil.getMMddWeek(flightOrderDetail.getSegment_info().getDeparture_timestamp())
                        + " " + DateUtil.getHHMM(flightOrderDetail.getSegment_info().getDeparture_timestamp()) + "起飞");
            } else if (flightOrderDetail.getTrip_type() == 1) {
                ivAirGo.setVisibility(View.VISIBLE);
                llAirFrom.setVisibility(View.VISIBLE);
                tv_order_desc.setText(DateUtil.getMMddWeek(flightOrderDetail.getSegment_info().getDeparture_timestamp()) + " "
                        + DateUtil.getHHMM(flightOrderDetail.getSegment_info().getDeparture_timestamp()) + "起飞");
                tvOrderDescTwo.setText(DateUtil.getMMddWeek(flightOrderDetail.getOther_order_info().getSegment_info().getDeparture_timestamp()) + " "
                        + DateUtil.getHHMM(flightOrderDetail.getOther_order_info().getSegment_info().getDeparture_timestamp()) + "起飞");
            }else if(flightOrderDetail.getTrip_type() == 2){
                ivAirGo.setVisibility(View.VISIBLE);
                llAirFrom.setVisibility(View.VISIBLE);
                tvOrderDescTwo.setText(DateUtil.getMMddWeek(flightOrderDetail.getSegment_info().getDeparture_timestamp()) + " "
                        + DateUtil.getHHMM(flightOrderDetail.getSegment_info().getDeparture_timestamp()) + "起飞");
                tv_order_desc.setText(DateUtil.getMMddWeek(flightOrderDetail.getOther_order_info().getSegment_info().getDeparture_timestamp()) + " "
                        + DateUtil.getHHMM(flightOrderDetail.getOther_order_info().getSegment_info().getDeparture_timestamp()) + "起飞");
            }
            //单程
            if (flightOrderDetail.getTrip_type() == 0){
                // One row per price entry: the key on the left and "count x ￥price" on the right,
                // e.g. amount_desc 2 and price 500 give "2x ￥500".
                for (int i = 0; i < flightOrderDetail.getPrice_detail().size(); i++) {
                    PayPriceInfo priceInfo = new PayPriceInfo();
                    priceInfo.setLeft_txt(flightOrderDetail.getPrice_detail().get(i).getKey());
                    priceInfo.setRight_txt(flightOrderDetail.getPrice_detail().get(i).getAmount_desc() + "x ￥" + flightOrderDetail.getPrice_detail().get(i).getPrice());
                    priceInfos.add(priceInfo);
                }
            }else {
                //往返 要把往返的详情：按照 燃油费= 去程的燃油费+ 返程的燃油费 机建同理、 成人价格=去程的成人价+项目的成人价
                for (int i = 0; i < flightOrderDetail.getPrice_detail().size(); i++) {
                    PayPriceInfo priceInfo = new PayPriceInfo();
                    priceInfo.setLeft_txt(flightOrderDetail.getPrice_detail().get(i).getKey());
                    // Each price is added to the other order's price at the same index, so both
                    // lists must line up and the other list must be at least as long. The sum is a
                    // double, e.g. 500 and 450 show as "950.0"; a non-numeric price throws
                    // NumberFormatException.
                    priceInfo.setRight_txt(flightOrderDetail.getPrice_detail().get(i).getAmount_desc() + "x ￥" + (Double.parseDouble(flightOrderDetail.getPrice_detail().get(i).getPrice())+Double.parseDouble(flightOrderDetail.getOther_order_info().getPrice_detail().get(i).getPrice())));
                    priceInfos.add(priceInfo);
                }
            }
            // A new adapter over the same priceInfos list replaces the one made in initData before
            // the change is announced.
            priceAdapter = new PayPriceAdapter(R.layout.item_pay_price, priceInfos, orderType);
            recycler_price_info.setLayoutManager(new FullyLinearLayoutManager(this));
            recycler_price_info.setAdapter(priceAdapter);
            priceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set by their loaders before fillPriceDetails runs; only the one that matches orderType is
     * read.
     */
    HotelOrderDetail hotelOrderDetail;
    TrainOrderDetail trainOrderDetail;
    PurchaseOrderDetail purchaseOrderDetail;

    /**
     * Appends rows for the current order type and notifies the adapter; flight rows are built in
     * showFlightOrder, so a flight type adds nothing here.
     */
    private void fillPriceDetails() {
        if (orderType == ProductType.HOTEL.getCode()) {
            loadHotelPriceDetail();
        } else if (orderType == ProductType.TRAIN.getCode()) {
            // One row covers all passengers: the first passenger's seat type and ticket price with
            // the passenger count, e.g. 3 passengers at 553.5 give "3人 x ￥553.5". An empty
            // passenger list throws on get(0).
            PayPriceInfo info = new PayPriceInfo();
            info.setLeft_txt(trainOrderDetail.getPassengers_info().get(0).getTicket_info().getSeat_type());
            info.setRight_txt(trainOrderDetail.getPassengers_info().size() + "人 x ￥" + trainOrderDetail.getPassengers_info().get(0).getTicket_info().getTicket_price());
            priceInfos.add(info);
        } else if (orderType == ProductType.PURCHASE.getCode()) {
            // One row per SKU with its amount and price, then a freight row is always appended
            // last.
            for (PurchaseOrderDetail.SkuListBean sku_list : purchaseOrderDetail.getSku_list()) {
                PayPriceInfo info = new PayPriceInfo();
                info.setLeft_txt(sku_list.getShort_description());
                info.setRight_txt(sku_list.getAmount() + "x ￥" + sku_list.getPar_price());
                priceInfos.add(info);
            }
            PayPriceInfo freight = new PayPriceInfo();
            freight.setLeft_txt("运费");
            freight.setRight_txt("￥" + purchaseOrderDetail.getCharge_details().getFreight());

            priceInfos.add(freight);
        }
        // For hotels this runs before the price request returns, so no hotel rows are present yet
        // at this point.
        priceAdapter.notifyDataSetChanged();

    }

    /**
     * Starts the refresh indicator again for the price request; a null response adds no rows.
     */
    private void loadHotelPriceDetail() {
        startRefresh();
        ApiRequestFactory.getHotelOrderPriceDetail(this, orderId, new ApiRequestListener<HotelOrderPriceDetail>() {
            @Override
            public void onSuccess(final HotelOrderPriceDetail response) {

                handlePriceDetail(response);
            }

            public void handlePriceDetail(HotelOrderPriceDetail response) {
                if (response != null) {
                    addHotelPriceItems(response.getPrice_List());
                }
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable final String showMessage) {
                ToastUtil.show(PayOrderV2Activity.this, msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * 新增酒店价格明细的item
     */
    private void addHotelPriceItems(List<HotelOrderPriceDetail.PriceListBean> priceListBeans) {
        // Each night becomes a row: the left text formats the date and the breakfast through a
        // string resource, the right text the room count and the price with two decimals. A null
        // list throws here.
        for (HotelOrderPriceDetail.PriceListBean priceListBean : priceListBeans) {
            PayPriceInfo info = new PayPriceInfo();
            String infoTitle = "";
            // A date that cannot be formatted leaves the title empty but still adds the row.
            try {
                infoTitle = DateUtil.getMMdd(priceListBean.getDate());
            } catch (Exception e) {
                e.printStackTrace();

            }
            // Null or empty breakfast becomes an empty string, so the format argument is never
            // null.
            info.setLeft_txt(getResources().getString(R.string.hotel_price_left_info,
                    infoTitle, TextUtils.isEmpty(hotelOrderDetail.getBreakfast()) ? "" : hotelOrderDetail.getBreakfast()));
            info.setRight_txt(getResources().getString(R.string.hotel_price_right_info, hotelOrderDetail.getRoom_count(),
                    formatPrice(priceListBean.getPrice())));
            priceInfos.add(info);
        }

    }

    /**
     * Two-decimal formatting through PriceFormatUtil, used for the nightly hotel prices.
     */
    public String formatPrice(double price) {
        return PriceFormatUtil.twoDecimalFormat(price);
    }

    /**
     * No startRefresh or stopRefresh here, so the balance request does not touch the refresh
     * indicator; onFinish does nothing.
     */
    private void loadAccountBalance() {
        ApiRequestFactory.queryPersonAccountInfo(this, new ApiRequestListener<WalleatBaseBean>() {
            @Override
            public void onSuccess(final WalleatBaseBean response) {

                handleBalance(response);
            }

            public void handleBalance(WalleatBaseBean response) {
                // getPersonAccountInfo() is dereferenced without a null check; the balance is
                // shown through formatBalance.
                tv_money.setText("余额:" + formatBalance(response.getPersonAccountInfo().getBalance()));
            }

            @Override
            public void onFailure(long errorNo, String errorMsg, @Nullable final String showMessage) {
                ToastUtil.show(PayOrderV2Activity.this, errorMsg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Uses the default locale's number format with grouping off, so 1234.5 stays "1234.5" instead
     * of "1,234.5". That format keeps at most three fraction digits, e.g. 0.12345 gives "0.123".
     * If formatting throws, plain string concatenation is used instead.
     */
    public static String formatBalance(double balance) {
        String formatted = "";
        try {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setGroupingUsed(false);

            formatted = numberFormat.format(balance);
        } catch (Exception e) {
            formatted = balance + "";
        }

        return formatted;
    }

    /**
     * Sends a one-element list with the loaded order's id; the button text and a non-cancelable
     * progress dialog mark the payment as running.
     */
    private void payFlightOrder() {
        if (flightOrderDetail != null) {
            btn_pay.setText("支付中...");

            final Dialog progressDialog = DialogUtil.buildProgressDialog(this, false, "订单支付中,请耐心等待");
            progressDialog.show();

            List<String> order_ids = new ArrayList<>();
            order_ids.add(flightOrderDetail.getOrder_id());

            ApiRequestFactory.postPayRequest(this, order_ids, new ApiRequestListener<List<PayResponse>>() {
                @Override
                public void onSuccess(final List<PayResponse> payResponses) {
                    handlePayResponse(payResponses);
                }

                // Only the first response is read: code 0 opens the success screen; one specific
                // code restores nothing and shows no message; any other code restores the button
                // text and toasts the response message.
                public void handlePayResponse(final List<PayResponse> payResponses) {
                    progressDialog.dismiss();
                    int payCode = payResponses.get(0).getCode();
                    if (payCode == 0) {
                        startActivity(PaySuccessActivity.buildIntent(PayOrderV2Activity.this, orderType, orderId));
                    } else if (payCode != 201002) {
                        btn_pay.setText("立即付款");
                        ToastUtil.show(PayOrderV2Activity.this, payResponses.get(0).getMsg());
                    }
                }

                // The button text is restored first. Two error codes open dialogs, one leading to
                // the order detail and the insufficient-balance one leading to ticket search; any
                // other code toasts the message with a retry hint.
                @Override
                public void onFailure(long errorCode, String msg, final String showMessage) {
                    btn_pay.setText("立即付款");

                    progressDialog.dismiss();
                    if (errorCode == 11010102) {
                        DialogUtil.build1BtnTitleDialog(PayOrderV2Activity.this, "支付失败", msg, "知道了", false, new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                openOrderDetail();
                            }
                        }).show();
                    } else if (errorCode == 11010101) {
                        // Only the negative button acts here, opening ticket search; the positive
                        // callback is empty.
                        DialogUtil.build2BtnTitleDialog(PayOrderV2Activity.this, "余额不足", msg, "取消", "重新选择", true, new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View view) {

                            }

                            @Override
                            public void onNegativeClick(View view) {//返回首页机票
                                openAirTicketSearch();
                            }
                        }).show();
                    } else {
                        ToastUtil.show(PayOrderV2Activity.this, msg + " 请尝试重新支付");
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
     * Clears the arrival city in the shared BookingState, then opens ticket search with fixed
     * extras; a NullPointerException finishes this screen instead.
     */
    public void openAirTicketSearch() {
        try {
            BookingState.getInstance().setArrivalCity((AirlineCityModel) null);
            Intent intent = new Intent(this, AirTicketSearchActivity.class);
            intent.putExtra("order_type", 2);
            intent.putExtra("airConfig", 1);
            startActivity(intent);
        } catch (NullPointerException e) {
            finish();
        }
    }

    /**
     * An empty or null orderId stops here with a toast, before the button text or the dialog
     * change.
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
            public void onSuccess(final BaseBean response) {

                handleBaseResult(response);
            }

            // Code 0 opens the success screen; any other code restores the button and shows a
            // fixed retry message.
            public void handleBaseResult(BaseBean response) {
                if (response.getCode() == 0) {
                    startActivity(PaySuccessActivity.buildIntent(PayOrderV2Activity.this, orderType, orderId));
                } else {
                    btn_pay.setText("立即付款");
                    ToastUtil.show(PayOrderV2Activity.this, "支付失败 请尝试重新支付");
                }
            }

            @Override
            public void onFailure(long errorCode, String msg, final String showMessage) {
                btn_pay.setText("立即付款");

                // Three error codes get dialogs: two lead to the order detail, and the
                // insufficient-balance one offers hotel search through its negative button.
                // Anything else toasts the message with a retry hint.
                if (errorCode == 300021) {
                    DialogUtil.build1BtnTitleDialog(PayOrderV2Activity.this, "支付失败", msg, "知道了", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            openOrderDetail();
                        }
                    }).show();
                } else if (errorCode == 100901) {
                    DialogUtil.build2BtnTitleDialog(PayOrderV2Activity.this, "余额不足", msg, "取消", "重新选择", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }

                        @Override
                        public void onNegativeClick(View view) {
                            startActivity(new Intent(PayOrderV2Activity.this, HotelSearchActivity.class).putExtra("order_type", 2));

                        }
                    }).show();
                } else if (errorCode == 300005) {
                    DialogUtil.build1BtnDialog(PayOrderV2Activity.this, msg, "知道了", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            openOrderDetail();
                        }
                    }).show();
                } else {
                    ToastUtil.show(PayOrderV2Activity.this, msg + " 请尝试重新支付");
                }
            }

            @Override
            public void onFinish() {
                // The progress dialog is dismissed here rather than in the success or failure
                // handlers, so it closes after both.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * super is not called, so back never closes the screen directly; confirming opens the order
     * detail through openOrderDetail.
     */
    @Override
    public void onBackPressed() {
        DialogUtil.build2BtnTitleDialog(this, "确认放弃支付？", "订单会保留15分钟，请尽快支付", "确认离开", "继续支付", true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View view) {
                openOrderDetail();
            }

            @Override
            public void onNegativeClick(View view) {
            }
        }).show();
    }

    /**
     * Step before a train payment: payTrainOrder runs only on success and the response itself is
     * ignored. Failure toasts the message; this step shows no progress dialog and does not change
     * the button text.
     */
    private void checkOrderState() {
        ApiRequestFactory.crestate(this, "order", new ApiRequestListener() {
            @Override
            public void onSuccess(final Object response) {
                payTrainOrder();
            }

            @Override
            public void onFailure(long errorNo, String errorMsg, @Nullable final String showMessage) {
                ToastUtil.show(PayOrderV2Activity.this, errorMsg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Same flow as payHotelOrder, with its own error codes and the purchase screen as the
     * insufficient-balance target.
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
            public void onSuccess(final BaseBean response) {
                handleBaseResult(response);
            }

            public void handleBaseResult(BaseBean response) {
                if (response.getCode() == 0) {
                    startActivity(PaySuccessActivity.buildIntent(PayOrderV2Activity.this, orderType, orderId));
                } else {
                    btn_pay.setText("立即付款");
                    ToastUtil.show(PayOrderV2Activity.this, "支付失败 请尝试重新支付");
                }
            }

            @Override
            public void onFailure(long errorCode, String msg, final String showMessage) {
                btn_pay.setText("立即付款");

                // One code leads to the order detail through a dialog, another opens the
                // insufficient-balance dialog with the purchase screen on its negative button, and
                // any other code toasts the message with a retry hint.
                if (errorCode == 500063) {
                    DialogUtil.build1BtnTitleDialog(PayOrderV2Activity.this, "支付失败", msg, "知道了", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            openOrderDetail();
                        }
                    }).show();
                } else if (errorCode == 10501001) {
                    DialogUtil.build2BtnTitleDialog(PayOrderV2Activity.this, "余额不足", msg, "取消", "重新选择", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }

                        @Override
                        public void onNegativeClick(View view) {
                            startActivity(new Intent(PayOrderV2Activity.this, PurchaseActivity.class).putExtra("order_type", 2));
                        }
                    }).show();
                } else {
                    ToastUtil.show(PayOrderV2Activity.this, msg + " 请尝试重新支付");
                }
            }

            @Override
            public void onFinish() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Stored account credentials are added to the request only when UserPrefs reports them. Unlike
     * the other pay paths, this one shows no progress dialog and does not set the in-progress
     * button text.
     */
    private void payTrainOrder() {
        PayTrainOrderRequest request = new PayTrainOrderRequest();
        request.setOrder_id(orderId);

        if (UserPrefs.getInstance().hasMorInfo()) {
            request.setUser_name_12306(UserPrefs.getInstance().getMorInfo().getUser_name());
            request.setUser_pwd_12306(UserPrefs.getInstance().getMorInfo().getUser_pwd());
        }

        ApiRequestFactory.payTrainOrder(this, request, new ApiRequestListener<TrainOrderId>() {
            @Override
            public void onSuccess(final TrainOrderId trainOrderId) {

                handleTrainOrderId(trainOrderId);
            }

            public void handleTrainOrderId(TrainOrderId trainOrderId) {
                // Code 0 opens the success screen; any other code restores the button and shows a
                // fixed retry message.
                if (trainOrderId.getCode() == 0) {
                    startActivity(PaySuccessActivity.buildIntent(PayOrderV2Activity.this, orderType, orderId));
                } else {
                    btn_pay.setText("立即付款");
                    ToastUtil.show(PayOrderV2Activity.this, "支付失败 请尝试重新支付");
                }
            }

            @Override
            public void onFailure(long errorCode, String msg, final String showMessage) {
                btn_pay.setText("立即付款");

                // One code leads to the order detail through a dialog, another opens the
                // insufficient-balance dialog with the train screen on its negative button, and
                // any other code toasts the message with a retry hint.
                if (errorCode == 400015) {
                    DialogUtil.build1BtnTitleDialog(PayOrderV2Activity.this, "支付失败", msg, "知道了", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            openOrderDetail();
                        }
                    }).show();
                } else if (errorCode == 10301001) {
                    DialogUtil.build2BtnTitleDialog(PayOrderV2Activity.this, "余额不足", msg, "取消", "重新选票", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }

                        @Override
                        public void onNegativeClick(View view) {

                            startActivity(new Intent(PayOrderV2Activity.this, TrainActivity.class).putExtra("order_type", 2));

                        }
                    }).show();
                } else {
                    ToastUtil.show(PayOrderV2Activity.this, msg + " 请尝试重新支付");
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Maps the order type to the MainActivity target for that order. Purchase orders go to a list
     * target rather than a detail, car orders also have a target here, and any other type opens
     * nothing; this screen is not finished either way.
     */
    private void openOrderDetail() {
        if (orderType == ProductType.HOTEL.getCode()) {
            startActivity(MainActivity.createIntentWithOrder(PayOrderV2Activity.this, orderId, MainActivity.PushSkipType.HOTEL_ORDER_DETAIL));
        } else if (orderType == ProductType.TRAIN.getCode()) {
            startActivity(MainActivity.createIntentWithOrder(PayOrderV2Activity.this, orderId, MainActivity.PushSkipType.TRAIN_ORDER_DETAIL));
        }else if(orderType == ProductType.PURCHASE.getCode()){
            startActivity(MainActivity.createIntentWithOrder(PayOrderV2Activity.this, orderId, MainActivity.PushSkipType.PURCHASE_PRIVATE_ORDER_LIST));
        }else if(orderType == ProductType.PLANE.getCode()){
            startActivity(MainActivity.createIntentWithOrder(PayOrderV2Activity.this, orderId, MainActivity.PushSkipType.AIRLINE_ORDER_DETAIL));
        }else if(orderType == ProductType.CAR.getCode()){
            startActivity(MainActivity.createIntentWithOrder(PayOrderV2Activity.this, orderId, MainActivity.PushSkipType.CAR_ORDER_DETAIL));
        }
    }
}
