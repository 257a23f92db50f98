/*
 * Hosts the flight search results fragment and keeps the action-bar title and the shared
 * BookingState singleton in step with it. onCreate restores the singleton from the saved bundle,
 * reads the extras written by createIntent, configures a new FlightSearchResultFragment and then
 * builds the title from the singleton's mode and cities. The fragment reports leg changes through
 * onStateChanged, which rewrites the title. Both the toolbar back button and, when interception is
 * switched on, the hardware back key are passed to a registered BackPressListener. onDestroy
 * resets either the whole search or only the return-leg part of the singleton.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.fragment.FlightSearchResultFragment;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FlightSearchResultActivity extends BaseActivity implements FlightSearchResultFragment.ResultStateListener{

    /**
     * These four keys pair the extras written in createIntent with the reads in initFromIntent, so
     * a key changed in one place must be changed in the other.
     */
    private static final String KEY_EXTRA_FLIGHT_CHANGE = "key_is_flight_change";
    private static final String CHANGE_FLIGHT_PASSENGERS = "change_flight_passengers";
    private static final String KEY_IS_FLIGHT_ORDER_ID = "key_is_flight_order_id";
    private static final String KEY_IS_FLIGHT_DATE = "key_is_flight_date";

    private BookingState state;

    private boolean changeFlight;
    private ArrayList<FlightOrderDetail.PassengerListBean> passengers;
    private String orderId;
    private Calendar flightDate;
    private ImageButton backButton;
    /**
     * Set through setBackListener. The toolbar button and the intercepted back key both call it,
     * and when it is null a toolbar tap does nothing.
     */
    private BackPressListener backListener;
    /**
     * Defaults to false, so the hardware back key keeps its normal handling until
     * setBackKeyIntercepted(true) is called.
     */
    private boolean backKeyIntercepted = false;

    public static Intent createIntent(Context context,
                                      ArrayList<FlightOrderDetail.PassengerListBean> list, String orderId,
                                      Calendar flightDate,
                                      boolean isChanging) {
        Intent intent = new Intent(context, FlightSearchResultActivity.class);
        intent.putParcelableArrayListExtra(CHANGE_FLIGHT_PASSENGERS, list);
        intent.putExtra(KEY_IS_FLIGHT_ORDER_ID, orderId);
        intent.putExtra(KEY_IS_FLIGHT_DATE, flightDate);
        intent.putExtra(KEY_EXTRA_FLIGHT_CHANGE, isChanging);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = BookingState.getInstance();
        // Restoring before initFromIntent and updateTitle means a recreated activity finds the
        // mode and cities in the singleton again before the title reads them.
        if (savedInstanceState != null) {
            state.restoreFromBundle(savedInstanceState);
        }
        initFromIntent();
        // The fragment gets the change flag, the order id as its endorse code and the start date
        // before it is committed, so it has them when it first runs.
        FlightSearchResultFragment fragment = new FlightSearchResultFragment();
        fragment.setStateListener(this);
        fragment.setEndorseMode(changeFlight);
        fragment.setEndorseCode(orderId);
        fragment.setSelectedCalendar(flightDate);
        updateTitle();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_content, fragment)
                .commit();

        backButton = (ImageButton)findViewById(R.id.actionbar_back);
        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The button does not finish the activity itself. Leaving the screen is up to the
                // listener.
                if(backListener != null)
                    backListener.onBack();
            }
        });
    }

    private void initFromIntent() {
        // The extras are absent unless the intent came from createIntent. In that case the flag
        // falls back to false and the other three are null.
        changeFlight = getIntent().getBooleanExtra(KEY_EXTRA_FLIGHT_CHANGE, false);
        passengers = getIntent().getParcelableArrayListExtra(CHANGE_FLIGHT_PASSENGERS);
        orderId = getIntent().getStringExtra(KEY_IS_FLIGHT_ORDER_ID);
        flightDate = (Calendar) getIntent().getSerializableExtra(KEY_IS_FLIGHT_DATE);
    }

    public boolean isChangeFlight() {
        return changeFlight;
    }

    public ArrayList<FlightOrderDetail.PassengerListBean> getPassengers() {
        return passengers;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_airline_result;
    }

    /**
     * A one-way search shows depart to arrival without a prefix. Any other mode adds the outbound
     * label to the departure city, matching the non-return branch of onStateChanged.
     */
    private void updateTitle() {
        if (state.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
            setCenterTitle(SpanUtil.generateActionTitle(
                    state.getDepartCity().getCity(),
                    state.getArrivalCity().getCity(),
                    getBaseContext(),
                    R.drawable.icon_navigation_one_way));
        } else {
            setCenterTitle(SpanUtil.generateActionTitle(
                    "去程：" + state.getDepartCity().getCity(),
                    state.getArrivalCity().getCity(),
                    getBaseContext(),
                    R.drawable.icon_navigation_one_way));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Falls back to the singleton in case onCreate has not yet assigned the field, so
        // saveToBundle always has a target.
        if (state == null) {
            state = BookingState.getInstance();
        }
        state.saveToBundle(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A one-way search and a round trip still on its outbound leg both discard the whole
        // search. A round trip on its return leg clears only the return flag and the outbound seat
        // and reasons, leaving mode, cities and dates for the screen underneath.
        if (state.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
            clearSearchState();
        } else if (state.isBookingForReturn()) {
            state.setBookingForReturn(false);
            state.setOutboundSeatInfo((SeatInfo) null);
            state.setOutboundReasons(null);
        } else {
            clearSearchState();
        }
    }

    /**
     * Nulls the mode, both cities, both dates and both reason lists. It leaves the outbound seat
     * info and the return flag untouched.
     */
    private void clearSearchState() {
        state.setBookingMode((AirTicketSearchFragment.BookingMode) null);
        state.setDepartCity((AirlineCityModel) null);
        state.setArrivalCity((AirlineCityModel) null);
        state.setDepartDate((Calendar) null);
        state.setReturnDate((Calendar) null);
        state.setOutboundReasons(null);
        state.setReturnReasons((List) null);
    }

    @Override
    public void onStateChanged(boolean isReturnMode) {
        if (isReturnMode) {
            setCenterTitle(SpanUtil.generateActionTitle(
                    "回程：" + state.getArrivalCity().getCity(),
                    state.getDepartCity().getCity(),
                    getBaseContext(),
                    R.drawable.icon_navigation_one_way));
        } else {
            setCenterTitle(SpanUtil.generateActionTitle(
                    "去程：" + state.getDepartCity().getCity(),
                    state.getArrivalCity().getCity(),
                    getBaseContext(),
                    R.drawable.icon_navigation_one_way));
        }
    }

    public interface BackPressListener{
        abstract void onBack();
    }

    public void setBackListener(BackPressListener backListener){
        this.backListener = backListener;
    }

    public boolean isBackKeyIntercepted() {
        return backKeyIntercepted;
    }

    public void setBackKeyIntercepted(boolean backKeyIntercepted) {
        this.backKeyIntercepted = backKeyIntercepted;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when interception is on and a listener exists: the listener runs, and returning
        // false without calling super keeps the default back handling from starting here.
        if (keyCode == KeyEvent.KEYCODE_BACK && isBackKeyIntercepted() && backListener != null) {
            backListener.onBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
