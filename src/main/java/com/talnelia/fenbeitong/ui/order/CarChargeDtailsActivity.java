/*
 * Shows a car order's fee breakdown. The price lines, coupon amount and total arrive as intent
 * extras and are shown in a vertical RecyclerView with the amounts below it. readIntentExtras must
 * run before initChargeList, which reads all three values. The back view closes the screen.
 */
package com.talnelia.fenbeitong.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.CarOrderDetail;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;

public class CarChargeDtailsActivity extends BaseActivity {
    @Bind(R.id.tv_car_coupon_fee)
    TextView tvCarCouponFee;
    @Bind(R.id.tv_car_detail_total)
    TextView tvCarDetailTotal;
    @Bind(R.id.recyclerview_charge_detail)
    RecyclerView recyclerviewChargeDetail;
    private double totalPrice;
    private double couponFee;

    private ArrayList<CarOrderDetail.PriceDetailBean> priceDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_charge_details);
        // Binding comes after setContentView so that the bound views already exist in the inflated
        // layout.
        ButterKnife.bind(this);
        initActionBar("费用明细", "");
        readIntentExtras();
        initChargeList();
    }

    private void readIntentExtras() {
        priceDetails = getIntent().getParcelableArrayListExtra("price_detail");
        // A missing coupon or total extra leaves that amount at 0.
        couponFee = getIntent().getDoubleExtra("coupon", 0);
        totalPrice = getIntent().getDoubleExtra("total_price", 0);
    }

    private void initChargeList() {
        // Row views that have no layout params of their own get full width and wrap-content
        // height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewChargeDetail.setLayoutManager(linearLayoutManager);
        LogUtil.e("hbb" + priceDetails.size());

        RecyclerView.Adapter adapter = RecyclerAdapterFactory.createAdapter(priceDetails, R.layout.item_charge_detail, new RecyclerCallBack<CarOrderDetail.PriceDetailBean>() {
            @Override
            public void onBindViewHolder(int i, RecyclerViewHolder holder, CarOrderDetail.PriceDetailBean item) {
                // Rows of type "coupon" hide their ll_item_charge layout. The screen shows the
                // coupon extra in tvCarCouponFee instead.
                if (item.getType().equals("coupon")) {
                    LinearLayout line = (LinearLayout) holder.getView(R.id.ll_item_charge);
                    line.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_charge_detail_type, item.getName());
                // Amounts are formatted with two decimals through PriceFormatUtil, the same as the
                // coupon and total below.
                holder.setText(R.id.tv_car_charge_detail_price, PriceFormatUtil.twoDecimalFormat(item.getAmount()));
            }
        });
        recyclerviewChargeDetail.setAdapter(adapter);
        tvCarCouponFee.setText(PriceFormatUtil.twoDecimalFormat(couponFee));
        tvCarDetailTotal.setText(PriceFormatUtil.twoDecimalFormat(totalPrice));
    }

    @OnClick(R.id.actionbar_back)
    public void onClick() {
        finish();
    }
}
