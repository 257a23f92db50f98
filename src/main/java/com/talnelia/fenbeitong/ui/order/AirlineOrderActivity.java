/*
 * Shows the flight order list as tabs. setupTabs copies the category and order type from the
 * intent into the inherited fields, sets the title, and places one AirlineOrderListFragment per
 * order state in a ViewPager that is tied to the tab layout. When the activity is started with an
 * order id, it also opens FlightOrderDetailActivity for that order on top. The search icon passes
 * the same category and type on to OrderSearchActivity.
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
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.order.fragment.AirlineOrderListFragment;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AirlineOrderActivity extends BaseOrderActivity {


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
    List<Fragment> fragments;

    /**
     * onCreate reads the "order_id" extra back and uses it to jump straight to the detail screen.
     */
    public static Intent newOrderIdIntent(Context context, String orderId) {
        Intent intent = new Intent(context, AirlineOrderActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    /**
     * Only the category extra is set, so setupTabs falls back to order type 1.
     */
    public static Intent newCategoryIntent(Context context, int searchCategory) {
        Intent intent = new Intent(context, AirlineOrderActivity.class);
        intent.putExtra("order_search_category", searchCategory);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airline_order);
        // Binding must come before setupTabs, which uses tablayout and viewpager. setOrderTitle,
        // called inside setupTabs, also needs the layout set above.
        ButterKnife.bind(this);
        setupTabs();
        /* 判断是否有order id
        有：直接跳转arline 对应的detail
         */
        String orderId = getIntent().getStringExtra("order_id");
        // The savedInstanceState check keeps a recreated activity, such as after rotation, from
        // opening the detail screen a second time.
        if (savedInstanceState == null && !StringUtil.isEmpty(orderId)) {
            Intent intent = FlightOrderDetailActivity.newOrderIntent(this, orderId);
            startActivity(intent);
        }
    }

    private void setupTabs() {
        // The defaults are category 2 and type 1. Both fields are assigned before setOrderTitle,
        // which reads them to build the title.
        orderCategory = getIntent().getIntExtra("order_search_category", 2);
        orderType = getIntent().getIntExtra("order_search_order_type", 1);
        setOrderTitle(Constants.ProductType.PLANE.getLabel());
        setOrderCategory(orderCategory);
        setOrderType(orderType);
        String[] titles = getStatusTitles(Constants.ProductType.PLANE.getCode());
        tablayout.setxTabDisplayNum(titles.length);

        fragments = new ArrayList<Fragment>();
        AirlineOrderListFragment airlineOrderListFragment = new AirlineOrderListFragment();
        airlineOrderListFragment.setOrderState(0);

        AirlineOrderListFragment airlineOrderListFragment5 = new AirlineOrderListFragment();
        airlineOrderListFragment5.setOrderState(5);

        AirlineOrderListFragment airlineOrderListFragment3 = new AirlineOrderListFragment();
        airlineOrderListFragment3.setOrderState(3);

        AirlineOrderListFragment airlineOrderListFragment4 = new AirlineOrderListFragment();
        airlineOrderListFragment4.setOrderState(4);

        AirlineOrderListFragment airlineOrderListFragment2 = new AirlineOrderListFragment();
        airlineOrderListFragment2.setOrderState(2);


        // The state-5 fragment is added only when orderType is 1, which gives five pages in the
        // order 0, 5, 3, 4, 2. Any other type gives four pages: 0, 3, 4, 2.
        fragments.add(airlineOrderListFragment);
        if (orderType == 1) {
            fragments.add(airlineOrderListFragment5);
        }
        fragments.add(airlineOrderListFragment3);
        fragments.add(airlineOrderListFragment4);
        fragments.add(airlineOrderListFragment2);


        TabFragmentAdapter adapter = new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // One page on each side of the current page is kept alive, and the list opens on the
        // state-0 page.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(0);
        // This runs after the adapter is set, so the tabs are built from that adapter.
        tablayout.setupWithViewPager(viewpager);
    }

    /**
     * This overrides BaseOrderActivity.onClick without calling it, so the ClickUtil check is not
     * applied to these two views.
     */
    @OnClick({R.id.search_actionbar_back, R.id.iv_search_order})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_actionbar_back:
                finish();
                break;
            case R.id.iv_search_order:
                Intent intent = new Intent(this, OrderSearchActivity.class);
                intent.putExtra("order_search_category", orderCategory);
                intent.putExtra("order_search_order_type", orderType);
                // The search screen receives the category and type that setupTabs read, plus a
                // fixed "flight" value as the order_type extra.
                intent.putExtra("order_type", "flight");
                startActivity(intent);
                break;
        }
    }
}
