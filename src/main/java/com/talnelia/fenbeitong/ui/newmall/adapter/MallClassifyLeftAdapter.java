/*
 * Shows MallCategory entries as rows in the left category column and highlights the selected ones.
 * getItemView reuses a row and its tagged ViewHolder when a recycled view is given, and always
 * rebinds it. bindViewHolder sets the category's describe text and styles the row from its
 * selected flag. The context and list are given to the base class through the constructor.
 */
package com.talnelia.fenbeitong.ui.newmall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategory;

import java.util.List;

public class MallClassifyLeftAdapter extends BaseListAdapter<MallCategory> {

    public MallClassifyLeftAdapter(Context context, List<MallCategory> list) {
        super(context, list);
    }


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Inflates a row and tags it with its holder only when nothing can be recycled. Otherwise
        // the holder is read back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mall_classify_left, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rebinding every time keeps recycled rows in step with the entry now at that position.
        bindViewHolder(holder, position);

        return convertView;
    }


    private void bindViewHolder(ViewHolder holder, int position) {
        MallCategory hotelFilterItem = list.get(position);
        holder.textFilterItemName.setText(hotelFilterItem.getDescribe());

        // Selected rows get orange text, a white background and a visible red dot. Each branch
        // sets all three properties, so a recycled row never keeps the previous entry's highlight.
        if(hotelFilterItem.isSelsected()){
            holder.textFilterItemName.setTextColor(Color.parseColor("#FF8E22"));
            holder.relativeBrandLeftItem.setBackgroundResource(R.color.white);
            holder.imageRedCircle.setVisibility(View.VISIBLE);
        }else {
            // The grey colour comes from resources through context, while the orange above is
            // parsed from a literal. GONE also removes the dot from the layout instead of only
            // hiding it.
            holder.textFilterItemName.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.relativeBrandLeftItem.setBackgroundResource(R.color.transparent);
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
