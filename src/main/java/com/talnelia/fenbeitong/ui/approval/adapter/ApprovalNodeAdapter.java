/*
 * Binds approval-flow node items into a sectioned list in which header entries are drawn as arrows
 * between approver cells. Each NodeItem carries an ApprovalFlow.Node in its t field. A null node
 * is drawn as an "add" placeholder, and a real node is drawn as an approver with a close icon.
 * Taps on the close and profile icons are registered as child clicks, so a child-click listener on
 * the hosting RecyclerView receives them.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.approval.EditApprovalFlowActivity;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;

import java.util.List;

public class ApprovalNodeAdapter extends BaseSectionQuickAdapter {

    Context context;

    RecyclerView recyclerView;

    /**
     * When false, header arrows are set invisible rather than gone, so they still take up space
     * between approver cells.
     */
    boolean showArrow;

    public ApprovalNodeAdapter(Context context, RecyclerView recyclerView, boolean showArrow, List<EditApprovalFlowActivity.NodeItem> data) {
        // Regular items inflate item_approver and section headers inflate item_arrow.
        super(R.layout.item_approver, R.layout.item_arrow, data);
        this.context = context;
        this.recyclerView = recyclerView;
        this.showArrow = showArrow;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNode(helper, (EditApprovalFlowActivity.NodeItem) item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, com.chad.library.adapter.base.entity.SectionEntity item) {
        bindArrow(helper, (EditApprovalFlowActivity.NodeItem) item);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected void bindArrow(BaseViewHolder helper, EditApprovalFlowActivity.NodeItem item) {
        if (!showArrow) {
            helper.getView(R.id.ivArrow).setVisibility(View.INVISIBLE);
        }
    }

    protected void bindNode(BaseViewHolder helper, EditApprovalFlowActivity.NodeItem item) {
        ApprovalFlow.Node node = item.t;
        // A null node gives the placeholder look: the close icon is hidden, the add icon and the
        // grey "tap to add" text are shown. A real node shows the profile picture and its item
        // name in the c004 colour. The role label is hidden in both cases.
        helper.setVisible(R.id.ivMore, node != null)
                .setImageResource(R.id.ivMore, R.drawable.icon_flow_close)
                .setImageResource(R.id.ivProfile, node != null ? R.drawable.pic_flow_header : R.drawable.icon_flow_add)
                .setText(R.id.tvName, node != null ? node.getItem_name() : "点击添加")
                .setTextColor(R.id.tvName, node != null ? context.getResources().getColor(R.color.c004) : context.getResources().getColor(R.color.c9b9b9b))
                .setVisible(R.id.tvRole, false)
                .addOnClickListener(R.id.ivMore)
                .addOnClickListener(R.id.ivProfile);
    }

}
