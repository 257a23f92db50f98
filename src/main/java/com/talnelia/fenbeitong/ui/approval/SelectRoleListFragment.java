/*
 * Loads the approval role list and returns the tapped role to the host activity. sendRequest asks
 * ApiRequestFactory for the roles, processResponse hands the reply to showRoles, and showRoles
 * fills the adapter as a single page. Tapping a row puts that role in the host's result and
 * finishes the host.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.approval.adapter.SelectRoleAdapter;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalRole;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;

import java.util.List;

public class SelectRoleListFragment extends BaseListFragment {

    @Override
    protected void processResponse(Object r, boolean isRefresh) {
        // The response object is cast without a check, so the request made in sendRequest must
        // deliver a List of ApprovalRole.
        showRoles((List<ApprovalRole>) r, isRefresh);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_role_list;
    }

    @Override
    protected void initContentView(View contentView) {

    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new SelectRoleAdapter(getContext());
    }

    @Override
    protected void sendRequest(String keyword) {
        // The keyword is not used; every request fetches the whole list.
        ApiRequestFactory.getApprovalRoleList(this, mListener);
    }

    @Override
    protected boolean hasPaged() {
        return false;
    }

    protected void showRoles(final List<ApprovalRole> roles, final boolean refresh) {
        // No further pages are expected. The adapter change is posted through
        // DeviceInfo.getHandler() rather than run inline. On refresh the old rows are cleared
        // first; otherwise the roles are appended.
        hasMore = false;
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                if (refresh) {
                    adapter.clear();
                }
                adapter.loadMore(roles);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("result_key_approval_role", (ApprovalRole) parent.getItemAtPosition(position));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
