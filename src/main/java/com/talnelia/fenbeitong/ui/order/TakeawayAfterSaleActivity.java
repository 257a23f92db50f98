/*
 * Shows one takeaway after-sale (refund) record, fetched by the order id passed in the Intent.
 * onCreate reads the extras and starts loadAfterOrder(). A successful response is stored in
 * afterOrder and drawn by showOrder() as a header of order fields, a list of refund price lines
 * and a refund total. Pull-to-refresh goes through refresh() into the same loader. The bottom
 * button uses afterOrder and the isFromAfterSale extra to decide whether to open the order detail
 * screen or just close.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.order.model.TakeawayAfterOrder;
import com.talnelia.fenbeitong.ui.order.model.TakeawayAfterOrder.RefundPriceDetailBean;

import javax.annotation.Nullable;

public class TakeawayAfterSaleActivity extends BaseRefreshActivity {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_x)
    ImageButton actionbarX;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.tv_aftersale_order_id)
    TextView tvAftersaleOrderId;
    @Bind(R.id.tv_aftersale_order_time)
    TextView tvAftersaleOrderTime;
    @Bind(R.id.tv_aftersale_order_person)
    TextView tvAftersaleOrderPerson;
    @Bind(R.id.fl_line_15)
    FrameLayout flLine15;
    @Bind(R.id.tv_refund_total)
    TextView tvRefundTotal;
    @Bind(R.id.btn_go2order)
    Button btnGo2order;
    @Bind(R.id.ll_after_sale_detail)
    LinearLayout llAfterSaleDetail;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler_takeaway_refund)
    RecyclerView recyclerTakeawayRefund;
    /**
     * Copied from the Intent extras in onCreate. orderType defaults to 1 and isFromAfterSale to
     * false when the caller leaves them out.
     */
    private String orderId;
    private boolean isFromAfterSale;
    private int orderType;
    /**
     * Null until the first successful load. onViewClicked reads its order id.
     */
    private TakeawayAfterOrder afterOrder;

    /**
     * The extra keys written here must match the keys onCreate reads back. Callers outside this
     * class should build the Intent through this method so the keys stay in step.
     */
    public static Intent newIntent(Context activity, String orderId, boolean isFromAfterSale, int orderType) {
        Intent intent = new Intent(activity, TakeawayAfterSaleActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("IS_FROM_AFTERSALE", isFromAfterSale);
        intent.putExtra("order_type", orderType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeaway_after_sale);
        // Binding has to come after setContentView, because the binder finds each view by id in
        // the layout just inflated.
        ButterKnife.bind(this);
        initActionBar("售后详情", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        orderId = getIntent().getStringExtra("order_id");
        isFromAfterSale = getIntent().getBooleanExtra("IS_FROM_AFTERSALE", false);
        orderType = getIntent().getIntExtra("order_type", 1);
        // Called only after the extras are read, because the request is made with orderId.
        loadAfterOrder();

    }

    private void loadAfterOrder() {
        // Shows the refresh spinner for the request. The listener's onFinish hides it again.
        startRefresh();
        ApiRequestFactory.getTakeawayAfterOrder(this, orderId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The listener delivers an untyped Object, so it is cast to TakeawayAfterOrder
                // here before it is stored and shown.
                handleOrder((TakeawayAfterOrder) response);
            }

            public void handleOrder(TakeawayAfterOrder order) {
                // Stored before drawing so the button handler can later use this order's ids.
                afterOrder = order;
                showOrder(order);
            }


            @Override
            public void onFailure(long error, String errMsg, @Nullable String rawResponse) {
                // On failure only a toast is shown. Views filled by an earlier successful load
                // keep their content.
                ToastUtil.show(getBaseContext(), errMsg);
            }

            @Override
            public void onFinish() {
                stopRefresh();

            }

        });
    }

    private void showOrder(TakeawayAfterOrder order) {
        // The detail section is made visible only when a non-null order arrives. A null order
        // leaves the screen as it was.
        if (order != null) {
            llAfterSaleDetail.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every load, so a refresh replaces the
            // refund lines instead of appending to them.
            recyclerTakeawayRefund.setLayoutManager(new LinearLayoutManager(this));
            BaseQuickAdapter detailAdapter = new BaseQuickAdapter<RefundPriceDetailBean, BaseViewHolder>(R.layout.item_takeaway_refund, order.getRefundPriceDetail()) {
                @Override
                protected void convert(BaseViewHolder helper, RefundPriceDetailBean item) {
                    convertRefundDetail(helper, item);
                }

                protected void convertRefundDetail(BaseViewHolder helper, RefundPriceDetailBean item) {
                    helper.setText(R.id.tv_name, item.getName());
                    // Each refund line is shown as a deduction: "- " followed by the price that
                    // SpanUtil.buildPrice formats from the line's amount.
                    helper.setText(R.id.tv_price, "- " + SpanUtil.buildPrice(item.getAmount(), 1.0F));

                }
            };
            recyclerTakeawayRefund.setAdapter(detailAdapter);
            tvAftersaleOrderId.setText(order.getRefundOrderId());
            tvAftersaleOrderTime.setText(order.getApplyTime());
            tvAftersaleOrderPerson.setText(order.getRefundUser());
            // The total uses the same "- " plus buildPrice format, taken from the refund payment
            // info rather than from the individual lines.
            tvRefundTotal.setText("- " + SpanUtil.buildPrice(order.getRefundPaymentInfo().getRefundAmount(), 1.0F));
        }

    }

    @Override
    protected void refresh() {
        loadAfterOrder();
    }

    @OnClick(R.id.btn_go2order)
    public void onViewClicked() {
        // When opened from the after-sale flow, the button opens the original order's detail
        // screen and then finishes, so Back does not return here. Otherwise it only closes this
        // screen.
        if (isFromAfterSale) {
            startActivity(new Intent(TakeawayOrderDetailActivity.createIntent(this, afterOrder.getOrderId())));
            finish();
        } else {
            finish();
        }
    }
}
