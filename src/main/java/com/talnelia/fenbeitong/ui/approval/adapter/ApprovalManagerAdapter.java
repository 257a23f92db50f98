/*
 * Flattens a list of approval groups into one ListView sequence, in which each group takes one
 * header row followed by its item rows. getCount sums each group's getItemCount. getItem and
 * getItemViewType walk the groups, adding those counts until the position falls inside one, so all
 * three treat getItemCount as the header row plus the items. Header rows are type 0: they cannot
 * be clicked and show the group's approval name. Item rows are type 1 and are filled from an
 * ApprovalManagerItemModel through a cached view holder.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalManagerItemModel;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalManagerModel;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

/**
 * 审批流管理列表Adapter
 */

public class ApprovalManagerAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    /**
     * Groups in display order; a null list gives zero rows and a null item.
     */
    private List<ApprovalManagerModel> models;

    public ApprovalManagerAdapter(List<ApprovalManagerModel> models, Context context) {
        this.models = models;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        int count = 0;
        if (models != null) {
            for (ApprovalManagerModel model : models) {
                count += model.getItemCount();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        if (models == null || position < 0 || position > getCount()) {
            return null;
        }

        // A group's first offset is its header, which returns the approval name String; offset k
        // above that returns item k-1. With groups of counts 3 and 2, position 4 is not inside the
        // first group (4-0 is not below 3), then lands at offset 1 in the second group and returns
        // its first item model.
        int accumulateCount = 0;
        int groupItemCount = 0;

        for (ApprovalManagerModel model : models) {
            groupItemCount = model.getItemCount();
            if (position - accumulateCount < groupItemCount) {
                return (position - accumulateCount == 0) ? model.getApprovalName() : model.getItemModels().get(position - accumulateCount - 1);
            }
            accumulateCount += groupItemCount;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (models == null || position < 0 || position > getCount()) {
            return 1;
        }

        int accumulateCount = 0;
        int groupItemCount = 0;

        for (ApprovalManagerModel model : models) {
            groupItemCount = model.getItemCount();
            // Only a group's first offset is a header, so type 0 is returned only when the
            // position equals the running total; with counts 3 and 2, positions 0 and 3 are
            // headers.
            if (position - accumulateCount == 0) {
                return 0;
            }
            accumulateCount += groupItemCount;
        }
        return 1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers cannot be selected, which is why areAllItemsEnabled reports false.
        return getItemViewType(position) != 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;
        switch (getItemViewType(position)) {
            case 0:
                // Header rows keep no holder, so the name view is looked up on every bind. Because
                // the view type count is 2, a recycled view passed in here came from the header
                // layout.
                rowView = (view == null) ? inflater.inflate(R.layout.item_approval_flow_mange_list_head, null)
                        : view;
                ((TextView) rowView.findViewById(R.id.name)).setText((String) getItem(position));
                break;
            case 1:
                ItemViewHolder itemViewHolder = null;
                if (view == null) {
                    rowView = inflater.inflate(R.layout.item_approval_flow_mange_list, null);
                    itemViewHolder = new ItemViewHolder();
                    itemViewHolder.contentView = (TextView) rowView.findViewById(R.id.content);
                    itemViewHolder.nameView = (TextView) rowView.findViewById(R.id.name);
                    itemViewHolder.tipView = (TextView) rowView.findViewById(R.id.tip);
                    itemViewHolder.iconView = (ImageView) rowView.findViewById(R.id.icon);
                    itemViewHolder.unnormalView = (ImageView) rowView.findViewById(R.id.iv_unnormal_approval);
                    rowView.setTag(itemViewHolder);
                } else {
                    rowView = view;
                    itemViewHolder = (ItemViewHolder) rowView.getTag();
                }

                ApprovalManagerItemModel itemModel = (ApprovalManagerItemModel) getItem(position);
                itemViewHolder.contentView.setText(itemModel.getContent());
                itemViewHolder.nameView.setText(itemModel.getName());
                itemViewHolder.tipView.setText(itemModel.getTip());
                // The value from getIcon_url goes to setImageResource, so it is a drawable
                // resource id.
                itemViewHolder.iconView.setImageResource(itemModel.getIcon_url());

                // Both branches set the visibility, so a recycled row does not keep the marker or
                // tip state of the row it showed before.
                if (itemModel.isHasUnnormalApprovalFlow()) {
                    itemViewHolder.unnormalView.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.unnormalView.setVisibility(View.GONE);
                }

                if (StringUtil.isEmpty(itemModel.getTip())) {
                    itemViewHolder.tipView.setVisibility(View.GONE);
                } else {
                    itemViewHolder.tipView.setVisibility(View.VISIBLE);
                }
                break;
        }
        return rowView;
    }

    private class ItemViewHolder {
        TextView contentView;
        ImageView iconView;
        TextView nameView;
        TextView tipView;
        ImageView unnormalView;
    }
}
