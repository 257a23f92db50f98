/*
 * Shows a price breakdown popup for a hotel, car, flight or purchase order, choosing the first
 * kind whose data was passed in. The constructor stores every argument and then calls
 * bindPriceDetails. That method writes the total, fills or hides the insurance and coupon rows,
 * and sets a RecyclerView adapter over the chosen kind's list. Hotel, car and flight rows are
 * built through RecyclerAdapterFactory with a RecyclerCallBack; purchase rows use a
 * BaseQuickAdapter. Tapping the bottom bar dismisses the dialog.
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
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.dialog.LoadingDialog;
import com.talnelia.fenbeitong.ui.order.model.CarOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderPriceDetail;
import com.talnelia.fenbeitong.ui.order.model.PurchaseOrderDetail;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;

/**
 * Desc: 详细报价 审批
 */

public class HotelOrderDetailPriceApprovalDialog extends LoadingDialog {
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
     * When non-null, it takes priority over all the other order data passed to the constructor.
     */
    private HotelOrderPriceDetail hotelPriceDetail;
    /**
     * Shown in the total row whichever order kind is displayed.
     */
    private double totalPrice;//总价

    /**
     * Read only by the car and flight branches; the hotel branch takes its discount from
     * hotelPriceDetail instead.
     */
    private double couponAmount;//优惠金额
    private ArrayList<CarOrderDetail.PriceDetailBean> carPriceDetails;

    private ArrayList<FlightOrderDetail.PriceDetailBean> flightPriceDetails;
    private PurchaseOrderDetail purchaseOrderDetail;

    /**
     * Callers normally pass data for one order kind and null for the rest. If several are given,
     * hotel wins, then a non-empty car list, then a non-empty flight list, then purchase.
     */
    public HotelOrderDetailPriceApprovalDialog(Context context, HotelOrderPriceDetail hotelPriceDetail, double totalPrice, double couponAmount, ArrayList<CarOrderDetail.PriceDetailBean> carPriceDetails, ArrayList<FlightOrderDetail.PriceDetailBean> flightPriceDetails, PurchaseOrderDetail purchaseOrderDetail) {
        super(context);
        this.hotelPriceDetail = hotelPriceDetail;
        this.totalPrice = totalPrice;
        this.carPriceDetails = carPriceDetails;
        this.couponAmount = couponAmount;
        this.flightPriceDetails = flightPriceDetails;
        this.purchaseOrderDetail = purchaseOrderDetail;
        // Lets both the back key and a touch outside the dialog close it, in addition to the
        // bottom bar.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Runs last so that every field it reads is already assigned. It also uses the bound
        // views, so those must be set by the time super(context) returns.
        bindPriceDetails();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_hotel_order_price_approval_detail;
    }

    /**
     * Left empty because all view setup happens in bindPriceDetails from the constructor.
     */
    @Override
    protected void initDialog() {

    }

    /**
     * Picks one branch by the priority hotel, car, flight, purchase. For example, with a null
     * hotel detail, an empty car list and a two-item flight list, the flight branch runs. If no
     * branch matches, only the total and the close listener are set.
     */
    private void bindPriceDetails() {
        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Overriding the default params makes rows that arrive without their own layout params
        // fill the list's width and wrap their height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tvOrderPriceDetailTotal.setText("￥" + PriceFormatUtil.twoDecimalFormat(totalPrice));
        recyclerPriceDetail.setLayoutManager(linearLayoutManager);
        // Clears any earlier adapter so the list stays empty when the chosen branch sets none, for
        // example a hotel with an empty price list.
        recyclerPriceDetail.setAdapter(null);
        if (hotelPriceDetail != null) {
            // An exact comparison with 0, so any nonzero insurance price, even a tiny one, shows
            // the row.
            if (hotelPriceDetail.getInsurance_price() == 0) {
                llOrderPriceDetailInsurance.setVisibility(View.GONE);
            } else {
                llOrderPriceDetailInsurance.setVisibility(View.VISIBLE);
                tvOrderPriceCancelInsurance.setText("￥" + PriceFormatUtil.twoDecimalFormat(hotelPriceDetail.getInsurance_price()));
            }
            tvOrderPriceCoupon.setText("-￥" + PriceFormatUtil.twoDecimalFormat(hotelPriceDetail.getCoupon_discount_amount()));
            // A null or empty price list skips the adapter and leaves the list empty.
            if (!ListUtil.isEmpty(hotelPriceDetail.getPrice_List())) {
                recyclerPriceDetail.setAdapter(RecyclerAdapterFactory
                        .createAdapter(hotelPriceDetail.getPrice_List(), R.layout.item_hotel_price_detail, new RecyclerCallBack() {
                            @Override
                            public void onBindViewHolder(int position, RecyclerViewHolder holder, Object item) {
                                bindPriceItem(position, holder, (HotelOrderPriceDetail.PriceListBean) item);
                            }

                            public void bindPriceItem(int position, RecyclerViewHolder holder, HotelOrderPriceDetail.PriceListBean item) {
                                // Date and breakfast are joined with no separator. Room count gets
                                // the 间 suffix, so 2 displays as "2间".
                                holder.setText(R.id.text_date, item.getDate() + item.getBreakfast());
                                holder.setText(R.id.text_room_count, item.getRoom_count() + "间");
                                holder.setText(R.id.text_midnight_price, "x￥" + PriceFormatUtil.twoDecimalFormat(item.getPrice()));
                            }
                        }));
            }
        } else if (!ListUtil.isEmpty(carPriceDetails)) {
            // The coupon row's visibility is not touched here, so it keeps whatever state the
            // layout gives it.
            llOrderPriceDetailInsurance.setVisibility(View.GONE);
            recyclerPriceDetail.setAdapter(RecyclerAdapterFactory.createAdapter(carPriceDetails, R.layout.item_charge_detail, new RecyclerCallBack() {
                @Override
                public void onBindViewHolder(int position, RecyclerViewHolder holder, Object item) {
                    bindCarItem(position, holder, (CarOrderDetail.PriceDetailBean) item);
                }

                public void bindCarItem(int position, RecyclerViewHolder holder, CarOrderDetail.PriceDetailBean item) {
                    holder.setText(R.id.tv_charge_detail_type, item.getName());
                    // The car amount is shown without a currency sign, unlike the other branches.
                    holder.setText(R.id.tv_car_charge_detail_price, PriceFormatUtil.twoDecimalFormat(item.getAmount()));
                }
            }));
            tvOrderPriceCoupon.setText("-￥" + PriceFormatUtil.twoDecimalFormat(couponAmount));
        } else if (!ListUtil.isEmpty(flightPriceDetails)) {
            llOrderPriceDetailInsurance.setVisibility(View.GONE);
            // The coupon row is hidden, but its text is still set. Discount rows in bindFlightItem
            // may later overwrite that text.
            llPriceDetailCoupon.setVisibility(View.GONE);
            tvOrderPriceCoupon.setText("-￥" + PriceFormatUtil.twoDecimalFormat(couponAmount));
            recyclerPriceDetail.setAdapter(RecyclerAdapterFactory
                    .createAdapter(flightPriceDetails, R.layout.item_hotel_price_detail, new RecyclerCallBack() {
                        @Override
                        public void onBindViewHolder(int position, RecyclerViewHolder holder, Object item) {
                            bindFlightItem(position, holder, (FlightOrderDetail.PriceDetailBean) item);
                        }

                        public void bindFlightItem(int position, RecyclerViewHolder holder, FlightOrderDetail.PriceDetailBean item) {
                            // A negative dc marks a discount row. It colours the key and the
                            // negated price and copies the price into the coupon text. Rows bind
                            // lazily while scrolling, so the last discount row bound decides that
                            // text. getPrice is a String, and a non-numeric value makes
                            // Double.parseDouble throw NumberFormatException during binding.
                            if (item.getDc() < 0) {//显示立减
                                tvOrderPriceCoupon.setText("-￥" + PriceFormatUtil.twoDecimalFormat(Double.parseDouble(item.getPrice())));
                                holder.setText(R.id.text_date, item.getKey(), getContext().getResources().getColor(R.color.c006));
                                holder.setText(R.id.text_midnight_price, "-￥" + PriceFormatUtil.twoDecimalFormat(Double.parseDouble(item.getPrice())), getContext().getResources().getColor(R.color.c009));
                            } else {
                                holder.setText(R.id.text_date, item.getKey());
                                // Visibility is set in both branches because holders are recycled.
                                // A row reused from one with an amount_desc would otherwise keep
                                // that count view visible.
                                if (StringUtil.isEmpty(item.getAmount_desc())) {
                                    holder.getView(R.id.text_room_count).setVisibility(View.GONE);
                                    holder.setText(R.id.text_midnight_price, "￥" + PriceFormatUtil.twoDecimalFormat(Double.parseDouble(item.getPrice())));
                                } else {
                                    holder.getView(R.id.text_room_count).setVisibility(View.VISIBLE);
                                    holder.setText(R.id.text_room_count, item.getAmount_desc());
                                    holder.setText(R.id.text_midnight_price, "x￥" + PriceFormatUtil.twoDecimalFormat(Double.parseDouble(item.getPrice())));
                                }
                            }
                        }
                    }));
        } else if (purchaseOrderDetail != null) {
            // The insurance row is reused as a freight row by relabelling it 运费. Both rows are
            // forced visible, since an earlier layout state may have hidden them.
            llOrderPriceDetailInsurance.setVisibility(View.VISIBLE);
            llPriceDetailCoupon.setVisibility(View.VISIBLE);
            tvOrderPriceDetailInsurance.setText("运费");
            // The freight value is concatenated as is, without twoDecimalFormat, unlike every
            // other price in this dialog.
            tvOrderPriceCancelInsurance.setText("￥" + purchaseOrderDetail.getCharge_details().getFreight());
            tvOrderPriceCoupon.setText("-￥" + PriceFormatUtil.twoDecimalFormat(purchaseOrderDetail.getCharge_details().getCoupon_value()));
            // BaseQuickAdapter is given the item layout and the SKU list directly and calls
            // convert for each row.
            recyclerPriceDetail.setAdapter(new BaseQuickAdapter(R.layout.item_hotel_price_detail, purchaseOrderDetail.getCharge_details().getSku_info_list()) {
                @Override
                protected void convert(BaseViewHolder helper, Object o) {
                    bindSkuItem(helper, (PurchaseOrderDetail.ChargedetailsBean.SkuInfoListBean) o);
                }

                protected void bindSkuItem(BaseViewHolder helper, PurchaseOrderDetail.ChargedetailsBean.SkuInfoListBean item) {
                    helper.setText(R.id.text_date, item.getShort_description());
                    // Unit price sits in its own view after this text. An amount of 3 shows "3 x￥"
                    // beside the formatted par price.
                    helper.setText(R.id.text_room_count, item.getAmount() + " x￥");
                    helper.setText(R.id.text_midnight_price, PriceFormatUtil.twoDecimalFormat(item.getPar_price()));
                }
            });
        }
    }
}
