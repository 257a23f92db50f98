/*
 * Lists the flights found for a flight number on a chosen date and opens ShuttleActivity for the
 * flight the user taps. A caller builds the intent with either actIntent overload. onCreate binds
 * the views and reads the flight number, the optional arrival-tips prefix, the flight list and the
 * date from the intent. It then uses the flight number as the action bar title and fills in the
 * tips line and the list. The tap handler copies the date, the chosen flight and its number into a
 * new intent, along with an arrival text built from the prefix and the formatted arrival time.
 */
package com.talnelia.fenbeitong.ui.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.FlightInfoListAdapter;
import com.talnelia.fenbeitong.ui.car.model.FlightInfoBean;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 航班号搜索结果列表
 */
public class FlightInfoListActivity extends BaseActivity {
    @Bind(R.id.listview)
    ListView mListView;
    private FlightInfoListAdapter flightInfoListAdapter;
    private ArrayList<FlightInfoBean> flightInfoList;
    private Calendar flightCalendar;
    @Bind(R.id.tv_flight_info_tips)
    TextView tvFlightInfoTips;
    private String tips;
    private String flightNo;

    public static Intent actIntent(Context context, @Nullable String flightNo, ArrayList<FlightInfoBean> flightInfoList, Calendar flightCalendar) {
        Intent intent = new Intent(context, FlightInfoListActivity.class);
        intent.putExtra("pickup_flight_no",flightNo);
        intent.putParcelableArrayListExtra("pickup_fight_info_list", flightInfoList);
        // The Calendar is stored as a Serializable extra, so initArgs reads it back with
        // getSerializableExtra and a cast.
        intent.putExtra("pickup_fight_date", flightCalendar);
        return intent;
    }

    public static Intent actIntent(Context context, @Nullable String flightNo, ArrayList<FlightInfoBean> flightInfoList, Calendar flightCalendar, String arrTimeTips) {
        Intent intent = new Intent(context, FlightInfoListActivity.class);
        intent.putExtra("pickup_flight_no",flightNo);
        intent.putExtra("pickup_fight_arr_time_tips",arrTimeTips);
        intent.putParcelableArrayListExtra("pickup_fight_info_list", flightInfoList);
        intent.putExtra("pickup_fight_date", flightCalendar);
        return intent;
    }
    private String arrTimeTips;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_info_list);
        ButterKnife.bind(this);

        initArgs();
        initTitleView();
        initView();

    }

    private void initArgs() {
        flightNo = getIntent().getStringExtra("pickup_flight_no");
        arrTimeTips = getIntent().getStringExtra("pickup_fight_arr_time_tips");
        flightInfoList = getIntent().getParcelableArrayListExtra("pickup_fight_info_list");
        flightCalendar = (Calendar) getIntent().getSerializableExtra("pickup_fight_date");
        // The tips resource is a format string filled with the formatted date and the number of
        // flights, so the list has to be read before the view is built.
        String dateStr = DateUtil.getMMDDCHWith0Date(flightCalendar);
        tips = getResources().getString(R.string.flight_info_list_tips);
        tips = String.format(tips, dateStr, flightInfoList.size());
    }

    private void initTitleView() {
        initActionBar(flightNo, "");
    }

    private void initView() {
        tvFlightInfoTips.setText(tips);
        flightInfoListAdapter = new FlightInfoListAdapter(this, flightInfoList);
        mListView.setAdapter(flightInfoListAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent showIntent = new Intent(FlightInfoListActivity.this, ShuttleActivity.class);
            showIntent.putExtra("pickup_date", flightCalendar);
            // If the arrival time cannot be formatted, the exception is printed and arrTime stays
            // empty. The extra then holds only the prefix followed by " 到达".
            StringBuffer arrTime = new StringBuffer();
            String time = flightInfoList.get(position).getArr_time();
            try {
                arrTime.append(DateUtil.getTimeStampHHMM(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // the short actIntent overload leaves the arrival tips unset
            String tipsPrefix = arrTimeTips == null ? "" : arrTimeTips;
            showIntent.putExtra("pickup_fight_arr_time_tips", tipsPrefix+arrTime.toString() + " 到达");
            showIntent.putExtra("pickup_fight_info", flightInfoList.get(position));
            showIntent.putExtra("pickup_flight_no",flightInfoList.get(position).getFlight_no());
            // CLEAR_TOP together with SINGLE_TOP goes back to an existing ShuttleActivity in the
            // task and closes the screens above it. The intent is then delivered to that instance
            // instead of creating a new one.
            showIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            FlightInfoListActivity.this.startActivity(showIntent);
        });
    }

}
