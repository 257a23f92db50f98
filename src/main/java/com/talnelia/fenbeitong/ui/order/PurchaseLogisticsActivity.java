/*
 * Shows the delivery steps of one order as a vertical timeline with pull-to-refresh. onCreate
 * reads the order id that newIntent stored under "order_id", sets up the refresh layout and starts
 * loadLogistics; refresh overrides the base hook and repeats that load. Each load starts the
 * spinner and asks ApiRequestFactory for the list. On success, showLogistics toggles the empty
 * placeholder and installs an adapter whose binder draws each row's connecting lines. A failure
 * shows the server message as a toast, and onFinish stops the spinner.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.order.model.PurchaseLogistics;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.List;

public class PurchaseLogisticsActivity extends BaseRefreshActivity {
    private String orderId;//订单Id

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.logictics_recyler_view)
    RecyclerView recyclerview;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // Fills the @Bind fields from the layout set just above, so it must follow setContentView
        // and come before showLogistics touches the views.
        ButterKnife.bind(this);
        initActionBar("物流状态","");
        readOrderId(); //读取id
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // readOrderId has to come first because the request sends orderId; an empty id only raises
        // a toast and this load still runs with it.
        loadLogistics();
    }

    /**
     * The id travels under "order_id", the same key readOrderId reads back.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, PurchaseLogisticsActivity.class);
        intent.putExtra("order_id", id);
        return intent;
    }

    //读取订单id
    private void readOrderId() {
        orderId = getIntent().getStringExtra("order_id");
        // A null or empty id (per StringUtil.isEmpty) only shows a toast; the screen stays open.
        if(StringUtil.isEmpty(orderId)) {
            ToastUtil.show(this, getString(R.string.get_order_failed));
        }
    }

    @Override
    public void refresh() {
        loadLogistics();
    }

    //获取物流详情
    public void loadLogistics() {
        // The spinner started here is stopped in the listener's onFinish.
        startRefresh();
        ApiRequestFactory.getPurcahseLogistics(this, orderId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // Unchecked cast: a response that is not a List throws ClassCastException here,
                // and element types are only checked when rows are bound.
                onLogisticsLoaded((List<PurchaseLogistics>) response);
            }

            public void onLogisticsLoaded(List<PurchaseLogistics> result) {
                showLogistics(result);
            }

            @Override
            public void onFailure(long errorCode, String message, String detail) {
                ToastUtil.show(PurchaseLogisticsActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }


    private void showLogistics(final List<PurchaseLogistics> list) {
        // list must not be null. An empty list shows the placeholder, and an adapter with no rows
        // is still installed below.
        if(list.size()==0){
            linearEmptyview.setVisibility(View.VISIBLE);
            textEmptyview.setText("暂无物流状态");
            imgEmptyview.setImageResource(R.drawable.ic_no_shippingdata);
        }else {
            linearEmptyview.setVisibility(View.GONE);
        }
        // Overriding the default item params makes each row fill the width and take its content's
        // height.
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // A new manager and adapter are made on every load, so a refresh replaces the previous
        // rows instead of appending to them.
        recyclerview.setAdapter(RecyclerAdapterFactory.createAdapter(list, R.layout.item_logistics, new RecyclerCallBack<PurchaseLogistics>() {
            @Override
            public void onBindViewHolder(int position, RecyclerViewHolder holder, PurchaseLogistics purchaseLogistics) {
                bindLogisticsHolder(position, holder, purchaseLogistics);
            }
            public void bindLogisticsHolder(int position, RecyclerViewHolder holder, PurchaseLogistics logistics) {
                //1.只有一条物流状态是不显示上下的线
                if(list.size()==1){
                    holder.getView(R.id.iv_logistics_gray_circle).setVisibility(View.GONE);
                    holder.getView(R.id.line_down).setVisibility(View.GONE);
                    holder.getView(R.id.line_up).setVisibility(View.INVISIBLE);
                }else {//2.有多条的状态
                    holder.getView(R.id.line_down).setVisibility(View.VISIBLE);
                    holder.getView(R.id.line_up).setVisibility(View.VISIBLE);
                }
                // Every branch sets each view it touches, because holders are reused across
                // positions. Row 0 gets colour c004 and no circle; other rows get c006, the circle
                // and the upper line.
                if(position==0){//2.1最顶端的布局隐藏最上的短线
                    holder.getView(R.id.iv_logistics_gray_circle).setVisibility(View.GONE);
                    holder.getView(R.id.line_up).setVisibility(View.INVISIBLE);
                    holder.setText(R.id.tv_logistics_address, logistics.getContent(),getResources().getColor(R.color.c004));
                }else {//3.其他状态的布局显示最上的短线
                    holder.setText(R.id.tv_logistics_address, logistics.getContent(),getResources().getColor(R.color.c006));
                    holder.getView(R.id.iv_logistics_gray_circle).setVisibility(View.VISIBLE);
                    holder.getView(R.id.line_up).setVisibility(View.VISIBLE);
                }
                // Example with three rows: positions 0 and 1 show line_down and position 2 hides
                // it. Position 0 also hides line_up, so lines only join neighbouring rows.
                if(position == list.size() - 1) {//4.最底端布局隐藏最下的短线
                    holder.getView(R.id.line_down).setVisibility(View.GONE);
                }else {//5.其他状态的布局显示最下的短线
                    holder.getView(R.id.line_down).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_logistics_time, logistics.getMsg_time());//显示物流时间
            }
        }));
    }


    /**
     * The back button closes this screen.
     */
    @OnClick(R.id.actionbar_back)
    public void onClick() {
        finish();
    }
}
