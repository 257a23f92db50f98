/*
 * Shows one service order. The id comes from the intent, and fetchOrderDetail requests the order
 * through ApiRequestFactory. On success, bindOrderDetail fills the header views, the product image
 * and the extra-info list. A pull to refresh calls the same fetch, so the screen is redrawn from
 * the latest response. The order and orderInfos fields are shared by the request callback and the
 * binding code.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.order.adapter.BemoreOrderInfoAdapter;
import com.talnelia.fenbeitong.ui.order.model.BemoreOrder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class BemoreOrderDetailActivity extends BaseRefreshActivity {

    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.text_price_total)
    TextView textPriceTotal;
    @Bind(R.id.text_status_desc)
    TextView textStatusDesc;
    @Bind(R.id.text_order_id)
    TextView textOrderId;
    @Bind(R.id.text_order_date)
    TextView textOrderDate;
    @Bind(R.id.text_book_name)
    TextView textBookName;
    @Bind(R.id.text_count)
    TextView textCount;
    @Bind(R.id.recycler_more_info)
    RecyclerView recyclerMoreInfo;
    /**
     * This is set once in readOrderId and reused by every fetch, including refreshes.
     */
    private String orderId;
    @Bind(R.id.linear_content)
    LinearLayout linearContent;
    @Bind(R.id.text_price_single)
    TextView textPriceSingle;
    @Bind(R.id.img_pic)
    ImageView imagePic;
    @Bind(R.id.text_product_name)
    TextView textProductName;

    private BemoreOrderInfoAdapter moreInfoAdapter;
    /**
     * The same list instance is handed to the adapter and is only refilled, never reassigned.
     */
    private List<BemoreOrder.OrderInfosBean> orderInfos;
    private BemoreOrder order;

    public static Intent newOrderIdIntent(Context context, String orderId) {
        Intent intent = new Intent(context, BemoreOrderDetailActivity.class);
        intent.putExtra("bemore_order_id", orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bemore_order_detail);
        ButterKnife.bind(this);
        initActionBar("订单详情", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // The id must be read before setupMoreInfoList, because that method starts the first
        // fetch.
        readOrderId();
        setupMoreInfoList();
    }

    private void readOrderId() {
        orderId = getIntent().getStringExtra("bemore_order_id");
    }

    private void setupMoreInfoList() {
        orderInfos = new ArrayList<>();
        moreInfoAdapter = new BemoreOrderInfoAdapter(orderInfos);
        recyclerMoreInfo.setLayoutManager(new LinearLayoutManager(this));
        recyclerMoreInfo.setAdapter(moreInfoAdapter);
        // The first fetch starts here, after the adapter exists, because bindOrderDetail adds to
        // orderInfos and notifies moreInfoAdapter.
        fetchOrderDetail();
    }

    private void bindOrderDetail() {
        // The content block is made visible here, when an order is bound.
        linearContent.setVisibility(View.VISIBLE);
        textStatus.setText(order.getOrder_status().getStatus());
        // Each price is the R.string.rmb text followed by the string form of the value from the
        // response.
        textPriceTotal.setText(getResources().getString(R.string.rmb) + order.getOrder_bill().getTotal_price());
        textStatusDesc.setText(order.getOrder_status().getCancel_reason());
        textOrderId.setText(order.getId());
        textOrderDate.setText(order.getCreate_time());
        textBookName.setText(order.getOrder_customer().getUser_name());
        textPriceSingle.setText(getResources().getString(R.string.rmb) + order.getProduct().getProduct_detail().getSale_price());
        // A count of 3 shows as "X3".
        textCount.setText("X" + order.getCount());
        textProductName.setText(order.getProduct().getName());
        // Loads the first product image with a center crop and shows the hotel placeholder until
        // the image arrives.
        Glide.with(this).load(Uri.parse(order.getProduct().getProduct_images().get(0).getImage()))
                .crossFade()
                .centerCrop()
                .placeholder(R.drawable.ic_holder_hotel_small)
                .into(imagePic);

        // Emptying the list first keeps a refresh from appending the new entries after the old
        // ones.
        if (orderInfos.size() != 0) {
            orderInfos.clear();
        }
        // With no extra infos the list is hidden. Otherwise it is refilled and the adapter is told
        // to redraw.
        if (!ListUtil.isEmpty(order.getOrder_infos())) {
            recyclerMoreInfo.setVisibility(View.VISIBLE);
            orderInfos.addAll(order.getOrder_infos());
            moreInfoAdapter.notifyDataSetChanged();
        } else {
            recyclerMoreInfo.setVisibility(View.GONE);
        }

    }

    private void fetchOrderDetail() {
        // The indicator started here is stopped in onFinish.
        startRefresh();
        ApiRequestFactory.bemoreOrderDetail(this, orderId, new ApiRequestListener<BemoreOrder>() {
            @Override
            public void onSuccess(BemoreOrder data) {
                onDetailLoaded(data);
            }

            public void onDetailLoaded(BemoreOrder data) {
                order = data;
                bindOrderDetail();
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, @Nullable String fenErrorCode) {
                // On failure, any previously bound order stays on screen and only the server
                // message is shown.
                ToastUtil.show(getBaseContext(), errorMsg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    @Override
    public void refresh() {
        fetchOrderDetail();
    }

    @OnClick({R.id.ll_tel, R.id.linear_main_info})
    @Override
    public void onClick(View v) {
        // The parent handler runs first for both views. Only ll_tel has its own case here, and
        // that case opens the service dialog.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_tel:
                DialogUtil.showServiceDialog(this);
                break;
        }
    }
}
