/*
 * Lets the user enter a flight number and pick a departure date, then asks BusinessApi for
 * matching flights and hands a result back to the caller. actIntent packs a prior flight number
 * and date into extras. initArgs reads them back and initView shows them. The date picker callback
 * replaces calendar and the arrival tip prefix, which the lookup and setResultData read later.
 * When the lookup returns one flight or fails, the activity finishes with RESULT_OK; when it
 * returns null or several flights, it opens FlightInfoListActivity instead.
 */
package com.talnelia.fenbeitong.ui.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.model.FlightInfoBean;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PickupFlightInfoActivity extends BaseRefreshActivity implements TimePickerUtil.OnOptionsSelectListener {

    @Bind(R.id.edit_flight_number)
    EditText editFlightNumber;
    @Bind(R.id.text_flight_date)
    TextView textFlightDate;
    /**
     * Flight number passed in by the caller, used only to prefill the input field.
     */
    private String flightNoLast;

    /**
     * Arrival tip prefix built from the selected date: 预计, month and day, then the weekday in
     * brackets. It is passed to the list screen when several flights match.
     */
    private String mArrTimeTips;

    /**
     * 航班所在日期
     */
    private Calendar calendar;

    /**
     * Both extras may be null; initArgs falls back to DateUtil's GMT+8 calendar when no date is
     * given. The same extra keys are reused in the result intent.
     */
    public static Intent actIntent(Context context, @Nullable String flightNo, @Nullable Calendar dateTime) {
        Intent intent = new Intent(context, PickupFlightInfoActivity.class);
        intent.putExtra("pickup_date", dateTime);
        intent.putExtra("pickup_flight_no", flightNo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_flight_info);

        // The refresh layout serves only as a loading indicator. It is disabled here and enabled
        // just while a lookup runs.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);

        initActionBar("航班信息", "完成");
        initArgs();
        initView();

    }

    /**
     * Pull-to-refresh stays disabled, so there is nothing to reload.
     */
    @Override
    protected void refresh() {

    }

    private void initArgs() {
        flightNoLast = getIntent().getStringExtra("pickup_flight_no");
        // Read back as a Serializable because actIntent stored the Calendar that way.
        calendar = (Calendar) getIntent().getSerializableExtra("pickup_date");
        if (calendar == null) {
            calendar = DateUtil.getGMT8CalenderInstance();
        }
    }

    private void initView() {
        if (!StringUtil.isEmpty(flightNoLast)) {

            editFlightNumber.setText(flightNoLast);
        }
        textFlightDate.setText(DateUtil.getMMDDCHDate(calendar) + "  " + DateUtil.getWeek(calendar.getTimeInMillis()));
        textFlightDate.setTextColor(getResources().getColor(R.color.c004));

        mArrTimeTips = "预计" + DateUtil.getMMDDCHDate(calendar) + " (" + DateUtil.getWeek(calendar.getTimeInMillis()) + ") ";
    }

    @OnClick({R.id.actionbar_right, R.id.text_flight_date})
    public void onViewClicked(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionbar_right:
                // Empty numbers and numbers shorter than four characters are rejected before any
                // request is sent.
                if (StringUtil.isEmpty(editFlightNumber.getText().toString())
                        || editFlightNumber.getText().toString().length() < 4) {
                    ToastUtil.show(this, "请输入正确的航班号");
                    return;
                }

                if (calendar == null) {
                    ToastUtil.show(this, "请选择航班起飞日期");
                    return;
                }

                // The date is sent to the API as yyyy-MM-dd, using DateUtil's GMT+8 format.
                SimpleDateFormat sdf = DateUtil.getGMT8DateFormat("yyyy-MM-dd");
                Date date = calendar.getTime();
                String dateStr = sdf.format(date);
                // bindToLifecycle ties the request to the activity's lifecycle. The spinner is
                // shown on subscribe and hidden in doFinally, whether the call succeeds or fails.
                BusinessApi.getFlightInfo(
                        PickupFlightInfoActivity.this,
                        editFlightNumber.getText().toString(),
                        dateStr)
                        .compose(bindToLifecycle())
                        .doOnSubscribe(disposable -> {
                            swipeRefreshLayout.setEnabled(true);
                            startRefresh();
                        })
                        .doFinally(() -> {
                            stopRefresh();
                            swipeRefreshLayout.setEnabled(false);
                        })
                        .subscribe(
                                flightInfoBeanArrayList -> {
                                    setResultData(flightInfoBeanArrayList);
                                },
                                throwable -> {
                                    // On any error the typed number and date are still returned,
                                    // without flight details. OkHttp calls tagged with this
                                    // activity are cancelled.
                                    setErrorFlightNumberResult();
                                    OkHttpUtils.getInstance().cancelTag(PickupFlightInfoActivity.this);
                                }
                        );

                break;
            case R.id.text_flight_date:
                // This activity is the picker's listener, so the chosen date arrives in
                // onOptionsSelected.
                TimePickerUtil.buildFlightDatePicker(this, this).show();
                break;
        }
    }

    /**
     * 如果有错，返回没有航班信息
     */
    private void setErrorFlightNumberResult() {
        Intent intent = new Intent();
        intent.putExtra("pickup_flight_no", editFlightNumber.getText().toString());
        intent.putExtra("pickup_date", calendar);
        // The result carries RESULT_OK with only the number and date; no pickup_fight_info extra
        // is set on this path.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 设置结果返回参数
     */
    private void setResultData(ArrayList<FlightInfoBean> flightInfoBeanArrayList) {
        // A null list, or one with two or more flights, opens the list screen so the user can
        // choose. This activity stays open and sets no result.
        if (flightInfoBeanArrayList == null || !(flightInfoBeanArrayList.size() == 1 || flightInfoBeanArrayList.size() == 0)) {
            startActivity(FlightInfoListActivity
                    .actIntent(this, editFlightNumber.getText().toString(),
                            flightInfoBeanArrayList, calendar, mArrTimeTips));
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("pickup_date", calendar);
        // Flight details are attached only when the arrival terminal latitude, longitude and name
        // are all set. Otherwise only the number, date and tip are returned.
        if (!(flightInfoBeanArrayList.get(0).getArr_terminal_lat() != 0 && flightInfoBeanArrayList.get(0).getArr_terminal_lng() != 0 && !TextUtils
                .isEmpty(flightInfoBeanArrayList.get(0).getArr_terminal_name()))) {
        } else {
            intent.putExtra("pickup_fight_info", flightInfoBeanArrayList.get(0));
        }
        intent.putExtra("pickup_flight_no", editFlightNumber.getText().toString());

        String arrTime = flightInfoBeanArrayList.get(0).getArr_time();
        StringBuffer sbTime = new StringBuffer();

        // If the arrival time cannot be turned into HH:MM, the exception is printed and the tip
        // simply lacks the time.
        try {
            sbTime.append(DateUtil.getTimeStampHHMM(arrTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tip date comes from the arrival time, not the selected departure date, so a flight
        // landing the next day shows that next day.
        Calendar cal = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(arrTime);

        String tips = "预计" + DateUtil.getMMDDCHDate(cal) + "  (" + DateUtil.getWeek(cal.getTimeInMillis()) + ") ";

        // The result reads 预计, date, (weekday), HH:MM, then 到达.
        intent.putExtra("pickup_fight_arr_time_tips", tips + sbTime.toString() + " 到达");
        setResult(RESULT_OK, intent);
        finish();

    }


    @Override
    public void onOptionsSelected(String dateTime, String options2Time, String options3Time) {

        // dateTime is parsed as yyyyMMdd. The label and tip prefix are rebuilt so a later lookup
        // and the list screen use the new date.
        calendar = DateUtil.getCalendaryyyyMMdd(dateTime);
        textFlightDate.setText(DateUtil.getMMDDCHDate(calendar) + "  " + DateUtil.getWeek(calendar.getTimeInMillis()));
        textFlightDate.setTextColor(getResources().getColor(R.color.c004));

        mArrTimeTips = "预计" + DateUtil.getMMDDCHDate(calendar) + "  (" + DateUtil.getWeek(calendar.getTimeInMillis()) + ") ";
    }
}
