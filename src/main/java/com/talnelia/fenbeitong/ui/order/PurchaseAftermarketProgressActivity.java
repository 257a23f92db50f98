/*
 * Shows the progress of one after-sale service request and the ways its item can be returned.
 * onCreate binds the views, sets the title, reads service_id, sets up pull-to-refresh and loads
 * the detail; each pull calls refresh, which loads it again. A loaded detail is kept in
 * afterSaleDetail and drawn by onDetailReceived: the pickup options its flags allow, the service
 * number, the apply time and a timeline of track entries. Tapping a pickup option opens the
 * matching return screen, two of them with the stored detail.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.order.model.PurchaseAfterSaleDetail;
import com.talnelia.fenbeitong.ui.purchase.ReturnExpressActivity;
import com.talnelia.fenbeitong.ui.purchase.ReturnOnsiteActivity;
import com.talnelia.fenbeitong.ui.purchase.ReturnTakePointActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

public class PurchaseAftermarketProgressActivity extends BaseRefreshActivity {

    @Bind(R.id.tv_service_num)
    TextView tvServiceNum;
    @Bind(R.id.tv_apply_time)
    TextView tvApplyTime;
    @Bind(R.id.progress_recyler_view)
    RecyclerView progressRecylerView;
    @Bind(R.id.ll_pickup_method)
    LinearLayout llPickupMethod;
    @Bind(R.id.tv_pickup)
    TextView tvPickup;
    @Bind(R.id.tv_delivery_to_point)
    TextView tvDeliveryToPoint;
    @Bind(R.id.tv_delivery_to_jd)
    TextView tvDeliveryToJd;
    @Bind(R.id.ll_aftermarket_detail)
    LinearLayout llAftermarketDetail;

    /**
     * Null until the first successful load, so tapping the point or express option before then
     * passes null on.
     */
    private PurchaseAfterSaleDetail afterSaleDetail;

    /**
     * Read once in onCreate and reused by every reload.
     */
    private String serviceId;

    public static Intent buildIntent(Context context, String serviceId) {
        Intent intent = new Intent(context, PurchaseAftermarketProgressActivity.class);
        intent.putExtra("service_id", serviceId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftermarket);
        ButterKnife.bind(this);
        initActionBar("售后进度", "");
        loadServiceId();
        // Set up before the first load, since loadAfterSaleDetail begins with startRefresh.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        loadAfterSaleDetail();
    }

    private void loadServiceId() {
        serviceId = getIntent().getStringExtra("service_id");
    }

    private void loadAfterSaleDetail() {
        // The refresh indicator starts here and is stopped in onFinish.
        startRefresh();
        ApiRequestFactory.getAfterSaleDetail(this, serviceId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                receiveDetail((PurchaseAfterSaleDetail) response);
            }

            private void receiveDetail(PurchaseAfterSaleDetail response) {
                // Stored before rendering so the click handlers can pass the latest detail to the
                // return screens.
                afterSaleDetail = response;
                onDetailReceived(response);
            }

            @Override
            public void onFailure(long code, String message, String rquestId) {
                // A failed load shows the message as a toast and leaves the previous content on
                // screen.
                ToastUtil.show(PurchaseAftermarketProgressActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void onDetailReceived(final PurchaseAfterSaleDetail detail) {
        // A null detail changes nothing, so llAftermarketDetail keeps whatever visibility it
        // already had.
        if (detail != null) {
            llAftermarketDetail.setVisibility(View.VISIBLE);
            //设置取件方式
            if (detail.getPick_deliver() || detail.getPick_get() || detail.getPick_station()) {
                // Each option follows its own flag: pick_deliver shows tvDeliveryToJd,
                // pick_station shows tvDeliveryToPoint and pick_get shows tvPickup.
                llPickupMethod.setVisibility(View.VISIBLE);
                if (detail.getPick_deliver()) {
                    tvDeliveryToJd.setVisibility(View.VISIBLE);
                }
                if (detail.getPick_station()) {
                    tvDeliveryToPoint.setVisibility(View.VISIBLE);
                }
                if (detail.getPick_get()) {
                    tvPickup.setVisibility(View.VISIBLE);
                }
            } else {
                // With no flag set, the whole pickup row is hidden.
                llPickupMethod.setVisibility(View.GONE);
            }

            tvServiceNum.setText(detail.getAs_id());
            tvApplyTime.setText(DateUtil.getYMDHHMMSS(detail.getCreate_time()));
            //设置进度列表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                //条目宽度充满
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    // LinearLayoutManager's default params wrap the width; returning MATCH_PARENT
                    // makes every row as wide as the list.
                    return new RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    );
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            progressRecylerView.setLayoutManager(linearLayoutManager);
            // A new layout manager and adapter are set on every load, so a refresh redraws the
            // whole track list.
            progressRecylerView.setAdapter(RecyclerAdapterFactory
                    .createAdapter(detail.getTrack(),
                            R.layout.item_after_sale_progress, new RecyclerCallBack<PurchaseAfterSaleDetail.TrackBean>() {
                        @Override
                        public void onBindViewHolder(int position, RecyclerViewHolder holder, PurchaseAfterSaleDetail.TrackBean data) {
                            //如果只有一条状态
                            if (detail.getTrack().size() == 1) {
                                // With one entry, that row is both first and last: the circle and
                                // lower line are gone and the upper line is invisible, so no
                                // timeline line shows.
                                holder.getView(R.id.iv_logistics_gray_circle).setVisibility(View.GONE);
                                holder.getView(R.id.line_down).setVisibility(View.GONE);
                                holder.getView(R.id.line_up).setVisibility(View.INVISIBLE);
                            } else {
                                holder.getView(R.id.line_down).setVisibility(View.VISIBLE);
                                holder.getView(R.id.line_up).setVisibility(View.VISIBLE);
                            }
                            //如果是第一条
                            if (position == 0) {
                                holder.getView(R.id.iv_logistics_gray_circle).setVisibility(View.GONE);
                                holder.getView(R.id.line_up).setVisibility(View.INVISIBLE);
                                holder.setText(R.id.tv_progress_step, data.getStatus(), getResources().getColor(R.color.c004));
                                holder.setText(R.id.tv_progress_Manager, data.getOperator(), getResources().getColor(R.color.c004));
                            } else {
                                // Later rows use c006 and show the gray circle and the upper line
                                // joining them to the row above.
                                holder.setText(R.id.tv_progress_step, data.getStatus(), getResources().getColor(R.color.c006));
                                holder.setText(R.id.tv_progress_Manager, data.getOperator(), getResources().getColor(R.color.c006));
                                holder.getView(R.id.iv_logistics_gray_circle).setVisibility(View.VISIBLE);
                                holder.getView(R.id.line_up).setVisibility(View.VISIBLE);
                            }
                            //如果是最后一个
                            if (position == detail.getTrack().size() - 1) {
                                holder.getView(R.id.line_down).setVisibility(View.GONE);
                            } else {
                                holder.getView(R.id.line_down).setVisibility(View.VISIBLE);
                            }
                            holder.setText(R.id.tv_logistics_time, data.getTime());
                        }
                    }));
        }
    }

    @Override
    public void refresh() {
        // Pull-to-refresh repeats the full load with the same serviceId.
        loadAfterSaleDetail();
    }

    @Override
    @OnClick({R.id.tv_pickup, R.id.tv_delivery_to_point, R.id.tv_delivery_to_jd})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Onsite pickup opens its screen without any data. Drop-at-point and the express
            // return receive afterSaleDetail.
            case R.id.tv_pickup:
                startActivity(new Intent(this, ReturnOnsiteActivity.class));
                break;
            case R.id.tv_delivery_to_point:
                // The detail goes in as an extra under purchase_after_sale_detail, which needs
                // PurchaseAfterSaleDetail to be Parcelable or Serializable.
                startActivity(new Intent(this, ReturnTakePointActivity.class).putExtra("purchase_after_sale_detail", afterSaleDetail));
                break;
            case R.id.tv_delivery_to_jd:
                // ReturnExpressActivity builds its own intent from the stored detail.
                startActivity(ReturnExpressActivity.createIntent(this, afterSaleDetail));
                break;
        }
    }
}
