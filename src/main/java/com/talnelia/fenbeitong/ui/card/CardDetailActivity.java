/*
 * Shows one card product with its selectable price options and runs the purchase flow for the
 * chosen option. The intent built by newIntent supplies a card type and a title. onCreate reads
 * them and calls loadDetail, which fetches the detail, stores it in cardDetail and renders it
 * through showDetail. Tapping a price cell in CardPriceAdapter sets or clears selectedProduct,
 * which the buy button requires. Buying first checks for unpaid orders: if any exist, it offers
 * the first one in a dialog; otherwise createOrder submits a one-unit order and opens the cashier
 * with the returned id. The refresh spinner is started and stopped across these nested requests.
 */
package com.talnelia.fenbeitong.ui.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.card.model.CardDetail;
import com.talnelia.fenbeitong.ui.card.model.CreateCardOrderRequest;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity;
import com.talnelia.fenbeitong.ui.order.model.OrderIdBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

public class CardDetailActivity extends BaseRefreshActivity {

    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.recycler_price)
    RecyclerView recyclerPrice;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_spu_attention)
    TextView tvSpuAttention;
    @Bind(R.id.tv_spu_benefits)
    TextView tvSpuBenefits;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.btn_buy_card)
    Button btnBuyCard;
    @Bind(R.id.iv_spu_benefits)
    ImageView ivSpuBenefits;

    /**
     * Sent to the detail request. Set only from the intent extra.
     */
    private String cardType;
    private CardDetail cardDetail;
    /**
     * Shared between the adapter's click handler, which sets and clears it, and the buy flow,
     * which reads it.
     */
    private CardDetail.ResultsBean selectedProduct;
    /**
     * Created on the first buy tap and then reused, with its fields overwritten by each
     * createOrder.
     */
    private CreateCardOrderRequest orderRequest;
    /**
     * Used as the title only until the detail arrives and showDetail replaces it with the product
     * name.
     */
    private String cardName;

    public static Intent newIntent(Context context, String cardType, String cardName) {

        Intent intent = new Intent(context, CardDetailActivity.class);
        intent.putExtra("CARD_TYPE", cardType);
        intent.putExtra("CARD_NAME", cardName);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        ButterKnife.bind(this);

        // Must run before initActionBar and loadDetail, since both read the extras' fields.
        readIntentExtras();
        initActionBar(cardName, "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        loadDetail();
    }

    private void loadDetail() {
        startRefresh();
        // onFailure only shows a toast and leaves the current views as they are. onFinish stops
        // the spinner in both cases.
        ApiRequestFactory.getCardDetail(this, cardType, new ApiRequestListener<CardDetail>() {
            @Override
            public void onSuccess(CardDetail response) {
                handleDetail(response);
            }

            @Override
            public void onFailure(long code, String message, @Nullable String response) {
                ToastUtil.show(getBaseContext(), message);
            }

            public void handleDetail(CardDetail response) {
                cardDetail = response;
                showDetail();
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }


    /**
     * Does nothing while cardDetail is null, so llDetail keeps the visibility set in the layout
     * until a detail arrives.
     */
    private void showDetail() {
        if (cardDetail != null) {
            llDetail.setVisibility(View.VISIBLE);
            initActionBar(cardDetail.getSpu_name(), "");
            // Each image is skipped when its URL is empty, so an empty URL never reaches
            // Uri.parse.
            if (!StringUtil.isEmpty(cardDetail.getSpu_picture_url())) {
                Glide.with(getBaseContext()).load(Uri.parse(cardDetail.getSpu_picture_url()))
                        .placeholder(R.drawable.ic_card_detail_null)
                        .error(R.drawable.ic_card_detail_null)
                        .centerCrop().into(ivPic);
            }
            if (!StringUtil.isEmpty(cardDetail.getSpu_benefits())) {
                Glide.with(getBaseContext()).load(Uri.parse(cardDetail.getSpu_benefits()))
                        .fitCenter()
                        .into(ivSpuBenefits);
            }
            tvSpuAttention.setText(cardDetail.getSpu_attentions());
            // Builds a new horizontal adapter on every load, so a pull-to-refresh redraws the
            // price cells from the new results.
            recyclerPrice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerPrice.setAdapter(new CardPriceAdapter(cardDetail.getResults()));
        }
    }

    private void readIntentExtras() {
        cardType = getIntent().getStringExtra("CARD_TYPE");
        cardName = getIntent().getStringExtra("CARD_NAME");
    }

    /**
     * Pull-to-refresh repeats the same detail request.
     */
    @Override
    protected void refresh() {
        loadDetail();
    }

    @OnClick(R.id.btn_buy_card)
    public void onViewClicked() {
        if (orderRequest == null) {
            orderRequest = new CreateCardOrderRequest();
        }
        // With no option selected, a toast asks the user to pick one and no request is sent.
        if (selectedProduct == null) {
            ToastUtil.show(this, "请先选择商品");
        } else {
            checkOngoingOrder();
        }
    }

    private void checkOngoingOrder() {
        startRefresh();
        ApiRequestFactory.onGoingOrderForPerson(CardDetailActivity.this, new ApiRequestListener<OnGoingOrder>() {
            @Override
            public void onSuccess(OnGoingOrder response) {
                handleOnGoingOrder(response);
            }

            public void handleOnGoingOrder(OnGoingOrder onGoingOrder) {
                // Only the first order in the unpaid list is offered. If the count is positive but
                // the list is empty, the spinner stops and no dialog appears.
                if (onGoingOrder.getWait_person_pay_order_count() > 0) {
                    //待支付
                    stopRefresh();
                    if (!ListUtil.isEmpty(onGoingOrder.getWait_person_pay_order_list())) {
                        showUnpaidOrderDialog(onGoingOrder.getWait_person_pay_order_list().get(0).getOrder_id());
                    }
                } else {
                    //不存在
                    createOrder();
                }

            }

            @Override
            public void onFailure(long code, String message, String response) {
                ToastUtil.show(CardDetailActivity.this, message);
                stopRefresh();
            }

            // Left empty because the no-unpaid-order path continues into createOrder, which stops
            // the spinner in its own onFinish. Stopping it here could clear it while the order
            // request is still running.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Always orders one unit, so the discounted price is used both as the unit sale price and as
     * the total.
     */
    private void createOrder() {
        orderRequest.setAmount(1);
        orderRequest.setSku_id(selectedProduct.getId());
        orderRequest.setSpu_id(selectedProduct.getSpu_id());
        orderRequest.setSale_price(selectedProduct.getProduct_discount());
        orderRequest.setTotal_money(selectedProduct.getProduct_discount());
        startRefresh();

        ApiRequestFactory.createCardOrder(this, orderRequest, new ApiRequestListener<OrderIdBean>() {
            @Override
            public void onSuccess(OrderIdBean response) {
                handleOrderId(response);
            }

            public void handleOrderId(OrderIdBean orderId) {
                // A null response opens nothing. The cashier is opened with the card product-type
                // code and the new order id.
                if (orderId != null) {
                    startActivity(PrivateCashierV2Activity.newIntent(
                            getBaseContext(), Constants.ProductType.CARD.getCode(), orderId.getOrder_id()));
                }
            }

            @Override
            public void onFailure(long code, String message, @Nullable String response) {
                ToastUtil.show(getBaseContext(), message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private class CardPriceAdapter extends BaseQuickAdapter<CardDetail.ResultsBean, BaseViewHolder> {

        public CardPriceAdapter(List<CardDetail.ResultsBean> data) {
            super(R.layout.item_card_pice, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardDetail.ResultsBean item) {
            bindCard(helper, item);
        }

        /**
         * The discounted price is drawn at 1.5 scale and the original price at 1 scale with a
         * strike-through. The cell's selected state follows the bean's flag, so rebinding keeps it
         * in step.
         */
        protected void bindCard(BaseViewHolder helper, final CardDetail.ResultsBean card) {
            helper.setText(R.id.tv_card_content, card.getProduct_name());
            helper.setText(R.id.tv_card_price, SpanUtil.buildPrice(card.getProduct_discount(), 1.5f));
            TextView tvOriginalPrice = helper.getView(R.id.tv_card_original_price);
            tvOriginalPrice.setText(SpanUtil.buildPrice(card.getProduct_price(), 1f));
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            final View container = helper.getView(R.id.ll_card_price);
            container.setSelected(card.isSelected());
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected cell clears the selection. Tapping any other cell
                    // clears every item's flag first, which keeps at most one option selected, and
                    // then selects that cell.
                    if (container.isSelected()) {
                        container.setSelected(false);
                        card.setSelected(false);
                        selectedProduct = null;
                    } else {
                        for (CardDetail.ResultsBean c : mData) {
                            c.setSelected(false);
                        }
                        container.setSelected(true);
                        card.setSelected(true);
                        selectedProduct = card;
                    }
                    // Rebinds every cell so the ones that lost their flag also drop their selected
                    // look.
                    notifyDataSetChanged();
                }
            });
        }


    }

    /**
     * onPositiveClick does nothing, so that button only closes the dialog. onNegativeClick opens
     * the unpaid order's detail.
     */
    private void showUnpaidOrderDialog(final String orderId) {
        DialogUtil.build2BtnTitleDialog(this, getString(R.string.not_pay_order_title), "有未支付打车订单，需支付后才能购买商品",
                getString(R.string.cancel), getString(R.string.pay), false, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                    }

                    @Override
                    public void onNegativeClick(View view) {
                        openOrderDetail(orderId);
                    }
                }).show();

    }

    /**
     * 去订单详情
     */
    private void openOrderDetail(String orderId) {
        // The order id is passed under the "order_id" extra.
        startActivityForResult(new Intent(this, CarOrderDetailActivity.class).putExtra("order_id", orderId), 109);

    }
}
