/*
 * Order-confirmation screen for a single product picked with a quantity. The caller builds the
 * launch intent with createIntent. onCreate reads those extras, then fills the summary views and
 * one message entry per required product message. On the button click, submitOrder checks that
 * every entry has content and sends a create-order request. On success a dialog leads to the main
 * screen's order list; on failure a toast shows the server message.
 */
package com.talnelia.fenbeitong.ui.bemore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.DoubleUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.bemore.adapter.BemoreWriteOrderAdapter;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreCreateOrderRequest;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreItem;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class BemoreWriteOrderActivity extends BaseRefreshActivity {

    @Bind(R.id.img_pic)
    ImageView imgPic;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_count)
    TextView textCount;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.text_total_price)
    TextView textTotalPrice;
    @Bind(R.id.btn_bemore_create_order)
    Button btnBemoreCreateOrder;

    /**
     * Quantity from the intent extra; it is used for both the displayed total and the request
     * count.
     */
    private int itemCount;
    private BemoreItem bemoreItem;
    /**
     * The same list instance is given to the adapter, so submitOrder reads the entry contents as
     * they are when the button is clicked.
     */
    private List<BemoreCreateOrderRequest.OrderInfosBean> orderInfos;
    private BemoreWriteOrderAdapter adapter;

    /**
     * The extra keys here must match the ones read in loadIntentExtras.
     */
    public static Intent createIntent(Context context, BemoreItem bemoreItem, int count) {
        Intent intent = new Intent(context, BemoreWriteOrderActivity.class);
        intent.putExtra("bemore_item", bemoreItem);
        intent.putExtra("bemore_item_count", count);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bemore_write_order);
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Pull-to-refresh is turned off, so the layout serves only as the busy indicator driven by
        // startRefresh and stopRefresh in submitOrder.
        swipeRefreshLayout.setEnabled(false);
        initActionBar("填写订单", "");

        // Extras must be loaded before populateViews, which dereferences bemoreItem. A missing
        // item extra leaves it null and makes populateViews throw.
        loadIntentExtras();
        populateViews();
    }

    @Override
    public void refresh() {

    }

    private void loadIntentExtras() {
        // A missing count extra defaults to 0, which yields a zero total.
        itemCount = getIntent().getIntExtra("bemore_item_count", 0);
        bemoreItem = getIntent().getParcelableExtra("bemore_item");
    }

    private void populateViews() {
        orderInfos = new ArrayList<>();

        textTitle.setText(bemoreItem.getName());
        textCount.setText("X" + itemCount);
        textPrice.setText("¥" + bemoreItem.getProduct_detail().getSale_price());
        // Total is the sale price multiplied by the count through DoubleUtil.mul; for example, a
        // price of 20 and a count of 3 gives 60.
        textTotalPrice.setText("" + DoubleUtil.mul(bemoreItem.getProduct_detail().getSale_price(), itemCount));

        Glide.with(this)
                .load(Uri.parse(bemoreItem.getImage()))
                .centerCrop()
                .crossFade()
                .placeholder(R.drawable.ic_holder_hotel_small)
                .into(imgPic);

        // One input entry per required message, content filled in by the user
        List<BemoreItem.ProductNecessaryMessagesBean> necessaryMessages = bemoreItem.getProduct_necessary_messages();
        for (BemoreItem.ProductNecessaryMessagesBean necessaryMessagesBean : necessaryMessages) {
            // Each entry starts with empty content, so it fails the check in submitOrder until its
            // content is filled in.
            BemoreCreateOrderRequest.OrderInfosBean orderInfosBean = new BemoreCreateOrderRequest.OrderInfosBean(necessaryMessagesBean.getMessage(), "");
            orderInfos.add(orderInfosBean);
        }

        adapter = new BemoreWriteOrderAdapter(R.layout.item_bemore_write_order_list, orderInfos);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    @OnClick({R.id.btn_bemore_create_order})
    @Override
    public void onClick(View v) {
        // The base class gets the click first; only the create-order id leads to submitOrder.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_bemore_create_order:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {

        BemoreCreateOrderRequest request = new BemoreCreateOrderRequest();
        request.setCount(itemCount);
        request.setProduct(bemoreItem.getId());

        boolean show = false;

        // Submission is blocked as soon as any entry has empty content. An empty list passes the
        // check.
        for (BemoreCreateOrderRequest.OrderInfosBean orderInfosBean : orderInfos) {
            if (StringUtil.isEmpty(orderInfosBean.getContent())) {
                show = true;
                break;
            }
        }

        if (show) {
            ToastUtil.show(this, "请填写相关信息");
        } else {
            // The button is disabled and the busy indicator started to stop repeat submissions
            // while the request is pending. onFinish undoes both.
            btnBemoreCreateOrder.setEnabled(false);
            startRefresh();
            request.setOrder_infos(orderInfos);
            ApiRequestFactory.bemoreCreateOrder(this, request, new ApiRequestListener() {

                @Override
                public void onSuccess(Object response) {
                    showSuccessDialog((BaseBean) response);
                }

                public void showSuccessDialog(BaseBean response) {
                    DialogUtil.build1BtnDialog(BemoreWriteOrderActivity.this, "提交成功：提交申请后，将由专人在30分钟内联系您，为您提供专属服务。", "好的", true, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            // Opens the main screen on its order-list tab and finishes this
                            // screen, so Back does not return to the submitted form.
                            startActivity(MainActivity.createIntentForType(getBaseContext(), MainActivity.PushSkipType.BEMORE_ORDER_LIST));
                            finish();
                        }
                    }).show();
                }

                @Override
                public void onFailure(long code, String message, @Nullable String detailMessage) {
                    // Only the message is shown; the code and detail are ignored.
                    ToastUtil.show(getBaseContext(), message);
                }

                @Override
                public void onFinish() {
                    btnBemoreCreateOrder.setEnabled(true);
                    stopRefresh();
                }
            });
        }

    }

}
