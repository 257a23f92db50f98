/*
 * Fills the left-hand list of the area/brand filter: each row shows a HotelFilterItem's display
 * name, a text color for its selected state and a red dot when any of its options is checked.
 * getItemView reuses rows through a ViewHolder kept in the view's tag, and updateView fills that
 * holder from the item at the given position. The options it inspects come from the item's getInfo
 * list.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelFilterItem;

import java.util.List;

public class AreaBrandLeftAdapter extends BaseListAdapter<HotelFilterItem> {

    public AreaBrandLeftAdapter(Context context, List<HotelFilterItem> list) {
        super(context, list);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given; the holder is then stored as
        // the tag so later calls skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_area_brand_filter_left, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        updateView(holder, position);
        return convertView;
    }

    private void updateView(ViewHolder holder, int position) {
        HotelFilterItem filterItem = list.get(position);
        holder.textFilterItemName.setText(filterItem.getDisplay_name());
        // Both branches set a white background; only the text color differs between the selected
        // and unselected state.
        if (filterItem.isSelsected()) {
            holder.textFilterItemName.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.relativeBrandLeftItem.setBackgroundResource(R.color.white);
        } else {
            holder.textFilterItemName.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.relativeBrandLeftItem.setBackgroundResource(R.color.white);
        }
        boolean hasChecked = false;
        // The red dot needs an option that is checked and has a non-empty spot id, so a checked
        // option with an empty id does not count; the loop stops at the first match.
        for (HotelFilterItem.InfoBean infoBean : filterItem.getInfo()) {
            if (infoBean.isIs_checked() && !TextUtils.isEmpty(infoBean.getSpot_id())) {
                hasChecked = true;
                break;
            }
        }
        if (hasChecked) {
            holder.imageRedCircle.setVisibility(View.VISIBLE);
        } else {
            holder.imageRedCircle.setVisibility(View.GONE);
        }

    }


    static class ViewHolder {
        @Bind(R.id.text_filter_item_name)
        TextView textFilterItemName;
        @Bind(R.id.relative_brand_left_item)
        RelativeLayout relativeBrandLeftItem;
        @Bind(R.id.image_red_circle)
        ImageView imageRedCircle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
