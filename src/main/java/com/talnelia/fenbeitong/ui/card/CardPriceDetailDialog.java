/*
 * Shows a dialog that breaks a card order's price into its SKU lines, up to three payment rows and
 * a total. The constructor stores the CardOrderPriceDetail and immediately calls bindData.
 * bindData fills a vertical list from the detail's SKU list through an inline adapter that hands
 * each row to bindSkuItem. Each payment row is shown only when its amount is non-zero, and any
 * shown row also turns on the divider llLine. All prices go through SpanUtil.buildPrice with the
 * same 1.0F argument.
 */
package com.talnelia.fenbeitong.ui.card;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;
import com.talnelia.fenbeitong.ui.card.model.CardOrderPriceDetail;

public class CardPriceDetailDialog extends BaseDialog {
    @Bind(R.id.recycler_price_detail)
    RecyclerView recyclerPriceDetail;
    @Bind(R.id.fl_line)
    FrameLayout flLine;
    @Bind(R.id.tv_order_price_detail_total)
    TextView tvOrderPriceDetailTotal;
    @Bind(R.id.text_name1)
    TextView textName1;
    @Bind(R.id.text_price1)
    TextView textPrice1;
    @Bind(R.id.ll_item_price1)
    LinearLayout llItemPrice1;
    @Bind(R.id.text_name2)
    TextView textName2;
    @Bind(R.id.text_price2)
    TextView textPrice2;
    @Bind(R.id.ll_item_price2)
    LinearLayout llItemPrice2;
    @Bind(R.id.text_name3)
    TextView textName3;
    @Bind(R.id.text_price3)
    TextView textPrice3;
    @Bind(R.id.ll_item_price3)
    LinearLayout llItemPrice3;
    @Bind(R.id.ll_line)
    LinearLayout llLine;

    private CardOrderPriceDetail priceDetail;

    public CardPriceDetailDialog(Context context, CardOrderPriceDetail pricedetail) {
        super(context);
        priceDetail = pricedetail;
        // bindData dereferences the bound view fields, so they must already be set when
        // super(context) returns; otherwise the first call on recyclerPriceDetail throws
        // NullPointerException.
        bindData();
    }

    private void bindData() {
        // With a null detail nothing is written, leaving every view as the layout inflated it.
        if (priceDetail != null) {
            recyclerPriceDetail.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter is raw, so convert casts each element of getList() to SkuInfoListBean;
            // any other element type fails there with ClassCastException.
            recyclerPriceDetail.setAdapter(new BaseQuickAdapter(R.layout.item_order_price_detail, priceDetail.getList()) {
                @Override
                protected void convert(BaseViewHolder holder, Object item) {
                    bindSkuItem(holder, (CardOrderPriceDetail.SkuInfoListBean) item);
                }
            });

            // The third row's label comes from the third-party pay channel and is set even when
            // that row ends up hidden.
            textName3.setText(priceDetail.getPay_third_channel());
            // Example: voucher 0, fbb 20 and third 5 hide row 1, show rows 2 and 3, and show
            // llLine. llLine is only ever made visible here, so when all three amounts are zero it
            // keeps its layout visibility.
            if (priceDetail.getAmount_voucher() != 0) {
                llItemPrice1.setVisibility(View.VISIBLE);
                llLine.setVisibility(View.VISIBLE);
                textPrice1.setText(SpanUtil.buildPrice(priceDetail.getAmount_voucher(), 1.0F));
            } else {
                llItemPrice1.setVisibility(View.GONE);
            }

            if (priceDetail.getAmount_fbb() != 0) {
                textPrice2.setText(SpanUtil.buildPrice(priceDetail.getAmount_fbb(), 1.0F));
                llItemPrice2.setVisibility(View.VISIBLE);
                llLine.setVisibility(View.VISIBLE);
            } else {
                llItemPrice2.setVisibility(View.GONE);
            }

            if (priceDetail.getAmount_third() != 0) {
                textPrice3.setText(SpanUtil.buildPrice(priceDetail.getAmount_third(), 1.0F));
                llItemPrice3.setVisibility(View.VISIBLE);
                llLine.setVisibility(View.VISIBLE);
            } else {
                llItemPrice3.setVisibility(View.GONE);
            }

            // The total is written as the detail gives it, not summed from the rows above.
            tvOrderPriceDetailTotal.setText(SpanUtil.buildPrice(priceDetail.getTotal_price(), 1.0F));
        }
    }

    /**
     * Fills one list row from a SKU entry: its name and its sale price, formatted like the other
     * prices.
     */
    protected void bindSkuItem(BaseViewHolder helper, CardOrderPriceDetail.SkuInfoListBean item) {
        helper.setText(R.id.text_name, item.getSku_name());
        helper.setText(R.id.text_price, SpanUtil.buildPrice(item.getSale_price(), 1.0F));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_card_price_detail;
    }

    /**
     * Left empty; all setup for this dialog happens in bindData, called from the constructor.
     */
    @Override
    protected void initDialog() {

    }
}
