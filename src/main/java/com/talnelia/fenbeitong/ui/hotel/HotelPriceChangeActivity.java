/*
 * Shows how a hotel booking's price changed, from a MsgDataBean passed in the intent. It shows old
 * and new average, insurance and total prices with the yen sign, formatted to two decimals, and
 * the old coupon as a negative amount. A RecyclerView lists the bean's change_price_list.
 * bindPrices must run before initRecycler, because initRecycler reads priceInfo.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.hotel.adapter.ChangePriceAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelErrorResult;

public class HotelPriceChangeActivity extends BaseRefreshActivity {

    @Bind(R.id.recycler_selected_list)
    RecyclerView recyclerSelectedList;
    @Bind(R.id.empty_view)
    View empty_view;

    ChangePriceAdapter adapter;

    /**
     * Set by bindPrices from the "select_companion_title" extra; initRecycler reads its change
     * list.
     */
    HotelErrorResult.MsgDataBean priceInfo;

    @Bind(R.id.tv_old_avg_price)
    TextView tv_old_avg_price;
    @Bind(R.id.tv_new_avg_price)
    TextView tv_new_avg_price;
    @Bind(R.id.tv_old_cancel_price)
    TextView tv_old_cancel_price;
    @Bind(R.id.tv_new_cancel_price)
    TextView tv_new_cancel_price;
    @Bind(R.id.tv_old_price)
    TextView tv_old_price;
    @Bind(R.id.tv_new_price)
    TextView tv_new_price;
    @Bind(R.id.tv_old_coupon_price)
    TextView tv_old_coupon_price;
    @Bind(R.id.tv_cancel_price)
    TextView tv_cancel_price;
    @Bind(R.id.rl_cancel_price)
    RelativeLayout rl_cancel_price;
    @Bind(R.id.rl_coupon_price)
    RelativeLayout rl_coupon_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_price_change);
        ButterKnife.bind(this);
        // The right text is empty; clicks on the right button reach onClick, which does nothing
        // more.
        initActionBar("变价详情", "");

        bindPrices();
        initRecycler();

    }

    protected void bindPrices() {
        priceInfo = (HotelErrorResult.MsgDataBean) getIntent().getSerializableExtra("select_companion_title");

        // An old insurance price of zero hides both the cancel-price label and its row, and an old
        // coupon price of zero hides the coupon row. The texts below are still set on hidden
        // views.
        if (priceInfo.getOld_insurance_price()==0) {
            tv_cancel_price.setVisibility(View.GONE);
            rl_cancel_price.setVisibility(View.GONE);
        }
        if (priceInfo.getOld_coupon_price()==0) {
            rl_coupon_price.setVisibility(View.GONE);
        }
        // "&yen;" is rendered as the ¥ sign. The coupon amount is shown with a leading minus sign.
        tv_old_coupon_price.setText("-"+ Html.fromHtml("&yen;")+ PriceFormatUtil.twoDecimalFormat(priceInfo.getOld_coupon_price()));


        // Each line puts the rendered yen sign before the two-decimal price, old value beside new
        // value.
        tv_old_avg_price.setText(Html.fromHtml("&yen;")+ PriceFormatUtil.twoDecimalFormat(priceInfo.getOld_settlement_price_avg()));
        tv_new_avg_price.setText(Html.fromHtml("&yen;")+ PriceFormatUtil.twoDecimalFormat(priceInfo.getNew_settlement_price_avg()));
        tv_old_cancel_price.setText(Html.fromHtml("&yen;")+ PriceFormatUtil.twoDecimalFormat(priceInfo.getOld_insurance_price()));
        tv_new_cancel_price.setText(Html.fromHtml("&yen;")+ PriceFormatUtil.twoDecimalFormat(priceInfo.getNew_insurance_price()));
        tv_old_price.setText(Html.fromHtml("&yen;")+ PriceFormatUtil.twoDecimalFormat(priceInfo.getOld_total_settlement_price_show()));
        tv_new_price.setText(Html.fromHtml("&yen;")+ PriceFormatUtil.twoDecimalFormat(priceInfo.getNew_total_settlement_price_show()));
    }

    /**
     * Left empty; the screen loads everything once in onCreate.
     */
    @Override
    public void refresh()
    {

    }

    private void initRecycler() {

        // Each change entry is shown with the item_hotel_change layout.
        adapter = new ChangePriceAdapter(R.layout.item_hotel_change, priceInfo.getChange_price_list());
        recyclerSelectedList.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size.
        recyclerSelectedList.setHasFixedSize(true);
        recyclerSelectedList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * The right-button case does nothing beyond the base onClick call.
     */
    @Override
    @OnClick(R.id.actionbar_right)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionbar_right:
                break;
        }
    }
}
