/*
 * Lets the user build and edit a list of trip items (domestic flight, train, hotel, car,
 * international flight) for an approval request, then checks them and passes them on. loadData
 * reads the intent extras and requests the approval config, and initViews merges the lists into
 * `journeys`, which the JourneyAdapter displays. Tapping a field inside an item records its index
 * in currentPosition and opens a city, date or car-use picker with a request code.
 * onActivityResult writes the picked value back into that item and refreshes the adapter. The next
 * button checks every item and then returns the list as a result in edit mode or opens the
 * approval form.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.approval.adapter.JourneyAdapter;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalConfig;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.FenbeiCityList;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.calendar.view.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

public class ApprovalCreateJourneyActivity extends BaseRefreshActivity {

    @Bind(R.id.recycler_journey)
    RecyclerView recyclerJourney;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.ll_add_flight)
    LinearLayout llAddFlight;
    @Bind(R.id.ll_add_train)
    LinearLayout llAddTrain;
    @Bind(R.id.ll_add_hotel)
    LinearLayout llAddHotel;
    @Bind(R.id.ll_add_car)
    LinearLayout llAddCar;
    @Bind(R.id.ll_add_intel_flight)
    LinearLayout llAddIntelFlight;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The list shown by the adapter. Every edit changes this list first and then calls a notify
     * method so the rows redraw.
     */
    private List<Journey> journeys;
    private JourneyAdapter adapter;
    /**
     * Items handed in through newIntentWithAddList; initViews appends them after `journeys`.
     */
    private List<Journey> addJourneys;
    /**
     * True when the journey_list extra was present. It changes the button text and title, and
     * submitJourneys uses it to return a result instead of opening the form.
     */
    private boolean editMode = false;
    /**
     * Index of the item whose child view was tapped last. onActivityResult and the city handlers
     * write the picker's result into this item.
     */
    private int currentPosition;
    private Constants.ExpenseType approvalType;
    private ApprovalConfig approvalConfig;
    /**
     * Last car-use count chosen. It is passed back to the chooser as the starting value, and 0 is
     * stored on the item as a person_count of -1.
     */
    private int carUseTimes;

    /**
     * Adds the journey_list extra only for a non-empty list, so passing null or an empty list
     * opens the screen in create mode because loadData then reads null.
     */
    public static Intent newIntent(Context context, @Nullable List<Journey> journeys, Constants.ExpenseType approvalType) {
        Intent i = new Intent(context, ApprovalCreateJourneyActivity.class);
        if (!ListUtil.isEmpty(journeys)) {
            ArrayList<Journey> data = new ArrayList<>();
            data.addAll(journeys);
            i.putParcelableArrayListExtra("journey_list", data);
        }
        i.putExtra("approval_type", approvalType);
        return i;
    }

    /**
     * Passes null as the main list, so the screen is never in edit mode. The cast requires
     * addJourneys to be an ArrayList or null.
     */
    public static Intent newIntentWithAddList(Context context, @Nullable List<Journey> addJourneys, Constants.ExpenseType approvalType) {
        Intent intent = newIntent(context, null, approvalType);
        intent.putParcelableArrayListExtra("add_journey_list", (ArrayList<Journey>) addJourneys);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_create_journey);
        // Binding has to come before any use of the @Bind fields below, including
        // swipeRefreshLayout.
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Pull-to-refresh is turned off, so the layout only shows its spinner while loadData's
        // request runs through startRefresh and stopRefresh.
        swipeRefreshLayout.setEnabled(false);
        initActionBar("填写行程", "");
        // loadData must come first, because initViews reads journeys, addJourneys, editMode and
        // approvalType, which loadData sets.
        loadData();
        initViews();
    }

    /**
     * Left empty because the user cannot pull to refresh.
     */
    @Override
    protected void refresh() {

    }

    private void loadData() {
        journeys = getIntent().getParcelableArrayListExtra("journey_list");
        addJourneys = getIntent().getParcelableArrayListExtra("add_journey_list");
        // Edit mode depends only on whether the journey_list extra exists. newIntent leaves it out
        // for an empty list.
        editMode = journeys != null;
        approvalType = (Constants.ExpenseType) getIntent().getSerializableExtra("approval_type");
        // The spinner started here is stopped in onFinish, which runs whether the request succeeds
        // or fails.
        startRefresh();
        ApiRequestFactory.getNeedApprovalCost(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                handleApprovalConfig((ApprovalConfig) obj);
            }

            public void handleApprovalConfig(ApprovalConfig approvalConfig) {
                ApprovalCreateJourneyActivity.this.approvalConfig = approvalConfig;
                // A whether_trip_apply_budget value of 1 stores true under
                // key_is_approval_need_cost, and any other value stores false.
                if (approvalConfig.getWhether_trip_apply_budget() == 1) {
                    ACache.get(DeviceInfo.getContext()).put("key_is_approval_need_cost", true);
                } else {
                    ACache.get(DeviceInfo.getContext()).put("key_is_approval_need_cost", false);
                }
                // The list is shown only after a successful reply. On failure it keeps the
                // visibility the layout gave it.
                recyclerJourney.setVisibility(View.VISIBLE);
            }

            // A failure is ignored, so approvalConfig stays null and navigateToEditForm passes
            // null to the form.
            @Override
            public void onFailure(long errorCode, String msg, @Nullable String url) {

            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void initViews() {
        // Missing extras become empty lists, so the addAll and add calls below and the validation
        // in onClick can run without null checks.
        if (addJourneys == null) {
            addJourneys = new ArrayList<>();
        }
        if (journeys == null) {
            journeys = new ArrayList<>();
        }
        if (editMode) {
            btnNext.setText("确定");
            initActionBar("编辑行程", "");
        }
        // Added items are placed after any items from the edit list. In create mode this is just
        // the added items.
        journeys.addAll(addJourneys);
        adapter = new JourneyAdapter(this, journeys);
        // For car requests only the add-car button is shown. When the list is empty, one blank car
        // item is created so the user has a row to fill in.
        if (approvalType == Constants.ExpenseType.CAR) {
            llAddCar.setVisibility(View.VISIBLE);
            llAddFlight.setVisibility(View.GONE);
            llAddTrain.setVisibility(View.GONE);
            llAddIntelFlight.setVisibility(View.GONE);
            llAddHotel.setVisibility(View.GONE);
            if (adapter.getData().size() == 0) {
                Journey journey = new Journey();
                journey.setItemType(Journey.CAR);
                // -1 is the person_count used for a car item with no car-use count chosen, the
                // same value onActivityResult stores when the chooser returns 0.
                journey.setPerson_count(-1);
                journeys.add(journeys.size(), journey);
                adapter.notifyItemInserted(journeys.size());
            }
        } else if (approvalType == Constants.ExpenseType.TRAVEL) {
            llAddCar.setVisibility(View.GONE);
            llAddFlight.setVisibility(View.VISIBLE);
            llAddIntelFlight.setVisibility(View.VISIBLE);
            llAddTrain.setVisibility(View.VISIBLE);
            llAddHotel.setVisibility(View.VISIBLE);
        }
        recyclerJourney.setLayoutManager(new LinearLayoutManager(this));
        recyclerJourney.setAdapter(adapter);
        recyclerJourney.setNestedScrollingEnabled(false);
        // Adds a 10dp gap below every row.
        recyclerJourney.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, DensityUtil.dip2px(ApprovalCreateJourneyActivity.this, 10));
            }
        });
        recyclerJourney.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The city type picks which city list a tap opens. It starts as domestic airline
                // and is looked up from the item type unless the tapped view is img_delete.
                CityType cityType = CityType.CITY_TYPE_AIRLINE;
                if (view.getId() != R.id.img_delete) {
                    if (journeys.get(position).getItemType() == Journey.FLIGHT) {
                        cityType = CityType.CITY_TYPE_AIRLINE;
                    } else if (journeys.get(position).getItemType() == Journey.HOTEL) {
                        cityType = CityType.CITY_TYPE_HOTEL;
                    } else if (journeys.get(position).getItemType() == Journey.TRAIN) {
                        cityType = CityType.CITY_TYPE_TRAIN;
                    } else if (journeys.get(position).getItemType() == Journey.CAR) {
                        cityType = CityType.CITY_TYPE_CAR;
                    } else if (journeys.get(position).getItemType() == Journey.INTER_FLIGHT) {
                        cityType = CityType.CITY_TYPE_INTERNATIONAL_AIRLINE;
                    }
                }
                // Stored before any picker starts, so the result handler knows which item to
                // update.
                currentPosition = position;
                switch (view.getId()) {
                    // Request code 101 marks a departure city result. International flights use
                    // CityList, and the other types use FenbeiCityList filtered by cityType.
                    case R.id.llTextDepartureCity:
                        if (cityType == CityType.CITY_TYPE_INTERNATIONAL_AIRLINE) {
                            Intent intent = new Intent(getBaseContext(), CityList.class);
                            intent.putExtra("city_type", CityType.CITY_TYPE_INTERNATIONAL_AIRLINE);
                            startActivityForResult(intent, 101);
                        } else {
                            startActivityForResult(FenbeiCityList.actIntent(getBaseContext(), cityType), 101);
                        }
                        break;
                    // Request code 102 marks an arrival city result. The picker is chosen the same
                    // way as for the departure city.
                    case R.id.llTextDestinationCity:
                        if (cityType == CityType.CITY_TYPE_INTERNATIONAL_AIRLINE) {
                            Intent intent = new Intent(getBaseContext(), CityList.class);
                            intent.putExtra("city_type", CityType.CITY_TYPE_INTERNATIONAL_AIRLINE);
                            startActivityForResult(intent, 102);
                        } else {
                            startActivityForResult(FenbeiCityList.actIntent(getBaseContext(), cityType), 102);
                        }
                        break;
                    // Both date fields use request code 103. Hotel and car items pick a date range
                    // in round-trip mode, which gives start and end dates, and the others pick one
                    // date.
                    case R.id.text_date_begin:
                    case R.id.text_date_end:
                        if (cityType == CityType.CITY_TYPE_HOTEL || cityType == CityType.CITY_TYPE_CAR) {
                            openDatePicker(AirTicketSearchFragment.BookingMode.ROUNDTRIP, 103);
                        } else {
                            openDatePicker(AirTicketSearchFragment.BookingMode.ONEWAY, 103);
                        }
                        break;

                    // Picks the single return date of a round-trip international flight. Request
                    // code 106 stores it as back_start_time.
                    case R.id.ll_date_back:
                        openDatePicker(AirTicketSearchFragment.BookingMode.ONEWAY, 106);
                        break;

                    // The current carUseTimes is passed in as the chooser's starting value.
                    // Request code 105 writes the chosen count back.
                    case R.id.ll_change_car_use_times:
                        startActivityForResult(ChooseCarUseTimesActivity.createIntent(ApprovalCreateJourneyActivity.this, carUseTimes), 105);
                        break;

                    case R.id.tv_one_way:
                        // Trip type 1 is one-way. The check on the next button asks for a return
                        // date only when the trip type is 2.
                        journeys.get(position).setTrip_type(1);
                        adapter.notifyDataSetChanged();
                        break;

                    case R.id.tv_round_trip:
                        journeys.get(position).setTrip_type(2);
                        adapter.notifyDataSetChanged();
                        break;

                    // Removes the tapped item and redraws the list, so indexes later in the list
                    // shift down by one.
                    case R.id.tvDelete:
                        journeys.remove(position);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_next, R.id.ll_add_flight, R.id.ll_add_train, R.id.ll_add_hotel, R.id.ll_add_car, R.id.ll_add_intel_flight, R.id.frame_add_journey})
    @Override
    public void onClick(View view) {
        // The base class's onClick runs first for every bound view, before the cases here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_add_flight: {
                Journey flight = new Journey();
                flight.setItemType(Journey.FLIGHT);
                // Redraws the item that was last before the new one is added. With three items,
                // index 2 is refreshed and the new flight goes to index 3.
                adapter.notifyItemChanged(journeys.size() - 1);

                journeys.add(journeys.size(), flight);
                adapter.notifyItemInserted(journeys.size());
                break;
            }
            case R.id.ll_add_train: {
                Journey train = new Journey();
                adapter.notifyItemChanged(journeys.size() - 1);
                train.setItemType(Journey.TRAIN);
                journeys.add(journeys.size(), train);
                adapter.notifyItemInserted(journeys.size());
                break;
            }
            case R.id.ll_add_hotel: {
                Journey hotel = new Journey();
                adapter.notifyItemChanged(journeys.size() - 1);
                hotel.setItemType(Journey.HOTEL);
                journeys.add(journeys.size(), hotel);
                adapter.notifyItemInserted(journeys.size());
                break;
            }
            case R.id.ll_add_car: {
                Journey car = new Journey();
                adapter.notifyItemChanged(journeys.size() - 1);
                car.setItemType(Journey.CAR);
                // A new car item starts with person_count -1, the same as the placeholder made in
                // initViews.
                car.setPerson_count(-1);
                journeys.add(journeys.size(), car);
                adapter.notifyItemInserted(journeys.size());
                break;
            }
            case R.id.ll_add_intel_flight: {
                Journey intelFlight = new Journey();
                adapter.notifyItemChanged(journeys.size() - 1);
                intelFlight.setItemType(Journey.INTER_FLIGHT);
                journeys.add(journeys.size(), intelFlight);
                // Setting the trip type after the add still reaches the list, because the list
                // holds this same object. New international flights start as one-way.
                intelFlight.setTrip_type(1);
                adapter.notifyItemInserted(journeys.size());
                break;
            }
            case R.id.btn_next: {
                // An empty list is refused with a toast, and no check or submission runs.
                if (ListUtil.isEmpty(journeys)) {
                    ToastUtil.show(this, "请先新建一个行程");
                } else {
                    // Flags are checked in a fixed order after the loop: incomplete, missing cost,
                    // same-city flight, return before departure, same-city train. Only the first
                    // one that is set is reported.
                    boolean isIncompleteJourneyExist = false;
                    boolean isUncostedJourneyExist = false;
                    boolean isSameCityForAirline = false;
                    boolean isSameCityForTrain = false;
                    boolean isSameCityForIntealAirline = false;
                    Boolean isReturnBeforeDepartTime = false;
                    // The incomplete flag is reset for each item, but the loop stops as soon as it
                    // is set. After the loop it is true exactly when one item was incomplete. With
                    // a complete flight followed by a hotel that has no start time, the loop stops
                    // at the hotel.
                    for (Journey tempJourney : journeys) {
                        // Hotel and car items need only a start city and a start time, with no
                        // arrival city.
                        if (tempJourney.getItemType() == Journey.HOTEL || tempJourney.getItemType() == Journey.CAR) {
                            if (StringUtil.isEmpty(tempJourney.getStart_city_name())
                                    || StringUtil.isEmpty(tempJourney.getStart_time())) {
                                isIncompleteJourneyExist = true;
                            } else {
                                isIncompleteJourneyExist = false;
                            }
                        } else if (tempJourney.getItemType() == Journey.INTER_FLIGHT) {
                            // A round-trip international flight also needs a return date, on top
                            // of both cities and a start time.
                            if (tempJourney.getTrip_type() == 2) {
                                if (StringUtil.isEmpty(tempJourney.getArrival_city_name())
                                        || StringUtil.isEmpty(tempJourney.getStart_city_name())
                                        || StringUtil.isEmpty(tempJourney.getStart_time()) || StringUtil.isEmpty(tempJourney.getBack_start_time())) {
                                    isIncompleteJourneyExist = true;
                                } else {
                                    isIncompleteJourneyExist = false;
                                }

                                // Both dates are turned into milliseconds from their YYYY-MM-DD
                                // text. A return on the same day as departure passes, and only a
                                // departure strictly later than the return sets the flag.
                                if (!StringUtil.isEmpty(tempJourney.getStart_time()) && !StringUtil.isEmpty(tempJourney.getBack_start_time())) {
                                    if (DateUtil.getMillsFromYYYY_MM_DD(tempJourney.getStart_time()) > DateUtil.getMillsFromYYYY_MM_DD(tempJourney.getBack_start_time())) {
                                        isReturnBeforeDepartTime = true;
                                    }
                                }

                            } else {
                                if (StringUtil.isEmpty(tempJourney.getArrival_city_name())
                                        || StringUtil.isEmpty(tempJourney.getStart_city_name())
                                        || StringUtil.isEmpty(tempJourney.getStart_time())) {
                                    isIncompleteJourneyExist = true;
                                } else {
                                    isIncompleteJourneyExist = false;
                                }
                            }
                        } else {
                            if (StringUtil.isEmpty(tempJourney.getArrival_city_name())
                                    || StringUtil.isEmpty(tempJourney.getStart_city_name())
                                    || StringUtil.isEmpty(tempJourney.getStart_time())) {
                                isIncompleteJourneyExist = true;
                            } else {
                                isIncompleteJourneyExist = false;
                            }
                        }
                        // The same-city checks run only on complete items, so the cities are not
                        // empty. Once set, the guard stops later items from clearing the flag.
                        if (!isIncompleteJourneyExist && tempJourney.getItemType() == Journey.FLIGHT && !isSameCityForAirline) {
                            isSameCityForAirline = tempJourney.getArrival_city_name().equals(tempJourney.getStart_city_name());
                        }
                        if (!isIncompleteJourneyExist && tempJourney.getItemType() == Journey.INTER_FLIGHT && !isSameCityForIntealAirline) {
                            isSameCityForIntealAirline = tempJourney.getArrival_city_name().equals(tempJourney.getStart_city_name());
                        }
                        if (!isIncompleteJourneyExist && tempJourney.getItemType() == Journey.TRAIN && !isSameCityForTrain) {
                            isSameCityForTrain = tempJourney.getArrival_city_name().equals(tempJourney.getStart_city_name());
                        }

                        // The cost check runs only when UserPrefs says approval needs a cost. An
                        // estimated_amount of 0 counts as missing, and once set the flag stays
                        // set.
                        if (UserPrefs.getInstance().isApprovalNeedCost()) {
                            if (!isUncostedJourneyExist) {
                                if (tempJourney.getEstimated_amount() == 0) {
                                    isUncostedJourneyExist = true;
                                } else {
                                    isUncostedJourneyExist = false;
                                }
                            }
                        }
                        // Stopping here means later items are not checked for cost or same city.
                        // The incomplete message takes priority anyway.
                        if (isIncompleteJourneyExist) {
                            break;
                        }
                    }
                    if (isIncompleteJourneyExist) {
                        ToastUtil.show(this, "您有日期或者城市未选择");
                    } else if (isUncostedJourneyExist) {
                        ToastUtil.show(this, "您有行程未填写预估费用");
                    } else if (isSameCityForAirline || isSameCityForIntealAirline) {
                        // A domestic or international flight with the same departure and arrival
                        // city blocks submission, and the single button only closes the dialog.
                        DialogUtil.build1BtnTitleDialog(ApprovalCreateJourneyActivity.this, getResources().getString(R.string.application_same_city_title), "请将机票行程修改为不同城市", "知道了", true, new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View v) {
                            }
                        }).show();
                    } else if (isReturnBeforeDepartTime) {
                        ToastUtil.show(ApprovalCreateJourneyActivity.this, "返程日期早于去程日期");
                    } else if (isSameCityForTrain) {
                        // A same-city train can still be submitted. The "确认提交" button returns
                        // the list in edit mode or calls navigateToEditForm, and the "返回修改"
                        // button does nothing.
                        DialogUtil.build2BtnTitleDialog(ApprovalCreateJourneyActivity.this, getResources().getString(R.string.application_same_city_title),
                                "是否确认提交包含相同城市的火车票申请单？", "返回修改", "确认提交", false, new DialogUtil.DialogListener2Btn() {
                                    @Override
                                    public void onPositiveClick(View v) {

                                    }

                                    @Override
                                    public void onNegativeClick(View v) {
                                        submitJourneys();
                                    }
                                }).show();
                    } else {
                        submitJourneys();
                    }
                }
            }
        }
    }

    /**
     * In edit mode the journeys go back to the form as the result; otherwise the form opens.
     */
    private void submitJourneys() {
        if (editMode) {
            Intent intent = new Intent();
            // The list is copied into a new ArrayList so it can go into the intent as a parcelable
            // list extra.
            ArrayList<Journey> data = new ArrayList<>();
            data.addAll(journeys);
            intent.putParcelableArrayListExtra("journey_list", data);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            navigateToEditForm();
        }
    }

    /**
     * This activity is not finished, so going back from the form returns here with the same list.
     * approvalConfig is still null if the config request failed or has not yet replied.
     */
    private void navigateToEditForm() {
        ArrayList<Journey> data = new ArrayList<>();
        data.addAll(journeys);
        startActivity(EditTravelApprovalFormActivity.createJourneyIntent(ApprovalCreateJourneyActivity.this, approvalType, data, approvalConfig));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes data. A cancelled picker leaves every item as it was.
        if (resultCode == Activity.RESULT_OK) {
            List<Calendar> dates;
            Object[] temp;
            long timeInMills;
            switch (requestCode) {
                case 101:
                    onStartCityPicked(data);
                    break;
                case 102:
                    onArrivalCityPicked(data);
                    break;
                case 103:
                case 104:
                    // The picker returns extra_data as an array of Long millisecond values. Each
                    // value becomes a Calendar in GMT+8 before it is formatted.
                    temp = (Object[]) data.getExtras().get("extra_data");
                    dates = new ArrayList<>();
                    for (Object timeInMillsObj : temp) {
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                        timeInMills = ((Long) timeInMillsObj).longValue();
                        calendar.setTimeInMillis(timeInMills);
                        dates.add(calendar);
                    }
                    // A single date sets only the start time. For a range, the first date is the
                    // start and the last is the end, so three picked days give the first as start
                    // and the third as end.
                    if (dates.size() == 1) {
                        journeys.get(currentPosition).setStart_time(DateUtil.getYYYY_MM_ddString(dates.get(0)));
                    } else {
                        journeys.get(currentPosition).setStart_time(DateUtil.getYYYY_MM_ddString(dates.get(0)));
                        journeys.get(currentPosition).setEnd_time(DateUtil.getYYYY_MM_ddString(dates.get(dates.size() - 1)));
                    }
                    adapter.notifyDataSetChanged();
                    break;

                case 105: {
                    // A missing count extra reads as 0, and 0 is stored as a person_count of -1,
                    // the no-count value.
                    if(data!=null){
                        carUseTimes = data.getIntExtra("approval_car_use_times", 0);
                        if (carUseTimes == 0) {
                            journeys.get(currentPosition).setPerson_count(-1);
                        } else {
                            journeys.get(currentPosition).setPerson_count(carUseTimes);
                        }

                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                case 106:
                    // Only the first returned date is used, and it is stored as the return date of
                    // the current item.
                    temp = (Object[]) data.getExtras().get("extra_data");
                    dates = new ArrayList<>();
                    for (Object timeInMillsObj : temp) {
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                        timeInMills = ((Long) timeInMillsObj).longValue();
                        calendar.setTimeInMillis(timeInMills);
                        dates.add(calendar);
                    }
                    journeys.get(currentPosition).setBack_start_time(DateUtil.getYYYY_MM_ddString(dates.get(0)));
                    adapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Reads the result in the format of the picker that the item's type opened. International
     * flights get a serializable city from CityList, and the other types get a parcelable
     * FenbeiCity.
     */
    private void onArrivalCityPicked(Intent data) {
        if (journeys.get(currentPosition).getItemType() == Journey.INTER_FLIGHT) {
            InterCityListModel.CityListBean intal = (InterCityListModel.CityListBean) data.getSerializableExtra("city");
            journeys.get(currentPosition).setArrival_city_name(intal.getName());
            journeys.get(currentPosition).setArrival_city_id(intal.getId());

            // International stations are copied into the domestic station bean type, keeping only
            // name and code, so both kinds of item hold the same list type.
            ArrayList<FenbeiCity.StationListBean> internationalStationList = new ArrayList<FenbeiCity.StationListBean>();
            if (intal.getStation_list() != null) {
                for (int i = 0; i < intal.getStation_list().size(); i++) {
                    FenbeiCity.StationListBean stationListBean = new FenbeiCity.StationListBean();
                    stationListBean.setName(intal.getStation_list().get(i).getName());
                    stationListBean.setCode(intal.getStation_list().get(i).getCode());
                    internationalStationList.add(stationListBean);
                }
                journeys.get(currentPosition).setArrival_station_list(internationalStationList);
            }
            if (intal.getDescription() != null) {
                journeys.get(currentPosition).setArrival_description(intal.getDescription());
            }
        } else {
            FenbeiCity city = data.getParcelableExtra("fenbei_city");
            journeys.get(currentPosition).setArrival_city_name(city.getCity_name());
            journeys.get(currentPosition).setArrival_city_id(city.getCity_code());

            // Station lists and description are set only when the picked city has them. Otherwise
            // the item keeps the values from an earlier pick.
            if (city.getAll_station_list() != null) {
                journeys.get(currentPosition).setArrival_all_station_list(city.getAll_station_list());
            }

            if (city.getStation_list() != null) {
                journeys.get(currentPosition).setArrival_station_list(city.getStation_list());
            }
            if (city.getDescription() != null) {
                journeys.get(currentPosition).setArrival_description(city.getDescription());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same as the arrival handler but writes the start fields, with the picker format also chosen
     * by item type.
     */
    private void onStartCityPicked(Intent data) {
        if (journeys.get(currentPosition).getItemType() == Journey.INTER_FLIGHT) {
            InterCityListModel.CityListBean intal = (InterCityListModel.CityListBean) data.getSerializableExtra("city");
            journeys.get(currentPosition).setStart_city_name(intal.getName());
            journeys.get(currentPosition).setStart_city_id(intal.getId());

            ArrayList<FenbeiCity.StationListBean> internationalStationList = new ArrayList<FenbeiCity.StationListBean>();
            if (intal.getStation_list() != null) {
                for (int i = 0; i < intal.getStation_list().size(); i++) {
                    FenbeiCity.StationListBean stationListBean = new FenbeiCity.StationListBean();
                    stationListBean.setName(intal.getStation_list().get(i).getName());
                    stationListBean.setCode(intal.getStation_list().get(i).getCode());
                    internationalStationList.add(stationListBean);
                }
                journeys.get(currentPosition).setStart_station_list(internationalStationList);
            }
            if (intal.getDescription() != null) {
                journeys.get(currentPosition).setStart_description(intal.getDescription());
            }
        } else {
            FenbeiCity city = data.getParcelableExtra("fenbei_city");
            journeys.get(currentPosition).setStart_city_name(city.getCity_name());
            journeys.get(currentPosition).setStart_city_id(city.getCity_code());

            // Fields the picked city lacks are left as they were, so an earlier city's stations or
            // description can stay on the item.
            if (city.getAll_station_list() != null) {
                journeys.get(currentPosition).setStart_all_station_list(city.getAll_station_list());
            }

            if (city.getStation_list() != null) {
                journeys.get(currentPosition).setStart_station_list(city.getStation_list());
            }
            if (city.getDescription() != null) {
                journeys.get(currentPosition).setStart_description(city.getDescription());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The result comes back to onActivityResult under the request code given as pickDate. The hint
     * type is chosen from the approval type.
     */
    private void openDatePicker(AirTicketSearchFragment.BookingMode bookingMode, int pickDate){
        Intent intent = new Intent(this, PickCalendarActivity.class);
        intent.putExtra("extra_mode", bookingMode);
        if(approvalType == Constants.ExpenseType.TRAVEL){
            intent.putExtra("pick_date_hint_type", CalendarPickerView.HintType.HOTEL);
        }else if(approvalType == Constants.ExpenseType.CAR){
            intent.putExtra("pick_date_hint_type", CalendarPickerView.HintType.CAR);
        }
        // The preselected dates are now and now plus 86,400,000 ms, one day. Outside round-trip
        // mode only now is preselected.
        Long[] initPickedDates = new Long[]{System.currentTimeMillis(),
                System.currentTimeMillis() + 24 * 60 * 60 * 1000};
        if(bookingMode != AirTicketSearchFragment.BookingMode.ROUNDTRIP){
            initPickedDates = new Long[]{System.currentTimeMillis()};
        }
        intent.putExtra("extra_data", initPickedDates);
        startActivityForResult(intent, pickDate);

    }
}
