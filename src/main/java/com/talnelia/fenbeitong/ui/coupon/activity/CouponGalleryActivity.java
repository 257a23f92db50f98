/*
 * Builds a company coupon screen with a ViewPager of six coupon list fragments under a tab
 * indicator, plus an action-bar button that opens an instruction web page. onCreate sets the
 * layout, binds the views, sets up the action bar and only then fills the pager, so the bound
 * fields exist before setupViewPager uses them. Tab titles and fragments are paired purely by list
 * position.
 */
package com.talnelia.fenbeitong.ui.coupon.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.coupon.fragment.CouponListFragment;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.NewTabIndicator;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司优惠券页面
 */
public class CouponGalleryActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.indicator)
    NewTabIndicator mIndicator;
    /**
     * Filled by initFragments; its order must match the title array passed to the adapter.
     */
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_gallery);
        // Binding must happen before setupViewPager, which dereferences mViewPager and mIndicator.
        ButterKnife.bind(this);
        initActionBar("公司优惠券","说明");

        setupViewPager();
    }

    private void setupViewPager() {
        initFragments();
        mViewPager.setAdapter(new TabFragmentAdapter(CouponGalleryActivity.this,
                this.getSupportFragmentManager(), fragments,
                new String[]{"全部","飞机","酒店","用车","火车","采购"}));
        mIndicator.setViewPager(mViewPager);
        // Starts at 1, so tabs 1 to 5 get color c006 while tab 0, the page shown first, keeps the
        // indicator's own color.
        for(int i=1;i<fragments.size();i++) {
            ((TextView) mIndicator.getTitleTextViews().get(i)).setTextColor(getResources().getColor(R.color.c006));
        }
        /**设置页面滑动监听*/
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                /**设置选中时的文字颜色*/
                ((TextView) mIndicator.getTitleTextViews().get(position)).setTextColor(getResources().getColor(R.color.c004));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Index 0 lists all categories with the MULTIPLE adapter type, and indexes 1 to 5 each show
     * one category with SINGLE, in the same order as the tab title array.
     */
    private void initFragments() {
        fragments = new ArrayList<>();

        CouponListFragment couponListFragment0 = new CouponListFragment();
        couponListFragment0.setTypes(CouponListFragment.AdapterType.MULTIPLE, CouponListFragment.CategoryType.ALL);
        fragments.add(couponListFragment0);

        CouponListFragment couponListFragment1 = new CouponListFragment();
        couponListFragment1.setTypes(CouponListFragment.AdapterType.SINGLE, CouponListFragment.CategoryType.PLANE);
        fragments.add(couponListFragment1);

        CouponListFragment couponListFragment2 = new CouponListFragment();
        couponListFragment2.setTypes(CouponListFragment.AdapterType.SINGLE, CouponListFragment.CategoryType.HOTEL);
        fragments.add(couponListFragment2);

        CouponListFragment couponListFragment3 = new CouponListFragment();
        couponListFragment3.setTypes(CouponListFragment.AdapterType.SINGLE, CouponListFragment.CategoryType.CAR);
        fragments.add(couponListFragment3);

        CouponListFragment couponListFragment4 = new CouponListFragment();
        couponListFragment4.setTypes(CouponListFragment.AdapterType.SINGLE, CouponListFragment.CategoryType.TRAIN);
        fragments.add(couponListFragment4);

        CouponListFragment couponListFragment5 = new CouponListFragment();
        couponListFragment5.setTypes(CouponListFragment.AdapterType.SINGLE, CouponListFragment.CategoryType.PURCHASE);
        fragments.add(couponListFragment5);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The generated binder wires this through a debouncing listener, so rapid repeat taps on the
     * action-bar view are dropped.
     */
    @OnClick(R.id.actionbar_right)
    @Override
    public void onClick(View v) {
        // Base-class handling runs first; the switch then acts only on the right action-bar view.
        super.onClick(v);
        switch(v.getId()){
            case R.id.actionbar_right:
                // Opens the web page with an empty title, and the URL gets whatever
                // StringUtil.cacheTag() returns appended on each click.
                startActivity(WebAtivity.newIntent(getBaseContext(),
                        "",
                        "https://static.coupon-service.example/coupon-instruction.html"+ StringUtil.cacheTag()));
                break;
            default:
                break;
        }
    }
}
