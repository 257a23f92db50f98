/*
 * Hosts the international flight search screen as two swipeable tabs, one-way and round-trip, each
 * an InternationalSearchFragment. onCreate binds views, restores the shared booking holder after
 * recreation, reads optional operation info from the intent and sets up the action bar. It then
 * shows the top notice and builds the fragments and the pager. The activity is both fragments'
 * listener and copies each departure city, arrival city, swap and departure date change into the
 * other tab, so the two stay in step. The holder is saved with the instance state, and its
 * passengers and approval flag are cleared on destroy.
 */
package com.talnelia.fenbeitong.ui.internationalairline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.employee.MyRuleAuthorityActivity;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
 * 国际 航空搜索页面
 * */
public class InternationalAirLineActivity extends BaseActivity implements InternationalSearchFragment.SearchListener {

    @Bind(R.id.tablayout)
    XTabLayout indicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.text_top_notice)
    TextView text_top_notice;
    /**
     * Filled from InternationalBookingHolder.getInstance() in onCreate only on recreation;
     * otherwise it is fetched on first use in onSaveInstanceState or onDestroy.
     */
    private InternationalBookingHolder searchStateStore;
    /**
     * The listener callbacks compare against these two references by identity to decide which tab
     * receives the mirrored change.
     */
    private InternationalSearchFragment onewayFragment;
    private InternationalSearchFragment roundtripFragment;

    /**
     * Order matters: index 0 is one-way and index 1 is round-trip, matching the tab titles and the
     * setCurrentItem calls in initViewPager.
     */
    List<Fragment> fragmentList;

    private OperationInfo operationInfo;

    /**
     * Always sets the approval flag, so initViewPager reads fromMode. For example, passing
     * INTER_ROUNDTRIP opens on the round-trip tab, while INTER_ONEWAY stays on tab 0.
     */
    public static Intent createIntent(Context context, InternationalSearchFragment.TripType fromMode) {
        Intent intent = new Intent(context, InternationalAirLineActivity.class);
        intent.putExtra("extra_key_airline_reselection_booking_mode", fromMode);
        intent.putExtra("extra_key_airline_is_from_approval", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_international_airline_search);
       ButterKnife.bind(this);

        // A null bundle means a fresh start, so the holder is left untouched here.
        if (savedInstanceState != null) {
            searchStateStore = InternationalBookingHolder.getInstance();
            searchStateStore.restoreState(savedInstanceState);
        }
        // Must run before setupTopNotice, because both the notice and the fragment arguments read
        // operationInfo.
        readIntentInfo();
        initActionBar("国际/港澳台机票", "我的权限");
        actionbarRight.setTextColor(getResources().getColor(R.color.c002));
        // The right action bar button opens the permission page with the international plane
        // product type as its service type.
        setRightClickHander(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(InternationalAirLineActivity.this, MyRuleAuthorityActivity.class)
                        .putExtra("REQUEST_KEY_SERVICE_TYPE", Constants.ProductType.INTERNATIONAL_PLANE)
                );
            }
        });
        setupTopNotice();

    }

    /**
     * Empty override: nothing runs at this base-class hook for this screen.
     */
    @Override
    public void setStatusColor() {

    }


    /**
     * Empty override, as above.
     */
    @Override
    protected void setSystemInvadeBlack() {
    }

    /**
     * The notice is shown only when operation info was passed, and it needs getAirline_notice() to
     * be non-null then. Fragments and the pager are built in either case.
     */
    private void setupTopNotice() {
        if (operationInfo != null) {
            NoticeHelper.showTopNotice(this, frameTopNotice, operationInfo.getAirline_notice().getIntl_ticket_index_top(),
                    operationInfo.getAirline_notice().getAir_ticket_personal_index_top_url());
        }
        initFragments();
        initViewPager();
    }

    private void readIntentInfo() {
        // Null when the intent carries no "info" extra, which hides the notice and gives the
        // fragments null info.
        operationInfo = (OperationInfo) getIntent().getSerializableExtra("info");
    }

    /**
     * Both fragments receive their trip type and the operation info. Only the one-way bundle also
     * sets bundle_key_is_home to false.
     */
    private void initFragments() {
        fragmentList = new ArrayList<>();
        onewayFragment = new InternationalSearchFragment();
        Bundle bundlesssssss = new Bundle();
        bundlesssssss.putSerializable("boundle_key_international_bookingmodel", InternationalSearchFragment.TripType.INTER_ONEWAY);
        bundlesssssss.putBoolean("bundle_key_is_home",false);
        bundlesssssss.putSerializable("info", operationInfo);
        onewayFragment.setArguments(bundlesssssss);
        onewayFragment.setListener(this);
        fragmentList.add(onewayFragment);
        roundtripFragment = new InternationalSearchFragment();
        Bundle bundlessss = new Bundle();
        bundlessss.putSerializable("boundle_key_international_bookingmodel", InternationalSearchFragment.TripType.INTER_ROUNDTRIP);
        roundtripFragment.setArguments(bundlessss);
        bundlessss.putSerializable("info", operationInfo);
        roundtripFragment.setListener(this);
        fragmentList.add(roundtripFragment);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The holder may still be null here when the activity started fresh.
        if (searchStateStore == null) {
            searchStateStore = InternationalBookingHolder.getInstance();
        }
        // The holder writes its own state into outState, and onCreate reads it back via
        // restoreState.
        searchStateStore.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (searchStateStore == null) {
            searchStateStore = InternationalBookingHolder.getInstance();
        }
        // Clears passengers and the approval flag on the holder when the screen goes away.
        searchStateStore.setPassengers((ArrayList) null);
        searchStateStore.setFromApproval(false);
    }

    private void initViewPager() {
        // Titles line up with fragmentList order: "单程" (one-way) is page 0 and "往返" (round-trip)
        // is page 1.
        viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragmentList, new String[]{"单程", "往返"}));
        viewpager.setCurrentItem(0);
        // With only two pages, a limit of 1 keeps both fragments alive, so mirrored updates reach
        // the tab that is not visible.
        viewpager.setOffscreenPageLimit(1);
        indicator.setupWithViewPager(viewpager);
        // Only approval launches, which are built by createIntent, switch tabs. Any mode other
        // than INTER_ONEWAY selects page 1.
        if (getIntent().getBooleanExtra("extra_key_airline_is_from_approval", false)) {
            if (!(getIntent().getSerializableExtra("extra_key_airline_reselection_booking_mode").equals(InternationalSearchFragment.TripType.INTER_ONEWAY))) {
                viewpager.setCurrentItem(1);
            }
        }
    }

    /**
     * Any fragment other than the one-way instance is treated as the round-trip one. The change is
     * pushed to the opposite tab only, because the sender has already applied it.
     */
    @Override
    public void onDepartureCityChanged(InternationalSearchFragment fragment, InterCityListModel.CityListBean city) {
        if(fragment == onewayFragment) {
            roundtripFragment.onDepartureCityPicked(city);
        } else {
            onewayFragment.onDepartureCityPicked(city);
        }
    }

    /**
     * Mirrors the arrival city into the other tab using the same identity check.
     */
    @Override
    public void onArrivalCityChanged(InternationalSearchFragment fragment, InterCityListModel.CityListBean city) {
        if(fragment == onewayFragment) {
            roundtripFragment.setArrivalCity(city);
        } else {
            onewayFragment.setArrivalCity(city);
        }
    }

    /**
     * Swaps the cities in the other tab so both tabs keep the same direction.
     */
    @Override
    public void onCitiesSwapped(InternationalSearchFragment fragment) {
        if(fragment == onewayFragment) {
            roundtripFragment.swapCities();
        } else {
            onewayFragment.swapCities();
        }
    }

    /**
     * Copies the chosen departure date to the other tab; the return date is not passed through
     * this path.
     */
    @Override
    public void onDepartureDateChanged(InternationalSearchFragment fragment, Calendar date) {
        if(fragment == onewayFragment) {
            roundtripFragment.setDepartureDateFromCalendar(date);
        } else {
            onewayFragment.setDepartureDateFromCalendar(date);
        }
    }
}
