/*
 * Shows delivery addresses in a BaseListAdapter list, one item_location row each, with the
 * address's remark name as the title and its full address below.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.food.model.AddressForFoodBean;

public class TakeAwayRuleAdapter extends BaseListAdapter<AddressForFoodBean> {
    public TakeAwayRuleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is given; otherwise the holder stored in
        // the view's tag is reused, so every row must be created through this branch to carry a
        // tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_location, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    /**
     * Reads the item twice from getData by position, so position must lie inside the current data
     * list.
     */
    private void bindItem(ViewHolder holder, int position) {

        holder.titleLocation.setText(getData().get(position).getComment_name());
        holder.descLocation.setText(getData().get(position).getAddress());

    }

    static class ViewHolder {
        @Bind(R.id.title_location)
        TextView titleLocation;
        @Bind(R.id.desc_location)
        TextView descLocation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
