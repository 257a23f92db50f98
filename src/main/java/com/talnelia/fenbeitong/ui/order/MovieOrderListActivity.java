/*
 * Shows movie orders in a three-page pager under a tab strip, one page per order state. onCreate
 * inflates the layout, binds views and calls initViews. initViews reads the order category and
 * type from the intent, passes them to the base activity, builds the pages and links the tabs to
 * the pager. onClick hands every tap to the base class first, then handles the search icon.
 */
package com.talnelia.fenbeitong.ui.order;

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
import com.talnelia.fenbeitong.ui.order.fragment.MovieOrderListFragment;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MovieOrderListActivity extends BaseOrderActivity {
    @Bind(R.id.tablayout)
    XTabLayout tablayout;
    @Bind(R.id.search_actionbar_back)
    ImageButton searchActionbarBack;
    @Bind(R.id.tv_order_list_title)
    TextView tvOrderListTitle;
    @Bind(R.id.iv_search_order)
    ImageView ivSearchOrder;
    @Bind(R.id.order_top_search)
    LinearLayout orderTopSearch;
    @Bind(R.id.fl_line)
    FrameLayout flLine;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    List<Fragment> fragments;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before binding, since bind looks the views up in it.
        setContentView(R.layout.activity_movie_order_list);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews () {
        KeyboardUtil.hideInput(this);
        // Falls back to category 2 and type 1 when the launching intent omits these extras.
        orderCategory = getIntent().getIntExtra("order_search_category", 2);
        orderType = getIntent().getIntExtra("order_search_order_type", 1);
        tvOrderListTitle.setText("订单列表");

        setOrderCategory(orderCategory);
        setOrderType(orderType);

        // While the search icon stays GONE, its branch in onClick cannot be reached by a tap.
        ivSearchOrder.setVisibility(View.GONE);

        // Tab count follows the length of the title array while three pages are added below, so
        // the titles are expected to number three.
        String[] statusTitles = getStatusTitles(Constants.ProductType.MOVIE.getCode());
        tablayout.setxTabDisplayNum(statusTitles.length);
        fragments = new ArrayList<>();

        // Each page lists orders for the state passed to setState: 0, 1 and 80, in tab order.
        MovieOrderListFragment fragment0 = new MovieOrderListFragment();
        fragment0.setState(0);
        MovieOrderListFragment fragment1 = new MovieOrderListFragment();
        fragment1.setState(1);
        MovieOrderListFragment fragment2 = new MovieOrderListFragment();
        fragment2.setState(80);

        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);

        viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, statusTitles));
        // Keeps one page on each side of the current one alive: starting on page 0, pages 0 and 1
        // are created, and page 2 waits until page 1 is shown.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(0);

        // Runs last, once the pager already has its adapter and current item.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    @OnClick({ R.id.search_actionbar_back, R.id.iv_search_order })
    public void onClick (View v) {
        // The base class handles the click first; only the search icon gets extra handling here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_search_order:
                Intent orderSearch = new Intent(this, OrderSearchActivity.class);
                orderSearch.putExtra("order_search_category", orderCategory);
                orderSearch.putExtra("order_type", "movie");
                // Trip purpose is always sent as the personal code, not as the orderType read from
                // the intent.
                orderSearch.putExtra("order_search_order_type", Constants.TripPurpose.PERSONAL.getCode());
                startActivity(orderSearch);
                break;
        }
    }
}
