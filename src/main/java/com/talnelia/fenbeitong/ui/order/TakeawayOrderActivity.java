/*
 * Takeaway order list screen that splits orders into status tabs. setupTabs reads the order
 * category and order type from the Intent into fields inherited from BaseOrderActivity and passes
 * them to its setters. It then builds five TakeawayOrderFragment pages, indexed 0 to 4, behind a
 * ViewPager whose tab titles come from getStatusTitles for the takeaway product code. onClick
 * forwards every click to the base class and handles only the search icon itself, opening
 * OrderSearchActivity with the current category and type.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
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
import com.talnelia.fenbeitong.ui.order.fragment.TakeawayOrderFragment;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TakeawayOrderActivity extends BaseOrderActivity {


    @Bind(R.id.search_actionbar_back)
    ImageButton searchActionbarBack;
    @Bind(R.id.iv_search_order)
    ImageView ivSearchOrder;
    @Bind(R.id.tv_order_list_title)
    TextView tvOrderListTitle;
    @Bind(R.id.order_top_search)
    LinearLayout orderTopSearch;
    @Bind(R.id.tablayout)
    XTabLayout tablayout;
    @Bind(R.id.fl_line)
    FrameLayout flLine;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Page fragments in tab order. The position in this list is the tab index each fragment was
     * given.
     */
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeaway_order);
        ButterKnife.bind(this);
        setupTabs();
    }


    private void setupTabs() {
        // Hides any open soft keyboard as the list screen is set up.
        KeyboardUtil.hideInput(this);
        // Defaults are category 2 and type 1. newIntent only writes the category, so an activity
        // started through it always gets order type 1.
        orderCategory = getIntent().getIntExtra("order_search_category", 2);
        orderType = getIntent().getIntExtra("order_search_order_type", 1);
        setOrderTitle("外卖");
        setOrderCategory(orderCategory);
        setOrderType(orderType);
        // The search icon is hidden here, so the search case in onClick is reached only if
        // something shows the icon again.
        ivSearchOrder.setVisibility(View.GONE);
        String[] statusTitles = getStatusTitles(Constants.ProductType.TAKEAWAY.getCode());
        // The tab strip is sized from the number of status titles, while the page count comes from
        // the fragments added below.
        tablayout.setxTabDisplayNum(statusTitles.length);
        fragments = new ArrayList<>();

        // Each fragment is told its tab index so it can select which orders to show. Index n is
        // added at list position n, so a page and its index match.
        TakeawayOrderFragment takeawayOrderFragment0 = new TakeawayOrderFragment();
        takeawayOrderFragment0.setTabIndex(0);
        TakeawayOrderFragment takeawayOrderFragment1 = new TakeawayOrderFragment();
        takeawayOrderFragment1.setTabIndex(1);
        TakeawayOrderFragment takeawayOrderFragment2 = new TakeawayOrderFragment();
        takeawayOrderFragment2.setTabIndex(2);
        TakeawayOrderFragment takeawayOrderFragment3 = new TakeawayOrderFragment();
        takeawayOrderFragment3.setTabIndex(3);
        TakeawayOrderFragment takeawayOrderFragment4 = new TakeawayOrderFragment();
        takeawayOrderFragment4.setTabIndex(4);
        fragments.add(takeawayOrderFragment0);
        fragments.add(takeawayOrderFragment1);
        fragments.add(takeawayOrderFragment2);
        fragments.add(takeawayOrderFragment3);
        fragments.add(takeawayOrderFragment4);
        // The adapter pairs fragments and titles by position: fragments.get(i) is shown under
        // statusTitles[i].
        TabFragmentAdapter mTabFragmentAdapter = new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, statusTitles);
        viewpager.setAdapter(mTabFragmentAdapter);
        // Keeps one page on each side of the current one alive, so swiping to a neighbour tab does
        // not recreate its fragment.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(0);
        // Linked after the adapter is set, so the tab strip is built from the adapter's pages and
        // titles.
        tablayout.setupWithViewPager(viewpager);
    }

    public static Intent newIntent(Context context, int orderCategory) {
        Intent intent = new Intent(context, TakeawayOrderActivity.class);
        intent.putExtra("order_search_category", orderCategory);
        return intent;
    }

    @OnClick({R.id.iv_search_order, R.id.search_actionbar_back})
    @Override
    public void onClick(View view) {
        // The base class sees every click first. The back button has no case here, so whatever
        // handles it is left to BaseOrderActivity.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_search_order:
                Intent intent = new Intent(this, OrderSearchActivity.class);
                intent.putExtra("order_search_category", orderCategory);
                // The search screen gets the current category and type, and the string "takeaway"
                // under "order_type" to mark it as a takeaway search.
                intent.putExtra("order_type", "takeaway");
                intent.putExtra("order_search_order_type", orderType);
                startActivity(intent);
                break;

        }
    }
}
