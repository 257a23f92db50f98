/*
 * Shows hotel orders in tabs backed by a ViewPager, with one HotelOrderListFragment per order
 * state. initTabs reads the category and order type from the Intent and hands them, along with the
 * hotel label, to setters inherited from BaseOrderActivity. It then builds the fragment list and
 * the adapter with status titles from the base class and links the tabs to the pager. The search
 * icon opens OrderSearchActivity and passes the same category and order type with the type
 * "hotel".
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.order.fragment.HotelOrderListFragment;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店订单列表界面 <br/>
 */
public class HotelOrderActivity extends BaseOrderActivity {

    @Bind(R.id.search_actionbar_back)
    ImageButton searchActionbarBack;
    @Bind(R.id.tv_order_list_title)
    TextView tvOrderListTitle;
    @Bind(R.id.iv_search_order)
    ImageView ivSearchOrder;
    @Bind(R.id.order_top_search)
    LinearLayout orderTopSearch;
    @Bind(R.id.tablayout)
    XTabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Holds the pages in tab order; it is filled in initTabs and its length depends on orderType.
     */
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_order);
        ButterKnife.bind(this);
        initTabs();
    }

    /**
     * Only the category is put into the Intent, so when this builder is used, orderType falls back
     * to its default of 1 in initTabs.
     */
    public static Intent newIntent(Context context, int orderCategory) {
        Intent intent = new Intent(context, HotelOrderActivity.class);
        intent.putExtra("order_search_category", orderCategory);
        return intent;
    }

    private void initTabs() {
        KeyboardUtil.hideInput(this);
        // Defaults apply when an extra is absent: category 2 and order type 1.
        orderCategory = getIntent().getIntExtra("order_search_category", 2);
        orderType = getIntent().getIntExtra("order_search_order_type", 1);

        String productType = Constants.ProductType.HOTEL.getLabel();
        setOrderTitle(productType);
        setOrderCategory(orderCategory);
        setOrderType(orderType);

        String[] status = getStatusTitles(Constants.ProductType.HOTEL.getCode());
        // The tab layout is told to display as many tabs as there are status titles returned for
        // the hotel product code.
        tablayout.setxTabDisplayNum(status.length);
        fragments = new ArrayList<>();

        // Each fragment is given a state code, in the order 0, 5, 3, 4, 2; the numbers are used as
        // they stand.
        HotelOrderListFragment fragment01 = new HotelOrderListFragment();
        fragment01.setState(0);

        HotelOrderListFragment fragment02 = new HotelOrderListFragment();
        fragment02.setState(5);

        HotelOrderListFragment fragment03 = new HotelOrderListFragment();
        fragment03.setState(3);

        HotelOrderListFragment fragment04 = new HotelOrderListFragment();
        fragment04.setState(4);

        HotelOrderListFragment fragment05 = new HotelOrderListFragment();
        fragment05.setState(2);

        fragments.add(fragment01);
        // The state-5 page is added only when orderType is 1. With the default type the pager has
        // five pages (0, 5, 3, 4, 2); any other type gives four (0, 3, 4, 2).
        if (orderType == 1) {
            fragments.add(fragment02);
        }
        fragments.add(fragment03);
        fragments.add(fragment04);
        fragments.add(fragment05);

        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(this, getSupportFragmentManager(),
                fragments, status);
        viewpager.setAdapter(tabFragmentAdapter);
        // With a limit of 1, one page on each side of the current one stays alive.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(0);
        // This is called after setAdapter so the tabs are built from the adapter's pages and
        // titles.
        tablayout.setupWithViewPager(viewpager);
    }

    @OnClick({R.id.search_actionbar_back, R.id.iv_search_order, R.id.ll_order_filter})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_actionbar_back:
                finish();
                break;
            case R.id.iv_search_order:
                // Passes the current category and order type through to OrderSearchActivity, along
                // with the fixed type "hotel".
                Intent intent = new Intent(HotelOrderActivity.this, OrderSearchActivity.class);
                intent.putExtra("order_search_category", orderCategory);
                intent.putExtra("order_type", "hotel");
                intent.putExtra("order_search_order_type", orderType);
                startActivity(intent);
                break;
        }
    }
}
