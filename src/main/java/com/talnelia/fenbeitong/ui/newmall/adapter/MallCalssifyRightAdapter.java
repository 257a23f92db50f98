/*
 * Shows a list of HotelFilterItem.InfoBean entries as rows, each with a name and a selection icon.
 * getItemView reuses a row and its tagged ViewHolder when it can, then always calls
 * bindViewHolder, which reads the entry at the position from list. The icon drawable depends on
 * both the entry's checked flag and the adapter's selection mode. The only constructor is
 * protected and passes null to the base class.
 */
package com.talnelia.fenbeitong.ui.newmall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelFilterItem;

public class MallCalssifyRightAdapter  extends BaseListAdapter<HotelFilterItem.InfoBean>
{


    /**
     * Picks between the single-choice and the multi-choice icon sets. It changes only the
     * drawable, and this adapter never changes any entry's checked flag.
     */
    public enum SelectionMode {
        SINGLE,
        MULTI}


    protected MallCalssifyRightAdapter()
    {
        super(null);
    }



    /**
     * Defaults to SINGLE, so rows use the single-choice icons.
     */
    private SelectionMode selectionMode = SelectionMode.SINGLE;


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A null convertView means no recycled row is available, so a row is inflated and its
        // holder is stored as the tag. Otherwise the holder is taken from the tag, which avoids
        // looking up the views again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_area_brand_filter_right, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Runs for new rows and recycled rows alike, because a recycled row still shows the
        // previous entry's name and icon.
        bindViewHolder(holder, position);

        return convertView;
    }


    private void bindViewHolder(ViewHolder holder, int position) {
        HotelFilterItem.InfoBean hotelFilterItem = list.get(position);
        holder.textFilterInfoName.setText(hotelFilterItem.getSpot_name());

        // For example, a checked entry in SINGLE mode gets hotel_filter_single_select, and an
        // unchecked entry in MULTI mode gets hotel_filter_multi_normal. Both branches set an
        // image, so a recycled row never keeps a stale icon.
        switch (selectionMode) {

            case SINGLE:
                if (hotelFilterItem.isIs_checked()) {
                    holder.ivHotelFilterSelect.setImageResource(R.drawable.hotel_filter_single_select);
                } else {
                    holder.ivHotelFilterSelect.setImageResource(R.drawable.hotel_filter_single_normal);
                }
                break;
            case MULTI:
                if (hotelFilterItem.isIs_checked()) {
                    holder.ivHotelFilterSelect.setImageResource(R.drawable.hotel_filter_multi_select);
                } else {
                    holder.ivHotelFilterSelect.setImageResource(R.drawable.hotel_filter_multi_normal);
                }
                break;
        }

    }


    static class ViewHolder {

        @Bind(R.id.text_filter_info_name)
        TextView textFilterInfoName;
        @Bind(R.id.iv_hotel_filter_select)
        ImageView ivHotelFilterSelect;
        @Bind(R.id.ll_hotel_area_brand_filter)
        LinearLayout llHotelAreaBrandFilter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
