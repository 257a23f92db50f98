/*
 * Shows a price breakdown dialog for either a train order or a dining order. The constructor
 * stores both orders and immediately writes their amounts into the bound views. A train order
 * takes precedence when both are given. If neither is given, the layout is left exactly as
 * inflated. The layout comes from getLayoutResId, and initDialog adds nothing.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.order.model.DiningOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail;

public class OrderPriceDetailDialog extends BaseDialog {
    @Bind(R.id.tv_hotel_order_price_coupon)
    TextView tvHotelOrderPriceCoupon;
    @Bind(R.id.tv_hotel_order_price_detail_total)
    TextView tvHotelOrderPriceDetailTotal;
    @Bind(R.id.tv_price_type1)
    TextView tvPriceType1;
    @Bind(R.id.tv_price_num1)
    TextView tvPriceNum1;
    @Bind(R.id.ll_price1)
    LinearLayout llPrice1;
    @Bind(R.id.tv_price_type2)
    TextView tvPriceType2;
    @Bind(R.id.tv_price_num2)
    TextView tvPriceNum2;
    @Bind(R.id.ll_price2)
    LinearLayout llPrice2;
    @Bind(R.id.ll_coupon)
    LinearLayout llCoupon;
    /**
     * At most one of these two orders is displayed; trainOrder is checked first.
     */
    private TrainOrderDetail trainOrder;
    private DiningOrderDetail diningOrder;


    public OrderPriceDetailDialog(Context context, TrainOrderDetail trainOrder, DiningOrderDetail diningOrder) {
        super(context);
        this.trainOrder = trainOrder;
        this.diningOrder = diningOrder;
        showPrices();
    }

    private void showPrices() {
        if (trainOrder != null) {
            // The coupon amount gets a "-￥" prefix so it reads as a deduction from the total shown
            // below it.
            tvHotelOrderPriceCoupon.setText("-￥" + PriceFormatUtil.twoDecimalFormat(trainOrder.getOrder_basic_info().getCoupon_discount_amount()));
            tvHotelOrderPriceDetailTotal.setText("￥" + PriceFormatUtil.twoDecimalFormat(trainOrder.getOrder_basic_info().getTotal_price()));
            tvPriceType1.setText("票价");
            // Row 1 is the passenger count times the first passenger's ticket price, so at least
            // one passenger is required. For example, three passengers produce "3人 x ￥" followed
            // by that price.
            tvPriceNum1.setText(trainOrder.getPassengers_info().size() + "人 x ￥" + PriceFormatUtil.twoDecimalFormat(trainOrder.getPassengers_info().get(0).getTicket_info().getTicket_price()));
            if (ListUtil.isEmpty(trainOrder.getInsurance_info())) {
                // With no insurance the second row is hidden; otherwise it shows the first
                // insurance, e.g. "铁路意外险" and "2份 x ￥5.00" for two insured passengers.
                llPrice2.setVisibility(View.GONE);
            } else {
                Insurance insurance = trainOrder.getInsurance_info().get(0);
                tvPriceType2.setText(insurance.getCategory_name());
                tvPriceNum2.setText(insurance.getPassenger_ids().size() + "份 x ￥" + PriceFormatUtil.twoDecimalFormat(insurance.getUnit_price()));
            }
        } else if (diningOrder != null) {
            // Dining orders hide the coupon row and show the order's preformatted strings; row 1
            // is the requested amount and row 2 repeats the total.
            llCoupon.setVisibility(View.GONE);
            tvHotelOrderPriceDetailTotal.setText(diningOrder.getTotal_price_str());
            tvPriceType1.setText("申请额度");
            tvPriceNum1.setText(diningOrder.getRequest_price_str());
            tvPriceType2.setText("订单金额");
            tvPriceNum2.setText(diningOrder.getTotal_price_str());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_order_price;
    }

    /**
     * Nothing to set up here, because the constructor fills in all of the content.
     */
    @Override
    protected void initDialog() {

    }
}
