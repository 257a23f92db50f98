/*
 * Lets the user pick a complaint category for a car order. The order id arrives in the intent
 * built by createIntent and is used to fetch the categories from the server. Each category row
 * opens CarCompaintsReasonActivity with that category's sub-items and the same order id. When that
 * screen returns OK with the car_complaint flag set, this screen closes as well.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.ComplaintItemResult;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.List;

import javax.annotation.Nullable;

/**
 * 用来显示投诉原因选择
 */
public class CarCompaintsActivity extends BaseActivity {
    @Bind(R.id.compaints_recycler_view)
    RecyclerView compaintsRecyclerView;
    private String orderId;
    private List<ComplaintItemResult> complaintItems;
    /**
     * Holds the car_complaint flag from the last result returned by the reason screen.
     */
    private boolean complaintDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_compaints);
        ButterKnife.bind(this);
        initActionBar("投诉", "");
        readOrderId();
        loadComplaintItems();
    }

    /**
     * Callers should start the screen through this method so the "order_id" key matches what
     * readOrderId reads.
     */
    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, CarCompaintsActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    /**
     * 读取打车的订单ID
     */
    private void readOrderId() {
        orderId = getIntent().getStringExtra("order_id");
    }

    /**
     * 载入投诉原因
     */
    private void loadComplaintItems() {
        // If the request fails, only the server message is shown and the list stays without an
        // adapter.
        ApiRequestFactory.getCompalintItem(this, orderId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The local list shadows the field; onComplaintItemsLoaded stores it in the field
                // before drawing it.
                List<ComplaintItemResult> complaintItems = (List<ComplaintItemResult>) response;
                onComplaintItemsLoaded(complaintItems);
            }

            @Override
            public void onFailure(long failureType, String msg, @Nullable String response) {
                ToastUtil.show(CarCompaintsActivity.this, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 在界面上显示投诉原因
     *
     * @param complaintItems
     */
    private void showComplaintItems(List<ComplaintItemResult> complaintItems) {
        // 条目默认布局参数：宽度MATCH_PARENT，高度WRAP_CONTENT
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        compaintsRecyclerView.setLayoutManager(linearLayoutManager);
        final RecyclerAdapterFactory recyclerAdapterFactory = new RecyclerAdapterFactory();
        RecyclerView.Adapter adapter = recyclerAdapterFactory.createAdapter(complaintItems, R.layout.item_compaints_reason, new RecyclerCallBack<ComplaintItemResult>() {

            @Override
            public void onBindViewHolder(int i, RecyclerViewHolder holder, final ComplaintItemResult complaintItemResult) {
                holder.setText(R.id.tv_compaints_item, complaintItemResult.getText());
                final ImageView iv_compaints_selected = (ImageView) holder.getView(R.id.iv_compaints_selected);
                // 处理子投诉列表
                ImageView iv_compaints_more = (ImageView) holder.getView(R.id.iv_compaints_more);
                // The arrow is shown on every row because every category opens a sub-list.
                iv_compaints_more.setVisibility(View.VISIBLE);
                final LinearLayout ll_compaints_item = (LinearLayout) holder.getView(R.id.ll_compaints_item);

                ll_compaints_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The category's sub-items and the order id go to the reason screen, which
                        // is where the complaint is completed.
                        Intent intent = CarCompaintsReasonActivity.newIntent(getBaseContext(), complaintItemResult.getItems(), orderId);
                        // Request code 103 is the value onActivityResult checks to recognise this
                        // screen's result.
                        startActivityForResult(intent, 103);
                    }
                });
            }
        });

        adapter.notifyDataSetChanged();
        compaintsRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 投诉原因载入后的初始化界面
     *
     * @param complaintItems
     */
    public void onComplaintItemsLoaded(List<ComplaintItemResult> complaintItems) {
        this.complaintItems = complaintItems;
        showComplaintItems(complaintItems);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK, such as the user backing out, leave this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 103:
                    // A missing flag defaults to false, so the user stays on this screen to pick
                    // another category.
                    complaintDone = data.getBooleanExtra("car_complaint", false);
                    if (complaintDone) {
                        finish();
                    }
                    break;
            }
        }
    }
}
