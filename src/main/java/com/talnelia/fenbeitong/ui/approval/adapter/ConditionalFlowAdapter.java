/*
 * Renders a vertical list of amount-based approval conditions. Each row holds a 1-based sequence
 * number, a sentence describing its amount band, and a nested horizontal list of that band's
 * approver nodes. The ranges list is the shared state: setConditions replaces it and getConditions
 * returns it. setConditions does not notify the adapter itself, so callers must trigger the
 * refresh. Every bind builds a fresh ApprovalNodeAdapter over the row's nodes and attaches the
 * single child-click listener to that row's nested list.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.approval.EditApprovalFlowActivity;

import java.util.ArrayList;
import java.util.List;

public class ConditionalFlowAdapter extends RecyclerView.Adapter {

    Context context;
    List<EditApprovalFlowActivity.ConditionRange> ranges;
    /**
     * One listener instance is attached to every row's nested list, so taps from all rows arrive
     * at the same place.
     */
    com.chad.library.adapter.base.listener.OnItemChildClickListener touchListener;

    public ConditionalFlowAdapter(Context context, List<EditApprovalFlowActivity.ConditionRange> ranges, com.chad.library.adapter.base.listener.OnItemChildClickListener touchListener) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.ranges = ranges == null ? new ArrayList<>() : ranges;
        this.touchListener = touchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ConditionViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return ranges.size();
    }

    public ConditionViewHolder createHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so the root's layout params from XML are not
        // applied by the inflater.
        return new ConditionViewHolder(View.inflate(parent.getContext(), R.layout.item_condition_flow_node, null));
    }

    public void bindHolder(ConditionViewHolder holder, int position) {
        // Sequence labels are 1-based, so position 0 shows "1".
        holder.sequenceText.setText(position + 1 + "");
        // The first band shows only its upper bound, the last shows only its lower bound, and any
        // band between shows both. For example, with three ranges 0–5000, 5000–20000 and 20000
        // upward, row 0 reads "less than ¥5,000", row 1 reads "at least ¥5,000 and less than
        // ¥20,000", and row 2 reads "at least ¥20,000". With a single range, position 0 matches
        // first, so only its maximum is shown.
        String condition = position == 0 ?
                String.format("审批金额小于 ¥%s 时", PriceFormatUtil.addThousandSeparator(getRange(position).conditionMax)) :
                position == getItemCount() - 1 ?
                        String.format("金额大于等于 ¥%s 时", PriceFormatUtil.addThousandSeparator(getRange(position).conditionMin)) :
                        String.format("审批金额大于等于 ¥%1$s ，金额小于 ¥%2$s 时", PriceFormatUtil.addThousandSeparator(getRange(position).conditionMin), PriceFormatUtil.addThousandSeparator(getRange(position).conditionMax));
        holder.conditionText.setText(condition);
        // The nested RecyclerView is passed in so the node adapter can hand it back through
        // getRecyclerView.
        ApprovalNodeAdapter mAdapter = new ApprovalNodeAdapter(context, holder.itemRecycler, true, getRange(position).nodes);
        holder.itemRecycler.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
        holder.itemRecycler.setAdapter(mAdapter);
        // Removing before adding keeps a recycled holder that is bound again from carrying the
        // same listener twice.
        holder.itemRecycler.removeOnItemTouchListener(touchListener);
        holder.itemRecycler.addOnItemTouchListener(touchListener);
    }

    public EditApprovalFlowActivity.ConditionRange getRange(int position) {
        return ranges.get(position);
    }

    /**
     * Looks up the sequence, condition and nested-list views once when the holder is created, so
     * binds reuse them.
     */
    public static class ConditionViewHolder extends RecyclerView.ViewHolder {
        TextView sequenceText, conditionText;
        RecyclerView itemRecycler;

        public ConditionViewHolder(View itemView) {
            super(itemView);
            sequenceText = (TextView) itemView.findViewById(R.id.tvSequence);
            conditionText = (TextView) itemView.findViewById(R.id.tvCondition);
            itemRecycler = (RecyclerView) itemView.findViewById(R.id.recyclerItemFlow);
        }
    }

    public void setConditions(List<EditApprovalFlowActivity.ConditionRange> ranges) {
        this.ranges = ranges == null ? new ArrayList<>() : ranges;
    }

    public List<EditApprovalFlowActivity.ConditionRange> getConditions() {
        return ranges;
    }
}
