/*
 * Builds the tabbed purchase order list. onCreate binds the views and runs setupPages. That method
 * reads the category and order type from the intent into inherited fields, picks the title, and
 * fills a pager with four order list pages and one after-sale page, linking the tabs to it.
 * onClick lets the base class handle the click first and then opens order search for the search
 * icon.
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
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.order.fragment.PurchaseAftermarketFragment;
import com.talnelia.fenbeitong.ui.order.fragment.PurchaseOrderListFragment;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购订单列表页.
 */
public class PurchaseOrderActivity extends BaseOrderActivity {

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
     * Filled in setupPages; holds the pages in the order the pager shows them.
     */
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order);
        ButterKnife.bind(this);
        setupPages();
    }

    /**
     * Only the category is put in the intent, so orderType falls back to its default of 1.
     */
    public static Intent newIntent(Context context, int orderCategory) {
        Intent intent = new Intent(context, PurchaseOrderActivity.class);
        intent.putExtra("order_search_category", orderCategory);
        return intent;
    }

    private void setupPages() {
        // 初始化页面
        orderCategory = getIntent().getIntExtra("order_search_category", 2);
        orderType = getIntent().getIntExtra("order_search_order_type", 1);
        // Order type 2 is titled "商城"; any other value uses the purchase product label.
        if(orderType == 2) {
            setOrderTitle("商城");
        } else {
            setOrderTitle(Constants.ProductType.PURCHASE.getLabel());
        }
        setOrderCategory(orderCategory);
        setOrderType(orderType);

        // The titles come from the base class for the purchase product code, and their count sets
        // how many tabs XTabLayout shows at once.
        String[] orderStatus = getStatusTitles(Constants.ProductType.PURCHASE.getCode());
        tablayout.setxTabDisplayNum(orderStatus.length);

        //设置viewpager
        fragments = new ArrayList<>();
        // The four list pages differ only by state, added in the order 0, 3, 4, 2; the after-sale
        // page comes last, and tabs follow this order.
        PurchaseOrderListFragment waitReceiveFragment = new PurchaseOrderListFragment();
        waitReceiveFragment.setState(0);

        PurchaseOrderListFragment waitReceiptFragment = new PurchaseOrderListFragment();
        waitReceiptFragment.setState(3);

        PurchaseOrderListFragment doneFragment = new PurchaseOrderListFragment();
        doneFragment.setState(4);

        PurchaseOrderListFragment cancelFragment = new PurchaseOrderListFragment();
        cancelFragment.setState(2);

        PurchaseAftermarketFragment purchaseAftermarketFragment = new PurchaseAftermarketFragment();

        fragments.add(waitReceiveFragment);
        fragments.add(waitReceiptFragment);
        fragments.add(doneFragment);
        fragments.add(cancelFragment);
        fragments.add(purchaseAftermarketFragment);

        viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, orderStatus));
        // Keeps one page on each side of the current one alive; pages further away can be torn
        // down and rebuilt when revisited.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(0);
        tablayout.setupWithViewPager(viewpager);
    }

    /**
     * Opens MainActivity with the purchase order list push type rather than starting this activity
     * directly.
     */
    public static void start(Context context) {
        context.startActivity(MainActivity.createIntentForType(context, MainActivity.PushSkipType.PURCHASE_ORDER_LIST));
    }

    /**
     * The base class handles every click first. Only the search icon adds behaviour here: it
     * passes the current category, the fixed type string "purchase" and orderType to
     * OrderSearchActivity.
     */
    @Override
    @OnClick({R.id.search_actionbar_back, R.id.iv_search_order})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_search_order:
                Intent intent = new Intent(this, OrderSearchActivity.class);
                intent.putExtra("order_search_category", orderCategory);
                intent.putExtra("order_type", "purchase");
                intent.putExtra("order_search_order_type", orderType);
                startActivity(intent);
                break;
        }
    }
}
