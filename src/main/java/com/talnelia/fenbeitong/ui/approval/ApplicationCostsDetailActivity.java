/*
 * Shows an itemised cost estimate read from the launching intent. The item list comes from
 * "travel_price_detail" and the total from "total_price". onCreate sets the layout and binds views
 * itself, then reads the extras before building the list, because the adapter is created from
 * priceItems. Each row shows an item's name and value, and the total is written to a text view
 * below.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.approval.model.PriceItem;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;

public class ApplicationCostsDetailActivity extends BaseActivity {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.recyclerview_charge_detail)
    RecyclerView recyclerviewChargeDetail;
    @Bind(R.id.tv_car_detail_total)
    TextView tvCarDetailTotal;

    private ArrayList<PriceItem> priceItems;
    private String totalPrice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_charge_detail);
        // Binding must happen before setupRecyclerView, which uses recyclerviewChargeDetail and
        // tvCarDetailTotal.
        ButterKnife.bind(this);
        initActionBar("预计费用","");
        loadExtras();
        setupRecyclerView();
    }


    private void loadExtras() {
        priceItems = getIntent().getParcelableArrayListExtra("travel_price_detail");
        totalPrice = getIntent().getStringExtra("total_price");
    }




    private void setupRecyclerView() {
        // Default item params are full width with wrapped height, so each cost row spans the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewChargeDetail.setLayoutManager(layoutManager);
        recyclerviewChargeDetail.setAdapter(RecyclerAdapterFactory.createAdapter(priceItems, R.layout.item_charge_detail, new RecyclerCallBack<PriceItem>() {

            @Override
            public void onBindViewHolder(int position, RecyclerViewHolder holder, PriceItem item) {
                bindItem(position, holder, item);
            }

            public void bindItem(int position, RecyclerViewHolder holder, PriceItem item) {
                holder.setText(R.id.tv_charge_detail_type, item.getName());
                holder.setText(R.id.tv_car_charge_detail_price, item.getValue());
            }
        }));
        // Concatenating with "" turns a missing total extra (null) into the text "null".
        tvCarDetailTotal.setText(totalPrice + "");
    }

    @OnClick(R.id.actionbar_back)
    public void onClick() {
        finish();
    }
}
