/*
 * Lists the per-date price entries of a room plan, one item_hotel_price_detail row each, reusing
 * rows through the ViewHolder kept in each view's tag. bindItem turns each entry into three
 * strings: its date, its settlement price as a currency amount, and its room count.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;

public class HotelPriceDetailAdapter extends BaseListAdapter<HotelRoomPlanItem.PriceBean.PriceListBean> {

    int selectedIndex = 0;

    public HotelPriceDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_price_detail, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindItem(viewHolder, position);
        return convertView;
    }

    /**
     * The price is prefixed with ¥ after PriceFormatUtil.twoDecimalFormat formats it, and the
     * count is followed by the 人 X label, so a count of 2 reads 2人 X.
     */
    private void bindItem(ViewHolder viewHolder, int position) {
        HotelRoomPlanItem.PriceBean.PriceListBean priceBean = list.get(position);
        viewHolder.textDate.setText(priceBean.getDate() + "");
        viewHolder.textMidnightPrice.setText("¥" + PriceFormatUtil.twoDecimalFormat(priceBean.getSettlement_price()));
        viewHolder.textRoomCount.setText(priceBean.getRoomCount() + "人 X");
    }

    static class ViewHolder {
        @Bind(R.id.text_date)
        TextView textDate;
        @Bind(R.id.text_midnight_price)
        TextView textMidnightPrice;
        @Bind(R.id.text_room_count)
        TextView textRoomCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
