/*
 * Presents a date picker for flight, international, hotel and train searches, chosen through
 * static intent builders that differ only in the extras they write. onCreate reads those extras,
 * computes the allowed date window and the selection mode, and seeds the calendar with the
 * incoming dates. For flights it then loads fares, and for hotels room availability. Each server
 * response is formatted on a background AsyncTask before being drawn into the calendar cells. Once
 * a complete single date or range is picked, the selected timestamps go back to the caller as a
 * Long array under the same "extra_data" key that carried the dates in.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDateRoom;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.calendar.model.PriceInfo;
import com.talnelia.fenbeitong.view.calendar.util.CalenderPickerViewUtil;
import com.talnelia.fenbeitong.view.calendar.view.CalendarPickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

public class PickCalendarActivity extends BaseActivity {
    private static final String TAG = PickCalendarActivity.class.getSimpleName();

    @Bind(R.id.calendarView)
    CalendarPickerView mCalendarPickerView;
    @Bind(R.id.text_top_notice)
    TextView mTvTopNotice ;
    @Bind(R.id.llTopNotice)
    View mLlTopNotice ;

    /**
     * Set once from the "pick_date_hint_type" extra. It decides the date window, which data is
     * loaded, the selection mode and the prompts.
     */
    private CalendarPickerView.HintType hintType;
    /**
     * Assigned only as a side effect of resolveSelectionMode. The date listener reads this field,
     * which is set because setupCalendar calls resolveSelectionMode before attaching the listener.
     */
    private CalendarPickerView.SelectionMode selectionMode;
    private String departCode;
    private String arriveCode;
    /**
     * Read only for airline round trips. When present it becomes the calendar's first selectable
     * day and forces single selection.
     */
    private Calendar minDate;
    private AirTicketSearchFragment.BookingMode tripType;
    private String hotelCode;

    /**
     * Kept so onDestroy can cancel a fare task that is still running.
     */
    private AsyncTask<List<PriceInfo>, Object, List<List<PriceInfo>>> priceTask;
    private AsyncTask<List<HotelDateRoom>, Object, List<List<HotelDateRoom>>> hotelRoomTask;

    /**
     * This is the only builder that sends a minimum date, and that date is read back only when the
     * mode is ROUNDTRIP. Like the other flight builders, it wraps the single start time in a
     * one-element Long array.
     */
    public static Intent createIntent(Context context, String departCode, String arriveCode, AirTicketSearchFragment.BookingMode mode, long beginTime, Calendar minDate) {
        Intent intent = new Intent(context, PickCalendarActivity.class);
        intent.putExtra("pick_date_hint_type", CalendarPickerView.HintType.AIRLINE);
        intent.putExtra("extra_key_depart_code", departCode);
        intent.putExtra("extra_key_arrive_code", arriveCode);
        intent.putExtra("extra_mode", mode);
        intent.putExtra("extra_data", new Long[]{beginTime});
        intent.putExtra("extra_key_min_date", minDate);
        return intent;
    }

    public static Intent createIntent(Context context, String departCode, String arriveCode, AirTicketSearchFragment.BookingMode mode, long beginTime) {
        Intent intent = new Intent(context, PickCalendarActivity.class);
        intent.putExtra("pick_date_hint_type", CalendarPickerView.HintType.AIRLINE);
        intent.putExtra("extra_key_depart_code", departCode);
        intent.putExtra("extra_key_arrive_code", arriveCode);
        intent.putExtra("extra_mode", mode);
        intent.putExtra("extra_data", new Long[]{beginTime});
        return intent;
    }
    public static Intent createIntent(Context context, String departCode, String arriveCode, InternationalSearchFragment.TripType mode, long beginTime) {
        Intent intent = new Intent(context, PickCalendarActivity.class);
        intent.putExtra("pick_date_hint_type", CalendarPickerView.HintType.INTERNATIONAL);
        intent.putExtra("extra_key_depart_code", departCode);
        intent.putExtra("extra_key_arrive_code", arriveCode);
        intent.putExtra("extra_mode", mode);
        intent.putExtra("extra_data", new Long[]{beginTime});
        return intent;
    }

    /**
     * Hotel pickers take the full date array. loadHotelRooms uses its first and last elements as
     * the availability window, so the array must hold at least one Long whenever a hotel code is
     * given.
     */
    public static Intent newIntent(Context context, Long[] dateArray, String hotelCode, AirTicketSearchFragment.BookingMode mode) {
        Intent intent = new Intent(context, PickCalendarActivity.class);
        intent.putExtra("pick_date_hint_type", CalendarPickerView.HintType.HOTEL);
        intent.putExtra("extra_data", dateArray);
        intent.putExtra("extra_key_hotel_code", hotelCode);
        intent.putExtra("extra_mode", mode);
        return intent;
    }

    /**
     * Train pickers send no codes, so no price or room request is made for them.
     */
    public static Intent buildTrainIntent(Context context, Long[] dateArray, AirTicketSearchFragment.BookingMode mode) {
        Intent intent = new Intent(context, PickCalendarActivity.class);
        intent.putExtra("pick_date_hint_type", CalendarPickerView.HintType.TRAIN);
        intent.putExtra("extra_data", dateArray);
        intent.putExtra("extra_mode", mode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_calendar);
        ButterKnife.bind(this);
        // Order matters here. ButterKnife must bind the fields before setupCalendar touches the
        // notice views and the calendar, and readIntentExtras must fill hintType, tripType and
        // minDate before setupCalendar uses them.
        initActionBar("选择日期","");
        readIntentExtras();
        setupCalendar();
        // Fares are requested only when both airport codes arrived. International pickers read
        // codes too, but no fares are loaded for them.
        if (hintType == CalendarPickerView.HintType.AIRLINE &&
                departCode != null &&
                arriveCode != null) {
            loadAirlinePrices(departCode, arriveCode);
        }
        if (hintType == CalendarPickerView.HintType.HOTEL && !StringUtil.isEmpty(hotelCode)) {
            loadHotelRooms(hotelCode);
        }
    }

    private void readIntentExtras() {
        hintType = (CalendarPickerView.HintType) getIntent().getSerializableExtra("pick_date_hint_type");
        if (hintType == CalendarPickerView.HintType.AIRLINE) {
            tripType = (AirTicketSearchFragment.BookingMode) getIntent().getSerializableExtra("extra_mode");
            departCode = getIntent().getStringExtra("extra_key_depart_code");
            arriveCode = getIntent().getStringExtra("extra_key_arrive_code");
            if (tripType == AirTicketSearchFragment.BookingMode.ROUNDTRIP) {
                try {
                    // Reading through get() inside try keeps a missing or non-Calendar value from
                    // stopping the screen. minDate is simply left null, and the normal lower bound
                    // and selection rules apply.
                    minDate = (Calendar) getIntent().getExtras().get("extra_key_min_date");
                } catch (Exception e) {
                    minDate = null;
                }
            }
        }
        if(hintType == CalendarPickerView.HintType.INTERNATIONAL){
            departCode = getIntent().getStringExtra("extra_key_depart_code");
            arriveCode = getIntent().getStringExtra("extra_key_arrive_code");
        }
        if(hintType == CalendarPickerView.HintType.HOTEL){
            hotelCode = getIntent().getStringExtra("extra_key_hotel_code");
        }
    }

    private void setupCalendar() {
        // Both calendars start at the current moment in GMT+8. The first stays unchanged as the
        // earliest selectable time, and the second is moved forward below to become the last one.
        Calendar nextMonth = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar nextYear = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));

        // Window length by type: trains get 2 months, domestic and international flights 365 days,
        // and every other type 6 months.
        if (hintType == CalendarPickerView.HintType.TRAIN) {
            nextYear.add(Calendar.MONTH, 2);
            // A pre-sale day count of 0 hides the notice. Any other value fills the template with
            // that count and the date DateUtil derives from it.
            int preSaleDays = OperationNoticeManager.getInstance().getTrainNotice().getPre_sale_days();
            if(preSaleDays != 0){
                mLlTopNotice.setVisibility(View.VISIBLE);
                mTvTopNotice.setText(getResources().getString(R.string.train_calender_top_notice, preSaleDays, DateUtil.getTrainPreSaleDate(preSaleDays)));
            } else {
                mLlTopNotice.setVisibility(View.GONE);
            }
        } else if (hintType == CalendarPickerView.HintType.AIRLINE) {
            nextYear.add(Calendar.DAY_OF_YEAR, 365);
        } else if (hintType == CalendarPickerView.HintType.INTERNATIONAL) {
            nextYear.add(Calendar.DAY_OF_YEAR, 365);
        } else {
            nextYear.add(Calendar.MONTH, 6);
        }

        List<Date> dateList = buildSelectedDates();
        // Only a round trip with a minimum date starts the calendar at that date. All other cases
        // start at the current moment.
        if (hintType == CalendarPickerView.HintType.AIRLINE && tripType == AirTicketSearchFragment.BookingMode.ROUNDTRIP) {
            if (minDate != null) {
                mCalendarPickerView.init(minDate.getTime(), nextYear.getTime(), hintType)
                        .inMode(resolveSelectionMode())
                        .withSelectedDates(dateList);
            } else {
                mCalendarPickerView.init(nextMonth.getTime(), nextYear.getTime(), hintType)
                        .inMode(resolveSelectionMode())
                        .withSelectedDates(dateList);
            }
        } else {
            mCalendarPickerView.init(nextMonth.getTime(), nextYear.getTime(), hintType)
                    .inMode(resolveSelectionMode())
                    .withSelectedDates(dateList);
        }

        // The room markers are shown only when a hotel code was passed. A hotel picker without one
        // shows no availability.
        mCalendarPickerView.setShowHasRooms(!StringUtil.isEmpty(hotelCode));
        mCalendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {


            @Override
            public void onDateSelected(Date date) {
                List<Long> times = mCalendarPickerView.getSelectedDates();
                // Range modes need both ends before returning. With one tap the user gets a prompt
                // naming the missing end for airline, hotel, car or project pickers (a train
                // picker gets none), and the activity stays open.
                if (selectionMode == CalendarPickerView.SelectionMode.RANGE
                        || selectionMode == CalendarPickerView.SelectionMode.RANGE_CAN_SAME) {
                    if (times.size() < 2) {
                        if (hintType == CalendarPickerView.HintType.AIRLINE) {
                            ToastUtil.show(getBaseContext(), "请再点击选择 返程 日期");
                        } else if (hintType == CalendarPickerView.HintType.HOTEL) {
                            ToastUtil.show(getBaseContext(), "请再点击选择 离店 日期");
                        } else if (hintType == CalendarPickerView.HintType.CAR) {
                            ToastUtil.show(getBaseContext(), "请再点击选择 结束 日期");
                        } else if (hintType == CalendarPickerView.HintType.PROJECT) {
                            ToastUtil.show(getBaseContext(), "请再点击选择 结束 日期");
                        }
                        return;
                    }
                }

                Intent i = new Intent();
                Long[] array = new Long[times.size()];
                Log.d(TAG, Arrays.toString(times.toArray(array)));
                // The result reuses the input key, so the caller reads a Long array in the order
                // given by getSelectedDates, one element for single mode and two for a range.
                i.putExtra("extra_data", (Serializable) times.toArray(array));
                setResult(RESULT_OK, i);
                finish();
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
    }

    private void loadHotelRooms(String hotelCode) {
        // The first and last timestamps are formatted as day strings to bound the availability
        // query. For example, a two-element array asks about the check-in day through the
        // check-out day.
        Object[] times = (Object[]) getIntent().getExtras().get("extra_data");
        ApiRequestFactory.queryHotelHasRooms(this, hotelCode,
                DateUtil.getYYYY_MM_ddString(((Long) times[0]).longValue()),
                DateUtil.getYYYY_MM_ddString(((Long) times[times.length - 1]).longValue()),
                new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        handleRooms((List<HotelDateRoom>) response);
                    }

                    public void handleRooms(List<HotelDateRoom> priceInfos) {
                        // An empty or null list starts no task. Like an error, whose handler is
                        // empty, it leaves the calendar without room markers.
                        if (!ListUtil.isEmpty(priceInfos)) {
                            hotelRoomTask = new AsyncTask<List<HotelDateRoom>, Object, List<List<HotelDateRoom>>>() {
                                @Override
                                protected List<List<HotelDateRoom>> doInBackground(List<HotelDateRoom>... params) {
                                    return formatRooms(params);
                                }

                                @Override
                                protected void onPostExecute(List<List<HotelDateRoom>> lists) {
                                    applyRooms(lists);
                                }

                                protected List<List<HotelDateRoom>> formatRooms(List<HotelDateRoom>... param) {
                                    List<List<HotelDateRoom>> cellData = new ArrayList<>();
                                    List<HotelDateRoom> priceInfos = param[0];
                                    // Spreads the response over 365 day slots into cellData on the
                                    // worker thread. The result is handed to the view only in
                                    // onPostExecute on the main thread.
                                    CalenderPickerViewUtil.getFormattedHotelData(priceInfos, 365, cellData);
                                    return cellData;
                                }

                                protected void applyRooms(List<List<HotelDateRoom>> data) {
                                    super.onPostExecute(data);
                                    mCalendarPickerView.setCellHasRoom(data);
                                }
                            };
                            hotelRoomTask.execute(priceInfos);
                        }
                    }

                    @Override
                    public void onFailure(long errorCode, String errorMessage, @Nullable String data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void loadAirlinePrices(String departCode, String arriveCode) {
        ApiRequestFactory.getAirticketCalendarPriceInfos(this, departCode, arriveCode, new ApiRequestListener() {

            @Override
            public void onSuccess(Object response) {
                handlePrices((List<PriceInfo>) response);
            }

            public void handlePrices(List<PriceInfo> priceInfos) {
                // Fares follow the same path as rooms: nothing happens on an empty list or an
                // error, and otherwise a background task formats the fares and the main thread
                // draws them.
                if (!ListUtil.isEmpty(priceInfos)) {
                    priceTask = new AsyncTask<List<PriceInfo>, Object, List<List<PriceInfo>>>() {
                        @Override
                        protected List<List<PriceInfo>> doInBackground(List<PriceInfo>... params) {
                            return formatPrices(params);
                        }

                        @Override
                        protected void onPostExecute(List<List<PriceInfo>> lists) {
                            applyPrices(lists);
                        }

                        protected List<List<PriceInfo>> formatPrices(List<PriceInfo>... param) {
                            List<List<PriceInfo>> cellData = new ArrayList<>();
                            List<PriceInfo> priceInfos = param[0];
                            // Past entries are dropped first, so the 365-slot layout covers only
                            // today onward.
                            CalenderPickerViewUtil.removeDataBeforeToday(priceInfos);
                            CalenderPickerViewUtil.getFormattedData(priceInfos, 365, cellData);
                            return cellData;
                        }

                        protected void applyPrices(List<List<PriceInfo>> data) {
                            mCalendarPickerView.setCellPriceInfos(data);
                        }
                    };
                    priceTask.execute(priceInfos);
                }
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 根据毫秒数生成相应的日期
     * 如果日期在今天之前则不返回
     */
    private List<Date> buildSelectedDates() {
        // The extra is read as Object[] because the caller wrote a Long[]. With no extra, the
        // default is tomorrow at the current time of day.
        Object[] arrayTimeStamp = (Object[]) getIntent().getExtras().get("extra_data");
        List<Date> dateList = new ArrayList<>();
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        DateUtil.setMidnight(today);
        if (arrayTimeStamp == null) {
            Calendar tomorrow = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            tomorrow.add(Calendar.DAY_OF_YEAR, 1);
            dateList.add(tomorrow.getTime());
        } else {
            for (Object aLong : arrayTimeStamp) {
                Calendar date = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                date.setTimeInMillis((Long) aLong);
                // Timestamps are compared against today at midnight, so any time earlier today
                // still counts as today and is kept.
                if (!date.before(today)) dateList.add(date.getTime());
            }
        }
        // Fills in missing defaults by mode. For example, in SINGLE mode with all dates in the
        // past, today at midnight is selected. In RANGE mode with no usable dates, today and
        // tomorrow at midnight are selected. In RANGE mode with only a start, the end is the start
        // plus one day at the same time. RANGE_CAN_SAME is left as found.
        if (resolveSelectionMode() == CalendarPickerView.SelectionMode.SINGLE && dateList.size() < 1) {
            dateList.add(today.getTime());
        } else if (resolveSelectionMode() == CalendarPickerView.SelectionMode.RANGE) {
            if (dateList.size() < 1) {
                dateList.add(today.getTime());
                today.add(Calendar.DAY_OF_YEAR, 1);
                dateList.add(today.getTime());
            } else if (dateList.size() < 2) {
                Date startTime = dateList.get(0);
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                c.setTime(startTime);
                c.add(Calendar.DAY_OF_YEAR, 1);
                dateList.add(c.getTime());
            }
        }
        return dateList;
    }

    /**
     * The first match wins. International pickers choose by TripType. Every other type is SINGLE
     * when extra_mode is ONEWAY. Otherwise car pickers use RANGE_CAN_SAME and hotel pickers RANGE.
     * An airline round trip with a minimum date picks one date. Remaining cases, such as a train
     * with a non-one-way mode, use RANGE_CAN_SAME.
     */
    private CalendarPickerView.SelectionMode resolveSelectionMode() {
        if(hintType == CalendarPickerView.HintType.INTERNATIONAL){
            if((InternationalSearchFragment.TripType) getIntent().getSerializableExtra("extra_mode") ==
                    InternationalSearchFragment.TripType.INTER_ONEWAY) {
                selectionMode = CalendarPickerView.SelectionMode.SINGLE;
            } else {
                selectionMode = CalendarPickerView.SelectionMode.RANGE_CAN_SAME;
            }
        } else if ((AirTicketSearchFragment.BookingMode) getIntent().getSerializableExtra("extra_mode")
                == AirTicketSearchFragment.BookingMode.ONEWAY) {
            selectionMode = CalendarPickerView.SelectionMode.SINGLE;
        } else if (hintType == CalendarPickerView.HintType.CAR || hintType == CalendarPickerView.HintType.INTERNATIONAL) {
            selectionMode = CalendarPickerView.SelectionMode.RANGE_CAN_SAME;
        } else if (hintType == CalendarPickerView.HintType.HOTEL) {
            selectionMode = CalendarPickerView.SelectionMode.RANGE;
        } else if (minDate != null) {
            selectionMode = CalendarPickerView.SelectionMode.SINGLE;
        } else {
            selectionMode = CalendarPickerView.SelectionMode.RANGE_CAN_SAME;
        }
        return selectionMode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling an unfinished fare task stops it from reaching into the calendar after the
        // activity is gone.
        if (priceTask != null && priceTask.getStatus() != AsyncTask.Status.FINISHED) {
            priceTask.cancel(true);
        }
    }
}
