/*
 * Shows the seat classes and prices of one train on one date and lets the user change the date,
 * open the stop list, switch to a suggested train, and book or change a ticket. The request, train
 * and search data arrive as intent extras. loadTrainDetail fetches the seats into seatItems; for
 * orderType 1 it then fetches suggestions before handing the seats to the adapter. Booking runs
 * through a fixed chain: onBook, then for orderType 1 prepareSeatOrder (which sets orderParams),
 * checkNoSeatThenBook, submitSeatBooking, a server booking check, and startWriteOrder, either
 * directly or after a reason picker returns with code 102. Each date change updates
 * trainDetailRequest, trainItem, selectedCalendar and searchRequest together.
 */
package com.talnelia.fenbeitong.ui.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.airline.TripPriceRequester;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.model.JourneyListCreate;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.hotel.model.TimeStamp;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.model.TrainPassenger;
import com.talnelia.fenbeitong.ui.remark.MultiReasonActivity;
import com.talnelia.fenbeitong.ui.remark.model.Reason;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.train.adapter.SeatLevelRecyclerAdapter;
import com.talnelia.fenbeitong.ui.train.model.SearchTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.StationListRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeTicketInfo;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeTicketRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainDetailRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainItem;
import com.talnelia.fenbeitong.ui.train.model.TrainRecommend;
import com.talnelia.fenbeitong.ui.train.model.TrainRecommentRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainSeatItem;
import com.talnelia.fenbeitong.view.AnimTextView;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.blurbehind.BlurBehind;
import com.talnelia.fenbeitong.view.blurbehind.OnBlurCompleteListener;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 车次详情页
 */
public class TrainDetailActivity extends BaseRefreshActivity implements SeatLevelRecyclerAdapter.BookCallback {

    @Bind(R.id.recycler_level_list)
    RecyclerView recyclerLevelList;
    @Bind(R.id.frame_station_list)
    FrameLayout frameStationList;
    @Bind(R.id.text_depart_station)
    TextView textDepartStation;
    @Bind(R.id.text_depart_time)
    TextView textDepartTime;
    @Bind(R.id.text_depart_date)
    TextView textDepartDate;
    @Bind(R.id.text_train_number)
    TextView textTrainNumber;
    @Bind(R.id.text_duration)
    TextView textDuration;
    @Bind(R.id.text_arrival_station)
    TextView textArrivalStation;
    @Bind(R.id.text_arrival_time)
    TextView textArrivalTime;
    @Bind(R.id.text_arrival_date)
    TextView textArrivalDate;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.ll_train_recommend)
    LinearLayout llTrainRecommend;
    @Bind(R.id.anim_text_view)
    AnimTextView animTextView;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;
    @Bind(R.id.linear_last_day)
    LinearLayout linearLastDay;
    @Bind(R.id.linear_next_day)
    LinearLayout linearNextDay;
    @Bind(R.id.tv_last_day)
    TextView tvLastDay;
    /**
     * Becomes true when a suggested train is chosen or when the suggestion list comes back empty,
     * and is sent with the booking check.
     */
    private boolean fromRecommend = false;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.emptyview_tip)
    TextView emptyviewTip;

    /**
     * Holds the train date as yyyy-MM-dd. It is the source for the date steps, the detail call and
     * the suggestion call, and it is changed in place on each date change.
     */
    private TrainDetailRequest trainDetailRequest;
    /**
     * The train on show. It is replaced when a suggested train is chosen, and its start date is
     * rewritten as yyyyMMdd on each date change.
     */
    private TrainItem trainItem;
    /**
     * The chosen travel date. It is used for the today check, the booking check date and the
     * journey start date.
     */
    private Calendar selectedCalendar;
    private SeatLevelRecyclerAdapter seatLevelAdapter;
    /**
     * The last loaded seat list; a seatIndex from the adapter indexes into it. It stays null until
     * the first detail load succeeds.
     */
    private List<TrainSeatItem> seatItems;

    /**
     * 是否是改签订单
     */
    private boolean isChangeOrder = false;
    /**
     * 改签信息
     */
    private TrainChangeTicketInfo changeTicketInfo;

    /**
     * 是否为抢票
     */
    private boolean grabVotes;

    /**
     * 出差同行人
     */
    private ArrayList<PassengerResponse> companions;

    /**
     * The seat being booked, stored before the booking check so the reason-picker result (code
     * 102) can find it again. It is -1 until the first booking.
     */
    private int selectedSeatIndex = -1;
    /**
     * Kept so onDestroy can cancel a detail or suggestion request that is still running.
     */
    private RequestCall detailCall;
    private RequestCall recommendCall;
    private SearchTrainRequest searchRequest;
    /**
     * Defaults to 1. Value 1 takes the price and approval check and loads suggestions. Any other
     * value checks for unpaid car orders instead, and 2 selects the private order form and notice.
     */
    private int orderType = 1;
    /**
     * Set only in prepareSeatOrder's success callback. The orderType 1 write-order paths read its
     * price result, so for that type prepareSeatOrder must run before them.
     */
    private TripPriceRequester orderParams;


    /**
     * The extra keys here must match the ones read in loadIntentExtras. The request and search
     * request are read back as Serializable, and the train and change info as Parcelable. Passing
     * a null changeTicketInfo means a normal booking, not a ticket change.
     */
    public static Intent createIntent(Context context, TrainDetailRequest request, TrainItem trainItem, TrainChangeTicketInfo changeTicketInfo,
                                      @Nullable ArrayList<PassengerResponse> companionPassengers, SearchTrainRequest searchRequest, int orderType) {
        Intent intent = new Intent(context, TrainDetailActivity.class);
        intent.putExtra("train_detail_request", request);
        intent.putExtra("train_item", trainItem);
        intent.putExtra("train_change_order_info", changeTicketInfo);
        intent.putParcelableArrayListExtra("extra_key_train_companion", companionPassengers);
        intent.putExtra("train_search_request", searchRequest);
        intent.putExtra("order_type", orderType);
        return intent;
    }

    /**
     * The order matters. ButterKnife.bind must run before any field is used. loadIntentExtras must
     * run before setupViews, which reads trainItem and selectedCalendar. The first load starts
     * last, once the views are ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_detail);
        ButterKnife.bind(this);
        initActionBar("", "");

        loadIntentExtras();
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        setupViews();
        loadTrainDetail();
    }

    /**
     * trainDetailRequest must be present, because its date is parsed straight away. isChangeOrder
     * depends only on whether change info was passed. orderType falls back to 1 when the extra is
     * missing.
     */
    private void loadIntentExtras() {
        trainDetailRequest = (TrainDetailRequest) getIntent().getSerializableExtra("train_detail_request");
        trainItem = getIntent().getParcelableExtra("train_item");
        selectedCalendar = DateUtil.getCalendarFromString_YYYY_MM_DD(trainDetailRequest.getTrain_date());
        changeTicketInfo = getIntent().getParcelableExtra("train_change_order_info");
        isChangeOrder = changeTicketInfo != null;
        companions = getIntent().getParcelableArrayListExtra("extra_key_train_companion");
        searchRequest = (SearchTrainRequest) getIntent().getSerializableExtra("train_search_request");
        orderType = getIntent().getIntExtra("order_type", 1);
    }

    /**
     * Also re-run when a suggested train is chosen. It builds a new adapter each time, so the list
     * stays empty until loadTrainDetail fills it again.
     */
    private void setupViews() {
        // The previous-day row is disabled and greyed when the chosen date is today in GMT+8. The
        // check compares year and day-of-year, so it ignores the time of day.
        if (selectedCalendar.get(Calendar.YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.YEAR)
                && selectedCalendar.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_YEAR)) {
            linearLastDay.setEnabled(false);
            tvLastDay.setTextColor(getResources().getColor(R.color.c006));
        } else {
            linearLastDay.setEnabled(true);
            tvLastDay.setTextColor(getResources().getColor(R.color.c004));
        }

        // Hides the suggestion strip; showTrainRecommend shows it again if the next load returns
        // any.
        if (llTrainRecommend.getVisibility() == View.VISIBLE) {
            llTrainRecommend.setVisibility(View.GONE);
        }
        // For a ticket change, a change marker is added after the arrival station in the title.
        setCenterTitle(SpanUtil.generateActionTitle(trainItem.getFrom_station_name(),
                isChangeOrder ? trainItem.getTo_station_name() + " (改签)" : trainItem.getTo_station_name(),
                getBaseContext(), R.drawable.icon_one_way_black));

        // The activity passes itself as the BookCallback, so a tap on a seat's book button comes
        // back through onBook with that seat's index.
        seatLevelAdapter = new SeatLevelRecyclerAdapter(this, isChangeOrder, trainItem.is_in_pre_sale());
        recyclerLevelList.setFocusable(false);
        recyclerLevelList.setFocusableInTouchMode(false);
        // With nested scrolling off and auto-measure on, the list takes the height of all its rows
        // instead of scrolling within itself.
        recyclerLevelList.setHasFixedSize(false);
        recyclerLevelList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerLevelList.setLayoutManager(linearLayoutManager);
        recyclerLevelList.setAdapter(seatLevelAdapter);
        animTextView.setCalendar(DateUtil.getCalendarFromString_YYYY_MM_DD(trainDetailRequest.getTrain_date()));

        bindTrainInfo();
        //顶部公告
        if (orderType == 2) {
            NoticeHelper.showTopNotice(this, frameTopNotice, OperationNoticeManager.getInstance().getTrainNotice().
                    getTrains_details_person_info(), null);
        } else {
            NoticeHelper.showTopNotice(this, frameTopNotice, OperationNoticeManager.getInstance().getTrainNotice().
                    getTrains_details_info(), null);
        }
    }

    /**
     * Fills the header from trainItem. The arrival date is the train start date plus arrive_days,
     * so an arrive_days of "1" shows the next calendar day. The run time "05:30" is shown as
     * "05时30分", and "45" with no colon as "45分". An empty run time leaves the duration text as it
     * was.
     */
    private void bindTrainInfo() {

        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        long mills = DateUtil.getMillis(trainItem.getTrain_start_date() + " " + trainItem.getArrive_time());
        calendar.setTimeInMillis(mills);
        textDepartStation.setText(trainItem.getFrom_station_name());
        textDepartTime.setText(trainItem.getStart_time());
        textDepartDate.setText(DateUtil.getMMddWeek(mills));

        textArrivalStation.setText(trainItem.getTo_station_name());
        textArrivalTime.setText(trainItem.getArrive_time());
        // arrive_days must hold an integer string here; this line does not catch a parse error,
        // unlike submitChangeTicket.
        calendar.add(Calendar.DATE, Integer.valueOf(trainItem.getArrive_days()));
        textArrivalDate.setText(DateUtil.getDisplayWeekDate(calendar));

        if (!StringUtil.isEmpty(trainItem.getRun_time())) {
            if (trainItem.getRun_time().contains(":")) {
                textDuration.setText(trainItem.getRun_time().replaceAll(":", "时") + "分");
            } else {
                textDuration.setText(trainItem.getRun_time() + "分");
            }
        }
        textTrainNumber.setText(trainItem.getTrain_code());
    }


    @Override
    public void refresh() {
        loadTrainDetail();
    }

    /**
     * For orderType 1, the price and approval check runs first. For other types, the server is
     * asked about unpaid car orders, and booking goes on only when none are waiting.
     */
    @Override
    public void onBook(final int seatIndex, final ProgressBar progressBar, final Button buttonBook, final boolean isGrab) {
        AnalyticsHelper.trackEvent(this, "Train_Book_Click");
        if (orderType == 1) {
            prepareSeatOrder("order", seatIndex, progressBar, buttonBook, isGrab);
        } else {
            ApiRequestFactory.onGoingOrderForPerson(this, new ApiRequestListener<OnGoingOrder>() {
                @Override
                public void onSuccess(OnGoingOrder data) {
                    handleOnGoingOrder(data);
                }

                public void handleOnGoingOrder(OnGoingOrder data) {
                    // If the waiting count is above zero, a dialog opens only for the first listed
                    // order. If the count is zero, booking goes straight to the no-seat check,
                    // with no price check.
                    if (data.getWait_person_pay_order_count() > 0) {
                        if (!ListUtil.isEmpty(data.getWait_person_pay_order_list())) {
                            showUnpaidOrderDialog(data.getWait_person_pay_order_list().get(0).getOrder_id());
                        }
                    } else {
                        checkNoSeatThenBook(seatIndex, progressBar, buttonBook, isGrab);
                    }
                }

                @Override
                public void onFailure(long errorCode, String errorMessage, String requestPath) {
                    ToastUtil.show(TrainDetailActivity.this, errorMessage);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    /**
     * Asks the server whether booking may start, using the given tag. On success it builds a
     * TripPriceRequester for the chosen seat. Its callback then goes on to the no-seat check, or
     * shows the no-application dialog if it fails.
     */
    private void prepareSeatOrder(String tag, final int seatIndex, final ProgressBar progressBar, final Button buttonBook,
                                  final boolean isGrab) {
        ApiRequestFactory.crestate(this, tag, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                // The trip type tells the price check whether this is a grab-ticket booking or a
                // normal one.
                TripPriceRequester.TripType tripType = isGrab ? TripPriceRequester.TripType.GRAPTRAIN
                        : TripPriceRequester.TripType.TRAIN;
                // The start and end time are built from the same train date, so the check covers a
                // single day.
                orderParams = new TripPriceRequester.Builder()
                        .setContext(TrainDetailActivity.this)
                        .setStartCityId(seatItems.get(seatIndex).getDeparture_area_id())
                        .setArrivalCityId(seatItems.get(seatIndex).getArrival_area_id())
                        .setStartTime(DateUtil.getYYYYMMDDHHMMSSWith0Date(trainDetailRequest.getTrain_date()))
                        .setEndTime(DateUtil.getYYYYMMDDHHMMSSWith0Date(trainDetailRequest.getTrain_date()))
                        .setClientVersion(DeviceInfo.versionName)
                        .setTrainPrice(seatItems.get(seatIndex).getSeat_price())
                        .setTrainSeatType(seatItems.get(seatIndex).getSaas_no())
                        .setTripType(tripType)
                        .build(new TripPriceRequester.TripPriceListener() {

                            @Override
                            public void onSuccess(String message) {
                                checkNoSeatThenBook(seatIndex, progressBar, buttonBook, isGrab);
                            }

                            @Override
                            public void onFailure(String message) {
                                TrainSeatItem seatItem = seatItems.get(seatIndex);
                                showNoApprovalDialog(seatItem);
                            }
                        });
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String requestPath) {
                // This one error code gets a one-button dialog with the server's message; every
                // other error gets a toast.
                if (errorCode == 400050) {
                    DialogUtil.build1BtnDialog(TrainDetailActivity.this, errorMessage, "知道了", true, null).show();
                } else {
                    ToastUtil.show(TrainDetailActivity.this, errorMessage);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Stores isGrab in grabVotes, which the later steps read. A "无座" seat (no seat) first needs
     * the user to confirm in a dialog; the negative callback does nothing, and any other seat type
     * books at once.
     */
    private void checkNoSeatThenBook(final int seatIndex, final ProgressBar progressBar, final Button buttonBook, final boolean isGrab) {
        grabVotes = isGrab;
        if (seatItems.get(seatIndex).getSeat_type().equals("无座")) {
            DialogUtil.build2BtnDialog(this, "请确认,您正在预订无座票", "继续下单", "取消",
                    true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                            submitSeatBooking(seatIndex, progressBar, buttonBook);
                        }

                        @Override
                        public void onNegativeClick(View v) {
                            // 取消下单
                        }
                    }).show();
        } else {
            submitSeatBooking(seatIndex, progressBar, buttonBook);
        }
    }

    /**
     * Only the onNegativeClick callback acts: it opens the form to create an application for this
     * seat's trip. The other callback only closes the dialog.
     */
    private void showNoApprovalDialog(final TrainSeatItem seatItem) {
        DialogUtil.build2BtnTitleDialog(this, "无可用申请单", "请提交申请单，若已提交申请单等待审批结果"
                , "取消", "创建申请单", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        startCreateApproval(seatItem);
                    }
                }).show();
    }

    /**
     * Builds the journey from this train's station names, the seat's area ids, the chosen date and
     * the seat price as the estimated amount.
     */
    private void startCreateApproval(TrainSeatItem seatItem) {
        startActivity(ApprovalCreateJourneyActivity.newIntentWithAddList(TrainDetailActivity.this
                , new JourneyListCreate.Builder()
                        .setItemType(15)
                        .setStart_city_name(trainItem.getFrom_station_name())
                        .setStart_city_id(seatItem.getDeparture_area_id())
                        .setArrival_city_name(trainItem.getTo_station_name())
                        .setArrival_city_id(seatItem.getArrival_area_id())
                        .setStart_time(DateUtil.getYYYY_MM_ddString(selectedCalendar))
                        .setEstimated_amount(seatItem.getSeat_price())
                        .createJourneyList(), Constants.ExpenseType.TRAVEL ));
    }

    /**
     * There are two paths. A ticket change shows a summary dialog and submits only when the server
     * time is more than 30 minutes before departure. A normal booking locks the list, runs the
     * server booking check, and then opens the order form or the reason picker.
     */
    private void submitSeatBooking(final int seatIndex, final ProgressBar progressBar, final Button buttonBook) {
        if (isChangeOrder) {
            DialogUtil.build2BtnChangeOrderDialog(this, "改签车次:" + trainItem.getTrain_code()
                            + " , 改签坐席:" + seatItems.get(seatIndex).getSeat_type()
                            + " , 乘车日期:" + DateUtil.getNormalDate(DateUtil.getCalendaryyyyMMdd(trainItem.getTrain_start_date())),
                    seatItems.get(seatIndex).getNote_endorse(), "取消", "提交改签", true,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                        }

                        @Override
                        public void onNegativeClick(View v) {
                            ApiRequestFactory.getTimestamp(this, new
                                    ApiRequestListener<TimeStamp>() {
                                        @Override
                                        public void onSuccess(TimeStamp data) {
                                            checkTimeStamp(data);
                                        }

                                        public void checkTimeStamp(TimeStamp data) {
                                            // span is departure minus server time in ms. For a
                                            // 10:00 departure and a server time of 09:40, span is
                                            // 1,200,000. That is at most 30 × 60 × 1000 =
                                            // 1,800,000, so the window-only dialog is shown and no
                                            // change is sent.
                                            long span = DateUtil.getMillis(trainItem.getTrain_start_date()
                                                    + " " + trainItem.getStart_time()) - data.getTimestamp();
                                            // 开车前30分钟内不能在线改签
                                            if (span <= 30L * 60L * 1000L) {
                                                DialogUtil.build1BtnDialog(TrainDetailActivity.this,
                                                        "在线改签不能晚于开车前30分钟到车站售票窗口办理", "知道了", false
                                                        , new DialogUtil.DialogListener1Btn() {
                                                            @Override
                                                            public void onPositiveClick(View v) {

                                                            }
                                                        }).show();
                                            } else {
                                                submitChangeTicket(seatIndex);
                                            }
                                        }

                                        @Override
                                        public void onFailure(long errorCode, String errorMessage, @Nullable String requestPath) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            // Runs whether the timestamp call succeeds or fails. A
                                            // failed call shows nothing to the user.
                                            stopRefresh();
                                        }
                                    });
                        }
                    }).show();
        } else {
            // Stored so handleReasonResult can reopen the order form for this same seat after the
            // reason picker returns.
            selectedSeatIndex = seatIndex;
            // Grab mode makes onClick ignore taps until onFinish turns it off again. The book
            // button is swapped for the progress bar while the check runs.
            seatLevelAdapter.setGrabMode(true);
            buttonBook.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            ApiRequestFactory.trainBookingCheck(this, DateUtil.getYYYY_MM_ddString(selectedCalendar), fromRecommend, new ApiRequestListener<List<CheckReason>>() {
                @Override
                public void onSuccess(List<CheckReason> data) {
                    handleCheckReasons(data);
                }

                // For orderType 1, an empty reason list goes straight to the order form, using the
                // grab form when grabVotes is set. A non-empty list sends the user to pick reasons
                // first. For any other orderType, reasons are ignored.
                public void handleCheckReasons(List<CheckReason> data) {
                    if (orderType == 1) {
                        if (ListUtil.isEmpty(data)) {
                            if (grabVotes) {
                                // Reads orderParams, so it depends on prepareSeatOrder having
                                // succeeded for this booking.
                                startActivity(TrainWriteGrabVotesOrderActivity.newIntent(TrainDetailActivity.this, searchRequest, (ArrayList<TrainSeatItem>) seatItems, seatItems.get(seatIndex), trainItem, null, orderParams.getPriceResult(), orderType));
                            } else {
                                startWriteOrder(seatIndex, null);
                            }
                        } else {
                            showCheckReasons(data);
                        }
                    } else {
                        startWriteOrder(seatIndex, null);
                    }
                }

                @Override
                public void onFailure(long errorCode, String errorMessage, @Nullable String requestPath) {
                    ToastUtil.show(TrainDetailActivity.this, errorMessage);
                }

                @Override
                public void onFinish() {
                    // Restores the list and the button after both success and failure.
                    seatLevelAdapter.setGrabMode(false);
                    buttonBook.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * checkReasons is null when no reasons were needed. The forms other than the grab form get
     * only seats whose seat_num is non-empty and not "0": from seats with counts "12", "0" and "",
     * only the first is passed. The grab form gets the full list.
     */
    private void startWriteOrder(int seatIndex, ArrayList<CheckReason> checkReasons) {
        ArrayList<TrainSeatItem> items = new ArrayList<TrainSeatItem>();
        for (TrainSeatItem trainSeatItem : seatItems) {
            if (!StringUtil.isEmpty(trainSeatItem.getSeat_num()) && !trainSeatItem.getSeat_num().equals("0")) {
                items.add(trainSeatItem);
            }
        }
        if (orderType == 2) {
            // The private form gets no price result, so orderParams is not needed on this path.
            startActivity(TrainPrivateWriteOrderActivity.createIntent(TrainDetailActivity.this, trainItem, items, seatItems.get(seatIndex), companions, checkReasons, orderType));
        } else {
            if (grabVotes) {
                startActivity(TrainWriteGrabVotesOrderActivity.newIntent(TrainDetailActivity.this, searchRequest, (ArrayList<TrainSeatItem>) seatItems, seatItems.get(seatIndex), trainItem, checkReasons, orderParams.getPriceResult(), orderType));
            } else {
                startActivity(TrainWriteOrderActivity.createIntent(TrainDetailActivity.this, trainItem, items, seatItems.get(seatIndex), companions, checkReasons,  orderParams.getPriceResult(), orderType));
            }
        }
    }

    /**
     * Turns each server check into a Reason: its title is the check text, and every offered reason
     * string becomes an unselected Remark.
     */
    private void showCheckReasons(List<CheckReason> data) {
        ArrayList<Reason> reasons = new ArrayList<>();
        for (CheckReason checkReason : data) {
            Reason reason = new Reason();
            reason.setType(checkReason.getType());
            reason.setTitle(checkReason.getCheck_reason());
            ArrayList<Remark> remarks = new ArrayList<>();
            for (String string : checkReason.getReasons()) {
                remarks.add(new Remark(string, false));
            }
            reason.setRemarks(remarks);
            reasons.add(reason);
        }
        // Request code 102 routes the picker's result to handleReasonResult.
        startActivityForResult(MultiReasonActivity.createIntent(this, MultiReasonActivity.ReasonType.REASON_BOOKING, reasons), 102);
    }


    /**
     * Builds the ticket change from the current trainItem and the chosen seat, and includes every
     * passenger's product id from the original order. On success it opens the main screen at that
     * order. The refresh spinner runs until the call finishes.
     */
    private void submitChangeTicket(int seatIndex) {
        startRefresh();
        TrainChangeTicketRequest changeTicketRequest = new TrainChangeTicketRequest();
        changeTicketRequest.setOrder_id(changeTicketInfo.getOrderDetail().getOrder_basic_info().getOrder_id());
        changeTicketRequest.setTrain_code(trainItem.getTrain_code());
        changeTicketRequest.setFrom_station(trainItem.getFrom_station_name());
        changeTicketRequest.setFrom_station_code(trainItem.getFrom_station_code());
        changeTicketRequest.setTo_station(trainItem.getTo_station_name());
        changeTicketRequest.setTo_station_code(trainItem.getTo_station_code());
        changeTicketRequest.setStart_time(trainItem.getStart_time());
        changeTicketRequest.setArrive_time(trainItem.getArrive_time());
        changeTicketRequest.setRun_time(trainItem.getRun_time());
        changeTicketRequest.setArrive_days(trainItem.getArrive_days());
        changeTicketRequest.setStart_date(trainItem.getTrain_start_date());
        changeTicketRequest.setTrain_no(trainItem.getTrain_no());
        // If arrive_days is not an integer, it counts as 0, so the arrival date equals the start
        // date. With "1", it is the next day.
        int days = 0;
        try {
            days = Integer.valueOf(trainItem.getArrive_days());
        } catch (NumberFormatException e) {
            days = 0;
        }
        Calendar calendar = DateUtil.getCalendaryyyyMMdd(trainItem.getTrain_start_date());
        calendar.add(Calendar.DATE, days);
        changeTicketRequest.setArrive_date(DateUtil.getNormalDate(calendar));
        changeTicketRequest.setSeat_type(seatItems.get(seatIndex).getSeat_type());
        changeTicketRequest.setSeat_no(seatItems.get(seatIndex).getSeat_no());
        changeTicketRequest.setTrain_type(trainItem.getTrain_type());
        List<String> p_ids = new ArrayList<>();
        for (TrainPassenger passenger : changeTicketInfo.getPassengerList()) {
            p_ids.add(passenger.getTicket_info().getProduct_id());
        }
        changeTicketRequest.setProduct_ids(p_ids);
        ApiRequestFactory.changeTrainTicket(this, changeTicketRequest, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                handleChangeResult(data);
            }

            public void handleChangeResult(BaseBean data) {
                // Only a result code of 0 counts as success; any other code in a successful
                // response does nothing.
                if (data.getCode() == 0) {
                    startActivity(MainActivity.createIntentWithOrder(TrainDetailActivity.this,
                            changeTicketInfo.getOrderDetail().getOrder_basic_info().getOrder_id(),
                            MainActivity.PushSkipType.TRAIN_ORDER_DETAIL));
                    ToastUtil.show(TrainDetailActivity.this, "提交成功,需占座后再次确认");
                }
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String requestPath) {
                ToastUtil.show(TrainDetailActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Does nothing while grab mode is on, that is, while a booking check is running. The day steps
     * are also ignored during a refresh, so two loads for different dates cannot overlap.
     */
    @Override
    @OnClick({R.id.frame_station_list, R.id.anim_text_view, R.id.linear_last_day, R.id.linear_next_day})
    public void onClick(View view) {
        super.onClick(view);
        if (seatLevelAdapter.isGrabMode()) {
            return;
        }

        switch (view.getId()) {
            case R.id.frame_station_list:
                // The stop list opens only after the blur of the current screen is done. It opens
                // with no transition animation.
                BlurBehind.getInstance().execute(this, new OnBlurCompleteListener() {
                    @Override
                    public void onBlurComplete() {
                        StationListRequest request = new StationListRequest();
                        request.setTrain_code(trainItem.getTrain_code());
                        request.setTrain_no(trainItem.getTrain_no());
                        request.setTrain_date(trainDetailRequest.getTrain_date());
                        request.setFrom_station(trainItem.getFrom_station_name());
                        request.setTo_station(trainItem.getTo_station_name());
                        Intent intent = StationListActivity.createIntent(TrainDetailActivity.this,
                                request);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.linear_last_day:
                if (!swipeRefreshLayout.isRefreshing()) {
                    moveToPreviousDay();
                }
                break;
            case R.id.anim_text_view:
                showDatePicker(AirTicketSearchFragment.BookingMode.ONEWAY);
                break;
            case R.id.linear_next_day:
                if (!swipeRefreshLayout.isRefreshing()) {
                    moveToNextDay();
                }
                break;
        }
    }

    /**
     * The new date is derived from trainDetailRequest, not from selectedCalendar. The today check
     * is repeated because stepping back may land on today, which disables a further step back.
     */
    private void moveToPreviousDay() {
        Calendar calendar = DateUtil.getCalendarFromString_YYYY_MM_DD(trainDetailRequest.getTrain_date());
        calendar.add(Calendar.DATE, -1);
        selectedCalendar = calendar;
        trainDetailRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(calendar));

        if (calendar.get(Calendar.YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_YEAR)) {
            linearLastDay.setEnabled(false);
            tvLastDay.setTextColor(getResources().getColor(R.color.c006));
        } else {
            linearLastDay.setEnabled(true);
            tvLastDay.setTextColor(getResources().getColor(R.color.c004));
        }

        // trainItem stores the start date as yyyyMMdd, so the dashes of the yyyy-MM-dd string are
        // removed. searchRequest keeps the dashed form.
        trainItem.setTrain_start_date(DateUtil.getYYYY_MM_ddString(calendar).replaceAll("-", ""));
        searchRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(calendar));
        bindTrainInfo();
        animTextView.setCalendar(calendar);
        // Old seats are cleared before the reload, so prices from the previous date are not shown
        // while it runs.
        seatLevelAdapter.clearSeats();
        loadTrainDetail();
    }

    /**
     * Unlike moveToPreviousDay, no today check is made here; the previous-day row is just
     * re-enabled if it was off.
     */
    private void moveToNextDay() {
        Calendar calendar = DateUtil.getCalendarFromString_YYYY_MM_DD(trainDetailRequest.getTrain_date());
        calendar.add(Calendar.DATE, 1);
        selectedCalendar = calendar;
        trainDetailRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(calendar));

        if (!linearLastDay.isEnabled()) {
            linearLastDay.setEnabled(true);
            tvLastDay.setTextColor(getResources().getColor(R.color.c004));
        }

        trainItem.setTrain_start_date(DateUtil.getYYYY_MM_ddString(calendar).replaceAll("-", ""));
        searchRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(calendar));

        bindTrainInfo();
        animTextView.setCalendar(calendar);
        seatLevelAdapter.clearSeats();
        loadTrainDetail();
    }

    /**
     * The calendar passed to the picker is one day before the date shown. The picker's result
     * returns with request code 101.
     */
    private void showDatePicker(AirTicketSearchFragment.BookingMode departType) {
        Long[] departTime = new Long[1];
        Calendar shownCalendar = (Calendar) animTextView.getCalendar().clone();
        shownCalendar.add(Calendar.DAY_OF_MONTH, -1);
        departTime[0] = shownCalendar.getTimeInMillis();

        Intent intent = PickCalendarActivity.buildTrainIntent(this, departTime, departType);
        startActivityForResult(intent, 101);
    }

    /**
     * The spinner starts here, but onFinish is empty. On success it is stopped later, by
     * onTrainDetailLoaded or by the suggestion call's onFinish. On failure, onFailure stops it.
     */
    private void loadTrainDetail() {
        startRefresh();
        detailCall = ApiRequestFactory.getTrainDetail(this, trainDetailRequest, new ApiRequestListener<List<TrainSeatItem>>() {
            @Override
            public void onSuccess(List<TrainSeatItem> data) {
                handleSeatList(data);
            }

            public void handleSeatList(List<TrainSeatItem> data) {
                // The seats are stored here but not shown yet. onTrainDetailLoaded decides when
                // the adapter gets them.
                seatItems = data;
                linearEmptyview.setVisibility(View.GONE);
                recyclerLevelList.setVisibility(View.VISIBLE);
                onTrainDetailLoaded();
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String requestPath) {
                ToastUtil.show(TrainDetailActivity.this, errorMessage);
                showEmptyState(errorCode);
                stopRefresh();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Picks the empty-state image and text from the error code: -1 for a load failure, -2 for a
     * network error, -5 for a timeout, and anything else for no price data. Every case except -2
     * makes the panel tap-to-retry; for -2 the panel is made non-clickable.
     */
    private void showEmptyState(long errorCode) {
        llTrainRecommend.setVisibility(View.GONE);
        linearEmptyview.setVisibility(View.VISIBLE);
        recyclerLevelList.setVisibility(View.GONE);
        if (errorCode == -1L) {
            textEmptyview.setText("加载失败");
            emptyviewTip.setVisibility(View.VISIBLE);
            emptyviewTip.setText("请轻触屏幕重试");
            imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_failure));
            linearEmptyview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearEmptyview.setVisibility(View.GONE);
                    onRefresh();
                }
            });
        } else if (errorCode == -2L) {
            textEmptyview.setText("网络异常");
            emptyviewTip.setVisibility(View.VISIBLE);
            emptyviewTip.setText("请检查您的网络");
            imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_no_network));
            linearEmptyview.setClickable(false);
        } else if (errorCode == -5L) {
            textEmptyview.setText("连接超时");
            emptyviewTip.setVisibility(View.VISIBLE);
            emptyviewTip.setText("请轻触屏幕重试");
            imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_overtime));
            linearEmptyview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry only runs when ClickUtil.isRealClick() returns true.
                    if (ClickUtil.isRealClick()) {
                        linearEmptyview.setVisibility(View.GONE);
                        onRefresh();
                    }
                }
            });
        } else {
            textEmptyview.setText("未查询到价格信息");
            emptyviewTip.setVisibility(View.VISIBLE);
            emptyviewTip.setText("请轻触屏幕重试");
            imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_search_empty));
            linearEmptyview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isRealClick()) {
                        linearEmptyview.setVisibility(View.GONE);
                        onRefresh();
                    }
                }
            });
        }

    }

    /**
     * For orderType 1, the adapter gets the seats only when the suggestion call finishes. Other
     * types show them at once.
     */
    private void onTrainDetailLoaded() {
        if (orderType == 1) {
            loadTrainRecommend();
        } else {
            stopRefresh();
            seatLevelAdapter.setSeats(seatItems);
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Code 101 is the date picker and 102 is the reason
     * picker; any other code, such as 109, is passed over.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 101:
                // The picker returns dates as an array of millisecond Longs. Each one becomes a
                // GMT+8 calendar, and only the first is used.
                Object[] selectedDateMills = (Object[]) data.getExtras().get("extra_data");
                List<Calendar> selectedDates = new ArrayList<>();
                for (Object selectedDateMill : selectedDateMills) {
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                    calendar.setTimeInMillis((Long) selectedDateMill);
                    selectedDates.add(calendar);
                }
                selectedCalendar = selectedDates.get(0);
                onDateChosen();
                break;
            case 102:
                handleReasonResult(data);
                break;
        }

    }

    /**
     * The date goes through the yyyy-MM-dd string before reaching animTextView, so the label shows
     * only the date part of the picked time. The same four shared fields are updated here as in
     * the day steps.
     */
    private void onDateChosen() {
        trainDetailRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(selectedCalendar));
        animTextView.setCalendar(DateUtil.getCalendarFromString_YYYY_MM_DD(trainDetailRequest.getTrain_date()));

        if (selectedCalendar.get(Calendar.YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.YEAR)
                && selectedCalendar.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_YEAR)) {
            linearLastDay.setEnabled(false);
            tvLastDay.setTextColor(getResources().getColor(R.color.c006));
        } else {
            linearLastDay.setEnabled(true);
            tvLastDay.setTextColor(getResources().getColor(R.color.c004));
        }

        trainItem.setTrain_start_date(DateUtil.getYYYY_MM_ddString(selectedCalendar).replaceAll("-", ""));
        searchRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(selectedCalendar));
        bindTrainInfo();
        seatLevelAdapter.clearSeats();
        loadTrainDetail();
    }

    /**
     * Each returned Reason must carry a selected remark; its reason and detail become the
     * CheckReason sent to the order form. selectedSeatIndex still holds the seat from
     * submitSeatBooking.
     */
    private void handleReasonResult(Intent data) {
        ArrayList<Reason> reasons = data.getParcelableArrayListExtra("result_key_reasons");
        ArrayList<CheckReason> checkReasons = new ArrayList<>();
        for (Reason reason : reasons) {
            CheckReason checkReason = new CheckReason();
            checkReason.setType(reason.getType());
            checkReason.setReason(reason.getSelectedRemark().getReason());
            checkReason.setComment(reason.getSelectedRemark().getDetail());
            checkReasons.add(checkReason);
        }
        startWriteOrder(selectedSeatIndex, checkReasons);
    }

    /**
     * Asks for other trains on the same date and route, starting near this train's start time. A
     * failure is silent, and onFinish still gives the adapter the seats.
     */
    private void loadTrainRecommend() {
        TrainRecommentRequest request = new TrainRecommentRequest();
        request.setTrain_date(trainDetailRequest.getTrain_date());
        request.setFrom_station_chinese_name(trainItem.getFrom_station_name());
        request.setStart_train_time(trainItem.getStart_time());
        request.setTo_station_chinese_name(trainItem.getTo_station_name());

        recommendCall = ApiRequestFactory.getTrainRecommend(TrainDetailActivity.this, request, new ApiRequestListener<TrainRecommend>() {
            @Override
            public void onSuccess(TrainRecommend data) {
                handleRecommend(data);
            }

            public void handleRecommend(TrainRecommend data) {
                showTrainRecommend(data);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String requestPath) {

            }

            @Override
            public void onFinish() {
                seatLevelAdapter.setSeats(seatItems);
                stopRefresh();
            }
        });
    }

    /**
     * If the list is empty, the method only sets fromRecommend. Otherwise it builds one row per
     * suggestion. Tapping a row's book button makes that train the current one and reloads the
     * screen for it.
     */
    private void showTrainRecommend(final TrainRecommend data) {
        if (ListUtil.isEmpty(data.getRecommend())) {
            fromRecommend = true;
            return;
        }
        llTrainRecommend.setVisibility(View.VISIBLE);
        // Rows from an earlier load are removed first, so reloading does not add the same
        // suggestions again.
        llTrainRecommend.removeAllViews();
        for (int i = 0; i < data.getRecommend().size(); i++) {
            View view = View.inflate(this, R.layout.item_train_recommend, null);
            Button mRecommentConfirm = (Button) view.findViewById(R.id.tv_train_recommend_book);
            TextView mRecommendTime = (TextView) view.findViewById(R.id.tv_train_recommend_time);
            TextView mRecommendDepartArrivalStation = (TextView) view.findViewById(R.id.tv_train_recommend_depart_arrival);
            TextView mRecommendNumDuration = (TextView) view.findViewById(R.id.tv_train_recommend_num_duration);
            TextView mRecommendPrice = (TextView) view.findViewById(R.id.tv_train_recommend_price);

            mRecommendTime.setText(data.getRecommend().get(i).getStart_time() + "-" + data.getRecommend().get(i).getArrive_time());
            mRecommendDepartArrivalStation.setText(data.getRecommend().get(i).getFrom_station_name() + "-" + data.getRecommend().get(i).getTo_station_name());
            mRecommendPrice.setText("¥" + data.getRecommend().get(i).getSeat_price());
            // The run time is formatted as in bindTrainInfo but with no empty check: "05:30"
            // becomes "05时30分".
            mRecommendNumDuration.setText(data.getRecommend().get(i).getTrain_code() + " " + data.getRecommend().get(i).getRun_time().replaceAll(":", "时") + "分");
            final int index = i;
            mRecommentConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changes trainItem, the stations, the code and the date of trainDetailRequest
                    // together, then rebuilds the views and reloads the seats for the chosen
                    // train.
                    trainItem = data.getRecommend().get(index);
                    trainDetailRequest.setTo_station_chinese_name(data.getRecommend().get(index).getTo_station_name());
                    trainDetailRequest.setFrom_station_chinese_name(data.getRecommend().get(index).getFrom_station_name());
                    trainDetailRequest.setTrain_code(data.getRecommend().get(index).getTrain_code());
                    selectedCalendar = DateUtil.getCalendaryyyyMMdd(data.getRecommend().get(index).getTrain_start_date());
                    trainDetailRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(selectedCalendar));
                    fromRecommend = true;
                    setupViews();
                    loadTrainDetail();
                }
            });
            llTrainRecommend.addView(view);
        }
    }

    /**
     * The negative callback opens the unpaid order; the other callback only closes the dialog,
     * which the user cannot dismiss by cancelling.
     */
    private void showUnpaidOrderDialog(final String order_id) {
        DialogUtil.build2BtnTitleDialog(this, getString(R.string.not_pay_order_title),
                "有未支付打车订单，需要支付后才能继续预订车票", getString(R.string.cancel),
                getString(R.string.pay), false, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {

                    }

                    @Override
                    public void onNegativeClick(View v) {
                        openOrderDetail(order_id);
                    }
                }).show();
    }

    /**
     * Opens the car order detail with request code 109.
     */
    private void openOrderDetail(String order_id) {
        startActivityForResult(new Intent(this, CarOrderDetailActivity.class)
                .putExtra("order_id", order_id), 109);
    }

    /**
     * Cancels the detail request, the suggestion request and the price request if they exist, so
     * their callbacks do not run after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailCall != null) {
            detailCall.cancel();
        }
        if (recommendCall != null) {
            recommendCall.cancel();
        }
        if (orderParams != null) {
            orderParams.cancelRequest();
        }
    }
}
