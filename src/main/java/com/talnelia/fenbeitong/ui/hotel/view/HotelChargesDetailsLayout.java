/*
 * Shows a hotel charge breakdown: a per-night price list, the total price, a room and night
 * summary, and cancellation-risk and coupon lines. Callers push values through the setters, which
 * write straight into the text views or into the list adapter. The nested adapter builds each list
 * row from a PriceListBean plus the shared breakfast text. The measured height is capped at 800
 * pixels.
 */
package com.talnelia.fenbeitong.ui.hotel.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;
import com.talnelia.fenbeitong.view.InnerListView;

import java.util.List;

public class HotelChargesDetailsLayout extends LinearLayout implements View.OnClickListener {

    private TextView totalPriceText;
    private TextView priceInfoText;
    private TextView cancellationRiskText;
    private TextView couponText;
    private InnerListView priceListView;
    private HotelPriceDetailAdapter priceAdapter;
    private LinearLayout cancellationRiskLayout;
    private LinearLayout couponLayout;

    public HotelChargesDetailsLayout(Context context) {
        super(context);
        initView();
    }

    public HotelChargesDetailsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HotelChargesDetailsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_charge_detail, this, true);
        priceListView = (InnerListView) findViewById(R.id.ilv_price_list);
        totalPriceText = (TextView) findViewById(R.id.tv_total_price);
        priceInfoText = (TextView) findViewById(R.id.tv_price_info);
        cancellationRiskText = (TextView) findViewById(R.id.tv_cancellation_risk);
        couponText = (TextView) findViewById(R.id.tv_coupon);
        cancellationRiskLayout = (LinearLayout) findViewById(R.id.ll_cancellation_risk);
        couponLayout = (LinearLayout) findViewById(R.id.ll_coupon);
        priceAdapter = new HotelPriceDetailAdapter(getContext());
        priceListView.setAdapter(priceAdapter);
    }

    /**
     * Caps the height at 800 whatever the mode, and keeps the mode itself. EXACTLY 1200 becomes
     * EXACTLY 800 and AT_MOST 500 stays AT_MOST 500. UNSPECIFIED (mode 0) with a size above 800 is
     * also cut to 800.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //as exactly
        if(heightMode== MeasureSpec.EXACTLY&& heightSize >800) {
            heightSize = 800;
        }
        //as unspecified
        if(heightMode==0&&heightSize>800) {
            heightSize = 800;
        }
        // as at most
        if(heightMode== MeasureSpec.AT_MOST) {
            heightSize = heightSize > 800 ? 800 : heightSize;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize,heightMode);
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    public void setPriceList(List<HotelRoomPlanItem.PriceBean.PriceListBean> priceList) {
        priceAdapter.update(priceList);
    }

    /**
     * Only stores the text on the adapter and does not trigger a refresh, so it appears in rows
     * bound after the call.
     */
    public void setBreakFast(String breakfast) {
        priceAdapter.setBreakfast(breakfast);
    }

    /**
     * A non-empty value fills the money template. An empty or null value hides the whole row, and
     * this method does not make the row visible again.
     */
    public void setCancellationRisk(String cancellation_risk) {
        if (!TextUtils.isEmpty(cancellation_risk)) {
            cancellationRiskText.setText(getResources().getString(R.string.money_unit,cancellation_risk));
        } else {
            cancellationRiskLayout.setVisibility(GONE);
        }
    }

    /**
     * The coupon must parse as a number, because Double.valueOf throws NumberFormatException
     * otherwise. The parsed amount fills the negative money template. An empty or null value
     * resets the text to 0.00 and hides the row.
     */
    public void setCoupon(String coupon) {
        if (!TextUtils.isEmpty(coupon)) {
            couponLayout.setVisibility(VISIBLE);
            couponText.setText(getResources().getString(R.string.negative_money_unit, PriceFormatUtil.twoDecimalFormat(Double.valueOf(coupon).doubleValue())));
        } else {
            couponText.setText(getResources().getString(R.string.negative_money_unit, "0.00"));
            couponLayout.setVisibility(GONE);
        }
    }

    /**
     * The string resource takes the room count first and the night count second, the reverse of
     * this method's parameter order.
     */
    public void setPriceInfo(int dayCount, int roomCount) {
        priceInfoText.setText(getContext().getResources().getString(R.string.hotel_price_info,roomCount,dayCount));
    }

    public void setTotalPrice(double totalPrice) {
        totalPriceText.setText(getResources().getString(R.string.money_unit, PriceFormatUtil.twoDecimalFormat(totalPrice)));
    }

    /**
     * Consumes every touch that no child handled, so it is not passed on to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    public static class HotelPriceDetailAdapter extends BaseListAdapter<HotelRoomPlanItem.PriceBean.PriceListBean> {

        private String breakfast;

        public HotelPriceDetailAdapter(Context context) {
            super(context);
        }

        /**
         * Reuses recycled row views. A new row is inflated without attaching it, because the
         * ListView adds it itself. Its ViewHolder is stored as the tag, so later reuse skips the
         * id lookups.
         */
        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_hotel_price_list_detail, parent,false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            bindItem(viewHolder, position);
            return convertView;
        }

        public void setBreakfast(String breakfast) {
            this.breakfast = breakfast;
        }

        /**
         * A date that DateUtil cannot convert leaves the date part empty instead of failing the
         * row. A missing breakfast text also becomes an empty string.
         */
        private void bindItem(ViewHolder viewHolder, int position) {
            HotelRoomPlanItem.PriceBean.PriceListBean priceListBean = list.get(position);
            String dateString = "";
            try {
                dateString = DateUtil.getMMdd(priceListBean.getDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.tvHotelPriceLeftInfo.setText(context.getResources().getString(R.string.hotel_price_left_info, dateString, TextUtils.isEmpty(breakfast) ? "" : breakfast));
            viewHolder.tvHotelPriceRightInfo.setText(context.getResources().getString(R.string.hotel_price_right_info, priceListBean.getRoomCount(),formatPrice(priceListBean.getSettlement_price())));

        }

        public String formatPrice(double value) {
            return PriceFormatUtil.twoDecimalFormat(value);
        }

        /**
         * ButterKnife.bind fills these two fields through the matching ViewBinder class for this
         * holder.
         */
        static class ViewHolder {
            @Bind(R.id.tv_hotel_price_left_info)
            TextView tvHotelPriceLeftInfo;
            @Bind(R.id.tv_hotel_price_right_info)
            TextView tvHotelPriceRightInfo;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
