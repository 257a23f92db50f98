/*
 * Lists car orders in three tabs, each a CarOrderListFragment given a different order state, shown
 * in a ViewPager linked to an XTabLayout. onCreate binds the views, and initTabs reads the
 * category, order type and tab choice from the intent, stores them through inherited setters and
 * builds the pager. Search clicks open OrderSearchActivity with the same category and type, and
 * back returns RESULT_OK.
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
import com.talnelia.fenbeitong.ui.order.fragment.CarOrderListFragment;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @class CarOrderActivity 专车的订单
 */

public class CarOrderActivity extends BaseOrderActivity {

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

    //装载fragment的集合
    List<Fragment> fragments;
    //是否默认选中第二个标签页
    private boolean selectSecondTab;

    /**
     * @param context 上下文环境
     * @param orderCategory 订单状态
     * @return intent
     */
    public static Intent createIntent(Context context, int orderCategory) {
        // Only the category is set here. The tab flag and the order type fall back to false and 1
        // in initTabs unless a caller adds them.
        Intent intent = new Intent(context, CarOrderActivity.class);
        intent.putExtra("order_search_category", orderCategory);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_order);
        ButterKnife.bind(this);

        // initTabs must run after bind, because it configures tablayout and viewpager. It also
        // assigns orderCategory and orderType, which are inherited fields read later by onClick.
        initTabs();
    }


    //设置专车的订单列表
    private void initTabs() {
        //是否默认选中第二个标签页
        selectSecondTab = getIntent().getBooleanExtra("extra_key_car_activity", false);
        //获取订单状态分类
        orderCategory = getIntent().getIntExtra("order_search_category", 2);
        //获取订单类型
        orderType = getIntent().getIntExtra("order_search_order_type", 1);
        //设置当前的订单状态分类
        setOrderCategory(orderCategory);
        //设置当前的订单类型
        setOrderType(orderType);
        //设置订单标题
        setOrderTitle(Constants.ProductType.CAR.getLabel());
        //获取到订单状态的标题
        String[] mOrderStatusTitles = getStatusTitles(Constants.ProductType.CAR.getCode());
        //设置状态的标题数量
        tablayout.setxTabDisplayNum(mOrderStatusTitles.length);
        //将需要展示的fragment添加到集合中
        fragments = new ArrayList<>();

        // Three lists share one fragment class and differ only in the state passed in, 0, 1 and 2,
        // added in that order.
        CarOrderListFragment pendingOrder = new CarOrderListFragment();
        //设置订单的状态
        pendingOrder.setOrderState(0);

        CarOrderListFragment cancelledOrder = new CarOrderListFragment();
        cancelledOrder.setOrderState(1);

        CarOrderListFragment finishedOrder = new CarOrderListFragment();
        finishedOrder.setOrderState(2);

        fragments.add(pendingOrder);
        fragments.add(cancelledOrder);
        fragments.add(finishedOrder);

        // The fragments and the status titles go to the adapter as two separate lists. The tab
        // count set above comes from the length of the title array.
        viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, mOrderStatusTitles));
        // Keeps one page on each side of the current one alive, so moving to a neighbouring tab
        // does not recreate its fragment.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(0);
        tablayout.setupWithViewPager(viewpager);

        // The optional switch to the second tab comes after setupWithViewPager, once the tabs and
        // the pager are linked.
        if (selectSecondTab) {
            viewpager.setCurrentItem(1);
        }
    }


    @Override
    public void onBackPressed() {
        // A back press returns RESULT_OK with an empty intent instead of the default canceled
        // result, so a caller that started this screen for a result can react. super.onBackPressed
        // is not called.
        setResult(RESULT_OK,new Intent());
        finish();
    }


    @OnClick({R.id.search_actionbar_back, R.id.iv_search_order})
    @Override
    public void onClick(View view) {
        // The base class handles the click first. search_actionbar_back has no case here, so its
        // handling is left to that call.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_search_order:
                // The search screen gets the same category and order type this list was opened
                // with, plus the fixed type string car.
                Intent intent = new Intent(this, OrderSearchActivity.class);
                intent.putExtra("order_search_category", orderCategory);
                intent.putExtra("order_type", "car");
                intent.putExtra("order_search_order_type", orderType);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
