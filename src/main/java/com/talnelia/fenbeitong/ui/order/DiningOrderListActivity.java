/*
 * Dining order list screen. It reads an order category and order type from the launching intent
 * and passes them, with the dinner title, to the BaseOrderActivity setters. It then builds a pager
 * of DiningOrderListFrament pages, one per order state, linked to a custom tab strip. The search
 * icon opens OrderSearchActivity with the same category and type plus the tag "dinner", and is
 * hidden for category 2.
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
import com.talnelia.fenbeitong.ui.order.fragment.DiningOrderListFrament;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用餐订单列表
 */
public class DiningOrderListActivity extends BaseOrderActivity {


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
     * Pages in display order, built by setupTabs and handed to the pager adapter along with the
     * status titles.
     */
    List<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dining_order);
        ButterKnife.bind(this);

        setupTabs();
    }

    /**
     * Only the category is set and no order type extra is added. Screens started through this
     * intent therefore read the default type 1 and get all five pages.
     */
    public static Intent createIntent(Context context, int orderCategory) {
        Intent intent = new Intent(context, DiningOrderListActivity.class);
        intent.putExtra("order_search_category", orderCategory);
        return intent;
    }

    /**
     * 设置tabs选项
     */
    private void setupTabs() {
        // Missing extras fall back to category 2, which hides the search icon below, and to type
        // 1.
        orderCategory = getIntent().getIntExtra("order_search_category", 2);
        orderType = getIntent().getIntExtra("order_search_order_type", 1);
        setOrderTitle(Constants.ProductType.DINNER.getLabel());
        setOrderCategory(orderCategory);
        setOrderType(orderType);
        if (orderCategory == 2) {
            ivSearchOrder.setVisibility(View.GONE);
        }
        // Titles come from the base class by the dinner product code. Their count sets how many
        // tabs the strip displays, and they go to the adapter together with the pages.
        String[] status = getStatusTitles( Constants.ProductType.DINNER.getCode());


        tablayout.setxTabDisplayNum(status.length);

        fragments = new ArrayList<>();
        // Each page is told which order state it lists: 0, 5, 3, 4 and 2, in tab order.
        DiningOrderListFrament firstTab = new DiningOrderListFrament();
        firstTab.setState(0);
        DiningOrderListFrament secondTab = new DiningOrderListFrament();
        secondTab.setState(5);
        DiningOrderListFrament thirdTab = new DiningOrderListFrament();
        thirdTab.setState(3);
        DiningOrderListFrament fourthTab = new DiningOrderListFrament();
        fourthTab.setState(4);
        DiningOrderListFrament fifthTab = new DiningOrderListFrament();
        fifthTab.setState(2);
        fragments.add(firstTab);
        // 第二个标签只在 orderType 为 1 时显示
        if (orderType == 1) {
            // With type 2, for example, the pages are states 0, 3, 4 and 2, four in all.
            fragments.add(secondTab);
        }
        fragments.add(thirdTab);
        fragments.add(fourthTab);
        fragments.add(fifthTab);
        viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, status));
        // Keeps one page on each side of the current one alive, so switching to a neighbouring tab
        // does not rebuild it.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(0);
        tablayout.setupWithViewPager(viewpager);
    }

    @OnClick({R.id.search_actionbar_back, R.id.iv_search_order})
    @Override
    public void onClick(View v) {
        // The base class sees every click first. Only the search icon has a case here; the back
        // button has none.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_search_order:
                Intent intent = new Intent(this, OrderSearchActivity.class);
                // The search screen receives the same category and type this list was opened with.
                intent.putExtra("order_search_category", orderCategory);
                intent.putExtra("order_type","dinner");
                intent.putExtra("order_search_order_type",orderType);
                startActivity(intent);
                break;
        }
    }
}
