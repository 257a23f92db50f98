/*
 * Runs the domestic flight search screen: it shows one AirTicketSearchFragment for one-way trips,
 * or two in tabs (one-way and round-trip) when airConfig is 1, and keeps the search in a
 * BookingState obtained from BookingState.getInstance(). onCreate restores that state, starts a
 * vendor-id request, reads the intent into orderType, airConfig and any approval prefill, and only
 * then builds the action bar and views. The fragment and notice setup depend on those values. In
 * tab mode the Listener callbacks copy each city, date or swap change from one fragment into the
 * other so both tabs show the same route. onNewIntent writes new extras into the state and opens
 * FlightSearchResultActivity directly.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.CityListData;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.employee.MyRuleAuthorityActivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

public class AirTicketSearchActivity extends BaseActivity implements AirTicketSearchFragment.Listener {

    @Bind(R.id.tablayout)
    XTabLayout indicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.container)
    FrameLayout container;

    @Bind(R.id.actionbar_right)
    Button actionbarRight;

    /**
     * Filled only in tab mode, in page order (one-way first, then round-trip). In single mode it
     * stays empty and oneWayFragment goes straight into the container.
     */
    private List<Fragment> fragments;
    private AirTicketSearchFragment oneWayFragment;
    /**
     * Stays null unless airConfig is 1, which is why every Listener method checks airConfig before
     * touching it.
     */
    private AirTicketSearchFragment roundTripFragment;

    /**
     * 1 (also the default) adds the "我的权限" button and uses the company notice and cache keys. Any
     * other value uses the personal notice and the "_private" trip-type key.
     */
    private int orderType;
    /**
     * 1 gives the two-tab layout. Any other value, including the 0 used when extras are missing,
     * gives the single one-way fragment.
     */
    private int airConfig;

    /**
     * Set lazily in several places, because the restore path, loadIntentData, the vendor callback
     * and onSaveInstanceState may each be the first to need it.
     */
    private BookingState searchState;


    @Bind(R.id.img_top_notice)
    ImageView imgTopNotice;
    @Bind(R.id.linear_top_notice)
    LinearLayout linearTopNotice;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.text_top_notice)
    TextView text_top_notice;

    /**
     * Builds the launch intent for re-selecting a flight from the approval flow, so
     * is_from_approval is always true. The intent carries no order_type or airConfig extras, so
     * loadIntentData falls back to orderType 1 and airConfig 0 and shows the single one-way
     * screen. loadIntentData reads the cities, the depart date and the companions. Only
     * onNewIntent reads the return date and booking mode.
     */
    public static Intent createIntent(Context context,
                                      AirTicketSearchFragment.BookingMode bookingMode,
                                      AirlineCityModel departCity,
                                      AirlineCityModel arrivalCity,
                                      Calendar departDate,
                                      Calendar returnDate,
                                      ArrayList<PassengerResponse> companions) {
        Intent intent = new Intent(context, AirTicketSearchActivity.class);
        intent.putExtra("extra_key_airline_reselection_booking_mode", bookingMode);
        intent.putExtra("extra_key_airline_reselection_depart_city", departCity);
        intent.putExtra("extra_key_airline_reselection_arrival_city", arrivalCity);
        intent.putExtra("extra_key_airline_reselection_depart_date", departDate);
        intent.putExtra("extra_key_airline_reselection_return_date", returnDate);
        intent.putExtra("extra_key_airline_companion", companions);
        intent.putExtra("extra_key_airline_is_from_approval", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airline_search);
        ButterKnife.bind(this);
        // Restoring before loadIntentData makes its searchState == null check fail, so the
        // restored search type is not overwritten by setSearchType.
        if (savedInstanceState != null) {
            searchState = BookingState.getInstance();
            searchState.restoreFromBundle(savedInstanceState);
        }

        // The request is asynchronous; its result reaches the state whenever it arrives, and the
        // view setup below does not wait for it.
        loadVendorIds();
        // Must run before the orderType check and initViews, which both read the fields it sets.
        loadIntentData();
        if (orderType == 1) {
            initActionBar("国内机票", "我的权限");
            actionbarRight.setTextColor(getResources().getColor(R.color.c002));
            setRightClickHander(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(AirTicketSearchActivity.this, MyRuleAuthorityActivity.class)
                            .putExtra("REQUEST_KEY_SERVICE_TYPE", Constants.ProductType.PLANE);
                    startActivity(intent);
                }
            });//我的权限
        } else {
            initActionBar("国内机票", "");
        }
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BookingState state = BookingState.getInstance();
        if (state.getArrivalCode() == null){
            return;
        }

        AirlineCityModel departCity = (AirlineCityModel) intent.getSerializableExtra("extra_key_airline_reselection_depart_city");
        AirlineCityModel arrivalCity = (AirlineCityModel) intent.getSerializableExtra("extra_key_airline_reselection_arrival_city");
        Calendar departDate = (Calendar) intent.getSerializableExtra("extra_key_airline_reselection_depart_date");
        Calendar returnDate = (Calendar) intent.getSerializableExtra("extra_key_airline_reselection_return_date");
        AirTicketSearchFragment.BookingMode bookingMode = (AirTicketSearchFragment.BookingMode) intent.getSerializableExtra("extra_key_airline_reselection_booking_mode");
        state.setDepartCity(departCity);
        state.setArrivalCity(arrivalCity);
        state.setDepartDate(departDate);
        state.setReturnDate(returnDate);
        state.setBookingMode(bookingMode);
        // Resets the search to the outbound leg with no seat chosen, so seats picked in an earlier
        // search do not carry into the new one.
        state.setBookingForReturn(false);
        state.setOutboundSeatInfo(null);
        state.setReturnSeatInfo(null);

        Intent searchIntent = new Intent(this, FlightSearchResultActivity.class);
        startActivity(searchIntent);
    }

    /**
     * Failures and completion are ignored, so on error the state keeps whatever vendor ids it
     * already held.
     */
    private void loadVendorIds() {
        ApiRequestFactory.getAirTicketVendorIds(this, new ApiRequestListener<List<KeyValueResponse>>() {
            @Override
            public void onSuccess(List<KeyValueResponse> response) {
                handleVendorIds(response);
            }

            void handleVendorIds(List<KeyValueResponse> response) {
                // The callback can arrive at any point after onCreate, so it fetches the state
                // itself if no instance has been set yet.
                if (searchState == null) searchState = BookingState.getInstance();
                searchState.setVendorIds((ArrayList<KeyValueResponse>) response);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String errorUserTip) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private OperationInfo operationInfo;

    /**
     * Reads the cached operation info used for the top notice, the order type and tab config from
     * the extras, and the approval prefill.
     */
    private void loadIntentData() {

        operationInfo = (OperationInfo) ACache.get(DeviceInfo.getContext()).getAsObject("operation_info");

        Intent intent = getIntent();
        try {
            // getExtras() returns null for an intent with no extras; the resulting exception lands
            // in the catch. Example: a plain launch intent gives orderType 1 and airConfig 0.
            orderType = intent.getExtras().getInt("order_type", 1);
            airConfig = intent.getExtras().getInt("airConfig");
        } catch (Exception e) {
            //参数缺失时使用默认值
            orderType = 1;
            airConfig = 0;
        }

        // Sets the search type only on a fresh start; after a restore the saved state is kept.
        if (searchState == null) {
            searchState = BookingState.getInstance();
            searchState.setSearchType(orderType);
        }
        Serializable isFromApproval = intent.getSerializableExtra("extra_key_airline_is_from_approval");
        // Approval prefill: both cities go to ACache, and the depart date does too when present,
        // so a null date leaves any previously cached date in place. Companions and the approval
        // flag go into the state, and onDestroy clears them again.
        if (isFromApproval != null && (Boolean) isFromApproval) {
            AirlineCityModel departCity = (AirlineCityModel) intent.getSerializableExtra("extra_key_airline_reselection_depart_city");
            AirlineCityModel arrivalCity = (AirlineCityModel) intent.getSerializableExtra("extra_key_airline_reselection_arrival_city");
            Calendar departDate = (Calendar) intent.getSerializableExtra("extra_key_airline_reselection_depart_date");
            ArrayList<PassengerResponse> companions = intent.getParcelableArrayListExtra("extra_key_airline_companion");
            ACache mAcache = ACache.get(DeviceInfo.getContext());
            mAcache.put("acache_key_airticket_departure_city", departCity);
            mAcache.put("acache_key_airticket_arrival_city", arrivalCity);
            if (departDate != null) {
                mAcache.put("acache_key_airticket_departure_date", departDate);
            }
            searchState.setPassengers(companions);
            searchState.setFromApproval(true);
        }
    }

    /**
     * Builds the fragments first, then the tabs in tab mode, then the top notice. The notice is
     * shown only when the cached operation info has an airline notice; orderType 1 picks the
     * company text and link, and other values pick the personal ones.
     */
    private void initViews() {
        initFragments();

        if (airConfig == 1) {
            initViewPager();

        }
        if (operationInfo != null && operationInfo.getAirline_notice() != null) {
            if (orderType == 1) {
                NoticeHelper.showTopNotice(this, frameTopNotice, operationInfo.getAirline_notice().getAir_ticket_index_top(),
                        operationInfo.getAirline_notice().getAir_ticket_index_top_url());
            } else {
                NoticeHelper.showTopNotice(this, frameTopNotice, operationInfo.getAirline_notice().getAir_ticket_personal_index_top(),
                        operationInfo.getAirline_notice().getAir_ticket_personal_index_top_url());
            }
        }
    }

    /**
     * The one-way fragment always gets is_home true and is always created; the round-trip one does
     * not get that flag. Both receive this activity as listener so their edits can be mirrored.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        //单程
        oneWayFragment = new AirTicketSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_key_booking_mode", AirTicketSearchFragment.BookingMode.ONEWAY);
        bundle.putBoolean("bundle_key_is_home", true);
        bundle.putInt("bundle_key_order_type", orderType);
        oneWayFragment.setArguments(bundle);
        oneWayFragment.setListener(this);

        if (airConfig == 1) {
            fragments.add(oneWayFragment);

            //往返
            roundTripFragment = new AirTicketSearchFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("bundle_key_booking_mode", AirTicketSearchFragment.BookingMode.ROUNDTRIP);
            bundle2.putInt("bundle_key_order_type", orderType);
            roundTripFragment.setArguments(bundle2);
            roundTripFragment.setListener(this);
            fragments.add(roundTripFragment);
        } else {
            indicator.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
            // In single mode the tabs and pager are hidden and the one-way fragment is placed into
            // the container instead.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, oneWayFragment).commit();
        }
    }

    /**
     * Tab titles index 0 and 1 must match the order of fragments. With two pages, an offscreen
     * limit of 1 keeps the hidden tab's fragment attached while the other is shown.
     */
    private void initViewPager() {
        viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, new String[]{"单程", "往返"}));
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(1);
        indicator.setupWithViewPager(viewpager);
        CityListData.updateAirlineCityList();

        // Restores the last trip type from cache, using a different key per orderType. The value
        // "acahe_trip_type_oneway" selects tab 0, any other non-empty value selects tab 1, and an
        // empty or missing value leaves tab 0.
        String triptype = "";
        if (orderType == 1) {
            triptype = ACache.get(DeviceInfo.getContext()).getAsString("acache_key_airflight_type");
        } else {
            triptype = ACache.get(DeviceInfo.getContext()).getAsString("acache_key_airflight_type_private");
        }

        if (!StringUtil.isEmpty(triptype)) {
            if (triptype.equals("acahe_trip_type_oneway")) {
                viewpager.setCurrentItem(0);
            } else {
                viewpager.setCurrentItem(1);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The state is written into the bundle that onCreate later restores from after recreation.
        if (searchState == null) searchState = BookingState.getInstance();
        searchState.saveToBundle(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the approval companions and flag so later searches on a new instance do not
        // inherit them.
        if (searchState != null) {
            searchState.setPassengers((ArrayList<PassengerResponse>) null);
            searchState.setFromApproval(false);
        }
    }

    @Override
    public void onDepartureCityChanged(AirTicketSearchFragment fragment, AirlineCityModel departureCity) {
        if (airConfig == 1) {
            if (fragment == oneWayFragment) {
                roundTripFragment.setDepartureCity(departureCity);
            } else {
                oneWayFragment.setDepartureCity(departureCity);
            }
        }
    }

    @Override
    public void onArrivalCityChanged(AirTicketSearchFragment fragment, AirlineCityModel arrivalCity) {
        if (airConfig == 1) {
            if (fragment == oneWayFragment) {
                roundTripFragment.setArrivalCity(arrivalCity);
            } else {
                oneWayFragment.setArrivalCity(arrivalCity);
            }
        }
    }

    @Override
    public void onCitiesSwapped(AirTicketSearchFragment fragment) {
        if (airConfig == 1) {
            if (fragment == oneWayFragment) {
                roundTripFragment.swapCities();
            } else {
                oneWayFragment.swapCities();
            }
        }
    }

    @Override
    public void onDepartureDateChanged(AirTicketSearchFragment fragment, Calendar departureDate) {
        if (airConfig == 1) {
            if (fragment == oneWayFragment) {
                roundTripFragment.setDepartureDate(departureDate);
            } else {
                oneWayFragment.setDepartureDate(departureDate);
            }
        }
    }
}
