/*
 * Shows one hotel's header, facilities and room rate plans for a stay range, and runs the booking
 * flow started from a room's book button. onCreate reads the request from the intent, parses
 * check-in and check-out into stayDates and calls fetchDetail. A status-0 detail response chains
 * fetchRatePlan to fill the room list, while failures go to showEmptyState with retry taps. A
 * booking passes through onBook and checkTimestamp, then for orderType 1 through
 * startBookingSession and bookHotel, whose policy reasons return from MultiReasonActivity through
 * onActivityResult before goToWriteOrder. The mutable request, stayDates, hotelInfo, rateDetail,
 * searchSession and the pending plan and room are shared state that later steps read, and a date
 * pick rewrites request and reloads.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.AnimUtil;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.TripPriceRequester;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.approval.model.JourneyListCreate;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.hotel.adapter.FacilityAdapter;
import com.talnelia.fenbeitong.ui.hotel.adapter.RecommendedHotelAdapter;
import com.talnelia.fenbeitong.ui.hotel.adapter.RoomPriceRecyclerAdapter;
import com.talnelia.fenbeitong.ui.hotel.adapter.RoomRecyclerAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailV2;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;
import com.talnelia.fenbeitong.ui.hotel.model.Photos;
import com.talnelia.fenbeitong.ui.hotel.model.TimeStamp;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.organization.select.OrganizationEvent;
import com.talnelia.fenbeitong.ui.remark.MultiReasonActivity;
import com.talnelia.fenbeitong.ui.remark.model.Reason;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 酒店详情
 */
public class HotelDetailActivity extends BaseRefreshActivity implements NestedScrollView.OnScrollChangeListener, RoomPriceRecyclerAdapter.BookListener {
    // 每天最早时刻（分钟数） 00:00
    private int startMinute = 0;
    // 每天最晚时刻（分钟数） 06:00
    private int endMinute = 6 * 60;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.scroll_content)
    NestedScrollView scrollContent;
    @Bind(R.id.text_hotel_address)
    TextView textHotelAddress;
    @Bind(R.id.linear_hotel_date)
    LinearLayout linearHotelDate;
    @Bind(R.id.text_date_begin)
    TextView textDateBegin;
    @Bind(R.id.text_date_end)
    TextView textDateEnd;
    @Bind(R.id.text_day_count)
    TextView textDayCount;
    @Bind(R.id.img_hotel_detail)
    ImageView imgHotelDetail;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;
    @Bind(R.id.text_hotel_name)
    TextView textHotelName;
    @Bind(R.id.recyclerview_recommend)
    RecyclerView recyclerRecommend;
    @Bind(R.id.text_rated)
    TextView textRated;
    @Bind(R.id.text_pic_num)
    TextView textPicNum;
    @Bind(R.id.text_open_date)
    TextView textOpenDate;
    @Bind(R.id.text_decoration_date)
    TextView textDecorationDate;
    @Bind(R.id.recycler_facility)
    RecyclerView recyclerFacility;
    @Bind(R.id.frame_address)
    FrameLayout frameAddress;
    @Bind(R.id.linear_detail_more)
    LinearLayout linearDetailMore;
    @Bind(R.id.text_day_week_begin)
    TextView textDayWeekBegin;
    @Bind(R.id.text_day_week_end)
    TextView textDayWeekEnd;
    @Bind(R.id.tvBarHotelName)
    TextView tvBarHotelName;
    /**
     * Background behind the top bar. onScrollChange moves its alpha from 0 to 1 as the page
     * scrolls, and it is forced to 1 when the detail request returns a non-zero status.
     */
    @Bind(R.id.view_actionbar_bg)
    View viewActionbarBg;
    @Bind(R.id.fl_hotel_load_fail)
    FrameLayout flHotelLoadFail;
    @Bind(R.id.text_facility_empty)
    TextView textFacilityEmpty;
    @Bind(R.id.fl_hotel_empty_view)
    FrameLayout flHotelEmptyView;
    @Bind(R.id.emptyview_tip)
    TextView emptyviewTip;
    /**
     * Spinner driven by showLoading and hideLoading; it runs on the first load and again on each
     * date change.
     */
    @Bind(R.id.loaddingImg)
    ImageView loaddingImg;

    /**
     * Guarantee row. It stays INVISIBLE until showRooms lists rooms, and it is hidden again on
     * empty results, a non-zero detail status or a rate-plan failure.
     */
    @Bind(R.id.linear_guarantee)
    LinearLayout view_guarantee;

    @Bind(R.id.ll_img_size)
    LinearLayout ll_img_size;

    @Bind(R.id.tv_campaign_desc)
    TextView tvCampaignDesc;

    @Bind(R.id.linear_campaign_info)
    LinearLayout linearCampaignInfo;

    @Bind(R.id.iv_campaign)
    ImageView iv_campaign;

    /**
     * Holds the time-range dialog, so the clickable span inside that dialog's own message can
     * dismiss it.
     */
    Dialog dialog;

    /**
     * Request shared by every call on this screen and changed in place. The recommended-hotel
     * click sets a new code, refreshDates rewrites begin, end and day count, and fetchRatePlan
     * sets query_flags for orderType 2.
     */
    private HotelDetailRequest request;
    private HotelRecommendRequest recommendRequest;
    /**
     * Companions from the intent; may be null. They are passed unchanged to the next detail screen
     * and to both write-order screens.
     */
    private ArrayList<PassengerResponse> companions;
    /**
     * Created by startBookingSession and read by goToWriteOrder for orderType 1, so that path
     * needs a session to exist first; onDestroy cancels it.
     */
    private TripPriceRequester searchSession;
    /**
     * Plan and room saved by bookHotel, so handleReasonResult can resume the booking after
     * MultiReasonActivity returns with request code 103.
     */
    private HotelRoomPlanItem pendingPlan;
    private HotelRoomItem pendingRoom;
    /**
     * Replaced by showRooms on each successful rate-plan load. onClick reads its lock flag, so the
     * adapter currently on screen is the one that gates clicks.
     */
    private RoomRecyclerAdapter roomAdapter;
    private FacilityAdapter facilityAdapter;
    RecommendedHotelAdapter recommendAdapter;

    /**
     * hotelInfo comes from fetchDetail and feeds the album, map, more-details and write-order
     * screens; rateDetail comes from fetchRatePlan and supplies the campaign info.
     */
    HotelDetailV2 hotelInfo;
    HotelDetailV2 rateDetail;
    /**
     * Stay dates as GMT+8 calendars: index 0 is check-in and the last entry is check-out.
     * parseStayDates yields either two entries or none; after a calendar pick the list holds one
     * entry per returned value, and the night count is its size minus 1.
     */
    private List<Calendar> stayDates;
    /**
     * Scroll distance in pixels over which the top bar fades in; loadDimens sets it.
     */
    private int scrollThreshold;
    private int fadeEndOffset;
    private int titleMarginLeft;

    /**
     * Read from ACache in onCreate and may be null; only showRooms reads it, and only its campaign
     * picture map, behind a null check.
     */
    private OperationInfo operationInfo;

    /**
     * Shows the spinner and starts its animation through AnimUtil; hideLoading undoes both.
     */
    private void showLoading() {
        loaddingImg.setVisibility(View.VISIBLE);
        AnimUtil.startLoadingAnimation(loaddingImg, this);
    }

    /**
     * Hides the spinner 200 ms later through a Handler tied to the calling thread's Looper, so it
     * must be called on a Looper thread such as the UI thread. Several calls each post their own
     * hide.
     */
    final void hideLoading() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loaddingImg.setVisibility(View.GONE);
                AnimUtil.stopLoadingAnimation();
            }
        }, 200);
    }

    /**
     * The three extra keys must match readIntentExtras. With no order_type extra the screen falls
     * back to orderType 1.
     */
    public static Intent newIntent(Context context, HotelDetailRequest request, HotelRecommendRequest recommendRequest, @Nullable ArrayList<PassengerResponse> companions) {
        Intent intent = new Intent(context, HotelDetailActivity.class);
        intent.putExtra("hotel_detail_request", request);
        intent.putExtra("hotel_recommend_request", recommendRequest);
        intent.putParcelableArrayListExtra("extra_key_hotel_companion", companions);
        return intent;
    }

    /**
     * Same as newIntent plus order_type; readIntentExtras turns a missing value into 1, and 2
     * selects the personal-order path.
     */
    public static Intent newIntentWithOrderType(Context context, HotelDetailRequest request, HotelRecommendRequest recommendRequest, @Nullable ArrayList<PassengerResponse> companions, int orderType) {
        Intent intent = new Intent(context, HotelDetailActivity.class);
        intent.putExtra("hotel_detail_request", request);
        intent.putExtra("hotel_recommend_request", recommendRequest);
        intent.putParcelableArrayListExtra("extra_key_hotel_companion", companions);
        intent.putExtra("order_type", orderType);
        return intent;
    }

    /**
     * Request code for the date picker; onActivityResult matches it with the literal 102.
     */
    private final int requestCode = 102;

    /**
     * Values 1 and 2 select the two booking paths. Value 2 adds the unpaid-order check and the
     * query_flags value, and it skips the trip-price session and policy check. goToWriteOrder
     * starts nothing for any other value.
     */
    int orderType = 1;

    /**
     * Order matters here. Views must be bound before any is touched, and the intent must be read
     * before parseStayDates and setupViews use request. parseStayDates must also run before
     * setupViews, which reads stayDates at index 0 and 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setWindowNoStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        readIntentExtras();
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Null when nothing is cached under operation_info.
        operationInfo = (OperationInfo) ACache.get(DeviceInfo.getContext()).getAsObject("operation_info");
        parseStayDates();
        setupViews();
        loadDimens();
        // With pull-to-refresh off, reloads come from the retry taps in showEmptyState, from date
        // changes and from OrganizationEvent messages.
        swipeRefreshLayout.setEnabled(false);// 关闭下拉刷新
        view_guarantee.setVisibility(View.INVISIBLE);
        showLoading();// 页面首次加载
        // Starts the chain: the detail request runs first, and the rate plan is fetched only if
        // the detail status is 0.
        reloadHotel(request, recommendRequest);
    }

    /**
     * Missing extras leave request and recommendRequest null. request is read right after this in
     * parseStayDates, so callers must supply it through newIntent or newIntentWithOrderType.
     */
    private void readIntentExtras() {
        request = (HotelDetailRequest) getIntent().getSerializableExtra("hotel_detail_request");
        recommendRequest = getIntent().getParcelableExtra("hotel_recommend_request");
        companions = getIntent().getParcelableArrayListExtra("extra_key_hotel_companion");
        orderType = getIntent().getIntExtra("order_type", 1);
    }

    private void setupViews() {

        // The scroll view takes focus ahead of its children and grabs focus again on every touch.
        // Returning false from the touch listener lets the same event go on to scroll the page.
        scrollContent.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollContent.setFocusable(true);
        scrollContent.setFocusableInTouchMode(true);
        // 触摸时让滚动视图获取焦点
        scrollContent.setOnTouchListener((v, event) -> {
            v.requestFocusFromTouch();
            return false;
        });
        scrollContent.setOnScrollChangeListener(this);

        facilityAdapter = new FacilityAdapter(new ArrayList<>());
        recyclerFacility.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerFacility.setAdapter(facilityAdapter);

        roomAdapter = new RoomRecyclerAdapter(this);
        // The price display follows the night count carried in the request; showRooms and
        // refreshDates set it again after each load or date change.
        roomAdapter.setPricePlanType(request.getDayCount());
        recyclerview.setFocusable(false);
        recyclerview.setFocusableInTouchMode(false);
        recyclerview.setHasFixedSize(false);
        // The room list does not scroll on its own. With auto-measure it lays out at full height
        // inside the NestedScrollView, which scrolls the whole page.
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(roomAdapter);

        textDateBegin.setText(DateUtil.getMMDDCHDate(DateUtil.getCalendarFromString_YYYY_MM_DD(request.getBegin())));
        textDateEnd.setText(DateUtil.getMMDDCHDate(DateUtil.getCalendarFromString_YYYY_MM_DD(request.getEnd())));
        // Indexes 0 and 1 exist only when parseStayDates parsed both dates; otherwise get(0)
        // throws here.
        textDayWeekBegin.setText(DateUtil.getWeek(stayDates.get(0).getTimeInMillis()));
        textDayWeekEnd.setText(DateUtil.getWeek(stayDates.get(1).getTimeInMillis()));
        textDayCount.setText(getString(R.string.day_count, "" + request.getDayCount()));

        recommendAdapter = new RecommendedHotelAdapter(null);
        recyclerRecommend.setLayoutManager(new LinearLayoutManager(this));
        recyclerRecommend.setNestedScrollingEnabled(false);
        recyclerRecommend.setAdapter(recommendAdapter);
        // A tapped recommended hotel reuses this request with its code replaced. It opens a new
        // detail screen without a recommend request and finishes this one, so going back does not
        // return here.
        recyclerRecommend.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转时更新请求参数
                HotelRecommendResult.RecommendedHotel recommendedHotel = (HotelRecommendResult.RecommendedHotel) adapter.getItem(position);
                request.setCode(recommendedHotel.getCode());
                Intent intent = newIntent(HotelDetailActivity.this, request, null, companions);
                startActivity(intent);
                finish();
            }
        });

        // Until showHotelInfo replaces it with the name from the response, the top bar shows the
        // requested name, or a fixed title when none was passed.
        if (TextUtils.isEmpty(request.getHotel_name())) {
            tvBarHotelName.setText("酒店详情");
        } else {
            tvBarHotelName.setText(request.getHotel_name());
        }
    }

    /**
     * The fade threshold is image height minus bar height: for example, 250 px minus 56 px gives
     * 194 px, so the bar is fully opaque once the image has scrolled under it. fadeEndOffset adds
     * 10 dp, which is 30 px at density 3, giving 224.
     */
    private void loadDimens() {
        scrollThreshold = getResources().getDimensionPixelSize(R.dimen.hotel_detail_img_height)
                - getResources().getDimensionPixelSize(R.dimen.hotel_detail_actionbar_height);
        fadeEndOffset = scrollThreshold + DensityUtil.dip2px(this, 10);
        titleMarginLeft = getResources().getDimensionPixelSize(R.dimen.hotel_title_margin_left);
    }

    /**
     * Both dates are parsed as yyyy-MM-dd in GMT+8 before either is added, so a ParseException on
     * either one leaves the list empty rather than half filled. The error is only printed.
     */
    private void parseStayDates() {
        stayDates = new ArrayList<>();
        SimpleDateFormat format = DateUtil.getGMT8DateFormat("yyyy-MM-dd");
        try {
            Date beginDate = format.parse(request.getBegin());
            Date endDate = format.parse(request.getEnd());
            Calendar beginCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            Calendar endCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            beginCal.setTime(beginDate);
            endCal.setTime(endDate);
            stayDates.add(beginCal);
            stayDates.add(endCal);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * bindToLifecycle ties the subscription to the activity's lifecycle, so it is disposed along
     * with the activity. Status 0 fills the header, stores hotelInfo and chains fetchRatePlan with
     * the same request; any other status shows the not-found state.
     */
    private void fetchDetail(HotelDetailRequest request) {
        BusinessApi.getHotelDetail2(request)
                .compose(this.bindToLifecycle())
                .subscribe(detail -> {
                    if (detail.getStatus() == 0) {
                        recyclerview.setVisibility(View.VISIBLE);
                        // showHotelInfo runs before hotelInfo is assigned, so it works only from
                        // its argument.
                        showHotelInfo(detail);
                        hotelInfo = detail;
                        if (recommendAdapter.getItemCount() > 0) {
                            recyclerRecommend.setVisibility(View.VISIBLE);
                        } else {
                            recyclerRecommend.setVisibility(View.GONE);
                        }
                        fetchRatePlan(request);
                        flHotelEmptyView.setVisibility(View.GONE);
                    } else {
                        flHotelEmptyView.setVisibility(View.VISIBLE);
                        viewActionbarBg.setAlpha(1);
                        tvBarHotelName.setAlpha(1);
                        view_guarantee.setVisibility(View.INVISIBLE);
                        // -6 matches no specific branch in showEmptyState and gets the generic
                        // retry layout.
                        showEmptyState(-6L);
                        OkHttpUtils.getInstance().cancelTag(this);
                        hideLoading();
                        stopRefresh();
                    }
                }, throwable -> {
                    // Known error messages are mapped to the codes showEmptyState understands. The
                    // no-connection text becomes -2, the unknown-error text becomes -5 and is
                    // shown as a timeout, and 404, 500 and generic network text become -1. Any
                    // other message keeps 1 and gets the generic layout.
                    String message = throwable.getMessage();
                    long errorCode = 1L;
                    if ("网络连接不可用".equals(message)) {
                        errorCode = -2L;
                    } else if ("未知错误".equals(message)) {
                        errorCode = -5L;
                    } else if ("404 网络错误".equals(message)
                            || "500 服务器错误".equals(message) || "网络错误".equals(message)) {
                        errorCode = -1L;
                    }
                    showEmptyState(errorCode);
                    // Cancels the OkHttpUtils requests tagged with this activity before hiding the
                    // spinner and ending the refresh.
                    OkHttpUtils.getInstance().cancelTag(this);
                    hideLoading();
                    stopRefresh();
                });
    }

    /**
     * Runs only after a successful detail response. For orderType 2 it sets query_flags to 1 on
     * the shared request, which then stays set for every later reload.
     */
    private void fetchRatePlan(HotelDetailRequest request) {
        Log.v("HotelDetail", "getHotelDetailRateplan");

        if(orderType == 2){
            request.setQuery_flags(1);
        }

        BusinessApi.getHotelRatePlan(request)
                .compose(this.bindToLifecycle())
                .subscribe(detail -> {
                    // On success the spinner goes, rateDetail is replaced and showRooms rebuilds
                    // the list; recommendation visibility is checked again against the adapter's
                    // count.
                    hideLoading();
                    rateDetail = detail;
                    showRooms(detail);
                    if (recommendAdapter.getItemCount() > 0) {
                        recyclerRecommend.setVisibility(View.VISIBLE);
                    } else {
                        recyclerRecommend.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    // On failure rateDetail keeps its previous value, which is null on the first
                    // load, and only a toast with the error message appears.
                    hideLoading();
                    view_guarantee.setVisibility(View.INVISIBLE);
                    OkHttpUtils.getInstance().cancelTag(this);
                    ToastUtil.show(getBaseContext(), throwable.getMessage());
                });
    }

    /**
     * Every reload, whether first load, retry, date change or event, goes through fetchDetail with
     * the shared request.
     */
    private void reloadHotel(HotelDetailRequest request, HotelRecommendRequest recommendRequest) {
        fetchDetail(request);
    }

    /**
     * An empty or missing room list goes to showNoRooms. Otherwise a fresh adapter replaces the
     * old one, so rooms and lock state from an earlier load do not carry over.
     */
    private void showRooms(HotelDetailV2 item) {
        if (ListUtil.isEmpty(item.getRoom_list())) {
            showNoRooms();
        } else {
            roomAdapter = new RoomRecyclerAdapter(this);
            roomAdapter.setPricePlanType(request.getDayCount());
            recyclerview.setAdapter(roomAdapter);
            roomAdapter.setCampaignInfos(item.getCampaign_info());
            roomAdapter.getRoomItems().addAll(item.getRoom_list());
            roomAdapter.notifyDataSetChanged();
            linearEmptyview.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            view_guarantee.setVisibility(View.VISIBLE);
            // Only the first campaign is shown. Its picture URL comes from operationInfo's map,
            // keyed by the campaign type as a string: type 3 looks up "3". With no map, the image
            // view is left as it was.
            if (!ListUtil.isEmpty(item.getCampaign_info())) {
                linearCampaignInfo.setVisibility(View.VISIBLE);
                tvCampaignDesc.setText(item.getCampaign_info().get(0).getCampaign_title_desc());

                Map<String, String> map = operationInfo == null ? null : operationInfo.getCampaign_type_pic_url();
                if (map != null) {
                    Glide.with(getApplicationContext()).load(map.get("" + item.getCampaign_info().get(0).getCampaign_type())).into(iv_campaign);
                }
            } else {
                linearCampaignInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bar alpha starts at 0 so onScrollChange can fade it in. When getVisible() is false the
     * method stops there and leaves the header unfilled. An empty hotel name goes to the no-rooms
     * state instead.
     */
    private void showHotelInfo(HotelDetailV2 item) {
        viewActionbarBg.setAlpha(0);
        tvBarHotelName.setAlpha(0);

        if (!getVisible()) {
            return;
        }

        if (StringUtil.isEmpty(item.getName())) {
            showNoRooms();
        } else {
            linearDetailMore.setVisibility(View.VISIBLE);
            frameAddress.setVisibility(View.VISIBLE);

            textHotelName.setText(item.getName());
            tvBarHotelName.setText(item.getName());

            textRated.setText(item.getStar_rated_display_name());
            textHotelAddress.setText(item.getAddress());

            if (ListUtil.isEmpty(item.getPhotos())) {
                textPicNum.setText("暂无图片");
                ll_img_size.setVisibility(View.GONE);
            } else {
                // The count sums images across all photo groups: groups of 5 and 3 give "8张".
                int textPic_num = 0;
                for (int i = 0; i < item.getPhotos().size(); i++) {
                    int size = item.getPhotos().get(i).getImages().size();
                    textPic_num += size;
                }
                textPicNum.setText(textPic_num + "张");
            }

            String establishment_date = null;
            String renovation_date = null;
            if (item.getHotel_detail() != null) {
                establishment_date = item.getHotel_detail().getEstablishment_date();
                renovation_date = item.getHotel_detail().getRenovation_date();
            }

            if (item.getHotel_detail() == null || StringUtil.isEmpty(item.getHotel_detail().getEstablishment_date())) {
                textOpenDate.setText("");
            } else {
                textOpenDate.setText(item.getHotel_detail().getEstablishment_date() + "开业");
            }

            if (item.getHotel_detail() == null || StringUtil.isEmpty(item.getHotel_detail().getRenovation_date())) {
                textDecorationDate.setText("");
            } else {
                textDecorationDate.setText(item.getHotel_detail().getRenovation_date() + "装修");
            }

            // At most four facilities are shown: seven give the first four, three give all three.
            if (!ListUtil.isEmpty(item.getFacility())) {
                if (item.getFacility().size() < 4) {
                    facilityAdapter.setNewData(item.getFacility());
                } else {
                    facilityAdapter.setNewData(item.getFacility().subList(0, 4));
                }
            } else {
                textFacilityEmpty.setText("暂无酒店设施信息");
            }

            // With neither date present, the open-date line becomes a prompt to view the hotel
            // details, overriding the empty text set above.
            if (StringUtil.isEmpty(establishment_date) && StringUtil.isEmpty(renovation_date)) {
                textOpenDate.setText("查看酒店详情");
                textDecorationDate.setText("");
            }

            // Image choice: the cover photo comes first, then the first image of the first photo
            // group, preferring its high-clear URL over its path. An exception while reaching that
            // image leaves url as it was, possibly null.
            String url = null;
            if (!TextUtils.isEmpty(item.getCover_photo())) {// 封面图
                url = item.getCover_photo();
            } else if (!ListUtil.isEmpty(item.getPhotos())) {// 酒店外观第一张
                try {
                    url = item.getPhotos().get(0).getImages().get(0).getHighClearPicture();
                    url = TextUtils.isEmpty(url) ? item.getPhotos().get(0).getImages().get(0).getPath() : url;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Glide.with(this).load(url).placeholder(R.drawable.pic_hotel_holder_large).error(R.drawable.pic_hotel_holder_large).centerCrop().into(imgHotelDetail);
        }
    }

    /**
     * Shared empty state for a missing name or an empty room list. It clears rooms and
     * recommendations, hides the guarantee row and shows the not-found text, and unlike
     * showEmptyState it adds no retry listener.
     */
    private void showNoRooms() {
        view_guarantee.setVisibility(View.INVISIBLE);
        // 无房间、无推荐酒店
        roomAdapter.clear();
        recommendAdapter.setNewData(null);

        linearEmptyview.setVisibility(View.VISIBLE);
        imgEmptyview.setImageResource(R.drawable.pic_search_empty);
        textEmptyview.setText("未找到该酒店价格信息");
        emptyviewTip.setVisibility(View.VISIBLE);
        emptyviewTip.setText("请选择其他酒店，或联系客服进行预订");
    }

    /**
     * Failure state for the detail request. Codes -1 and -5, and any unmatched code such as 1 or
     * -6, attach a retry listener that hides the panel and calls onRefresh once
     * ClickUtil.isRealClick passes. Code -2 makes the panel unclickable, so a listener left from
     * an earlier call cannot fire.
     */
    private void showEmptyState(long errorCodeNone) {
        /* For loading failed. show refresh view.*/
        linearEmptyview.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);

        if (errorCodeNone == -1) {
            textEmptyview.setText("加载失败");
            emptyviewTip.setVisibility(View.VISIBLE);
            emptyviewTip.setText("请轻触屏幕重试");
            imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_failure));
            linearEmptyview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isRealClick()) {
                        linearEmptyview.setVisibility(View.GONE);
                        onRefresh();
                    }
                }
            });
        } else if (errorCodeNone == -2) {
            textEmptyview.setText("网络异常");
            emptyviewTip.setVisibility(View.VISIBLE);
            emptyviewTip.setText("请检查您的网络");
            imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_no_network));
            linearEmptyview.setClickable(false);
        } else if (errorCodeNone == -5) {
            textEmptyview.setText("连接超时");
            emptyviewTip.setVisibility(View.VISIBLE);
            emptyviewTip.setText("请轻触屏幕重试");
            imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_overtime));
            linearEmptyview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isRealClick()) {
                        linearEmptyview.setVisibility(View.GONE);
                        onRefresh();
                    }
                }
            });
        } else {
            textEmptyview.setText("未找到该酒店价格信息");
            emptyviewTip.setVisibility(View.VISIBLE);
            emptyviewTip.setText("请轻触屏幕重试");
            imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.pic_hotel_empty));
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
        // Every code reaches these two calls, so the spinner and refresh indicator end here
        // whichever branch ran.
        hideLoading();
        stopRefresh();
    }

    @Override
    public void refresh() {
        Log.v("HotelDetail", "refresh");
        reloadHotel(request, recommendRequest);
    }

    /**
     * Up to the threshold, both bar views take alpha scrollY / scrollThreshold: 97 of 194 px gives
     * 0.5. Past it, alpha is set to 1 only on the event that crosses the line, so a fling that
     * jumps over the threshold still ends fully opaque without setting alpha on every later event.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY <= scrollThreshold) {
            float scrollFraction = (float) scrollY / scrollThreshold;
            viewActionbarBg.setAlpha(scrollFraction);

            tvBarHotelName.setAlpha(scrollFraction);
        } else if (scrollY > scrollThreshold && oldScrollY <= scrollThreshold) {
            viewActionbarBg.setAlpha(1);

            tvBarHotelName.setAlpha(1);
        }
    }

    /**
     * Returns early unless the inherited isRealClick flag is set after super.onClick, and also
     * while bookHotel has the room adapter locked, so no navigation starts during a booking check.
     */
    @Override
    @OnClick({R.id.img_back, R.id.frame_top_image, R.id.fl_hotel_load_fail, R.id.linear_hotel_date, R.id.frame_address_cover,
            R.id.recycler_facility, R.id.linear_detail_more, R.id.linear_campaign_info, R.id.linear_guarantee,
            R.id.fl_hotel_empty_view})
    public void onClick(View v) {
        super.onClick(v);
        if (!isRealClick || roomAdapter.isLocked()) return;

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.frame_top_image:
                // 更多图片
                if (hotelInfo != null && !ListUtil.isEmpty(hotelInfo.getPhotos())) {
                    List<Photos> lp = new ArrayList<Photos>();
                    lp.addAll(hotelInfo.getPhotos());
                    this.startActivity(HotelAlbumActivity.newIntent(HotelDetailActivity.this, (ArrayList<Photos>) hotelInfo.getPhotos()));
                }
                break;
            case R.id.frame_address_cover: {
                // 地图
                if (StringUtil.isEmpty(hotelInfo.getLat()) || StringUtil.isEmpty(hotelInfo.getLng())) {
                    ToastUtil.show(getBaseContext(), "酒店位置不详");
                } else {
                    OkHttpUtils.getInstance().cancelTag(this);
                    this.startActivity(HotelAddressMapActivity.newIntent(HotelDetailActivity.this, hotelInfo));
                }
                flHotelLoadFail.setVisibility(View.GONE);
                break;
            }
            case R.id.linear_detail_more:
                this.startActivity(HotelDetailMoreNewActivity.createIntent(this, hotelInfo));
                break;
            case R.id.recycler_facility:
                this.startActivity(HotelDetailMoreNewActivity.createIntent(this, hotelInfo));
                break;
            case R.id.linear_campaign_info:
                // Uses the first campaign from the rate-plan response, the same one showRooms
                // displays.
                if (!ListUtil.isEmpty(rateDetail.getCampaign_info())) {
                    this.startActivity(HotelCampaignActivity.getStartIntent(this, orderType, rateDetail.getCampaign_info().get(0).getCampaign_id()));
                }

                break;
            case R.id.linear_hotel_date: {
                // 入住时间、离店时间
                pickDates(AirTicketSearchFragment.BookingMode.ROUNDTRIP);
                break;
            }
            case R.id.fl_hotel_load_fail: {
                flHotelLoadFail.setVisibility(View.GONE);
                break;
            }

            case R.id.linear_guarantee: {
                Dialog guarantee = DialogUtil.buildHotelGuaranteeDialog(this);
                guarantee.show();
                break;
            }
        }
    }

    /**
     * Shown when the trip-price session fails. Only onNegativeClick acts here: it opens journey
     * creation prefilled from this plan.
     */
    private void showNoAvailableDialog(HotelRoomPlanItem plan) {
        DialogUtil.build2BtnTitleDialog(this, "无可用申请单", "请提交申请单，若已提交申请等待审批结果",
                "取消", "创建申请单", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        createJourney(plan);
                    }
                }).show();
    }

    /**
     * Colors the four characters that start eight from the end of the formatted message and makes
     * them clickable: a 30-character message gets the span 22 to 26, end exclusive. Tapping it
     * dismisses this dialog and opens the service dialog, reading the dialog field at tap time,
     * after it has been assigned below.
     */
    private void showTimeRangeDialog(TimeStamp timeStamp, DialogUtil.DialogListener1Btn listener) {
        String hotelTimeRange = getResources().getString(R.string.hotel_time_range, DateUtil.getMMDDCHDate(timeStamp.getTimestamp()));
        int startIndex = hotelTimeRange.length() - 8;
        int endIndex = startIndex + 4;
        SpannableString sp = new SpannableString(hotelTimeRange);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#F09A37")), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ClickListenerSpan(v -> {
            dialog.dismiss();
            DialogUtil.showServiceDialog(this);
        }), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog = DialogUtil.build1BtnTitleClickDialog(this, sp,
                "知道了", true, listener);
        dialog.show();
    }

    /**
     * Forwards span clicks to a listener and draws the text with no underline on a transparent
     * background, so only the color span shows.
     */
    class ClickListenerSpan extends ClickableSpan {
        private final View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.bgColor = getResources().getColor(R.color.transparent);
        }
    }

    /**
     * The budget is the plan's minimum price parsed as an int; a non-integer string such as 299.5
     * throws inside the try and leaves 0. Start and end come from the first and last stay dates,
     * so a calendar change carries through.
     */
    private void createJourney(HotelRoomPlanItem plan) {
        int budget = 0;
        try {
            budget = Integer.valueOf(plan.getPrice().getMin_price());
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(ApprovalCreateJourneyActivity.newIntentWithAddList(this,
                new JourneyListCreate.Builder()
                        .setItemType(Journey.HOTEL)
                        .setStart_city_name(request.getCity_name())
                        .setStart_city_id(request.getCity_code())
                        .setStart_time(DateUtil.getYYYY_MM_ddString(stayDates.get(0)))
                        .setEnd_time(DateUtil.getYYYY_MM_ddString(stayDates.get(stayDates.size() - 1)))
                        .setEstimated_amount(budget)
                        .createJourneyList(), Constants.ExpenseType.TRAVEL));
    }

    /**
     * Locks the room adapter, which also blocks onClick, and swaps the book button for a progress
     * bar while the policy check runs. The check gets the check-in date, the plan's minimum price
     * and whether the recommended list is empty. No returned reasons sends the user straight to
     * the write-order screen; otherwise the user picks reasons first.
     */
    private void bookHotel(final HotelRoomPlanItem plan, final HotelRoomItem roomItem, final Button btnRoomBook, final ProgressBar progRoom) {
        Log.d("HotelBooking", "bookHotel=111111");
        roomAdapter.setLocked(true);
        if (btnRoomBook != null) {
            btnRoomBook.setVisibility(View.INVISIBLE);
        }
        if (progRoom != null) {
            progRoom.setVisibility(View.VISIBLE);
        }

        // Saved before the request because handleReasonResult, not this callback, continues the
        // booking after the reason screen.
        pendingPlan = plan;
        pendingRoom = roomItem;
        ApiRequestFactory.hotelBookingCheck(HotelDetailActivity.this,
                DateUtil.getYYYY_MM_ddString(stayDates.get(0)),
                plan.getPrice().getMin_price(),
                ListUtil.isEmpty(recommendAdapter.getData()),
                new ApiRequestListener<List<CheckReason>>() {
                    @Override
                    public void onSuccess(List<CheckReason> response) {
                        if (ListUtil.isEmpty(response)) {
                            goToWriteOrder(plan, roomItem, null);
                        } else {
                            showCheckReasons(response);
                        }
                    }

                    @Override
                    public void onFailure(long errCode, @javax.annotation.Nullable String errMsg , @javax.annotation.Nullable String errDetail) {
                        ToastUtil.show(HotelDetailActivity.this, errMsg);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish undoes the lock and the button swap made at the start.
                        roomAdapter.setLocked(false);
                        if (btnRoomBook != null) {
                            btnRoomBook.setVisibility(View.VISIBLE);
                        }
                        progRoom.setVisibility(View.GONE);
                    }
                });
    }

    /*
    * 校验可用申请单，成功后预订，失败提示创建申请单
    */
    final void startBookingSession(final HotelRoomPlanItem plan, final HotelRoomItem roomItem, final Button btnRoomBook, final ProgressBar progRoom) {
        Log.d("HotelBooking", "HotelDetailActivity=" + request.getCity_code());
        // The requester covers the first and last stay dates as full timestamps and is kept in
        // searchSession, whose price result goToWriteOrder later passes to the write-order screen.
        searchSession = new TripPriceRequester.Builder()
                .setContext(this)
                .setStartCityId(request.getCity_code())
                .setStartTime(DateUtil.getYYYYMMDDHHMMSSDate(stayDates.get(0)))
                .setEndTime(DateUtil.getYYYYMMDDHHMMSSDate(stayDates.get(stayDates.size() - 1)))
                .setTripType(TripPriceRequester.TripType.HOTEL)
                .build(new TripPriceRequester.TripPriceListener() {
                    @Override
                    public void onSuccess(String priceResult) {
                        bookHotel(plan, roomItem, btnRoomBook, progRoom);
                    }

                    @Override
                    public void onFailure(String error) {
                        showNoAvailableDialog(plan);
                    }
                });
    }

    /**
     * Returns true when the stamp's time of day is before startMinute or after endMinute, or when
     * it is not on the check-in day. With the 0 to 360 minute window on the check-in day, 02:30
     * gives 150 and false, 06:00 gives 360 and still false, and 06:01 gives 361 and true. The
     * stamp is read in the device's default zone, while the check-in date is a GMT+8 calendar.
     */
    private boolean isOutOfBookingHours(long stamp) {
        Calendar bookCalendar = Calendar.getInstance();
        bookCalendar.setTimeInMillis(stamp);
        boolean isTheSameDay =
                bookCalendar.get(Calendar.YEAR) == stayDates.get(0).get(Calendar.YEAR)
                        &&
                        bookCalendar.get(Calendar.DAY_OF_YEAR) - stayDates.get(0).get(Calendar.DAY_OF_YEAR) == 0;
        int stampMinute = bookCalendar.get(Calendar.MINUTE);
        int stampHour = bookCalendar.get(Calendar.HOUR_OF_DAY);
        return stampHour * 60 + stampMinute < startMinute || (stampHour * 60 + stampMinute) > endMinute || !isTheSameDay;
    }

    /**
     * Book-button callback from RoomPriceRecyclerAdapter. For orderType 2 it first asks for unpaid
     * personal orders: a positive count with a listed order shows the pay dialog for the first
     * one, a positive count with an empty list does nothing, and zero goes on to checkTimestamp.
     * Other order types go there directly.
     */
    @Override
    public void onBook(HotelRoomPlanItem plan, HotelRoomItem roomItem, Button btnBook, ProgressBar progBook) {
        if(orderType == 2){ // 酒店个人申请单需要判断是否有未支付

            ApiRequestFactory.onGoingOrderForPerson(HotelDetailActivity.this, new ApiRequestListener<OnGoingOrder>() {
                @Override
                public void onSuccess(OnGoingOrder item) {
                    if (item.getWait_person_pay_order_count() > 0) {
                        if (!ListUtil.isEmpty(item.getWait_person_pay_order_list())) { // 提醒去支付
                            showUnpaidOrderDialog(item.getWait_person_pay_order_list().get(0).getOrder_id());
                        }
                    } else {
                        checkTimestamp(plan, roomItem, btnBook, progBook);
                    }
                }

                @Override
                public void onFailure(long errCode, String errMsg, String errDetail) {
                    ToastUtil.show(HotelDetailActivity.this, errMsg);
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            checkTimestamp(plan, roomItem, btnBook, progBook);
        }
    }

    /**
     * The second-button callback opens the first unpaid car order; the other button does nothing
     * here.
     */
    private void showUnpaidOrderDialog(final String order_id) {
        DialogUtil.build2BtnTitleDialog(HotelDetailActivity.this, getString(R.string.not_pay_order_title), "有未支付打车订单，需支付后才能预订酒店",
                getString(R.string.cancel), getString(R.string.pay), false, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        openCarOrderDetail(order_id);
                    }
                }).show();
    }

    /**
     * onActivityResult has no case for 109, so returning from the order screen triggers nothing
     * here.
     */
    private void openCarOrderDetail(String order_id) {
        startActivityForResult(new Intent(this, CarOrderDetailActivity.class).putExtra("order_id", order_id), 109);
    }


    /**
     * Uses server time from getTimestamp rather than the device clock. When isOutOfBookingHours is
     * true, booking continues at once; otherwise the time-range dialog must be acknowledged first.
     * Either way, orderType 2 skips the trip-price session and the policy check. A null response
     * does nothing.
     */
    private void checkTimestamp(final HotelRoomPlanItem plan, final HotelRoomItem roomItem, final Button btnBook, final ProgressBar progBook) {
        ApiRequestFactory.getTimestamp(HotelDetailActivity.this, new ApiRequestListener<TimeStamp>() {
            @Override
            public void onSuccess(TimeStamp item) {
                if (item != null) {
                    if (isOutOfBookingHours(item.getTimestamp())) {
                        if (orderType == 2) {
                            goToWriteOrder(plan, roomItem, null);
                        } else {
                            startBookingSession(plan, roomItem, btnBook, progBook);
                        }
                    } else {
                        showTimeRangeDialog(item, v -> {
                            if (orderType == 2) {
                                goToWriteOrder(plan, roomItem, null);
                            } else {
                                startBookingSession(plan, roomItem, btnBook, progBook);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(long errCode, @Nullable String errMsg, @Nullable String errDetail) {//time error
                ToastUtil.show(HotelDetailActivity.this, errMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * orderType 1 reads searchSession and rateDetail, so it relies on startBookingSession and a
     * successful fetchRatePlan having run; orderType 2 needs neither. reasons is null when the
     * policy check returned nothing. A null city code is tracked before the booking continues.
     */
    final void goToWriteOrder(HotelRoomPlanItem plan, HotelRoomItem roomItem, ArrayList<CheckReason> reasons) {
        AnalyticsHelper.trackEvent(this, "Hotel_Book_Click");
        if (request.getCity_code() == null) {
            AnalyticsHelper.trackEventWithReason(this, "City_Code_Null", "点击预订City_code为空", "123");
        }
        if (orderType == 1) {
            startActivity(HotelWriteOrderActivity.newIntent(this, plan, request,
                    hotelInfo,
                    roomItem,
                    companions,
                    reasons, searchSession.getPriceResult(), rateDetail.getCampaign_info()));
        } else if (orderType == 2) {
            startActivity(HotelPrivateWriteOrderActivity.createIntent(this, plan, request,
                    hotelInfo,
                    roomItem,
                    companions,
                    reasons));
        }

    }

    /**
     * Converts each check result into a Reason whose remarks all start unselected; the choices
     * come back through request code 103 to handleReasonResult.
     */
    private void showCheckReasons(List<CheckReason> reasons) {
        ArrayList<Reason> reasonItems = new ArrayList<>();
        for (CheckReason r : reasons) {
            Reason item = new Reason();
            item.setType(r.getType());
            item.setTitle(r.getCheck_reason());
            ArrayList<Remark> remarks = new ArrayList<>();
            for (String s : r.getReasons()) {
                remarks.add(new Remark(s, false));
            }
            item.setRemarks(remarks);
            reasonItems.add(item);
        }
        this.startActivityForResult(MultiReasonActivity.createIntent(HotelDetailActivity.this, MultiReasonActivity.ReasonType.REASON_BOOKING, reasonItems), 103);
    }

    /**
     * Passes the first and last stay dates as the current range; when stayDates is empty, both
     * slots stay null. The hotel code and the mode go along with them.
     */
    private void pickDates(AirTicketSearchFragment.BookingMode mode) {
        Long[] dates = new Long[2];
        if (stayDates.size() > 0) {
            for (int i = 0; i < dates.length; i++) {
                if (i == 0) {
                    dates[0] = stayDates.get(0).getTimeInMillis();
                } else if (i == 1) {
                    dates[1] = stayDates.get(stayDates.size() - 1).getTimeInMillis();
                }
            }
        }
        startActivityForResult(PickCalendarActivity.newIntent(this, dates, request.getCode(), mode), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. For 102, each returned value is cast to long and
        // becomes a GMT+8 calendar, and the new list replaces the field as a whole; a value that
        // is not a Long throws ClassCastException.
        super.onActivityResult(requestCode, resultCode, data);
        TimeZone gmt8 = TimeZone.getTimeZone("GMT+8:00");
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    // 回调日历
                    Object[] extraData = (Object[]) data.getExtras().get("extra_data");
                    List<Calendar> stayDates = new ArrayList<>();
                    for (Object date : extraData) {
                        Calendar calendar = Calendar.getInstance(gmt8);
                        calendar.setTimeInMillis((long) date);
                        stayDates.add(calendar);
                    }
                    this.stayDates = stayDates;
                    refreshDates();
                    break;
                case 103: {
                    handleReasonResult(data);
                    break;
                }
            }
        }
    }

    /**
     * The night count is the number of returned dates minus 1, so three entries give 2. The
     * request is rewritten before the reload, and the recommendation and room lists are emptied so
     * old prices do not show while the spinner runs. The normal detail-then-rate-plan chain then
     * runs again.
     */
    private void refreshDates() {
        String ddDate = DateUtil.getYYYY_MM_ddString(stayDates.get(0));
        String ddDateTo = DateUtil.getYYYY_MM_ddString(stayDates.get(stayDates.size() - 1));

        textDateBegin.setText(DateUtil.getMMDDCHDate(stayDates.get(0)));
        textDateEnd.setText(DateUtil.getMMDDCHDate(stayDates.get(stayDates.size() - 1)));
        textDayWeekBegin.setText(DateUtil.getWeek(stayDates.get(0).getTimeInMillis()));
        textDayWeekEnd.setText(DateUtil.getWeek(stayDates.get(stayDates.size() - 1).getTimeInMillis()));
        textDayCount.setText(getString(R.string.day_count, "" + (stayDates.size() - 1)));
        request.setBegin(ddDate);
        request.setEnd(ddDateTo);
        request.setDayCount(stayDates.size() - 1);

        if (recommendAdapter.getData() != null) {
            recommendAdapter.getData().clear();
        }
        recommendAdapter.notifyDataSetChanged();
        recommendAdapter.setNewData(null);

        if (roomAdapter.getRoomItems() != null) {
            roomAdapter.getRoomItems().clear();
        }
        roomAdapter.setPricePlanType(request.getDayCount());
        roomAdapter.notifyDataSetChanged();

        showLoading();
        reloadHotel(request, recommendRequest);
    }

    /**
     * Each returned Reason must carry a selected remark. Its reason and detail become the
     * CheckReason sent to the write-order screen, together with the plan and room saved by
     * bookHotel.
     */
    private void handleReasonResult(Intent data) {
        ArrayList<Reason> reasons = data.getParcelableArrayListExtra("result_key_reasons");
        ArrayList<CheckReason> data2 = new ArrayList<>();
        for (Reason item : reasons) {
            CheckReason checkReason = new CheckReason();
            checkReason.setType(item.getType());
            checkReason.setReason(item.getSelectedRemark().getReason());
            checkReason.setComment(item.getSelectedRemark().getDetail());
            data2.add(checkReason);
        }
        goToWriteOrder(pendingPlan, pendingRoom, data2);
    }

    /**
     * Cancels any trip-price request still running and unregisters from EventBus, checking
     * registration first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (searchSession != null) {
            searchSession.cancelRequest();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * POSTING delivers on whichever thread posts the event; any OrganizationEvent reloads the
     * hotel with the current request.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(OrganizationEvent message) {
        reloadHotel(request, recommendRequest);
    }

}
