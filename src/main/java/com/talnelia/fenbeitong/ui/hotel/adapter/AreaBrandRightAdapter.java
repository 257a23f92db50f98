/*
 * Fills the right-hand list of the area/brand filter, one row per InfoBean option of a filter
 * item. Rows are recycled through a ViewHolder kept in the view's tag, and updateView picks the
 * check icon from the option's checked flag and the current select mode, which starts as MULTI.
 * hasCheckedItem and clearChecked read and reset the checked flags on the list directly.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.content.Context;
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

public class AreaBrandRightAdapter extends BaseListAdapter<HotelFilterItem.InfoBean> {

    /**
     * The mode only changes which icon set is drawn; setSelectMode just assigns it, so rows
     * already on screen keep their old icons until they are redrawn.
     */
    private SelectMode selectMode = SelectMode.MULTI;

    public void setSelectMode(SelectMode selectMode) {
        this.selectMode = selectMode;
    }

    public SelectMode getSelectMode() {
        return selectMode;
    }

    public enum SelectMode {
        SINGLE,
        MULTI
    }

    public AreaBrandRightAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_area_brand_filter_right, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        updateView(holder, position);
        return convertView;
    }

    private void updateView(ViewHolder holder, int position) {
        HotelFilterItem.InfoBean infoBean = list.get(position);
        holder.textFilterInfoName.setText(infoBean.getSpot_name());
        // SINGLE uses the hotel_filter_single_* drawables and MULTI the hotel_filter_multi_* ones,
        // each with a selected and a normal image.
        switch (selectMode) {
            case SINGLE:
                if (infoBean.isIs_checked()) {
                    holder.ivHotelFilterSelect.setImageResource(R.drawable.hotel_filter_single_select);
                } else {
                    holder.ivHotelFilterSelect.setImageResource(R.drawable.hotel_filter_single_normal);
                }
                break;
            case MULTI:
                if (infoBean.isIs_checked()) {
                    holder.ivHotelFilterSelect.setImageResource(R.drawable.hotel_filter_multi_select);
                } else {
                    holder.ivHotelFilterSelect.setImageResource(R.drawable.hotel_filter_multi_normal);
                }
                break;
        }
    }


    /**
     * Position 0 is skipped, so a checked first option alone returns false; e.g. checked flags
     * [true, false] give false and [false, true] give true. An empty or one-row list also gives
     * false.
     */
    public boolean hasCheckedItem() {
        int count = list.size();
        boolean checked = false;
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                continue;
            }
            if (checked || list.get(i).isIs_checked()) {
                checked = true;
            }
            if (checked) {
                break;
            }
        }
        return checked;
    }

    /**
     * Resets every option in the list, including position 0, without redrawing the rows.
     */
    public void clearChecked() {
        for (HotelFilterItem.InfoBean infoBean : list) {
            infoBean.setIs_checked(false);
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
