/*
 * Shows a paged list of the employees a rule applies to. Subclasses fetch the data through
 * loadEmployeesByIds. The base list machinery passes each response to processResponse, which
 * updates the paging state and the footer, then posts the adapter update and a title update to the
 * handler. refreshWithOrgItems starts a fresh load filtered by the chosen organization items.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.rule.activity.BaseRuleEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.adapter.RuleEmployeeListAdapter;
import com.talnelia.fenbeitong.ui.rule.model.RuleEmployee;
import com.talnelia.fenbeitong.ui.rule.model.RuleEmployeeListResponse;
import com.talnelia.fenbeitong.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseRuleEmployeeListFragment extends BaseListFragment {

    protected int selectedPosition = -1;

    @Override
    protected boolean hasPaged() {
        return true;
    }

    @Override
    protected void processResponse(Object object, boolean refresh) {
        // The response object must be a RuleEmployeeListResponse; any other type throws
        // ClassCastException here.
        loadEmployees((RuleEmployeeListResponse) object, refresh);
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new RuleEmployeeListAdapter(getActivity());
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_rule_employee_list;
    }

    @Override
    protected void initContentView(View contentView) {
        setEmptyView(R.drawable.ic_nopo, "暂无员工应用此规则");
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * A null employee list is treated as an empty page, so the adapter still gets a non-null list
     * to load.
     */
    protected void loadEmployees(final RuleEmployeeListResponse response, final boolean refresh) {
        List<RuleEmployee> list;
        if (response.getEmployees() == null) {
            hasMore = false;
            list = new ArrayList<>();
        } else if (response.getEmployees().size() == 0) {
            hasMore = false;
            list = response.getEmployees();
        } else {
            hasMore = true;
            list = response.getEmployees();
        }

        // start is a page number held as a string, and each response advances it by one, so "1"
        // becomes "2". A non-numeric value would throw NumberFormatException.
        start = "" + (Integer.valueOf(start) + 1);
        // Ten is the page size: a page with fewer rows is the last one. For example, 7 employees
        // set hasMore to false and the footer to TheEnd, while exactly 10 keep it Idle for another
        // load.
        if (list.size() < 10) {
            hasMore = false;
        }
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        if (!hasMore) {
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        final List<RuleEmployee> items = list;
        // The adapter and the title are changed inside the posted runnable rather than directly in
        // this method.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                //刷新替换内容
                if (refresh) {
                    adapter.clear();
                }
                adapter.loadMore(items);

                // Skips the title once the fragment is detached. The host activity must be a
                // BaseRuleEmployeeListActivity or the cast fails.
                if (isAdded()) {
                    ((BaseRuleEmployeeListActivity) getActivity())
                            .setCenterTitle(String.format(Locale.CHINA, "已应用至%1$d人", response.getTotalCount()));
                }
            }
        });
    }

    /**
     * startRefresh runs before the ids are gathered. An empty models list passes an empty id list
     * to the subclass.
     */
    public void refreshWithOrgItems(List<OrgItem> models) {
        startRefresh();
        ArrayList<String> ids = new ArrayList<>();
        for (OrgItem model : models) {
            ids.add(model.getId());
        }

        loadEmployeesByIds(ids);
    }

    /**
     * 根据所选组织项的 id 加载员工列表。
     *
     * @param ids organization item ids
     */
    protected abstract void loadEmployeesByIds(ArrayList<String> ids);
}
