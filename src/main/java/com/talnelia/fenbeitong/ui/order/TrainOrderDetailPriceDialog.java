/*
 * Shows a cancelable price breakdown for an order. The constructor stores the price data passed in
 * and fills the layout at once, picking one source in a fixed order: the hotel detail if present,
 * else a non-empty car list, else a non-empty train list. The chosen list goes to
 * RecyclerAdapterFactory with a callback whose bind method writes one row per item. The total line
 * is always set, while the insurance and coupon rows are shown or hidden per branch. An orderType
 * of 2 hides the coupon row whatever branch ran.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;
import com.talnelia.fenbeitong.ui.order.model.CarOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderPriceDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;

/**
 * 订单详情--费用
 *
 */

public class TrainOrderDetailPriceDialog extends BaseDialog {
    /**
     * Only one of the three price sources is used. A non-null hotel detail wins even if the car or
     * train lists also hold items; for example, hotel null, car list empty and two train entries
     * selects the train branch.
     */
    private HotelOrderPriceDetail hotelPriceDetail;
    private ArrayList<CarOrderDetail.PriceDetailBean> carPriceDetails;
    private ArrayList<TrainOrderDetail.PriceDetailBean> trainPriceDetails;
    /**
     * totalAmount is shown in every case. couponAmount is shown only by the car and train
     * branches, because the hotel branch reads its discount from hotelPriceDetail.
     */
    private double totalAmount;
    private double couponAmount;
    /**
     * Compared only against 2. That value hides the coupon row after any branch and makes negative
     * train rows skip binding.
     */
    private int orderType;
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

    public TrainOrderDetailPriceDialog(Context context, HotelOrderPriceDetail hotelPriceDetail, double totalAmount,
                                       double couponAmount, ArrayList<CarOrderDetail.PriceDetailBean> carPriceDetails,
                                       ArrayList<TrainOrderDetail.PriceDetailBean> trainPriceDetails, int orderType) {
        super(context);
        this.hotelPriceDetail = hotelPriceDetail;
        this.totalAmount = totalAmount;
        this.carPriceDetails = carPriceDetails;
        this.couponAmount = couponAmount;
        this.trainPriceDetails = trainPriceDetails;
        this.orderType = orderType;
        // Both the back key and a tap outside the dialog dismiss it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Runs last so every field it reads is already assigned. It also writes to the bound
        // views, so they must be set by this point.
        bindPriceDetails();
    }

    private void bindPriceDetails() {
        // Overrides the default row params so each row fills the list's width. The stock
        // LinearLayoutManager default wraps content in both directions.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPriceDetail.setLayoutManager(manager);
        tvOrderPriceDetailTotal.setText("¥" + PriceFormatUtil.twoDecimalFormat(totalAmount));
        // Clearing the adapter first means that when no branch below matches (hotel null and both
        // lists empty), the list shows no rows and only the total is filled.
        recyclerPriceDetail.setAdapter(null);
        if (hotelPriceDetail != null) {//酒店
            llOrderPriceDetailInsurance.setVisibility(View.VISIBLE);
            tvOrderPriceCancelInsurance.setText("¥" + PriceFormatUtil.twoDecimalFormat(hotelPriceDetail.getInsurance_price()));
            tvOrderPriceCoupon.setText("-¥" + PriceFormatUtil.twoDecimalFormat(hotelPriceDetail.getCoupon_discount_amount()));
            // With an empty or null price list, the hotel branch still fills the insurance and
            // coupon text but adds no rows.
            if (!ListUtil.isEmpty(hotelPriceDetail.getPrice_List())) {
                recyclerPriceDetail.setAdapter(RecyclerAdapterFactory.createAdapter
                        (hotelPriceDetail.getPrice_List(), R.layout.item_hotel_price_detail, new RecyclerCallBack<HotelOrderPriceDetail.PriceListBean>() {
                            @Override
                            public void onBindViewHolder(int i, RecyclerViewHolder recyclerViewHolder, HotelOrderPriceDetail.PriceListBean priceListBean) {
                                bindHotelPriceItem(i, recyclerViewHolder, priceListBean);
                            }

                            public void bindHotelPriceItem(int i, RecyclerViewHolder holder, HotelOrderPriceDetail.PriceListBean bean) {
                                // Date and breakfast text are joined with no separator. The count
                                // gets the 间 suffix, so a room count of 2 shows "2间", and the item
                                // price gets an x¥ prefix.
                                holder.setText(R.id.text_date, bean.getDate() + bean.getBreakfast());
                                holder.setText(R.id.text_room_count, bean.getRoom_count() + "间");
                                holder.setText(R.id.text_midnight_price, "x¥" + PriceFormatUtil.twoDecimalFormat(bean.getPrice()));
                            }
                        }));
            }
        } else if (!ListUtil.isEmpty(carPriceDetails)) {//用车
            llOrderPriceDetailInsurance.setVisibility(View.GONE);
            recyclerPriceDetail.setAdapter(RecyclerAdapterFactory.createAdapter
                    (carPriceDetails, R.layout.item_charge_detail, new RecyclerCallBack<CarOrderDetail.PriceDetailBean>() {
                        @Override
                        public void onBindViewHolder(int i, RecyclerViewHolder recyclerViewHolder, CarOrderDetail.PriceDetailBean priceDetailBean) {
                            bindCarPriceItem(i, recyclerViewHolder, priceDetailBean);
                        }

                        public void bindCarPriceItem(int i, RecyclerViewHolder holder, CarOrderDetail.PriceDetailBean bean) {
                            holder.setText(R.id.tv_charge_detail_type, bean.getName());
                            // Car amounts are formatted to two decimals but shown with no currency
                            // sign, unlike the other branches.
                            holder.setText(R.id.tv_car_charge_detail_price, PriceFormatUtil.twoDecimalFormat(bean.getAmount()));
                        }
                    }));
            tvOrderPriceCoupon.setText("-¥" + PriceFormatUtil.twoDecimalFormat(couponAmount));
        } else if (!ListUtil.isEmpty(trainPriceDetails)) {
            //火车
            llOrderPriceDetailInsurance.setVisibility(View.GONE);
            // The train branch hides the coupon row regardless of orderType.
            llPriceDetailCoupon.setVisibility(View.GONE);
            tvOrderPriceCoupon.setText("-¥" + PriceFormatUtil.twoDecimalFormat(couponAmount));
            recyclerPriceDetail.setAdapter(RecyclerAdapterFactory.createAdapter
                    (trainPriceDetails, R.layout.item_hotel_price_detail, new RecyclerCallBack<TrainOrderDetail.PriceDetailBean>() {
                        @Override
                        public void onBindViewHolder(int i, RecyclerViewHolder recyclerViewHolder, TrainOrderDetail.PriceDetailBean priceListBean) {
                            bindTrainPriceItem(i, recyclerViewHolder, priceListBean);
                        }

                        public void bindTrainPriceItem(int i, RecyclerViewHolder holder, TrainOrderDetail.PriceDetailBean bean) {
                            // A negative dc marks a deduction row. Its price is written to the
                            // coupon text, replacing the couponAmount set above each time such a
                            // row is bound, and its key and price are drawn in the c006 and c009
                            // colors. For orderType 2 this method sets nothing for such rows.
                            // Train prices are concatenated as getPrice returns them, not passed
                            // through twoDecimalFormat.
                            if (bean.getDc() < 0) {
                                if (orderType != 2) {
                                    tvOrderPriceCoupon.setText("-¥" + bean.getPrice());
                                    holder.setText(R.id.text_date, bean.getKey(), getContext().getResources().getColor(R.color.c006));
                                    holder.setText(R.id.text_midnight_price, "-¥" + bean.getPrice(), getContext().getResources().getColor(R.color.c009));
                                }
                            } else {//正数
                                holder.setText(R.id.text_date, bean.getKey());
                                // With no amount description, the count view is hidden and the
                                // bare price is shown. With one, the count view shows it and the
                                // price gets an x prefix. The count view is made visible again
                                // explicitly because holders are reused and an earlier row may
                                // have hidden it.
                                if (StringUtil.isEmpty(bean.getAmount_desc())) {
                                    holder.getView(R.id.text_room_count).setVisibility(View.GONE);
                                    holder.setText(R.id.text_midnight_price, "¥" + bean.getPrice());
                                } else {
                                    holder.getView(R.id.text_room_count).setVisibility(View.VISIBLE);
                                    holder.setText(R.id.text_room_count, bean.getAmount_desc());
                                    holder.setText(R.id.text_midnight_price, "x¥" + bean.getPrice());
                                }
                            }
                        }
                    }));
        }
        // Runs after every branch, so orderType 2 hides the coupon row even for hotel and car
        // orders whose coupon text was set.
        if (orderType == 2) {
            llPriceDetailCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        // Supplies the layout whose ids the binder looks up; each of the seven bound ids must
        // exist in it.
        return R.layout.dialog_hotel_order_price_detail;
    }


    /**
     * Left empty: all setup happens in bindPriceDetails, called from the constructor.
     */
    @Override
    protected void initDialog() {

    }

}
