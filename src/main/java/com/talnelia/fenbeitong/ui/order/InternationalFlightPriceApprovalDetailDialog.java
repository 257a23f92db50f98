/*
 * Shows an international flight order's price breakdown as a dismissible dialog. The constructor
 * stores the price lines, coupon and total, then calls setupViews, which dereferences the bound
 * views. Those views must therefore already be bound by the time the superclass constructor
 * returns. setupViews hides the insurance and coupon rows and fills a RecyclerView with one row
 * per price line. Negative rows are drawn as discounts and also rewrite the coupon text.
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
import com.talnelia.fenbeitong.ui.dialog.LoadingDialog;
import com.talnelia.fenbeitong.ui.order.model.InternationalFlightOrderDetail;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class InternationalFlightPriceApprovalDetailDialog extends LoadingDialog {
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
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Backs the adapter directly; each element becomes one row.
     */
    private List<InternationalFlightOrderDetail.PriceDetailBean> priceDetails;
    /**
     * Formatted into the coupon text in setupViews; a bound row with negative dc later replaces
     * that text.
     */
    private double coupon;
    /**
     * Shown unchanged after the currency sign; no formatting is applied.
     */
    private String total;

    public InternationalFlightPriceApprovalDetailDialog(Context context,
                                                        List<InternationalFlightOrderDetail.PriceDetailBean> priceDetails, String total, double coupon) {
        super(context);
        this.priceDetails = priceDetails;
        this.coupon = coupon;
        this.total = total;
        // The dialog closes on back, on a tap outside, or on a tap on ll_bottom.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setupViews();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_hotel_order_price_approval_detail;
    }

    /**
     * Left empty; all setup happens in setupViews, called from the constructor.
     */
    @Override
    protected void initDialog() {
    }

    private void setupViews() {
        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both rows are hidden, so the coupon text set next is not visible while its row stays
        // hidden.
        llOrderPriceDetailInsurance.setVisibility(View.GONE);
        llPriceDetailCoupon.setVisibility(View.GONE);
        tvOrderPriceCoupon.setText("-￥" + PriceFormatUtil.twoDecimalFormat(coupon));

        // Rows inflated without layout params get full width and wrapped height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerPriceDetail.setLayoutManager(layoutManager);

        recyclerPriceDetail.setAdapter(
                new BaseQuickAdapter<InternationalFlightOrderDetail.PriceDetailBean, BaseViewHolder>(
                        R.layout.item_hotel_price_detail,
                        priceDetails) {
                    @Override
                    protected void convert(BaseViewHolder helper, InternationalFlightOrderDetail.PriceDetailBean item) {
                        bindPriceDetail(helper, item);
                    }

                    protected void bindPriceDetail(BaseViewHolder holder, InternationalFlightOrderDetail.PriceDetailBean priceDetailItem) {
                        // A negative dc marks a discount line: its key and a "-￥" price, e.g.
                        // price "50" shows "-￥50", are colored c006 and c009, and the same text
                        // goes to tvOrderPriceCoupon, so the last negative row bound decides it.
                        if (priceDetailItem.getDc() < 0) {
                            tvOrderPriceCoupon.setText("-￥" + priceDetailItem.getPrice());
                            holder.setText(R.id.text_date, priceDetailItem.getKey());
                            ((TextView) holder.getView(R.id.text_date)).setTextColor(InternationalFlightPriceApprovalDetailDialog.this.getContext().getResources()
                                    .getColor(R.color.c006));
                            holder.setText(R.id.text_midnight_price, "-￥" + priceDetailItem.getPrice());
                            ((TextView) holder.getView(R.id.text_midnight_price)).setTextColor(InternationalFlightPriceApprovalDetailDialog.this.getContext().getResources()
                                    .getColor(R.color.c009));
                        } else {
                            // Ordinary lines show the key and the raw price string; there is no
                            // decimal formatting here, unlike the coupon.
                            holder.setText(R.id.text_date, priceDetailItem.getKey());
                            // Without an amount description the count view is hidden and the price
                            // reads "￥" plus the price; with one, the count is shown and the price
                            // gets an "x" prefix, e.g. "x￥100".
                            if (StringUtil.isEmpty(priceDetailItem.getAmount_desc())) {
                                holder.getView(R.id.text_room_count).setVisibility(View.GONE);
                                holder.setText(R.id.text_midnight_price, "￥" + priceDetailItem.getPrice());
                            } else {
                                holder.getView(R.id.text_room_count).setVisibility(View.VISIBLE);
                                holder.setText(R.id.text_room_count, priceDetailItem.getAmount_desc());
                                holder.setText(R.id.text_midnight_price, "x￥" + priceDetailItem.getPrice());
                            }
                        }

                    }

                }
        );
        // Set after the adapter is attached; the total is passed in, not summed from the rows.
        tvOrderPriceDetailTotal.setText("￥" + total);
    }
}
