/*
 * Lists the approval flows for one approval stage and expense category, in pages of ten.
 * newInstance stores the two values in the arguments and initContentView reads them back. Both
 * values then feed the adapter and each getApprovalFlowList request. Responses come back through
 * mListener into processResponse, which passes them to loadFlows. loadFlows advances the page
 * counter, detects the last page and adds the rows on the handler.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.approval.adapter.ApprovalFlowListAdapter;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlowListResponse;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.rule.adapter.BaseRuleAdapter;

public class ApprovalFlowListFragment extends BaseListFragment {
    private Constants.ApprovalStage approvalMode;
    private Constants.ExpenseType category;

    @Override
    protected void processResponse(Object result, boolean isRefresh) {
        loadFlows((ApprovalFlowListResponse) result, isRefresh);
    }

    /**
     * Fragments are created through here so that the stage and category sit in the arguments
     * Bundle and are restored when the fragment is recreated.
     */
    public static ApprovalFlowListFragment newInstance(Constants.ApprovalStage approvalMode, Constants.ExpenseType category) {
        ApprovalFlowListFragment fragment = new ApprovalFlowListFragment();
        Bundle args = new Bundle();
        args.putSerializable("argument_key_frag_mode", approvalMode);
        args.putSerializable("argument_key_frag_type", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initContentView(View v) {
        Bundle bundle = getArguments();
        approvalMode = (Constants.ApprovalStage) bundle.getSerializable("argument_key_frag_mode");
        category = (Constants.ExpenseType) bundle.getSerializable("argument_key_frag_type");
        setEmptyView(R.drawable.ic_nopo, "暂无可选审批流。");
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        // The adapter opens in MANAGE mode with the same stage and category that the requests use.
        return new ApprovalFlowListAdapter(getActivity(), approvalMode, category,
                BaseRuleAdapter.Mode.MANAGE);
    }

    @Override
    protected void sendRequest(String key) {
        // Asks for 10 items at page marker key. loadFlows uses the same 10 to decide whether more
        // pages exist.
        ApiRequestFactory.getApprovalFlowList(
                ApprovalFlowListFragment.this, approvalMode, category, key, 10, mListener
        );
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

    }

    protected void loadFlows(final ApprovalFlowListResponse response, final boolean refresh) {
        // start is a numeric string that counts pages: after the response for "1" it becomes "2".
        // It advances even when the response is empty.
        start = "" + (Integer.valueOf(start) + 1);
        // A short page, for example 7 items, means the server has nothing further, so hasMore
        // turns false and no more pages are requested.
        if (response.getData().size() < 10) {
            hasMore = false;
        }
        // An empty response posts nothing unless it is a refresh, which must still clear the list.
        if (refresh || !ListUtil.isEmpty(response.getData())) {
            DeviceInfo.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                    if (refresh) {
                        adapter.clear();
                    }
                    adapter.loadMore(response.getData());
                }
            });
        }
    }
}
