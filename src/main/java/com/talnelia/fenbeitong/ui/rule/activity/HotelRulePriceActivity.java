/*
 * Shows the hotel nightly price-limit list for one rule. onCreate binds the views, reads the rule
 * id, sets up a swipe layout the user cannot pull, attaches an empty city adapter and makes one
 * network request. The request's listener fills the list through showPriceRule on success, shows
 * the error text on failure and stops the refresh indicator in onFinish. Because refresh() is
 * empty, the list loads once for each activity creation.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.rule.adapter.PriceLimitCityAdapter;
import com.talnelia.fenbeitong.ui.rule.model.HotelPriceRule;

import javax.annotation.Nullable;

public class HotelRulePriceActivity extends BaseRefreshActivity {

    @Bind(R.id.recycler_selected_list)
    RecyclerView recyclerSelectedList;
    @Bind(R.id.tv_old_avg_price)
    TextView tv_old_avg_price;
    @Bind(R.id.empty_view)
    View empty_view;
    PriceLimitCityAdapter ruleAdapter;
    /**
     * Read from the "ruleId" extra in initSwipeRefresh. When the extra is absent the value is
     * null, and since only the empty string is compared, null also takes the first branch of
     * loadPriceList.
     */
    String ruleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_rule_price);
        ButterKnife.bind(this);
        initActionBar("间夜价限制列表", "");
        initSwipeRefresh();
        initRecyclerView();
        loadPriceList();
    }

    /**
     * Must run before loadPriceList, because it reads ruleId, which that method branches on.
     */
    protected void initSwipeRefresh() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        ruleId = getIntent().getStringExtra("ruleId");
        // Disabling the layout turns off the pull gesture. Nested scrolling stays on so the inner
        // list can scroll inside it.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setNestedScrollingEnabled(true);
    }

    private void initRecyclerView() {
        ruleAdapter = new PriceLimitCityAdapter(R.layout.item_hotel_rule);
        recyclerSelectedList.setLayoutManager(new LinearLayoutManager(this));
        // A fixed size lets the RecyclerView skip measuring itself again when the adapter contents
        // change.
        recyclerSelectedList.setHasFixedSize(true);
        recyclerSelectedList.setAdapter(ruleAdapter);
        // The adapter starts with no data; rows arrive later through setNewData in showPriceRule.
        ruleAdapter.notifyDataSetChanged();
    }

    private void loadPriceList() {
        startRefresh();
        // A non-empty ruleId uses the overload that takes the rule id, and otherwise the overload
        // without it is called. Both listeners behave the same way.
        if (!"".equals(ruleId)){
            ApiRequestFactory.getHotelPriceList(this, ruleId, "1",1, new ApiRequestListener<HotelPriceRule>() {
                @Override
                public void onSuccess(HotelPriceRule message) {
                    showPriceRule(message);
                }

                @Override
                public void onFailure(long statusCode, String error, @Nullable String alert) {
                    // Only the error text is shown; the alert argument is not used.
                    ToastUtil.show(getBaseContext(), error);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }else{
            ApiRequestFactory.getHotelPriceList(this, "2", 1, new ApiRequestListener<HotelPriceRule>() {
                @Override
                public void onSuccess(HotelPriceRule message) {
                    showPriceRule(message);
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
    }

    /**
     * Left empty, so nothing reloads here; the only load is the one started in onCreate.
     */
    @Override
    public void refresh() {

    }

    /**
     * The switch has no cases, so every click is handled only by the base class call.
     */
    @Override
    @OnClick({R.id.actionbar_right})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

        }
    }
    /**
     * Replaces the adapter's rows with the response's price-limit list, then fills the global
     * price text. The value -1 is treated as the no-limit marker and shown as grey text; any other
     * value goes through the formatted branch below.
     */
    private void showPriceRule(HotelPriceRule hotelPriceRule){
        ruleAdapter.setNewData(hotelPriceRule.getPriceLimitList());
        if (hotelPriceRule.getGlobalPrice()==-1){
            tv_old_avg_price.setText("不限制");
            tv_old_avg_price.setTextColor(Color.parseColor("#BBBBBB"));
        }else {
            // "&yen;" renders as the ¥ sign, placed before the price formatted to two decimals.
            // The text colour is set only in the -1 branch.
            tv_old_avg_price.setText(Html.fromHtml("&yen;")+ PriceFormatUtil.twoDecimalFormat(hotelPriceRule.getGlobalPrice()));
        }
    }
}
