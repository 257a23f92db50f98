/*
 * Tabbed manager for rules, with one ViewPager page per RuleCategory, each a rule-list fragment in
 * MANAGE mode, and a right-hand action that opens CreateRuleBottomDialog. When a launched screen
 * returns RESULT_OK, onActivityResult maps its request code to a category, switches to that tab if
 * needed and makes its fragment reload the first page. Tab titles from RuleCategory.values() and
 * the fragment list share one order, so a category's ordinal is both its tab index and its index
 * in fragments. On creation it also fetches the hotel price limit type and stores it in ACache.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.rule.adapter.BaseRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.dialog.CreateRuleBottomDialog;
import com.talnelia.fenbeitong.ui.rule.fragment.CarRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.FlightRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.HotelRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.InternationalFlightRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.MealRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.PurchaseRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.TakeawayRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.TrainRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.model.PriceLimitType;
import com.talnelia.fenbeitong.view.NewTabIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class RuleManageActivity extends RuleBaseActivity {

    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Bind(R.id.indicator)
    NewTabIndicator mIndicator;


    /**
     * Filled by createFragments in RuleCategory order. onActivityResult indexes this list by
     * ordinal and casts the result, so the two orders must stay in step.
     */
    List<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before ButterKnife.bind, or the required viewpager and
        // indicator lookups fail.
        setContentView(R.layout.activity_coupon_gallery);
        ButterKnife.bind(this);
        initActionBar("规则管理", "新增");
        setRightClickHander(this);

        setupViewPager();

        loadPriceLimitType();

    }

    private void setupViewPager() {
        // Titles and fragments must come out in the same order, because the adapter pairs them by
        // position.
        String[] titles = getTabTitles();
        createFragments();
        mViewPager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, titles));
        // ViewPager keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mIndicator.setViewPager(mViewPager);
        // Starts at 1, so the first tab's title keeps its layout color while every other title is
        // set to c006.
        for (int i = 1; i < fragments.size(); i++) {
            ((TextView) mIndicator.getTitleTextViews().get(i)).setTextColor(
                    getResources().getColor(R.color.c006));
        }
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Recolors the newly selected tab's title to c004.
            @Override
            public void onPageSelected(int position) {
                ((TextView) mIndicator.getTitleTextViews().get(position)).setTextColor(
                        getResources().getColor(R.color.c004));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the tab labels in RuleCategory declaration order; e.g. index 1 holds
     * INTERNATIONALFLIGHT's title 国际机票.
     */
    private String[] getTabTitles() {
        RuleCategory[] types = RuleCategory.values();
        String[] titles = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            titles[i] = types[i].getTitle();
        }
        return titles;
    }

    /**
     * All eight fragments get the same Bundle instance, which carries only the MANAGE adapter
     * mode. The add order FLIGHT, INTERNATIONALFLIGHT, HOTEL, TRAIN, CAR, TAKEAWAY, MEAL, PURCHASE
     * matches RuleCategory.
     */
    private void createFragments() {
        fragments = new ArrayList<>();
        Bundle bundle;

        bundle = new Bundle();
        bundle.putSerializable("argument_key_adapter_mode", BaseRuleAdapter.Mode.MANAGE);
        FlightRuleListFragment flightRuleListFragment = new FlightRuleListFragment();
        flightRuleListFragment.setArguments(bundle);
        fragments.add(flightRuleListFragment);

        InternationalFlightRuleListFragment internationalFlightRuleListFragment = new InternationalFlightRuleListFragment();
        internationalFlightRuleListFragment.setArguments(bundle);
        fragments.add(internationalFlightRuleListFragment);

        HotelRuleListFragment hotelRuleListFragment = new HotelRuleListFragment();
        hotelRuleListFragment.setArguments(bundle);
        fragments.add(hotelRuleListFragment);

        TrainRuleListFragment trainRuleListFragment = new TrainRuleListFragment();
        trainRuleListFragment.setArguments(bundle);
        fragments.add(trainRuleListFragment);

        CarRuleListFragment carRuleListFragment = new CarRuleListFragment();
        carRuleListFragment.setArguments(bundle);
        fragments.add(carRuleListFragment);

        TakeawayRuleListFragment takeawayRuleListFragment = new TakeawayRuleListFragment();
        takeawayRuleListFragment.setArguments(bundle);
        fragments.add(takeawayRuleListFragment);

        MealRuleListFragment mealRuleListFragment = new MealRuleListFragment();
        mealRuleListFragment.setArguments(bundle);
        fragments.add(mealRuleListFragment);

        PurchaseRuleListFragment purchaseRuleListFragment = new PurchaseRuleListFragment();
        purchaseRuleListFragment.setArguments(bundle);
        fragments.add(purchaseRuleListFragment);
    }

    /**
     * Every case selects the page at the category's own ordinal, so for all eight categories this
     * acts as setCurrentItem(category.ordinal()).
     */
    private void switchTab(RuleCategory category) {
        switch (category) {
            case CAR:
                mViewPager.setCurrentItem(RuleCategory.CAR.ordinal());
                break;
            case PURCHASE:
                mViewPager.setCurrentItem(RuleCategory.PURCHASE.ordinal());
                break;
            case MEAL:
                mViewPager.setCurrentItem(RuleCategory.MEAL.ordinal());
                break;
            case FLIGHT:
                mViewPager.setCurrentItem(RuleCategory.FLIGHT.ordinal());
                break;
            case INTERNATIONALFLIGHT:
                mViewPager.setCurrentItem(RuleCategory.INTERNATIONALFLIGHT.ordinal());
                break;
            case HOTEL:
                mViewPager.setCurrentItem(RuleCategory.HOTEL.ordinal());
                break;
            case TRAIN:
                mViewPager.setCurrentItem(RuleCategory.TRAIN.ordinal());
                break;
            case TAKEAWAY:
                mViewPager.setCurrentItem(RuleCategory.TAKEAWAY.ordinal());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Reads isRealClick after the superclass has handled the click; the dialog opens only when
        // it is true.
        super.onClick(v);
        if (!isRealClick) return;
        switch (v.getId()) {
            case R.id.actionbar_right:
                new CreateRuleBottomDialog(this).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, so no tab switches and nothing reloads.
        if (resultCode != RESULT_OK) return;
        // Each group of three request codes belongs to one category. For example, 104 picks HOTEL
        // at index 2, moves to that tab unless it is already shown, and casts fragments.get(2) to
        // HotelRuleListFragment to reload its first page.
        switch (requestCode) {
            case 101:
            case 102:
            case 901:
                // 即时刷新
                if (mViewPager.getCurrentItem() != RuleCategory.FLIGHT.ordinal())
                    switchTab(RuleCategory.FLIGHT);
                ((FlightRuleListFragment) fragments.get(RuleCategory.FLIGHT.ordinal())).loadFirstPageAndScrollToTop();
                break;
            case 104:
            case 105:
            case 905:
                if (mViewPager.getCurrentItem() != RuleCategory.HOTEL.ordinal()) {
                    switchTab(RuleCategory.HOTEL);
                }
                ((HotelRuleListFragment) fragments.get(RuleCategory.HOTEL.ordinal())).loadFirstPageAndScrollToTop();
                break;
            case 107:
            case 108:
            case 906:
                if (mViewPager.getCurrentItem() != RuleCategory.TRAIN.ordinal()) {
                    switchTab(RuleCategory.TRAIN);
                }
                ((TrainRuleListFragment) fragments.get(RuleCategory.TRAIN.ordinal())).loadFirstPageAndScrollToTop();
                break;
            case 109:
            case 110:
            case 907:
                if (mViewPager.getCurrentItem() != RuleCategory.INTERNATIONALFLIGHT.ordinal()) {
                    switchTab(RuleCategory.INTERNATIONALFLIGHT);
                }
                ((InternationalFlightRuleListFragment) fragments.get(RuleCategory.INTERNATIONALFLIGHT.ordinal())).loadFirstPageAndScrollToTop();
                break;
            case 201:
            case 202:
            case 902:
                if (mViewPager.getCurrentItem() != RuleCategory.CAR.ordinal()) {
                    switchTab(RuleCategory.CAR);
                }
                ((CarRuleListFragment) fragments.get(RuleCategory.CAR.ordinal())).loadFirstPageAndScrollToTop();
                break;
            case 301:
            case 302:
            case 903:
                if (mViewPager.getCurrentItem() != RuleCategory.PURCHASE.ordinal()) {
                    switchTab(RuleCategory.PURCHASE);
                }
                ((PurchaseRuleListFragment) fragments.get(RuleCategory.PURCHASE.ordinal())).loadFirstPageAndScrollToTop();
                break;
            case 401:
            case 402:
            case 904:
                if (mViewPager.getCurrentItem() != RuleCategory.MEAL.ordinal()) {
                    switchTab(RuleCategory.MEAL);
                }
                ((MealRuleListFragment) fragments.get(RuleCategory.MEAL.ordinal())).loadFirstPageAndScrollToTop();
                break;
            case 501:
            case 502:
            case 908:
                if (mViewPager.getCurrentItem() != RuleCategory.TAKEAWAY.ordinal()) {
                    switchTab(RuleCategory.TAKEAWAY);
                }
                ((TakeawayRuleListFragment) fragments.get(RuleCategory.TAKEAWAY.ordinal())).loadFirstPageAndScrollToTop();
                break;
            default:
                break;
        }
    }

    /**
     * 预先把服务器的priceLimitType存入缓存，
     * 用到的时候可以直接getAsString读取
     */
    private void loadPriceLimitType() {
        // The request result is handled through callbacks; on success the type is cached, and on
        // failure only the error code is toasted, so the cache keeps its earlier value.
        ApiRequestFactory.getHotelPriceType(this, new ApiRequestListener<PriceLimitType>() {
            @Override
            public void onSuccess(PriceLimitType response) {
                applyPriceLimit(response);
            }

            @Override
            public void onFailure(long errorType, String errorCode, @Nullable String errorMessage) {
                ToastUtil.show(getBaseContext(), errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Stores the limit type in string form under the key priceLimitType, e.g. a type of 2 becomes
     * "2".
     */
    private void applyPriceLimit(PriceLimitType priceLimitType) {
        ACache.get(this).put("priceLimitType", "" + priceLimitType.getPriceLimitType());
        ACache.get(this).getAsString("priceLimitType");
    }

    /**
     * Declaration order is both the tab order and the index into fragments. Each constant carries
     * the title shown on its tab and in RuleSelectActivity's action bar.
     */
    public enum RuleCategory {

        FLIGHT("国内机票"),
        INTERNATIONALFLIGHT("国际机票"),
        HOTEL("酒店"),
        TRAIN("火车"),
        CAR("用车"),
        TAKEAWAY("外卖"),
        MEAL("用餐"),
        PURCHASE("采购");

        RuleCategory(String title) {
            this.title = title;

        }

        String title;

        public String getTitle() {
            return title;
        }
    }
}
