/*
 * Base for lists of employees that a rule has been applied to. Subclasses supply
 * loadAppliedEmployees, which sendRequest calls, and saveEmployees. Every response goes through
 * showEmployees, which advances the inherited start cursor, sets hasMore and the footer, fills the
 * adapter and updates the title. The hosting activity must be a RuleEmployeeListActivity.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.rule.activity.RuleEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.model.RuleEmployee;
import com.talnelia.fenbeitong.ui.rule.model.RuleEmployeeListResponse;
import com.talnelia.fenbeitong.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 已应用规则的员工列表
 */
public abstract class RuleEmployeeListFragment extends BaseListFragment {

    /**
     * Subclasses must send the request with start as the page value and mListener as the callback,
     * so the response reaches processResponse.
     */
    protected abstract void loadAppliedEmployees();
    /**
     * Called with the chosen employees, and expected to replace the rule's applied set.
     */
    public abstract void saveEmployees(List<OrgItem> list);

    private int ruleType = -1;

    @Override
    protected void processResponse(Object response, boolean clear) {
        showEmployees((RuleEmployeeListResponse) response, clear);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_rule_employee_list;
    }

    @Override
    protected void initContentView(View view) {
        setEmptyView(R.drawable.ic_nopo, "暂无员工应用此规则");
    }

    @Override
    protected void sendRequest(String page) {
        // The page argument is ignored, and subclasses read start on their own.
        loadAppliedEmployees();
    }

    @Override
    protected boolean hasPaged() {
        return true;
    }

    /**
     * The response must not be null, because getEmployees is called on it straight away.
     */
    protected void showEmployees(final RuleEmployeeListResponse response, final boolean clear) {
        List<RuleEmployee> emp;
        // A null employee list is treated as empty, so the adapter code below always gets a list.
        if (response.getEmployees() == null)
        {
            hasMore = false;
            emp = new ArrayList<>();
        }
        else if (response.getEmployees().size() == 0)
        {
            hasMore = false;
            emp = response.getEmployees();
        }
        else
        {
            hasMore = true;
            emp = response.getEmployees();
        }

        final List<RuleEmployee> employees = emp;
        // start is advanced on every response, including empty ones, so "3" becomes "4". It must
        // hold a decimal integer, or Integer.valueOf throws.
        start = "" + (Integer.valueOf(start) + 1);
        // A page holds 10 rows. With 10 employees, hasMore stays true. With 9, it is forced to
        // false, even though the branch above set it to true.
        if (employees.size() < 10) {
            hasMore = false;
        }
        // The footer returns to Idle first and moves to TheEnd only when there is nothing more to
        // load.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        if (!hasMore) {
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        DeviceInfo.getHandler().post(new Runnable() {
            public void run() {
                BaseListAdapter mAdapter= (BaseListAdapter) getAdapter();
                if (clear) {
                    mAdapter.clear();
                }
                mAdapter.loadMore(employees); //展示所有返回值

                // The activity is used only while the fragment is still attached, and the title
                // shows the server's total count, not the number of rows loaded.
                if(isAdded()) {
                    ((RuleEmployeeListActivity) getActivity()).setCenterTitle(String.format(Locale.CHINA, "已应用至%1$d人", response.getTotalCount()));
                }
            }
        });

    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {

    }
}
