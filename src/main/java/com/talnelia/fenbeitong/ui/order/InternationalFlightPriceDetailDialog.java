/*
 * Shows a cancelable popup that breaks an international flight order's price into rows and shows a
 * total. The constructor stores the price rows, the coupon amount and an already-formatted total,
 * then setupViews fills the bound views. It hides the insurance and coupon rows, attaches a
 * vertical list whose adapter renders each price row, and writes the total. Discount rows can also
 * overwrite the coupon amount text while the list binds them.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;
import com.talnelia.fenbeitong.ui.order.model.InternationalFlightOrderDetail;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class InternationalFlightPriceDetailDialog extends BaseDialog {
    @Bind(R.id.recycler_hotel_price_detail)
    RecyclerView recyclerPriceDetail;
    @Bind(R.id.tv_hotel_order_price_cancel_insurance)
    TextView tvOrderPriceCancelInsurance;
    @Bind(R.id.tv_hotel_order_price_coupon)
    TextView tvOrderPriceCoupon;
    @Bind(R.id.tv_hotel_order_price_detail_total)
    TextView tvOrderPriceDetailTotal;
    @Bind(R.id.tv_order_price_detail_insurance)
    TextView tvOrderPriceDetailInsurance;
    @Bind(R.id.ll_order_price_detail_insurance)
    LinearLayout llOrderPriceDetailInsurance;
    @Bind(R.id.ll_price_detail_coupon)
    LinearLayout llPriceDetailCoupon;

    /**
     * Rows shown in the list; setupViews passes this list straight to the adapter.
     */
    private List<InternationalFlightOrderDetail.PriceDetailBean> priceDetails;
    private double couponAmount;
    /**
     * Shown as given in the total view; nothing here formats it.
     */
    private String totalPrice;

    public InternationalFlightPriceDetailDialog (Context context, List<InternationalFlightOrderDetail.PriceDetailBean> dailyPrices, String totalPrice, double couponAmount) {
        super(context);

        this.priceDetails = dailyPrices;
        this.couponAmount = couponAmount;
        this.totalPrice = totalPrice;

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // setupViews dereferences the bound view fields, so they must already be non-null when the
        // constructor reaches it, and the three data fields above must be assigned first.
        setupViews();
    }

    private void setupViews () {
        llOrderPriceDetailInsurance.setVisibility(View.GONE);
        llPriceDetailCoupon.setVisibility(View.GONE);
        // Prefills the coupon text from couponAmount through PriceFormatUtil.twoDecimalFormat even
        // though its row is hidden just above; a discount row bound later replaces this text.
        tvOrderPriceCoupon.setText("-￥" + PriceFormatUtil.twoDecimalFormat(couponAmount));
        // Overrides the default item params so each row fills the list's width and takes the
        // height of its content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPriceDetail.setLayoutManager(layoutManager);
        recyclerPriceDetail.setAdapter(new BaseQuickAdapter<InternationalFlightOrderDetail.PriceDetailBean, BaseViewHolder>(R.layout.item_hotel_price_detail, priceDetails) {
            @Override
            protected void convert (BaseViewHolder helper, InternationalFlightOrderDetail.PriceDetailBean item) {
                convertPriceDetail (helper, item);
            }

            protected void convertPriceDetail (BaseViewHolder helper, InternationalFlightOrderDetail.PriceDetailBean item) {
                // A negative dc marks a discount row: its date label and minus-prefixed price get
                // their own colors, and the same price is copied into the coupon text view outside
                // the list.
                if (item.getDc() < 0) {//折扣
                    tvOrderPriceCoupon.setText("-￥" + item.getPrice());
                    helper.setText(R.id.text_date, item.getKey());
                    ((TextView) helper.getView(R.id.text_date)).setTextColor(getContext().getResources().getColor(R.color.c006));
                    helper.setText(R.id.text_midnight_price, "-￥" + item.getPrice());
                    ((TextView) helper.getView(R.id.text_midnight_price)).setTextColor(getContext().getResources().getColor(R.color.c009));
                } else {
                    helper.setText(R.id.text_date, item.getKey());
                    // With amount_desc present, the count view shows it beside an x-prefixed unit
                    // price, e.g. amount_desc "2" and price 450 give "2" and "x￥450"; when it is
                    // empty the count view is hidden and the price reads "￥450".
                    if (StringUtil.isEmpty(item.getAmount_desc())) {
                        helper.getView(R.id.text_room_count).setVisibility(View.GONE);
                        helper.setText(R.id.text_midnight_price, "￥" + item.getPrice());
                    } else {
                        helper.getView(R.id.text_room_count).setVisibility(View.VISIBLE);
                        helper.setText(R.id.text_room_count, item.getAmount_desc());
                        helper.setText(R.id.text_midnight_price, "x￥" + item.getPrice());
                    }
                }
            }
        });

        tvOrderPriceDetailTotal.setText(totalPrice);
    }

    @Override
    protected int getLayoutResId () {
        // Layout that must contain every id bound by the fields above, or binding fails.
        return R.layout.dialog_hotel_order_price_detail;
    }

    /**
     * Left empty; all view setup runs in setupViews, called from the constructor.
     */
    @Override
    protected void initDialog () {
    }
}
