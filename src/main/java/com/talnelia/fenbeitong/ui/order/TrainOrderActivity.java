/*
 * Shows the train-ticket order list as tabs over a ViewPager, with one TrainOrderListFragment per
 * order state. onCreate inflates the layout, binds the views and then calls initView. initView
 * reads the category and order type from the launching intent, stores them through the base class,
 * builds the fragment list and links the tab strip to the pager. The search icon passes the same
 * category and type on to OrderSearchActivity. start does not open this screen directly but goes
 * through MainActivity with a train-order-list skip type.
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
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.order.fragment.TrainOrderListFragment;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TrainOrderActivity extends BaseOrderActivity {
    @Bind(R.id.search_actionbar_back)
    ImageButton searchActionbarBack;
    @Bind(R.id.tv_order_list_title)
    TextView tvOrderListTitle;
    @Bind(R.id.iv_search_order)
    ImageView ivSearchOrder;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tablayout)
    XTabLayout tablayout;
    @Bind(R.id.order_top_search)
    LinearLayout orderTopSearch;

    List<Fragment> fragments;

    /**
     * The base class handles every click first; this override only adds the search case, which
     * sends orderCategory and orderType (both set in initView) together with the fixed order_type
     * "train".
     */
    @Override
    @OnClick({R.id.search_actionbar_back, R.id.iv_search_order})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_search_order:
                Intent intent = new Intent(TrainOrderActivity.this,
                        OrderSearchActivity.class);
                intent.putExtra("order_search_category", orderCategory);
                intent.putExtra("order_type", "train");
                intent.putExtra("order_search_order_type", orderType);
                TrainOrderActivity.this.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_order);
        // Binding must come after setContentView so the views exist, and before initView, which
        // dereferences tablayout and viewpager.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Only the category is put in the intent, so initView falls back to order type 1, which adds
     * the pending-payment tab.
     */
    public static Intent createIntent(Context context, int category) {
        Intent intent = new Intent(context, TrainOrderActivity.class);
        intent.putExtra("order_search_category", category);
        return intent;
    }


    private void initView() {
        KeyboardUtil.hideInput(TrainOrderActivity.this);
        // If the extras are missing, category defaults to 2 and order type to 1.
        orderCategory = getIntent().getIntExtra("order_search_category", 2);
        orderType = getIntent().getIntExtra("order_search_order_type", 1);
        setOrderTitle("火车票");

        setOrderCategory(orderCategory);
        setOrderType(orderType);
        // The number of status titles for the train product sets how many tabs the strip shows at
        // once.
        String[] array = getStatusTitles(Constants.ProductType.TRAIN.getCode());
        tablayout.setxTabDisplayNum(array.length);
        fragments = new ArrayList<>();
        TrainOrderListFragment allList = new TrainOrderListFragment();
        // Each fragment gets a fixed state code. The tab order comes from the add calls below, not
        // from the codes: all (0), wait-pay (5), wait-take (3), rest (4), finish (2).
        allList.setOrderState(0);

        TrainOrderListFragment waitPayList = new TrainOrderListFragment();
        waitPayList.setOrderState(5);

        TrainOrderListFragment waitTakeList = new TrainOrderListFragment();
        waitTakeList.setOrderState(3);

        TrainOrderListFragment restOrderList = new TrainOrderListFragment();
        restOrderList.setOrderState(4);

        TrainOrderListFragment finishList = new TrainOrderListFragment();
        finishList.setOrderState(2);

        // With orderType 1 the pager holds five pages. With any other type it holds four, and the
        // wait-take list moves to the second position.
        fragments.add(allList);
        // 待支付页只在订单类型为 1 时显示
        if (orderType == 1) fragments.add(waitPayList);
        fragments.add(waitTakeList);
        fragments.add(restOrderList);
        fragments.add(finishList);

        viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, array));
        //设置ViewPager开始时加载的页数
        viewpager.setOffscreenPageLimit(1);
        // The pager opens on the first page, the all-orders list.
        viewpager.setCurrentItem(0);
        // This runs after setAdapter, so the pager already has its pages when the tabs are linked
        // to it.
        tablayout.setupWithViewPager(viewpager);

    }

    /**
     * The intent targets MainActivity with TRAIN_ORDER_LIST rather than this class.
     */
    public static void start(Context context) {
        Intent intent = MainActivity.createIntentForType(context, MainActivity.PushSkipType.TRAIN_ORDER_LIST);
        context.startActivity(intent);

    }


}
