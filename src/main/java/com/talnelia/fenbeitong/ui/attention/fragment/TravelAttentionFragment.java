/*
 * Shows the user's upcoming trips in a pull-to-refresh list and lets them copy changed trips into
 * the system calendar. onCreateView binds the views and calls loadTravelList, whose response goes
 * to showTravelList. showTravelList switches between the empty placeholder and the RecyclerView,
 * and builds a top banner from the messages plus one optional sync row. Tapping sync runs
 * syncChangedTrips: it deletes previously synced events, adds or deletes one event per changed
 * trip through buildCalendarModel and syncTripToCalendar, then reports the handled ids through
 * submitSyncTrip. Progress is shared through fields (the id lists, the failure flag and the
 * calendar* values), and each run clears the lists when it starts.
 */
package com.talnelia.fenbeitong.ui.attention.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.CalendarReminderUtils;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.model.SynchroCalendarModel;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.attention.HistoryTravelActivity;
import com.talnelia.fenbeitong.ui.attention.adapter.TravelAttentionAdapter;
import com.talnelia.fenbeitong.ui.attention.model.AttentionTravalList;
import com.talnelia.fenbeitong.ui.attention.model.SyncTripRequest;
import com.talnelia.fenbeitong.ui.attention.model.TripChildListBean;
import com.talnelia.fenbeitong.ui.attention.trip.TripListFlattener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshFragment;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Overrides refresh so that pull-to-refresh reloads the whole list through loadTravelList.
 */
public class TravelAttentionFragment extends BaseRefreshFragment {
    /**
     * 下拉刷新布局
     */
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler_travel)
    RecyclerView recyclerTravel;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.tv_empty_bottom)
    TextView tvEmptyBottom;
    @Bind(R.id.iv_empty_bottom)
    ImageView ivEmptyBottom;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;
    @Bind(R.id.tv_show_history)
    TextView tvShowHistory;
    @Bind(R.id.ll_remove_travel)
    LinearLayout llRemoveTravel;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.dash_line)
    View dashLine;
    /**
     * 同步状态控件
     */
    TextView mTvSyncTrip;
    /**
     * mTvSyncTrip and mPbProgress are not bound by ButterKnife. They are looked up from the sync
     * row in showTravelList, so they stay null until a response with change trips has been shown.
     * The sync callbacks switch between them.
     */
    ProgressBar mPbProgress;

    private AsyncTask loadTask;

    /**
     * Set to false right after the first loadTravelList call in onCreateView, before that request
     * completes, so isFirstLoad reports only whether the view has been created yet.
     */
    private boolean firstLoad = true;
    //标记添加日历事件是否失败
    boolean isSyncSuccessed = false;
    //本次同步ID
    private ArrayList<String> changeTripIds;
    //原有变动行程ID
    private ArrayList<String> originalChangeTripIds;
    //标题
    String calendarTitle = null;
    //地址
    String calendarLocation = null;
    //开始时间
    Calendar calendarStartTime = null;
    //结束时间
    Calendar calendarEndTime = null;
    //提示时间差
    int calendarReminderMins = 0;
    //本次已添加的日历事件，失败时删除
    private ArrayList<SynchroCalendarModel> cancelCalendarEventByIds;
    /**
     * Passed to every deleteCalendarEvent call. A failed add sets it to false for failCode 2 and
     * to true for 0 or 1, and the value carries over into later syncs.
     */
    private boolean isCalendarRemindSuccess = true;

    public boolean isFirstLoad() {
        return firstLoad;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params of the layout's root element are not
        // resolved against the container.
        View rootView = inflater.inflate(R.layout.fragment_travel_attention, null);
        ButterKnife.bind(this, rootView);
        initSwipeRefreshLayout(swipeRefreshLayout);
        // Runs on every view creation, so coming back after the view was destroyed fetches the
        // list again.
        loadTravelList();
        firstLoad = false;
        return rootView;
    }

    /**
     * 加载数据
     */
    public void loadTravelList() {
        // The spinner starts before the request and is stopped in onFinish, not in onSuccess.
        startRefresh();
        ApiRequestFactory.getAttentionTravelList(this, "", new ApiRequestListener<AttentionTravalList>() {
            @Override
            public void onSuccess(AttentionTravalList data) {
                showTravelList(data);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @javax.annotation.Nullable String message) {

            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * 显示行程列表
     *
     * @param data
     */
    private void showTravelList(final AttentionTravalList data) {
        // Set empty view
        if (data == null || ListUtil.isEmpty(data.getTrip_list())) {
            // Null data or an empty trip_list shows the placeholder, whose bottom link opens the
            // history. The separate history link and the dash line are hidden so the link does not
            // appear twice.
            linearEmptyview.setVisibility(View.VISIBLE);
            imgEmptyview.setImageResource(R.drawable.icon_trip_empty);
            textEmptyview.setText("暂无待出行的行程");
            recyclerTravel.setVisibility(View.GONE);
            tvEmptyBottom.setText("查看历史行程");
            ivEmptyBottom.setImageResource(R.drawable.icon_main_enter_orange);
            tvEmptyBottom.setTextColor(getActivity().getResources().getColor(R.color.c_order_orange));
            tvShowHistory.setVisibility(View.GONE);
            dashLine.setVisibility(View.GONE);
        } else {
            linearEmptyview.setVisibility(View.GONE);
            recyclerTravel.setVisibility(View.VISIBLE);

            // The layout manager and adapter are replaced on every load, so a refresh rebuilds the
            // list from scratch. Nested scrolling is turned off on the RecyclerView.
            recyclerTravel.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerTravel.setNestedScrollingEnabled(false);
            // TripListFlattener turns trip_list into the flat item list the adapter renders, and
            // the adapter's shuttle flag comes from isRansfer.
            TravelAttentionAdapter adapter = new TravelAttentionAdapter(getActivity(), TripListFlattener.flatten(data.getTrip_list()));
            adapter.setShuttleEnabled(data.isRansfer());
            recyclerTravel.setAdapter(adapter);
            tvShowHistory.setVisibility(View.VISIBLE);
            dashLine.setVisibility(View.VISIBLE);
        }
        // 移除行程提醒列表
        if (data == null || (ListUtil.isEmpty(data.getMessage_list()) &&
                ListUtil.isEmpty(data.getChange_trip_list()))) {
            // The banner is hidden only when data is null or both message_list and
            // change_trip_list are empty.
            llTop.setVisibility(View.GONE);
        } else {
            llTop.setVisibility(View.VISIBLE);
            // Rows from the previous load are removed first, so repeated refreshes do not stack
            // duplicate rows.
            if (llRemoveTravel.getChildCount() != 0) {
                llRemoveTravel.removeAllViews();
            }
            if (!ListUtil.isEmpty(data.getMessage_list())) {
                for (int i = 0; i < data.getMessage_list().size(); i++) {
                    // One row per message, using the same item_removl_trip layout as the sync row.
                    // Only its tv_item_remove text is set.
                    View removeTripView = View.inflate(getContext(), R.layout.item_removl_trip, null);
                    TextView tvContent = (TextView) removeTripView.findViewById(R.id.tv_item_remove);
                    tvContent.setText(data.getMessage_list().get(i));
                    llRemoveTravel.addView(removeTripView);
                }
            }
            if (!ListUtil.isEmpty(data.getChange_trip_list())) {
                // At most one sync row is added, however many change trips there are.
                View changeTripView = View.inflate(getContext(), R.layout.item_removl_trip, null);
                TextView tvContent = (TextView) changeTripView.findViewById(R.id.tv_item_remove);
                // These fields are overwritten on each load, so the sync callbacks update the row
                // of the latest response.
                mTvSyncTrip = (TextView) changeTripView.findViewById(R.id.tv_sync_trip);
                mPbProgress = (ProgressBar) changeTripView.findViewById(R.id.pb_progress);

                // Both branches give the button the same text and colour; only the message
                // differs. With isSync_state_init true and three change trips, the message
                // contains the count 3.
                if (data.isSync_state_init()) {
                    tvContent.setText("您有" + data.getChange_trip_list().size() + "个行程变动未同步到日历");
                    mTvSyncTrip.setText("立即同步");
                    mTvSyncTrip.setTextColor(getResources().getColor(R.color.c_order_orange));
                } else {
                    tvContent.setText("您可以将行程同步到系统日历");
                    mTvSyncTrip.setText("立即同步");
                    mTvSyncTrip.setTextColor(getResources().getColor(R.color.c_order_orange));
                }
                mTvSyncTrip.setEnabled(true);

                mTvSyncTrip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is swapped for the progress bar before syncing. The failure
                        // dialog, the add-failure path and the submit success path swap them back.
                        mTvSyncTrip.setVisibility(View.GONE);
                        mPbProgress.setVisibility(View.VISIBLE);
                        // data is the response captured when this row was built, not that of a
                        // later refresh.
                        syncChangedTrips(data);
                    }
                });
                llRemoveTravel.addView(changeTripView);
            }
        }
    }

    /**
     * 同步行程
     *
     * @param data
     */
    private void syncChangedTrips(final AttentionTravalList data) {
        // The sync button is only wired up when change_trip_list is non-empty, so this guard
        // passes on the click path.
        if (!ListUtil.isEmpty(data.getChange_trip_list())) {
            // Per-run state is reset here. changeTripIds collects the ids to report to the server.
            // cancelCalendarEventByIds collects the events added in this run so they can be rolled
            // back.
            if (changeTripIds != null) {
                changeTripIds.clear();
            } else {
                changeTripIds = new ArrayList<>();
            }
            if (cancelCalendarEventByIds == null) {
                cancelCalendarEventByIds = new ArrayList<>();
            } else {
                cancelCalendarEventByIds.clear();
            }

            // This flag becomes true when adding a calendar event fails. It then stops the loop
            // below and skips the server submit.
            isSyncSuccessed = false;

            // 先删除上次同步过的行程
            if (!ListUtil.isEmpty(data.getOriginal_change_trip_list())) {
                if (originalChangeTripIds == null) {
                    originalChangeTripIds = new ArrayList<>();
                } else {
                    originalChangeTripIds.clear();
                }
                // Each originally synced trip has its calendar event deleted and its id recorded,
                // so the request can name those old trips.
                for (final TripChildListBean originalChangeTripBean : data.getOriginal_change_trip_list()) {
                    originalChangeTripIds.add(originalChangeTripBean.getId());
                    CalendarReminderUtils.deleteCalendarEvent(
                            getActivity(), buildCalendarModel(originalChangeTripBean), isCalendarRemindSuccess);
                }

            }

            //同步添加本次的变动
            for (int i = 0; i < data.getChange_trip_list().size(); i++) {
                // Trips are handled in list order. The loop stops at the first trip after which
                // the failure flag is set, and later trips are neither added nor reported.
                final TripChildListBean changeTripBean = data.getChange_trip_list().get(i);
                final SynchroCalendarModel calendarModel = buildCalendarModel(changeTripBean);
                if (syncTripToCalendar(changeTripBean, calendarModel, data)){
                    break;
                }
            }
            // Reached only when no add failure was flagged. originalChangeTripIds is attached only
            // when this response had original trips, so a list left from an earlier run is not
            // sent.
            if (!isSyncSuccessed) {
                //本次明确要变动的行程，可能是添加，可能是删除
                SyncTripRequest syncTripRequest = new SyncTripRequest();
                syncTripRequest.setChange_trip_list(changeTripIds);
                if (!ListUtil.isEmpty(data.getOriginal_change_trip_list())) {
                    syncTripRequest.setOriginal_change_trip_list(originalChangeTripIds);
                }
                submitSyncTrip(syncTripRequest, data);

            }
        }
    }

    /**
     * 添加行程至系统日历
     * @param changeTripBean
     * @param calendarModel
     * @param data
     */
    private boolean  syncTripToCalendar(final TripChildListBean changeTripBean,final SynchroCalendarModel calendarModel,
                                     final AttentionTravalList data) {
        // trip_state 1 and 2 add an event and 3 deletes one. Any other state is skipped and its id
        // is not reported.
        if (changeTripBean.getTrip_state() == 1 || changeTripBean.getTrip_state() == 2) {
            CalendarReminderUtils.addCalendarEvent(getActivity(), calendarModel, new CalendarReminderUtils.SynchroCalendarListener() {
                @Override
                public void onSuccess() {
                    // Ids are recorded only after a successful add, so the request lists only
                    // trips actually written to the calendar.
                    changeTripIds.add(changeTripBean.getId());
                    cancelCalendarEventByIds.add(calendarModel);
                }

                @Override
                public void onFailed(int failCode) {
                    // failCode 1 deletes every event added earlier in this run and shows a failure
                    // dialog. Codes 0 and 2 only set isCalendarRemindSuccess, to true and false
                    // respectively. In every case the button comes back.
                    isSyncSuccessed = true;
                    if (failCode == 1) {
                        isCalendarRemindSuccess = true;
                        for (int i = 0; i < cancelCalendarEventByIds.size(); i++) {
                            CalendarReminderUtils.deleteCalendarEvent(getActivity(), cancelCalendarEventByIds.get(i), isCalendarRemindSuccess);
                        }
                        DialogUtil.build1BtnDialog(getActivity(), "行程同步失败", "知道了", false,
                                new DialogUtil.DialogListener1Btn() {
                                    @Override
                                    public void onPositiveClick(View v) {
                                        mTvSyncTrip.setVisibility(View.VISIBLE);
                                        mPbProgress.setVisibility(View.GONE);
                                    }
                                }).show();
                    } else if (failCode == 0) {
                        isCalendarRemindSuccess = true;
                    } else if (failCode == 2) {
                        isCalendarRemindSuccess = false;
                    }
                    mTvSyncTrip.setVisibility(View.VISIBLE);
                    mPbProgress.setVisibility(View.GONE);
                }
            });
        } else if (changeTripBean.getTrip_state() == 3) {
            // 3 删除
            CalendarReminderUtils.deleteCalendarEvent(getActivity(), calendarModel, isCalendarRemindSuccess);
            // A delete is recorded without checking its outcome.
            changeTripIds.add(changeTripBean.getId());
        }
        // Returns the shared flag as it stands once addCalendarEvent returns. The caller's break
        // therefore only sees failures reported before that return.
        return isSyncSuccessed;
    }

    /**
     * 封装日历模型，用于添加日历数据
     *
     * @param changeTripBean
     * @return
     */
    private SynchroCalendarModel buildCalendarModel(TripChildListBean changeTripBean) {
        // A new model is returned on each call, but title, location, times and reminder minutes
        // pass through shared fields. Any value a case does not set keeps what the previous call
        // left: case 7 keeps the last reminder minutes, and an unknown business_type copies every
        // such value from the previous trip.
        final SynchroCalendarModel tempSynchroCalendarModel = new SynchroCalendarModel();
        // 封装日历实体类
        switch (changeTripBean.getBusiness_type()) {
            // Cases 1 to 3 title the event from the air, intl_air or train block and run from
            // start_time to end_time with a 120-minute reminder. For case 1 the title is the
            // airline company followed by the flight number, and the location is "start
            // city-arrival city".
            case 1:
                calendarTitle = changeTripBean.getCommon_json().getAir().getAirline_company() + changeTripBean.getCommon_json().getAir().getFlight_number();
                calendarLocation = changeTripBean.getStart_city_name() + "-" + changeTripBean.getArrival_city_name();
                calendarStartTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(changeTripBean.getStart_time());
                calendarEndTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(changeTripBean.getEnd_time());
                calendarReminderMins = 120;
                break;
            case 2:
                calendarTitle = changeTripBean.getCommon_json().getIntl_air().getAirline_company() + changeTripBean.getCommon_json().getIntl_air().getFlight_number();
                calendarLocation = changeTripBean.getStart_city_name() + "-" + changeTripBean.getArrival_city_name();
                calendarStartTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(changeTripBean.getStart_time());
                calendarEndTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(changeTripBean.getEnd_time());
                calendarReminderMins = 120;
                break;
            case 3:
                calendarTitle = changeTripBean.getCommon_json().getTrain().getTrain_number() + "列车";
                calendarLocation = changeTripBean.getStart_city_name() + "-" + changeTripBean.getArrival_city_name();
                calendarStartTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(changeTripBean.getStart_time());
                calendarEndTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(changeTripBean.getEnd_time());
                calendarReminderMins = 120;
                break;
            case 4:
                // Cases 4 to 6 take their location from the taxi block and derive the end time
                // from start_time through DateUtil.getPreTime, passing 60 or 120. Their reminders
                // are 30, 15 and 30 minutes.
                calendarTitle = "用车服务";
                calendarLocation = changeTripBean.getCommon_json().getTaxi().getStart_site_name() + "-" + changeTripBean.getCommon_json().getTaxi().getArrival_site_name();
                calendarStartTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(changeTripBean.getStart_time());
                calendarEndTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(DateUtil.getPreTime(changeTripBean.getStart_time(), "60"));
                calendarReminderMins = 30;
                break;
            case 5:
                calendarTitle = "接机服务";
                calendarLocation = changeTripBean.getCommon_json().getTaxi().getStart_site_name() + "-" + changeTripBean.getCommon_json().getTaxi().getArrival_site_name();
                calendarStartTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(changeTripBean.getStart_time());
                calendarEndTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(DateUtil.getPreTime(changeTripBean.getStart_time(), "120"));
                calendarReminderMins = 15;
                break;
            case 6:
                calendarTitle = "送机服务";
                calendarLocation = changeTripBean.getCommon_json().getTaxi().getStart_site_name() + "-" + changeTripBean.getCommon_json().getTaxi().getArrival_site_name();
                calendarStartTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(changeTripBean.getStart_time());
                calendarEndTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(DateUtil.getPreTime(changeTripBean.getStart_time(), "120"));
                calendarReminderMins = 30;
                break;
            case 7:
                // Hotel events use the hotel name and the start city only, and do not set the
                // reminder minutes.
                calendarTitle = changeTripBean.getCommon_json().getHotel().getHotel_name();
                calendarLocation = changeTripBean.getStart_city_name();
                calendarStartTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(changeTripBean.getStart_time());
                calendarEndTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(changeTripBean.getEnd_time());
                break;
            default:
                break;
        }
        tempSynchroCalendarModel.setTitle(calendarTitle);
        tempSynchroCalendarModel.setLocationDes(calendarLocation);
        tempSynchroCalendarModel.setEndTime(calendarEndTime);
        tempSynchroCalendarModel.setMins(calendarReminderMins);
        tempSynchroCalendarModel.setStartTime(calendarStartTime);
        // The trip id and business type are stored with the model, which is also what the delete
        // calls receive.
        tempSynchroCalendarModel.set_id(changeTripBean.getId());
        tempSynchroCalendarModel.setBusiness_type(changeTripBean.getBusiness_type());
        return tempSynchroCalendarModel;
    }

    /**
     * 上传本次主动要求同步的行程
     *
     * @param syncTripRequest
     */
    private void submitSyncTrip(final SyncTripRequest syncTripRequest, final AttentionTravalList data) {
        // The refresh spinner runs alongside the row's progress bar during the upload.
        startRefresh();
        ApiRequestFactory.syncAttentionTrip(this, syncTripRequest, new ApiRequestListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Success disables the button and labels it as synced in green, so this row cannot
                // start another sync.
                mTvSyncTrip.setText("同步成功");
                mTvSyncTrip.setEnabled(false);
                mTvSyncTrip.setTextColor(getResources().getColor(R.color.c_order_green));
                mTvSyncTrip.setVisibility(View.VISIBLE);
                mPbProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @javax.annotation.Nullable String message) {
                // A server failure deletes every calendar event added in this run, then shows the
                // failure dialog, whose button restores the sync control.
                for (int i = 0; i < cancelCalendarEventByIds.size(); i++) {
                    CalendarReminderUtils.deleteCalendarEvent(getActivity(), cancelCalendarEventByIds.get(i), isCalendarRemindSuccess);
                }
                DialogUtil.build1BtnDialog(getActivity(), "行程同步失败", "知道了", false,
                        new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View v) {
                                mTvSyncTrip.setVisibility(View.VISIBLE);
                                mPbProgress.setVisibility(View.GONE);
                            }
                        }).show();
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    @Override
    public void refresh() {
        loadTravelList();
    }

    @Override
    public void onDestroyView() {
        // Views are unbound after super, and loadTask is cancelled if it was set.
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    @OnClick({R.id.tv_show_history, R.id.tv_empty_bottom})
    public void onViewClicked(View view) {
        // The empty-view link and the history link both open HistoryTravelActivity.
        switch (view.getId()) {
            case R.id.tv_empty_bottom:
            case R.id.tv_show_history:
                Intent intent = new Intent(getActivity(), HistoryTravelActivity.class);
                startActivity(intent);
                break;
        }
    }
}
