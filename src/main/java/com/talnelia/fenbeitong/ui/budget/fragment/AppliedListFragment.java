/*
 * Shows the staff, departments or projects a budget applies to in a single unpaged list, and sends
 * edits to that set. The budget category and id come from the fragment arguments; the category
 * picks the row adapter and the word used in the title. sendRequest fetches the whole list.
 * updateList replaces the adapter contents on DeviceInfo's handler, retitles the hosting
 * AppliedListActivity with the row count, and sets RESULT_OK when that count differs from the
 * activity's. submitEdit posts a change and reloads the first page when it succeeds.
 */
package com.talnelia.fenbeitong.ui.budget.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.budget.BudgetTypes;
import com.talnelia.fenbeitong.ui.budget.activity.AppliedListActivity;
import com.talnelia.fenbeitong.ui.budget.adapter.AppliedBaseAdapter;
import com.talnelia.fenbeitong.ui.budget.adapter.AppliedDepartmentAdapter;
import com.talnelia.fenbeitong.ui.budget.adapter.AppliedProjectAdapter;
import com.talnelia.fenbeitong.ui.budget.adapter.AppliedStaffAdapter;
import com.talnelia.fenbeitong.ui.budget.model.AppliedBean;
import com.talnelia.fenbeitong.ui.budget.model.AppliedParam;

import java.util.List;

import javax.annotation.Nullable;

public class AppliedListFragment extends BaseListFragment {


    private BudgetTypes.BudgetCategory budgetCategory;//预算类别
    private int budgetId;//预算id
    /**
     * -1 until the first response arrives. After that it holds the number of rows last loaded,
     * which feeds the title and the change check.
     */
    private int totalCount = -1;

    @Override
    protected void processResponse(Object obj, boolean refresh) {
        // The response must be a List of AppliedBean. The cast is unchecked, so a wrong element
        // type only fails later, when the rows are used.
        updateList((List<AppliedBean>) obj, refresh);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_rule_employee_list;
    }

    @Override
    protected void initContentView(View view) {
        // Both arguments are read here and later used by newAdapter, loadList and submitEdit, so
        // getArguments() must be non-null.
        budgetCategory = (BudgetTypes.BudgetCategory) getArguments().getSerializable("argument_key_frag_budget_category");
        budgetId = getArguments().getInt("ARGUMENT_KEY_ID");
    }

    @Override
    protected boolean hasPaged() {
        // Unpaged: the whole applied list arrives in one response, and updateList clears the
        // adapter before loading it.
        return false;
    }


    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        AppliedBaseAdapter baseAdapter;
        // A switch on a null enum throws NullPointerException, so budgetCategory must already be
        // read from the arguments when this runs. Unknown categories fall back to the staff
        // adapter.
        switch (budgetCategory) {
            case INDIVIDUAL://个人预算

                baseAdapter = new AppliedStaffAdapter(getContext());
                break;
            case DEPARTMENT://部门预算

                baseAdapter = new AppliedDepartmentAdapter(getContext());
                break;

            case PROJECT://项目预算

                baseAdapter = new AppliedProjectAdapter(getContext());
                break;
            default:
                baseAdapter = new AppliedStaffAdapter(getContext());
                break;
        }
        return baseAdapter;

    }

    @Override
    protected void sendRequest(String param) {
        // The paging parameter is ignored because the list is not paged.
        loadList();
    }

    protected void loadList() {

        ApiRequestFactory.getAppliedList(this, budgetId, mListener);
    }

    /**
     * 更新列表数据
     *
     * @param items-新数据
     * @param refresh-是否刷新
     */
    protected void updateList(final List<AppliedBean> items, boolean refresh) {
        // The adapter and title updates are posted to DeviceInfo's handler rather than done inside
        // the response callback.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Full replace, clear then loadMore, so a reload after submitEdit never duplicates
                // rows. The host activity must be an AppliedListActivity for the casts below.
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                adapter.clear();
                adapter.loadMore(items);
                totalCount = items.size();
                // Category word for the title string. The default falls back to the staff word,
                // matching newAdapter's default adapter.
                String budgetCategoryName;
                switch (budgetCategory) {
                    case INDIVIDUAL:
                        budgetCategoryName = "员工";
                        break;
                    case DEPARTMENT:
                        budgetCategoryName = "部门";
                        break;
                    case PROJECT:
                        budgetCategoryName = "项目";
                        break;
                    default:
                        budgetCategoryName = "员工";
                        break;
                }
                ((AppliedListActivity) getActivity()).setCenterTitle(getResources().getString(R.string.budget_applied_title, totalCount, budgetCategoryName));
                //判断数据是否有变化，有变化则回传RESULT_OK
                if (totalCount != -1 && totalCount != ((AppliedListActivity) getActivity()).getAppliedCount()) {
                    // The result becomes RESULT_OK when the loaded count differs from
                    // getAppliedCount(), for example 5 rows against an initial count of 4. Equal
                    // counts leave the result untouched.
                    getActivity().setResult(Activity.RESULT_OK);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {

    }

    //编辑提交修改或移出
    public void submitEdit(List<String> userIds) {
        // Starts the refresh indicator. The failure path stops it; the success path reloads
        // through loadFirstPage instead.
        startRefresh();
        AppliedParam appliedParam = new AppliedParam();
        // The request carries the category code, the budget id and the passed id list as
        // item_list.
        appliedParam.setBudget_type(budgetCategory.getCode());
        appliedParam.setBudget_id(budgetId);
        appliedParam.setItem_list(userIds);
        ApiRequestFactory.editAppliedList(getActivity(), appliedParam, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                loadFirstPage();
                ToastUtil.show(getActivity(), "修改成功");
            }

            @Override
            public void onFailure(long code, String message, @Nullable String displayMessage) {
                ToastUtil.show(getActivity(), message);
                stopRefresh();
            }

            @Override
            public void onFinish() {

            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class builds the layout and are unbound in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
