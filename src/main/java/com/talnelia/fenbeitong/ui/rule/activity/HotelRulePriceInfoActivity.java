/*
 * Shows the detail of one price-limit entry as two lists, each driven by its own
 * BusySeasonPriceAdapter built with 1 and 2 respectively. onCreate reads the title and
 * priceLimitId extras, sets up a swipe layout the user cannot pull, and picks header labels from a
 * cached price-limit type. It then makes a single request, and a successful response fills both
 * adapters. There is no reload path, since refresh() is empty.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.rule.adapter.BusySeasonPriceAdapter;
import com.talnelia.fenbeitong.ui.rule.model.HotelPriceRuleInfo;

import javax.annotation.Nullable;

public class HotelRulePriceInfoActivity extends BaseRefreshActivity {
    @Bind(R.id.recycler_selected_list)
    RecyclerView recyclerSelectedList;
    @Bind(R.id.busy_season_list)
    RecyclerView busy_season_list;
    @Bind(R.id.rl_not)
    RelativeLayout rl_not;
    @Bind(R.id.tv_top_price_type)
    TextView tv_top_price_type;
    @Bind(R.id.tv_busy_price_type)
    TextView tv_busy_price_type;
    BusySeasonPriceAdapter lowSeasonAdapter;
    BusySeasonPriceAdapter busySeasonAdapter;
    String priceLimitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_rule_price_info);
        ButterKnife.bind(this);
        // The title extra comes before the fixed heading. A missing extra puts the text "null" in
        // front, because Java string concatenation turns a null String into "null".
        initActionBar(getIntent().getStringExtra("title") + "间夜价限制列表", "");
        initData();
        initRecyclerViews();
        loadRuleInfo();
    }

    /**
     * Stores priceLimitId before loadRuleInfo needs it, then disables the swipe layout so the user
     * cannot pull to refresh.
     */
    protected void initData() {
        priceLimitId = getIntent().getStringExtra("priceLimitId");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setNestedScrollingEnabled(true);
    }

    private void initRecyclerViews() {
        // Both adapters share one item layout and differ only in the second constructor argument.
        lowSeasonAdapter = new BusySeasonPriceAdapter(R.layout.item_hotel_rule_info, 1);
        busySeasonAdapter = new BusySeasonPriceAdapter(R.layout.item_hotel_rule_info, 2);
        recyclerSelectedList.setLayoutManager(new LinearLayoutManager(this));
        recyclerSelectedList.setHasFixedSize(true);
        recyclerSelectedList.setAdapter(lowSeasonAdapter);
        busy_season_list.setLayoutManager(new LinearLayoutManager(this));
        busy_season_list.setHasFixedSize(true);
        busy_season_list.setAdapter(busySeasonAdapter);
        // The header labels are replaced unless the cached "priceLimitType" equals "1". A missing
        // cache value also takes this branch, since "1".equals(null) is false. When the value is
        // "1", the labels keep the layout's own texts.
        if (!"1".equals(ACache.get(this).getAsString("priceLimitType"))) {
            tv_top_price_type.setText("常规每晚房费上限");
            tv_busy_price_type.setText("旺季每晚房费上限");
        }
    }

    private void loadRuleInfo() {
        startRefresh();
        // On success both lists are filled, on failure only the error text is shown, and onFinish
        // stops the refresh started just above.
        ApiRequestFactory.getHotelRuleInfoList(this, priceLimitId, new ApiRequestListener<HotelPriceRuleInfo>() {
            @Override
            public void onSuccess(HotelPriceRuleInfo message) {
                showRuleInfo(message);
            }

            @Override
            public void onFailure(long statusCode, String error, @Nullable String alert) {
                ToastUtil.show(getBaseContext(), error);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    @Override
    public void refresh() {

    }

    /**
     * The switch is empty, so clicks are handled only by the base class call.
     */
    @Override
    @OnClick({R.id.actionbar_right})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

        }
    }

    /**
     * Both adapters receive their lists before the null check. rl_not is only ever made visible
     * here, never hidden, so it keeps its layout default when a busy-season list exists. An empty
     * list that is not null does not show it.
     */
    private void showRuleInfo(HotelPriceRuleInfo priceRuleInfo) {
        lowSeasonAdapter.setNewData(priceRuleInfo.getPriceLimitInfo().getLowSeasonPriceList());
        busySeasonAdapter.setNewData(priceRuleInfo.getPriceLimitInfo().getBusySeasonPriceList());
        if (priceRuleInfo.getPriceLimitInfo().getBusySeasonPriceList()==null){
            rl_not.setVisibility(View.VISIBLE);
        }
    }
}
