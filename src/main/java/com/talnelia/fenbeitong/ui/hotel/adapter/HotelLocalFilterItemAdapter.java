/*
 * Lists HotelLocalFilterItem options, each row showing the item's name and a selection icon drawn
 * according to the adapter's SelectMode. Selection state lives on the items themselves:
 * clearSelection and selectItem change their select flags. Rows reflect those flags only when they
 * are bound again through getItemView, since none of these methods triggers a refresh.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelLocalFilterItem;

import java.util.List;

public class HotelLocalFilterItemAdapter extends BaseListAdapter<HotelLocalFilterItem> {

    /**
     * Stays single choice until setSelectMode is called; changing it redraws nothing by itself.
     */
    private SelectMode selectMode = SelectMode.SINGLE;

    public HotelLocalFilterItemAdapter(Context context, List<HotelLocalFilterItem> list) {
        super(context, list);
    }

    public void setSelectMode(SelectMode selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_filter_select, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindItem(viewHolder, position);
        return convertView;
    }

    private void bindItem(ViewHolder viewHolder, int position) {
        HotelLocalFilterItem hotelLocalFilterItem = list.get(position);
        viewHolder.textFilterInfoName.setText(hotelLocalFilterItem.getName());
        // SINGLE shows the select drawable and highlight color for a chosen item, and makes the
        // icon INVISIBLE with a grey name otherwise; MULTI keeps visibility and text color as they
        // are and swaps only between the selected and normal box drawables.
        switch (selectMode) {
            case SINGLE:
                if (hotelLocalFilterItem.isSelect()) {
                    viewHolder.ivHotelFilterSelect.setVisibility(View.VISIBLE);
                    viewHolder.ivHotelFilterSelect.setImageResource(R.drawable.icon_hotel_dialog_select);
                    viewHolder.textFilterInfoName.setTextColor(context.getResources().getColor(R.color.color_ff8e22));
                } else {
                    viewHolder.ivHotelFilterSelect.setVisibility(View.INVISIBLE);
                    viewHolder.textFilterInfoName.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                break;
            case MULTI:
                if (hotelLocalFilterItem.isSelect()) {
                    viewHolder.ivHotelFilterSelect.setImageResource(R.drawable.hotel_filter_multi_select);
                } else {
                    viewHolder.ivHotelFilterSelect.setImageResource(R.drawable.hotel_filter_multi_normal);
                }
                break;
        }
    }

    /**
     * Sets every item's flag to false; a null list does nothing.
     */
    public void clearSelection() {
        if (list != null) {
            for (HotelLocalFilterItem filterItem : list) {
                filterItem.setSelect(false);
            }
        }
    }

    /**
     * Sets one item's flag without clearing the others, so a single choice needs clearSelection
     * first. A position at or beyond the size is ignored: with size 3, position 3 does nothing.
     */
    public void selectItem(int position) {
        if (list != null && list.size() > position) {
            list.get(position).setSelect(true);
        }
    }

    public enum SelectMode {
        SINGLE, // 单选
        MULTI  // 多选
    }

    static class ViewHolder {
        @Bind(R.id.text_filter_info_name)
        TextView textFilterInfoName;
        @Bind(R.id.iv_hotel_filter_select)
        ImageView ivHotelFilterSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
