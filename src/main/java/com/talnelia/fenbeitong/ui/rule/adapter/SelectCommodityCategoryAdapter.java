/*
 * Renders second-level commodity categories as rows with a checkbox and text. getItemView reuses
 * row views through ViewHolder tags, and bindItem reads the item at the position. The adapter
 * keeps no selection of its own: the checkbox only mirrors each category's isSelected(), so a
 * selection change must be made on the model and the list redrawn.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.rule.model.L2CommodityCategory;

public class SelectCommodityCategoryAdapter extends BaseListAdapter<L2CommodityCategory> {

    /**
     * Being protected, only subclasses or code in this package can create the adapter.
     */
    protected SelectCommodityCategoryAdapter() {
        super(null);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_commodity_category, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindItem(holder, position);
        return convertView;
    }

    private void bindItem(ViewHolder holder, int position) {

        L2CommodityCategory category = getItem(position);

        // Both branches set the state, because a reused row view may still show the previous
        // item's checkbox.
        if (category.isSelected()) {
            holder.mIvCheckbox.setSelected(true);
        } else {
            holder.mIvCheckbox.setSelected(false);
        }

        holder.mTvItemText.setText(category.getDescribe());
    }

    static class ViewHolder {
        @Bind(R.id.view_checkbox)
        ImageView mIvCheckbox;
        @Bind(R.id.tv_item_text)
        TextView mTvItemText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
