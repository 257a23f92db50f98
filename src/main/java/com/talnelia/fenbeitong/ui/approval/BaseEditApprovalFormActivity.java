/*
 * Base screen for editing an approval form. Subclasses supply the layout, and this class binds a
 * shared approver panel, a horizontal approval-flow strip and a scroll view that starts hidden.
 * One way to set the approver is the organization picker (request 105); its result is written into
 * approvalForm's apply part and shown in the panel. A flow node with several candidates instead
 * opens SelectApproverListActivity (request 106), after showApprovalFlow stores the tapped adapter
 * position in selectedApproverIndex. onActivityResult here acts only on request 105. getNodeIndex
 * turns an adapter position into a node index, because every node is followed by an arrow item.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalForm;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEditApprovalFormActivity extends BaseRefreshActivity {

    @Bind(R.id.llApproverPanel)
    protected LinearLayout mLlApproverPanel;
    @Bind(R.id.ivProfile)
    protected ImageView mIvProfile;
    @Bind(R.id.ivMore)
    protected ImageView mIvMore;
    @Bind(R.id.tvName)
    protected TextView mTvApproverName;
    @Bind(R.id.tvRole)
    protected TextView mTvApproverRole;
    @Bind(R.id.recycler_approver)
    protected RecyclerView mRecyclerApprover;
    @Bind(R.id.scroll_view)
    protected NestedScrollView mScrollView;

    /**
     * Kept so the next showApprovalFlow call can remove the old listener before adding a new one.
     * Without that removal, each reload would stack another listener and a single tap would open
     * the selection screen several times.
     */
    protected OnItemChildClickListener approverTouchListener;
    protected ApproverAdapter approverAdapter;
    /**
     * Adapter position of the tapped node, counting arrow items. It is set before request 106
     * starts; pass it through getNodeIndex to get the node.
     */
    protected int selectedApproverIndex;
    /**
     * Created on demand in onActivityResult if nothing has set it before the first approver is
     * picked.
     */
    protected ApprovalForm approvalForm;
    protected boolean operationType;
    protected String formTypeKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each field's
        // view by id in it.
        setContentView(getLayoutResId());

        // Defaults to true when the launching intent has no such extra.
        operationType = getIntent().getBooleanExtra("extra_key_operation_type", true);

        ButterKnife.bind(this);

        // onClick later reads swipeRefreshLayout to ignore taps while a refresh is running.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);

        // The form content starts hidden, and this class never makes it visible again.
        mScrollView.setVisibility(View.GONE);
    }

    /**
     * @return 审批表单对应的layoutRes id
     */
    protected abstract int getLayoutResId();

    /**
     * 显示选中的审批人名称
     *
     * @param title 审批人名称
     */
    protected void showApprover(String title) {
        // A non-empty name shows the staff placeholder and the more arrow. Null or empty shows the
        // add icon, with the arrow invisible but still taking its space. The role line is hidden
        // in both cases.
        if (!StringUtil.isEmpty(title)) {
            mIvProfile.setImageResource(R.drawable.ic_staff_holder);
            mIvMore.setVisibility(View.VISIBLE);
        } else {
            mIvProfile.setImageResource(R.drawable.ic_approve_add);
            mIvMore.setVisibility(View.INVISIBLE);
        }
        mTvApproverName.setText(title);
        mTvApproverRole.setVisibility(View.GONE);
    }

    protected void showApprovalFlow(ApprovalFlow approvalFlow) {
        if (approverTouchListener != null)
            mRecyclerApprover.removeOnItemTouchListener(approverTouchListener);

        // buildFlowItems also changes the passed nodes: any node without a user gets its first
        // candidate.
        List<EditApprovalFlowActivity.NodeItem> nodeItems = buildFlowItems(approvalFlow.getFixation_flow_list());

        // A one-row horizontal grid, so nodes and arrows line up from left to right.
        mRecyclerApprover.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        approverAdapter = new ApproverAdapter(nodeItems);
        mRecyclerApprover.setAdapter(approverAdapter);
        // Fires for child views the adapter registered, which is only ivProfile on approver items.
        // A single-candidate node ignores the tap; only a node with several candidates opens the
        // list.
        approverTouchListener = new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int
                    position) {
                EditApprovalFlowActivity.NodeItem nodeItem = (EditApprovalFlowActivity.NodeItem) adapter.getItem(position);

                List<ApprovalFlow.Candidate> users = nodeItem.t.getUsers();

                if (users.size() > 1) {
                    selectedApproverIndex = position;

                    startActivityForResult(SelectApproverListActivity.createIntent(BaseEditApprovalFormActivity.this,
                            (ArrayList<ApprovalFlow.Candidate>) users), 106);
                }
            }
        };
        mRecyclerApprover.addOnItemTouchListener(approverTouchListener);
        mRecyclerApprover.setFocusable(false);

    }

    /**
     * Interleaves nodes with arrow header items, then drops the trailing arrow. For example, nodes
     * A, B, C give A, arrow, B, arrow, C, so node k sits at position 2k. A node with no user takes
     * its first candidate, so each node needs at least one candidate.
     */
    protected List<EditApprovalFlowActivity.NodeItem> buildFlowItems(List<ApprovalFlow.Node> nodes) {
        List<EditApprovalFlowActivity.NodeItem> nodeItems = new ArrayList<>();

        for (ApprovalFlow.Node node : nodes) {
            if (node.getUser() == null) {
                node.setUser(node.getUsers().get(0));
            }

            nodeItems.add(new EditApprovalFlowActivity.NodeItem(node));

            // arrow header placed between two approver nodes
            EditApprovalFlowActivity.NodeItem arrowItem = new EditApprovalFlowActivity.NodeItem(true, "");

            nodeItems.add(arrowItem);
        }
        
        // Removes the arrow added after the last node.
        nodeItems.remove(nodeItems.size() - 1);

        return nodeItems;
    }

    /**
     * Header items are drawn from item_arrow and ordinary items from item_approver, each bound
     * through its own hook below.
     */
    public static class ApproverAdapter extends BaseSectionQuickAdapter {

        public ApproverAdapter(List data) {
            super(R.layout.item_approver, R.layout.item_arrow, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            EditApprovalFlowActivity.NodeItem nodeItem = (EditApprovalFlowActivity.NodeItem) item;
            convertApprover(helper, nodeItem);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, SectionEntity item) {
            EditApprovalFlowActivity.NodeItem nodeItem = (EditApprovalFlowActivity.NodeItem) item;
            convertHeader(helper, nodeItem);
        }

        /**
         * Left empty, so arrows show the layout unchanged. It is protected so a subclass can bind
         * them.
         */
        protected void convertHeader(BaseViewHolder helper, EditApprovalFlowActivity.NodeItem item) {

        }

        protected void convertApprover(BaseViewHolder helper, EditApprovalFlowActivity.NodeItem item) {
            ApprovalFlow.Node node = item.t;
            // The more arrow shows only when a node has several candidates. addOnClickListener
            // makes ivProfile the child that triggers the activity's item-child listener.
            helper.setVisible(R.id.ivMore, node.getUsers().size() > 1)
                    .setImageResource(R.id.ivProfile, R.drawable.ic_header_approval)
                    .addOnClickListener(R.id.ivProfile);
            // A chosen node shows its user. An unchosen node with several candidates shows a
            // prompt to pick one. A single-candidate node shows that candidate, which
            // buildFlowItems filled in.
            if (node.isChoose()) {
                helper.setText(R.id.tvName, node.getUser().getName());
            } else {
                if (node.getUsers().size() > 1) {
                    helper.setText(R.id.tvName, "请选择");
                } else {
                    helper.setText(R.id.tvName, node.getUser().getName());
                }
            }
            // item_type 2 hides the role line; every other type shows item_name there.
            if (node.getItem_type() == 2) {
                helper.setVisible(R.id.tvRole, false);
            } else {
                helper.setVisible(R.id.tvRole, true)
                        .setText(R.id.tvRole, node.getItem_name());
            }
        }
    }

    @Override
    @OnClick({R.id.ivProfile})
    public void onClick(View v) {
        super.onClick(v);

        // isRealClick comes from the base class's onClick, which runs first. Nothing here acts
        // unless it is true.
        if (isRealClick) {
            if (v.getId() == R.id.actionbar_back) {
                finish();
            }

            // The back button finishes even during a refresh. Any other view is ignored while the
            // swipe layout is refreshing.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            Intent intent;
            switch (v.getId()) {
                case R.id.ivProfile:
                    // Opens the organization picker in staff mode; its result comes back under
                    // request code 105.
                    intent = OrganizationActivity.createIntent(this, OrganizationActivity.SelectType.STAFF, true, null, "选择审批人");
                    startActivityForResult(intent, 105);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, and only for request 105. Any other code falls
        // through untouched here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 105:
                    // Creates the form and its apply part on demand, so an approver can be picked
                    // before any form has been loaded.
                    if (approvalForm == null) {
                        approvalForm = new ApprovalForm();
                    }
                    if (approvalForm.getApply() == null) {
                        approvalForm.setApply(new ApprovalForm.ApplyBean());
                    }
                    // The picked item's id and name go into the form. The panel is then updated
                    // the same way showApprover does for a non-empty name, except the role line is
                    // left as it is.
                    final OrgItem orgItem = data.getParcelableExtra("organization_item");
                    approvalForm.getApply().setApprover_id(orgItem.getId());
                    approvalForm.getApply().setApprover_name(orgItem.getName());
                    mIvProfile.setImageResource(R.drawable.ic_staff_holder);
                    mIvMore.setVisibility(View.VISIBLE);
                    mTvApproverName.setText(orgItem.getName());
                    break;
            }
        }
    }

    // every node in the list is followed by an arrow item
    protected int getNodeIndex(int realIndex) {
        // For example, with nodes at positions 0, 2 and 4, position 4 gives node 2, and the arrow
        // at position 3 gives node 1.
        return realIndex / 2;
    }
}
