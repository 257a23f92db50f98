/*
 * Lets the user pick a replacement approver from a list. The caller passes the candidate list and
 * the current choice through createIntent. onCreate shows the list in a RecyclerView whose
 * ApproverAdapter ticks the row with the same user id as the current choice. A tap on any row
 * returns that Candidate under RESULT_KEY_SELECT with RESULT_OK and closes the screen.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MidApprovalSelectApproverActivity extends BaseActivity {

    private static final String REQUEST_KEY_APPROVERS = "REQUEST_KEY_APPROVERS";
    private static final String REQUEST_KEY_SELECT = "REQUEST_KEY_SELECT";
    /**
     * RESULT_KEY_SELECT is private, so only code inside this class can name the key that holds the
     * chosen candidate in the result intent.
     */
    private static final String RESULT_KEY_SELECT = "RESULT_KEY_SELECT";
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static Intent createIntent(Context context, @NonNull ArrayList<ApprovalFlow.Candidate> approvers, @NonNull ApprovalFlow.Candidate approver) {
        Intent intent = new Intent(context, MidApprovalSelectApproverActivity.class);
        intent.putParcelableArrayListExtra(REQUEST_KEY_APPROVERS, approvers);
        intent.putExtra(REQUEST_KEY_SELECT, approver);
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_mid_approval_select_approver;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar("调整审批人", "");
        ArrayList<ApprovalFlow.Candidate> approvers = getIntent().getParcelableArrayListExtra(REQUEST_KEY_APPROVERS);
        ApprovalFlow.Candidate selectAprover = getIntent().getParcelableExtra(REQUEST_KEY_SELECT);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new ApproverAdapter(approvers, selectAprover));
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Whichever row is tapped is returned, including the one already ticked.
                ApprovalFlow.Candidate approver = (ApprovalFlow.Candidate) adapter.getItem(position);
                Intent data = new Intent();
                data.putExtra(RESULT_KEY_SELECT, approver);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * selected and every candidate's user id must be non-null, because convert dereferences them
     * for each row.
     */
    static class ApproverAdapter extends BaseQuickAdapter<ApprovalFlow.Candidate, BaseViewHolder> {

        ApprovalFlow.Candidate selected;

        public ApproverAdapter(List<ApprovalFlow.Candidate> data, ApprovalFlow.Candidate selected) {
            super(R.layout.item_mid_approval_approver, data);
            this.selected = selected;
        }

        @Override
        protected void convert(BaseViewHolder helper, ApprovalFlow.Candidate item) {

            // A row is ticked when its user id equals the selected one's; with candidates u1, u2
            // and selected u2, only the second row shows ivTick.
            helper.setText(R.id.tvApproverName, item.getName())
                    .setVisible(R.id.ivTick, item.getUser_id().equals(selected.getUser_id()));
        }
    }
}
