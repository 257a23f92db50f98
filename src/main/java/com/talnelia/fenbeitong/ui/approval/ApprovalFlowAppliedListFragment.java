/*
 * Shows the items an approval flow setting is applied to, and lets the host replace that set. The
 * arguments supply the setting id, apply type and approval stage, and the apply type picks the
 * adapter. Each load calls getApprovalFlowAppliedList with mListener, and the result reaches
 * processResponse and then showAppliedList. That method refills the adapter on the handler, sets
 * the host's title, and sets RESULT_OK when the count differs from the host's. editAppliedList
 * sends a new item list and, on success, reloads the first page so the same path runs again.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.approval.model.AppliedDepartmentListResponse;
import com.talnelia.fenbeitong.ui.approval.model.AppliedDepartmentParam;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.budget.adapter.AppliedBaseAdapter;
import com.talnelia.fenbeitong.ui.budget.adapter.AppliedDepartmentAdapter;
import com.talnelia.fenbeitong.ui.budget.adapter.AppliedProjectAdapter;

import java.util.List;

import javax.annotation.Nullable;

public class ApprovalFlowAppliedListFragment extends BaseListFragment {
    private String applySettingId;
    private int applyType;
    private Constants.ApprovalStage approvalMode;
    /**
     * Stays -1 until the first response is shown; after that it holds the size of the last list
     * loaded.
     */
    private int appliedCount = -1;

    @Override
    protected void processResponse(Object result, boolean isRefresh) {
        // The request in requestList is expected to yield an AppliedDepartmentListResponse; a
        // result of any other type fails this cast.
        showAppliedList((AppliedDepartmentListResponse) result, isRefresh);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_rule_employee_list;
    }

    @Override
    protected void initContentView(View v) {
        // initContentView must run before requestList or editAppliedList, because both read these
        // three fields.
        applySettingId = getArguments().getString("ARGUMENT_KEY_ID");
        applyType = getArguments().getInt("ARGUMENT_KEY_APPLY_Type");
        approvalMode = (Constants.ApprovalStage) getArguments().getSerializable("ARGUMENT_KEY_APPROVAL_MODE");
    }


    @Override
    protected BaseAdapter newAdapter() {
        AppliedBaseAdapter adapter = null;
        // Types 1 and 3 both use AppliedDepartmentAdapter and type 2 uses AppliedProjectAdapter;
        // any other value returns null.
        switch (applyType) {
            case 1:
                adapter = new AppliedDepartmentAdapter(getContext());
                break;
            case 2:
                adapter = new AppliedProjectAdapter(getContext());
                break;
            case 3:
                adapter = new AppliedDepartmentAdapter(getContext());
                break;
        }
        return adapter;
    }

    @Override
    protected void sendRequest(String key) {
        // The search key is dropped, so the request depends only on the setting id and the apply
        // type.
        requestList();
    }

    protected void requestList() {
        ApiRequestFactory.getApprovalFlowAppliedList(
                ApprovalFlowAppliedListFragment.this, applySettingId,
                applyType, mListener
        );
    }

    protected void showAppliedList(final AppliedDepartmentListResponse response, final boolean refresh) {
        // A null list leaves the adapter, the title and the activity result untouched.
        if (response.getApply_use_list() != null) {
            DeviceInfo.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                    // Clearing first replaces the whole list, which fits hasPaged returning false:
                    // each load brings back the full set rather than a page to append.
                    adapter.clear();
                    adapter.loadMore(response.getApply_use_list());
                    // This count feeds both the title below and the change check against the host
                    // activity.
                    appliedCount = response.getApply_use_list().size();
                    //外部标题量
                    if (response.isApply_for_company()) {
                        ((ApprovalFlowAppliedListActivity) getActivity())
                                .setCenterTitle("已应用至全公司");
                    } else {
                        String type = null;
                        // Maps applyType to the noun in the title. For example, 4 applied items of
                        // type 1 format budget_applied_title with 4 and 部门. Other types pass null.
                        switch (applyType) {
                            case 1:
                                type = "部门";
                                break;
                            case 2:
                                type = "项目";
                                break;
                            case 3:
                                type = "员工";
                                break;
                        }
                        ((ApprovalFlowAppliedListActivity) getActivity())
                                .setCenterTitle(getResources().getString(R.string.budget_applied_title, appliedCount, type));
                    }
                    //列表变化通知外部更新数据
                    if (appliedCount != -1 && appliedCount != ((ApprovalFlowAppliedListActivity) getActivity()).getAppliedCount()) {
                        // RESULT_OK tells the caller that the applied set changed, judged by
                        // comparing the new count with the count the host activity reports.
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                }
            });
        }
    }

    /**
     * 編輯應用場景列表（新增場景數據或刪除場景數據）
     */
    public void editAppliedList(List<String> list) {
        // The refresh state stays on until the reload completes or the failure branch stops it.
        startRefresh();
        AppliedDepartmentParam param = new AppliedDepartmentParam();
        // Needs approvalMode from the arguments. Its code, together with the apply type and the
        // setting id, identifies the setting whose item list is replaced by list.
        param.setCompany_setting_type(approvalMode.getCode());
        param.setSetting_type(applyType);
        param.setCompany_apply_setting_id(applySettingId);
        param.setItem_list(list);
        ApiRequestFactory.editApprovalFlowAppliedList(getActivity(), param, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(getActivity(), "修改成功");
                // Reloading the first page sends requestList again, so the title, the count and
                // the result flag are recomputed from the server's answer.
                loadFirstPage();
            }

            @Override
            public void onFailure(long code, String message, @Nullable String displayMessage) {
                ToastUtil.show(getActivity(), message);
                // On failure no reload follows, so the refresh has to be stopped here.
                stopRefresh();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected boolean hasPaged() {
        return false;
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

    }
}
