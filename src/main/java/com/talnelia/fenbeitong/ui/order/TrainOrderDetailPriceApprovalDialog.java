/*
 * Shows an order's price breakdown as a cancelable dialog: a total, an optional insurance row, a
 * coupon row and a list of price lines. All work happens in the constructor, which stores its
 * arguments and then calls initPriceViews. initPriceViews fills the list from exactly one source,
 * in priority order: a hotel price detail, else car price items, else train price items. Each
 * source has its own row layout binding through RecyclerAdapterFactory, and a dialog with none of
 * them shows only the total.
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
import com.talnelia.fenbeitong.ui.dialog.LoadingDialog;
import com.talnelia.fenbeitong.ui.order.model.CarOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderPriceDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;

public class TrainOrderDetailPriceApprovalDialog extends LoadingDialog {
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
    @Bind(R.id.ll_train_grab)
    LinearLayout ll_train_grab;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * When this is non-null it takes precedence, and both lists are ignored.
     */
    private HotelOrderPriceDetail priceDetail;
    private double totalPrice;
    /**
     * couponPrice is shown only in the car and train branches. The hotel branch takes its discount
     * from priceDetail instead.
     */
    private double couponPrice;
    private ArrayList<CarOrderDetail.PriceDetailBean> carPriceDetails;
    private ArrayList<TrainOrderDetail.PriceDetailBean> trainPriceDetails;
    /**
     * Only used to show ll_train_grab. When false, the layout's own visibility for that row is
     * left as is.
     */
    private boolean showTrainGrab;

    public TrainOrderDetailPriceApprovalDialog(Context context, HotelOrderPriceDetail detail,
                                               double totalPrice, double couponPrice,
                                               ArrayList<CarOrderDetail.PriceDetailBean> carPriceDetails,
                                               ArrayList<TrainOrderDetail.PriceDetailBean> trainPriceDetails,
                                               boolean showTrainGrab) {
        // initPriceViews runs at the end of this constructor and uses the @Bind fields, so
        // super(context) must leave them set.
        super(context);
        this.priceDetail = detail;
        this.totalPrice = totalPrice;
        this.carPriceDetails = carPriceDetails;
        this.couponPrice = couponPrice;
        this.trainPriceDetails = trainPriceDetails;

        this.showTrainGrab = showTrainGrab;
        // Back presses and touches outside close the dialog, and a tap on ll_bottom also dismisses
        // it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initPriceViews();
    }


    private void initPriceViews() {
        if (showTrainGrab) {
            ll_train_grab.setVisibility(View.VISIBLE);
        }

        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The rows span the full width of the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                //items: match_parent width, wrap_content height
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPriceDetail.setLayoutManager(linearLayoutManager);

        tvOrderPriceDetailTotal.setText("￥" + PriceFormatUtil.twoDecimalFormat(totalPrice));

        // The adapter is cleared first so that, when priceDetail is null and both lists are empty,
        // the list shows no rows.
        recyclerPriceDetail.setAdapter(null);

        if (priceDetail != null) {
            llOrderPriceDetailInsurance.setVisibility(View.VISIBLE);
            tvOrderPriceCancelInsurance.setText("￥" + PriceFormatUtil.twoDecimalFormat(priceDetail.getInsurance_price()));
            tvOrderPriceCoupon.setText("-￥" + PriceFormatUtil.twoDecimalFormat(priceDetail.getCoupon_discount_amount()));
            if (!ListUtil.isEmpty(priceDetail.getPrice_List()))
                recyclerPriceDetail.setAdapter(RecyclerAdapterFactory.createAdapter(priceDetail.getPrice_List(), R.layout.item_hotel_price_detail, new RecyclerCallBack<HotelOrderPriceDetail.PriceListBean>() {
                    @Override
                    public void onBindViewHolder(int position, RecyclerViewHolder holder, HotelOrderPriceDetail.PriceListBean item) {
                        // Date and breakfast text are joined with no separator. Each row then
                        // shows the room count and the price with an "x" prefix as a multiplier.
                        holder.setText(R.id.text_date, item.getDate() + item.getBreakfast());
                        holder.setText(R.id.text_room_count, item.getRoom_count() + "间");
                        holder.setText(R.id.text_midnight_price, "x￥" + PriceFormatUtil.twoDecimalFormat(item.getPrice()));
                    }
                }));
        } else if (!ListUtil.isEmpty(carPriceDetails)) {
            llOrderPriceDetailInsurance.setVisibility(View.GONE);
            recyclerPriceDetail.setAdapter(RecyclerAdapterFactory.createAdapter(carPriceDetails, R.layout.item_charge_detail, new RecyclerCallBack<CarOrderDetail.PriceDetailBean>() {
                @Override
                public void onBindViewHolder(int position, RecyclerViewHolder holder, CarOrderDetail.PriceDetailBean item) {
                    holder.setText(R.id.tv_charge_detail_type, item.getName());
                    // Car amounts are shown without a currency sign, unlike every other price in
                    // this dialog.
                    holder.setText(R.id.tv_car_charge_detail_price, PriceFormatUtil.twoDecimalFormat(item.getAmount()));
                }
            }));
            tvOrderPriceCoupon.setText("-￥" + PriceFormatUtil.twoDecimalFormat(couponPrice));
        } else if (!ListUtil.isEmpty(trainPriceDetails)) {
            llOrderPriceDetailInsurance.setVisibility(View.GONE);
            llPriceDetailCoupon.setVisibility(View.GONE);
            tvOrderPriceCoupon.setText("-￥" + PriceFormatUtil.twoDecimalFormat(couponPrice));
            recyclerPriceDetail.setAdapter(RecyclerAdapterFactory.createAdapter(trainPriceDetails, R.layout.item_hotel_price_detail, new RecyclerCallBack<TrainOrderDetail.PriceDetailBean>() {
                @Override
                public void onBindViewHolder(int position, RecyclerViewHolder holder, TrainOrderDetail.PriceDetailBean item) {
                    // A row with a negative dc is a discount: its key and minus-signed price are
                    // drawn in the c006 and c009 colors. Binding such a row also overwrites the
                    // coupon text with that row's price, so the text only changes when the row is
                    // bound. Train prices are concatenated raw, without two-decimal formatting.
                    if (item.getDc() < 0) {
                        tvOrderPriceCoupon.setText("-￥" + item.getPrice());
                        holder.setText(R.id.text_date, item.getKey(), getContext().getResources().getColor(R.color.c006));
                        holder.setText(R.id.text_midnight_price, "-￥" + item.getPrice(), getContext().getResources().getColor(R.color.c009));
                    } else {
                        holder.setText(R.id.text_date, item.getKey());
                        // Visibility is set in both branches because holders are reused between
                        // rows. An empty amount description hides the count cell and shows a plain
                        // price; otherwise the description appears with an "x￥" price.
                        if (StringUtil.isEmpty(item.getAmount_desc())) {
                            holder.getView(R.id.text_room_count).setVisibility(View.GONE);
                            holder.setText(R.id.text_midnight_price, "￥" + item.getPrice());
                        } else {
                            holder.getView(R.id.text_room_count).setVisibility(View.VISIBLE);
                            holder.setText(R.id.text_room_count, item.getAmount_desc());
                            holder.setText(R.id.text_midnight_price, "x￥" + item.getPrice());
                        }
                    }
                }
            }));
        }
    }

    /**
     * The dialog reuses the hotel approval price layout, which is why the bound ids carry hotel
     * names.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_hotel_order_price_approval_detail;
    }

    /**
     * Left empty; all view setup happens in the constructor through initPriceViews.
     */
    @Override
    protected void initDialog() {

    }
}
