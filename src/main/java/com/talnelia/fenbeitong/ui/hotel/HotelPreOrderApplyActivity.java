/*
 * Shows a read-only summary of a booking before it is sent for approval, for one of four kinds
 * chosen by the integer "from" extra: 1 hotel, 2 train, 3 domestic flight, 4 international flight.
 * onCreate inflates the layout and binds the views. It then calls loadArguments, which reads the
 * extras for that kind, makes one of the four info sections visible and calls that kind's fill
 * method. fillPassengers comes last, because it reads the passengers list that loadArguments
 * stored. The price rows come from the hotel charges layout for kind 1 and from a generic
 * key/value list for kinds 2 and 3. Domestic and international flights also read shared booking
 * state from singleton holders.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.airline.HaiTianRemarkHelper;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.FlightBookingOrderParam;
import com.talnelia.fenbeitong.ui.airline.model.FlightPreOrderResponse;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.approval.model.MyApproval;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.hotel.adapter.HotelPriceDetailAdapter;
import com.talnelia.fenbeitong.ui.hotel.adapter.PriceInfoAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;
import com.talnelia.fenbeitong.ui.hotel.model.PreHotelOrderResult;
import com.talnelia.fenbeitong.ui.hotel.model.PriceInfoItem;
import com.talnelia.fenbeitong.ui.hotel.view.HotelChargesDetailsLayout;
import com.talnelia.fenbeitong.ui.internationalairline.adpter.OrderPassengerAdapter;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;
import com.talnelia.fenbeitong.ui.internationalairline.model.PreCreatOrder;
import com.talnelia.fenbeitong.ui.internationalairline.view.ListViewForScrollView;
import com.talnelia.fenbeitong.ui.train.model.BookTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainPreOrderResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 申请提单类
 */
public class HotelPreOrderApplyActivity extends BaseRefreshActivity {

    /**
     * Set only for the train kind, from the extra that reuses the hotel result key.
     */
    TrainPreOrderResult trainPreOrderResult;
    /**
     * Created inside fillTrainInfo or fillFlightInfo and attached to price_list. It stays null for
     * the hotel and international kinds.
     */
    PriceInfoAdapter priceListAdapter;
    FlightPreOrderResponse flightPreOrderResponse;
    @Bind(R.id.frame_coupon_price_detail)
    FrameLayout frameCouponPriceDetail;
    @Bind(R.id.text_coupon_price_detail)
    TextView textCouponPriceDetail;
    @Bind(R.id.text_contact_name)
    TextView textContactName;
    @Bind(R.id.text_date_info)
    TextView textDateInfo;
    @Bind(R.id.text_room_info)
    TextView textRoomInfo;
    @Bind(R.id.text_hotel_name)
    TextView textHotelName;
    @Bind(R.id.text_remark_reason)
    TextView textRemarkReason;
    @Bind(R.id.text_remark_detail)
    TextView textRemarkDetail;
    @Bind(R.id.frame_insurance_price)
    FrameLayout frameInsurancePrice;
    @Bind(R.id.text_insurance_price)
    TextView textInsurancePrice;
    /**
     * Holds the hotel cost breakdown (nights, rooms, insurance, coupon, total). The train and
     * flight kinds hide it and use price_list instead.
     */
    @Bind(R.id.ll_details_charges_list)
    HotelChargesDetailsLayout llDetailsChargesList;
    @Bind(R.id.btn_hotel_create_order)
    Button btnHotelCreateOrder;
    @Bind(R.id.tv_rule_desc)
    TextView tvRuleDesc;
    @Bind(R.id.tvRemark4HaiTian)
    TextView mTvRemark4HaiTian;
    @Bind(R.id.llRemark4HaiTian)
    LinearLayout mLlRemark4HaiTian;
    @Bind(R.id.ll_passengers_container)
    LinearLayout mLlPassengersContainer;
    @Bind(R.id.text_company)//公司名称
            TextView text_company;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.text_top_notice)
    TextView textTopNotice;
    /**
     * Section heading that the train and flight kinds overwrite with their passenger label. The
     * hotel kind keeps the layout's text.
     */
    @Bind(R.id.tv_type_name)
    TextView tv_type_name;
    @Bind(R.id.tv_train_pre_order_time)
    TextView tvTrainPreOrderTime;
    @Bind(R.id.tv_train_pre_order_train_num)
    TextView tvTrainPreOrderTrainNum;
    @Bind(R.id.tv_train_pre_order_start)
    TextView tvTrainPreOrderStart;
    @Bind(R.id.tv_train_pre_order_arrive)
    TextView tvTrainPreOrderArrive;
    @Bind(R.id.tv_train_pre_order_seat_type)
    TextView tvTrainPreOrderSeatType;
    /**
     * Of the four section containers below, loadArguments makes exactly one visible for kinds 1 to
     * 4 and touches none for any other value.
     */
    @Bind(R.id.ll_hotel_info)
    LinearLayout ll_hotel_info;
    @Bind(R.id.ll_train_info)
    LinearLayout ll_train_info;
    @Bind(R.id.ll_fligt_info)
    LinearLayout ll_fligt_info;
    @Bind(R.id.ll_inter_info)
    LinearLayout ll_inter_info;
    @Bind(R.id.ll_passengers)
    LinearLayout ll_passengers;
    @Bind(R.id.tv_outbound_departure_time)
    TextView mTvOutboundDepartureTime;//出发时间
    @Bind(R.id.tv_outbound_flight_num)
    TextView mTvOutboundFlightNum;//航班信息
    @Bind(R.id.tv_outbound_departure_airport_info)
    TextView mTvOutboundDepartureAirportInfo; //出发机场
    @Bind(R.id.tv_outbound_arrive_airport_info)
    TextView mTvOutboundArriveAirportInfo;    //到达机场
    @Bind(R.id.single_layout)
    RelativeLayout singleLayout;
    @Bind(R.id.single_date_time)
    TextView singleDateTime;
    @Bind(R.id.single_train_dep_arr)
    TextView singleTrainDepArr;
    @Bind(R.id.single_cabin_name)
    TextView singleCabinName;
    @Bind(R.id.goback_layout)
    RelativeLayout gobackLayout;
    @Bind(R.id.goback_dep)
    TextView gobackDep;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.goback_arr)
    TextView gobackArr;
    @Bind(R.id.tvOutOrIn)
    TextView tvOutOrIn;
    @Bind(R.id.go_date)
    TextView goDate;
    @Bind(R.id.back_tvOutOrIn)
    TextView backTvOutOrIn;
    @Bind(R.id.back_date)
    TextView backDate;
    @Bind(R.id.goback_cabin_name)
    TextView gobackCabinName;
    /**
     * Used only for the international kind, which swaps it in for mLlPassengersContainer.
     */
    @Bind(R.id.passenger_list)
    ListViewForScrollView passengerList;
    /**
     * Shared by the train and domestic flight kinds to show their computed price rows.
     */
    @Bind(R.id.price_list)
    ListViewForScrollView price_list;
    private HotelCreateOrderRequest createOrderRequest;
    private HotelRoomPlanItem roomPlanItem;
    /**
     * The number of nights, read from the "day_counnt" extra. The key spelling has to match
     * createIntent exactly.
     */
    private int dayCount;
    private ArrayList<PassengerResponse> passengers;
    private PreHotelOrderResult hotelPreOrderResult;
    private HotelPriceDetailAdapter priceDetailAdapter;
    private List<MyApproval.DataBean> applyList;
    private BookTrainRequest trainRequest;
    /**
     * Booking kind from the "from" extra, defaulting to 0. It decides both the branch in
     * loadArguments and how fillPassengers renders passengers.
     */
    private int fromType;
    private Calendar calendar;
    private FlightBookingOrderParam outboundParam;
    private FlightBookingOrderParam inboundParam;
    /**
     * Process-wide booking state for domestic flights. fillFlightInfo takes the outbound seat from
     * it rather than from the intent.
     */
    private BookingState flightOrderManager;
    private InternationalFlightDetailResult.PriceInfoBean priceInfo;
    private InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean tgqInfo;
    /**
     * Process-wide state for the international booking, supplying cities, dates, flights and trip
     * mode.
     */
    private InternationalBookingHolder internationalSearchManager;
    private PreCreatOrder preCreateOrder;
    /**
     * True only when the international holder's booking mode is INTER_ROUNDTRIP. It selects the
     * round-trip or the single layout.
     */
    private boolean isRoundTrip;
    private String department;
    private OrderPassengerAdapter passengerAdapter;

    /**
     * Builds the launch intent for the hotel kind only. It writes exactly the keys that case 1 of
     * loadArguments reads, so renaming a key on either side breaks the hotel screen. The other
     * kinds read different keys, such as "train_item" and "passenger", that this method does not
     * set. The check reasons travel as a parcelable list and are later attached to the hotel
     * request.
     */
    public static Intent createIntent(Context context, int from, HotelCreateOrderRequest hotelCreateOrderRequest,
                                      HotelRoomPlanItem hotelRoomPlanItem, int dayCount, ArrayList<CheckReason> checkReasons,
                                      ArrayList<PassengerResponse> passengers, PreHotelOrderResult preHotelOrderResult) {
        Intent intent = new Intent(context, HotelPreOrderApplyActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("hotelCreateOrderRequest", hotelCreateOrderRequest);
        intent.putExtra("hotel_room_plan_item", hotelRoomPlanItem);
        intent.putExtra("hotel_room_pre", preHotelOrderResult);
        intent.putExtra("day_counnt", dayCount);
        intent.putExtra("passenger_list", passengers);
        intent.putParcelableArrayListExtra("extra_key_train_check_reasons", checkReasons);

        return intent;
    }

    /**
     * The order matters. The layout must exist before ButterKnife.bind, the views must be bound
     * before loadArguments writes to them, and loadArguments must fill passengers before
     * fillPassengers iterates them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_preorder_apply);
        ButterKnife.bind(this);
        initActionBar("订单审批申请", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        loadArguments(savedInstanceState);
        fillPassengers();
    }

    /**
     * Left empty, because pull-to-refresh is switched off in loadArguments.
     */
    @Override
    public void refresh() {

    }

    /**
     * The saved state is used only by the domestic flight kind, to restore its booking singleton
     * after the activity is recreated.
     */
    private void loadArguments(Bundle savedInstanceState) {
        swipeRefreshLayout.setEnabled(false);
        // Any value other than 1 to 4 falls into the default branch, which leaves all sections
        // untouched and loads no data.
        fromType = getIntent().getIntExtra("from", 0);
        /**
         * 判断当前的类型，是酒店还是火车票还是其他
         */
        switch (fromType) {
            case 1: // 酒店
                // The hotel request arrives as a Serializable extra, while the other hotel extras
                // are parcelables.
                this.createOrderRequest = (HotelCreateOrderRequest) getIntent().getSerializableExtra("hotelCreateOrderRequest");
                this.roomPlanItem = getIntent().getParcelableExtra("hotel_room_plan_item");
                this.dayCount = getIntent().getIntExtra("day_counnt", 0);
                this.hotelPreOrderResult = getIntent().getParcelableExtra("hotel_room_pre");
                this.passengers = getIntent().getParcelableArrayListExtra("passenger_list");
                // Attaches the check reasons to the request. This assumes the request extra is
                // present, since it is dereferenced here.
                createOrderRequest.setCheck_info(getIntent().getParcelableArrayListExtra("extra_key_train_check_reasons"));
                ll_hotel_info.setVisibility(View.VISIBLE);
                ll_train_info.setVisibility(View.GONE);
                ll_fligt_info.setVisibility(View.GONE);
                ll_inter_info.setVisibility(View.GONE);
                fillHotelInfo();
                fillChargesDetails();
                break;
            case 2: // 火车票
                // The train kind reads its passengers from "passenger", not the hotel key
                // "passenger_list".
                this.trainRequest = getIntent().getParcelableExtra("train_item");
                this.passengers = getIntent().getParcelableArrayListExtra("passenger");
                // The train pre-order result reuses the "hotel_room_pre" key. fillTrainInfo skips
                // all filling if it is null.
                this.trainPreOrderResult = getIntent().getParcelableExtra("hotel_room_pre");
                ll_hotel_info.setVisibility(View.GONE);
                ll_train_info.setVisibility(View.VISIBLE);
                ll_fligt_info.setVisibility(View.GONE);
                ll_inter_info.setVisibility(View.GONE);
                fillTrainInfo(trainPreOrderResult);
                tv_type_name.setText("乘车人");

                break;

            case 3: // 国内机票
                this.passengers = getIntent().getParcelableArrayListExtra("passenger");
                this.outboundParam = getIntent().getParcelableExtra("extra_key_outbound_param");
                this.inboundParam = getIntent().getParcelableExtra("extra_key_inbound_param");
                this.flightPreOrderResponse = getIntent().getParcelableExtra("extra_key_pre_param");
                ll_hotel_info.setVisibility(View.GONE);
                ll_train_info.setVisibility(View.GONE);
                ll_fligt_info.setVisibility(View.VISIBLE);
                ll_inter_info.setVisibility(View.GONE);
                tv_type_name.setText("乘机人");
                // The singleton is restored from the bundle only on recreation. On a first launch
                // it must already hold the outbound seat that fillFlightInfo reads.
                flightOrderManager = BookingState.getInstance();
                if (savedInstanceState != null) {
                    flightOrderManager.restoreFromBundle(savedInstanceState);
                }
                fillFlightInfo();
                break;
            case 4: // 国际机票
                ll_hotel_info.setVisibility(View.GONE);
                ll_train_info.setVisibility(View.GONE);
                ll_fligt_info.setVisibility(View.GONE);
                ll_inter_info.setVisibility(View.VISIBLE);
                passengers = getIntent().getParcelableArrayListExtra("passenger");
                priceInfo = getIntent().getParcelableExtra("extra_data");
                preCreateOrder = getIntent().getParcelableExtra("BUNDLE_PRE_CREARE_ORDER");
                // The refund and change info is read as a Serializable extra. It is stored in
                // tgqInfo but is not shown on this screen.
                tgqInfo = (InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean)
                        getIntent().getSerializableExtra("bundle_tgq_info");
                internationalSearchManager = InternationalBookingHolder.getInstance();
                department = getIntent().getStringExtra("BUNDLE_DEPARTMENT");
                tv_type_name.setText("乘机人");
                if (internationalSearchManager.getBookingMode() == InternationalSearchFragment.TripType.INTER_ROUNDTRIP) {
                    isRoundTrip = true;
                } else {
                    isRoundTrip = false;
                }
                // The international kind lists passengers through an adapter, so the inflated-row
                // container is hidden and the list is shown.
                mLlPassengersContainer.setVisibility(View.GONE);
                passengerList.setVisibility(View.VISIBLE);
                fillInternationalInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the hotel section from the request, the room plan and the pre-order result. It also
     * pushes prices into the charges layout through fillRoomPrices and fillCouponInfo.
     */
    private void fillHotelInfo() {
        // Remark fields are set only when non-empty, so the layout's own text stays for a blank
        // reason or detail. The same rule is used for every kind.
        if (!StringUtil.isEmpty(createOrderRequest.getRemark_reason()))
            textRemarkReason.setText(createOrderRequest.getRemark_reason());
        if (!StringUtil.isEmpty(createOrderRequest.getRemark_detail()))
            textRemarkDetail.setText(createOrderRequest.getRemark_detail());
        textHotelName.setText(createOrderRequest.getHotel_name());
        // For example, plan name "Twin" and room count 2 give "Twin X2 间".
        textRoomInfo.setText(createOrderRequest.getPlan_name() + " X" + createOrderRequest.getRoom_count() + " 间");
        // For example, dates 2-1 and 2-3 with dayCount 2 give "2-1 - 2-3 | 住2晚". The night count
        // is taken from the extra, not computed from the dates.
        textDateInfo.setText(createOrderRequest.getCheck_in_date() + " - " + createOrderRequest.getCheckout_date() + " | 住" + dayCount + "晚");
        textContactName.setText(createOrderRequest.getContact_name() + " " + createOrderRequest.getContact_phone_no());
        text_company.setText(createOrderRequest.getCost_attribution().getName());
        // Stamps the room count onto each nightly price item before the charges layout receives
        // them.
        fillRoomPrices(createOrderRequest.getRoom_count());
        if (createOrderRequest.getInsurance_info() != null && !createOrderRequest.getInsurance_info().isEmpty()) {
            frameInsurancePrice.setVisibility(View.VISIBLE);
            // Only the first insurance entry's unit price is shown, prefixed with the currency
            // string resource.
            textInsurancePrice.setText(getString(R.string.rmb) + createOrderRequest.getInsurance_info().get(0).getUnit_price());
        } else {
            frameInsurancePrice.setVisibility(View.GONE);
        }
        showTopNotice();
        fillCouponInfo(hotelPreOrderResult);
        // The cancellation rule text is set only when both the price object and its rule are
        // present.
        if (roomPlanItem.getPrice() != null && roomPlanItem.getPrice().getRule() != null)
            tvRuleDesc.setText(roomPlanItem.getPrice().getRule());

        HaiTianRemarkHelper.showRemark(mLlRemark4HaiTian, mTvRemark4HaiTian, createOrderRequest.getEmployee_remark());
    }

    /**
     * 填充火车票的数据
     *
     * @param result 预览成功之后的数据信息
     */
    private void fillTrainInfo(TrainPreOrderResult result) {
        // With a null result the whole section stays unfilled, including remarks, contact and
        // prices.
        if (result != null) {
            if (!StringUtil.isEmpty(trainRequest.getRemark_reason()))
                textRemarkReason.setText(trainRequest.getRemark_reason());
            if (!StringUtil.isEmpty(trainRequest.getRemark_detail()))
                textRemarkDetail.setText(trainRequest.getRemark_detail());
            // The calendar is pinned to GMT+8 and set from the start date joined with the arrival
            // time string.
            calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            String dateStr = trainRequest.getRoute_info().getTrain_start_date() + " " + trainRequest.getRoute_info().getArrive_time();
            long time = DateUtil.getMillis(dateStr);
            calendar.setTimeInMillis(time);
            tvTrainPreOrderStart.setText(trainRequest.getRoute_info().getFrom_station_name());
            tvTrainPreOrderArrive.setText(trainRequest.getRoute_info().getTo_station_name());
            // The display date comes from the parsed millis and is followed directly by the
            // departure time string, with no separator.
            tvTrainPreOrderTime.setText(DateUtil.getDisplayDate(time) + trainRequest.getRoute_info().getStart_time());
            tvTrainPreOrderTrainNum.setText(trainRequest.getRoute_info().getTrain_code());
            tvTrainPreOrderSeatType.setText(trainRequest.getSeat_info().getSeat_type());
            text_company.setText(trainRequest.getCost_attribution().getName());
            textContactName.setText(trainRequest.getContact_name() + " " + trainRequest.getContact_phone());
            showTopNotice();
            // The hotel charges layout is hidden, and the price rows go into price_list through a
            // new adapter.
            llDetailsChargesList.setVisibility(View.GONE);
            priceListAdapter = new PriceInfoAdapter(this);
            price_list.setAdapter(priceListAdapter);
            List<PriceInfoItem> priceList = new ArrayList<>();
            PriceInfoItem priceInfoItemTicket = new PriceInfoItem();
            priceInfoItemTicket.setKey("票总价");
            // For example, 3 passengers and seat price 553.5 give "3人× ¥ 553.5". This row is a
            // per-person breakdown, not a computed sum.
            priceInfoItemTicket.setValue(String.valueOf(passengers.size()) + "人× ¥ " + String.valueOf(trainRequest.getSeat_info().getSeat_price()));
            priceList.add(priceInfoItemTicket);
            if (trainRequest.getInsurance_info() != null && trainRequest.getInsurance_info().size() != 0) {
                // Each insurance category adds a row only if at least one passenger chose it. The
                // quantity is the number of passenger ids, so 2 ids at 20 give "2份× ¥ " followed
                // by the formatted 20.
                for (int i = 0; i < trainRequest.getInsurance_info().size(); i++) {
                    if (trainRequest.getInsurance_info().get(i).getPassenger_ids().size() != 0) {
                        PriceInfoItem priceInfoItemInsurance = new PriceInfoItem();
                        priceInfoItemInsurance.setKey(trainRequest.getInsurance_info().get(i).getCategory_name());
                        priceInfoItemInsurance.setValue(String.valueOf(trainRequest.getInsurance_info().get(i).getPassenger_ids().size()) + "份× ¥ " + PriceFormatUtil.oneDecimalPlaces(trainRequest.getInsurance_info().get(i).getUnit_price()));
                        priceList.add(priceInfoItemInsurance);
                    }
                }
            }
            PriceInfoItem priceInfoItemAmount = new PriceInfoItem();
            priceInfoItemAmount.setKey("总额");
            // The total row uses the server's pre-order total, not a sum of the rows above.
            priceInfoItemAmount.setValue("¥ " + String.valueOf(result.getTotal_price()));
            priceList.add(priceInfoItemAmount);
            priceListAdapter.update(priceList);
            HaiTianRemarkHelper.showRemark(mLlRemark4HaiTian, mTvRemark4HaiTian, trainRequest.getEmployee_remark());
        }
    }

    /**
     * Fills the international section from the booking holder and the pre-create order. The
     * round-trip branch and the single-trip branch each show one layout and hide the other.
     */
    private void fillInternationalInfo() {
        if (isRoundTrip) {
            singleLayout.setVisibility(View.GONE);
            gobackLayout.setVisibility(View.VISIBLE);
            gobackDep.setText(internationalSearchManager.getDepartCity().getName());
            gobackArr.setText(internationalSearchManager.getArrivalCity().getName());
            // The round trip reads its outbound flight through getOutboundFlight, while the single
            // trip reads getOutboundFlightInfo.
            goDate.setText(DateUtil.getDisplayWeekDate(internationalSearchManager.getDepartDate()) + " " + internationalSearchManager.getOutboundFlight().getDep_time());
            backDate.setText(DateUtil.getDisplayWeekDate(internationalSearchManager.getReturnDate()) + " " + internationalSearchManager.getReturnFlight().getDep_time());
            gobackCabinName.setText(priceInfo.getCabin_name());
        } else {
            singleLayout.setVisibility(View.VISIBLE);
            gobackLayout.setVisibility(View.GONE);
            singleDateTime.setText(DateUtil.getDisplayWeekDate(internationalSearchManager.getDepartDate()) + " " + internationalSearchManager.getOutboundFlightInfo().getDep_time());
            singleTrainDepArr.setText(internationalSearchManager.getDepartCity().getName() + "-" + internationalSearchManager.getArrivalCity().getName());
            singleCabinName.setText(priceInfo.getCabin_name());
        }
        // The contact name and phone are separated by two spaces here and by one space for the
        // other kinds.
        textContactName.setText(preCreateOrder.getContact_name() + "  " + preCreateOrder.getContact_phone());
        // For this kind the company line shows the department string extra, not a cost attribution
        // name.
        text_company.setText(department);
        if (!StringUtil.isEmpty(preCreateOrder.getRemark_reason()))
            textRemarkReason.setText(preCreateOrder.getRemark_reason());
        if (!StringUtil.isEmpty(preCreateOrder.getRemark_detail()))
            textRemarkDetail.setText(preCreateOrder.getRemark_detail());
    }

    /**
     * Passes nights and rooms to the charges layout. The cancellation risk line gets the first
     * insurance unit price as a string, or null when there is no insurance.
     */
    private void fillChargesDetails() {
        llDetailsChargesList.setPriceInfo(dayCount, createOrderRequest.getRoom_count());
        if (createOrderRequest.getInsurance_info() != null && !createOrderRequest.getInsurance_info().isEmpty()) {
            llDetailsChargesList.setCancellationRisk(String.valueOf(createOrderRequest.getInsurance_info().get(0).getUnit_price()));
        } else {
            llDetailsChargesList.setCancellationRisk(null);
        }
    }

    /**
     * Renders passengers for every kind, so passengers must be non-null by this point.
     */
    private void fillPassengers() {
        // The international kind hides the inline section and hands the list to an adapter.
        if (fromType == 4) {
            ll_passengers.setVisibility(View.GONE);
            passengerAdapter = new OrderPassengerAdapter(this);
            passengerList.setAdapter(passengerAdapter);
            passengerAdapter.update(passengers);
        } else {
            // The container is cleared first, so calling this again replaces the rows instead of
            // appending a second copy.
            mLlPassengersContainer.removeAllViews();
            for (int i = 0; i < passengers.size(); i++) {
                View view = View.inflate(this, R.layout.item_pre_order_passenger, null);
                TextView tv_p_name = (TextView) view.findViewById(R.id.tv_passenger_name);
                TextView tv_p_id_num = (TextView) view.findViewById(R.id.tv_passenger_id_num);
                TextView tv_p_id_type = (TextView) view.findViewById(R.id.tv_passenger_id_type);
                tv_p_name.setText(passengers.get(i).getName());
                // Shows the id type's value, so each passenger must carry a non-null id type.
                tv_p_id_type.setText(passengers.get(i).getId_type().getValue());
                tv_p_id_num.setText(passengers.get(i).getId_number());
                mLlPassengersContainer.addView(view);
            }
        }
    }

    /**
     * Changes the price items inside roomPlanItem in place by setting the room count on each, so
     * later readers of that list see the same count.
     */
    private void fillRoomPrices(int roomCount) {
        List<HotelRoomPlanItem.PriceBean.PriceListBean> pl = roomPlanItem.getPrice().getPrice_list();
        for (HotelRoomPlanItem.PriceBean.PriceListBean item : pl) {
            item.setRoomCount(roomCount);
        }
        // The detail adapter is updated only when one exists. The charges layout receives the list
        // in either case.
        if (priceDetailAdapter != null) {
            priceDetailAdapter.update(pl);
        }
        llDetailsChargesList.setPriceList(pl);
        llDetailsChargesList.setBreakFast(roomPlanItem.getBreakfast());
    }


    @Override
    public void onClick(View v) {
        // The base class handles every click first. The ids listed below take no further action
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_hotel_create_order:
                break;
            case R.id.frame_top_notice:

                break;
            case R.id.text_coupon_price_detail:
                break;
        }
    }

    /**
     * Fills only the outbound flight from the booking singleton. The price rows come from
     * outboundParam and the pre-order response.
     */
    private void fillFlightInfo() {
        // This local calendar shadows the field and is pinned to GMT+8 before the departure millis
        // are applied.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        SeatInfo outboundFlight = flightOrderManager.getOutboundSeatInfo();
        //出发时间
        calendar.setTimeInMillis(outboundFlight.getFlight().getDeparture_time());
        // The display date is followed by the HH:mm time taken from the same millis.
        mTvOutboundDepartureTime.setText(DateUtil.getDisplayDate(calendar) + DateUtil.getHHMM(calendar.getTimeInMillis()));
        //航班信息
        mTvOutboundFlightNum.setText(outboundFlight.getFlight().getAirline_name() + " " + outboundFlight.getFlight().getFlight_no());
        //出发机场信息
        mTvOutboundDepartureAirportInfo.setText(outboundFlight.getFlight().getStarting_airport() + outboundFlight.getFlight().getStarting_terminal());
        //到达机场信息
        mTvOutboundArriveAirportInfo.setText(outboundFlight.getFlight().getDestination_airport() + outboundFlight.getFlight().getDestination_terminal());
        textContactName.setText(outboundParam.getContact_name() + " " + outboundParam.getContact_phone());
        text_company.setText(outboundParam.getCost_attribution().getName());
        if (!StringUtil.isEmpty(outboundParam.getRemark_reason()))
            textRemarkReason.setText(outboundParam.getRemark_reason());

        if (!StringUtil.isEmpty(outboundParam.getRemark_detail()))
            textRemarkDetail.setText(outboundParam.getRemark_detail());
        llDetailsChargesList.setVisibility(View.GONE);
        priceListAdapter = new PriceInfoAdapter(this);
        price_list.setAdapter(priceListAdapter);
        List<PriceInfoItem> priceList = new ArrayList<>();
        PriceInfoItem priceInfoItemTicket = new PriceInfoItem();
        priceInfoItemTicket.setKey("票总价");
        // For example, 2 passengers with sale price 800 give "2人× ¥ " followed by 800 formatted to
        // one decimal. The airport tax and fuel rows below use the same per-person pattern.
        priceInfoItemTicket.setValue(String.valueOf(passengers.size()) + "人× ¥ " + PriceFormatUtil.oneDecimalPlaces(outboundParam.getPrice_info().getSale_price()));
        priceList.add(priceInfoItemTicket);
        PriceInfoItem taxPrice = new PriceInfoItem();
        taxPrice.setKey("机建");
        taxPrice.setValue(String.valueOf(passengers.size()) + "人× ¥ " + PriceFormatUtil.oneDecimalPlaces(outboundParam.getPrice_info().getAirport_tax()));
        priceList.add(taxPrice);
        PriceInfoItem oilPrice = new PriceInfoItem();
        oilPrice.setKey("燃油");
        oilPrice.setValue(String.valueOf(passengers.size()) + "人× ¥ " + PriceFormatUtil.oneDecimalPlaces(outboundParam.getPrice_info().getFuel_tax()));
        priceList.add(oilPrice);
        if (outboundParam.getInsurance_info() != null && outboundParam.getInsurance_info().size() != 0) {
            for (int i = 0; i < outboundParam.getInsurance_info().size(); i++) {
                if (outboundParam.getInsurance_info().get(i).getPassenger_ids().size() != 0) {
                    PriceInfoItem priceInfoItemInsurance = new PriceInfoItem();
                    priceInfoItemInsurance.setKey(outboundParam.getInsurance_info().get(i).getCategory_name());
                    priceInfoItemInsurance.setValue(String.valueOf(outboundParam.getInsurance_info().get(i).getPassenger_ids().size()) + "份× ¥ " + PriceFormatUtil.oneDecimalPlaces(outboundParam.getInsurance_info().get(i).getUnit_price()));
                    priceList.add(priceInfoItemInsurance);
                }
            }
        }
        // A coupon row is added only for a non-zero outbound coupon amount and is shown with a
        // leading minus.
        if (flightPreOrderResponse.getOutbound().getData().getCoupon_amount() != 0) {
            PriceInfoItem coponPrice = new PriceInfoItem();
            coponPrice.setKey("优惠券");
            coponPrice.setValue("-¥ " + flightPreOrderResponse.getOutbound().getData().getCoupon_amount());
            priceList.add(coponPrice);
        }
        PriceInfoItem priceInfoItemAmount = new PriceInfoItem();
        priceInfoItemAmount.setKey("总额");
        // The total comes from the pre-order response, so it can include amounts that no row
        // shows.
        priceInfoItemAmount.setValue("¥ " + flightPreOrderResponse.getTotal_price());
        priceList.add(priceInfoItemAmount);
        priceListAdapter.update(priceList);
    }

    /**
     * 填充优惠卷数据
     *
     * @param preHotelOrderResult
     */
    private void fillCouponInfo(PreHotelOrderResult preHotelOrderResult) {
        // An empty coupon string hides the frame. Otherwise the string is parsed with
        // Double.valueOf, so a non-numeric value throws NumberFormatException here.
        if (StringUtil.isEmpty(preHotelOrderResult.getCoupon_discount_amount())) {
            frameCouponPriceDetail.setVisibility(View.GONE);
        } else {
            frameCouponPriceDetail.setVisibility(View.VISIBLE);
            textCouponPriceDetail.setText("-¥" + PriceFormatUtil.twoDecimalFormat(Double.valueOf(preHotelOrderResult.getCoupon_discount_amount())));
        }
        applyList = preHotelOrderResult.getApply_list();
        // The charges layout receives the raw coupon string, including when it is empty.
        llDetailsChargesList.setCoupon(preHotelOrderResult.getCoupon_discount_amount());
        llDetailsChargesList.setTotalPrice(preHotelOrderResult.getTotal_settlement_price());
    }

    /**
     * 审批须知 统一文案
     */
    private void showTopNotice() {
        frameTopNotice.setVisibility(View.VISIBLE);
        textTopNotice.setText("本次申请将按照以下流程审批，通过后自动支付并下单；" +
                "若审批被驳回或审批通过后无法下单（无票、无房等），需要重新提交订单");
    }
}
