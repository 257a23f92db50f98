/*
 * Shows a paged list of employees for one rule type and opens an employee's detail page when
 * tapped. newInstance stores the type in the arguments, and initContentView reads it back. Paging
 * is tracked locally in page: loadFirstPage and onRefresh reset it to 1, sendRequest asks for that
 * page, and appendResult moves it forward only after a full page. The adapter is changed on the
 * handler's thread through a posted Runnable.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.employee.EmployeeDetailActivity;
import com.talnelia.fenbeitong.ui.rule.adapter.RuleEmployeeAdapter;
import com.talnelia.fenbeitong.ui.rule.model.RiskEmployeeListResponse;
import com.talnelia.fenbeitong.ui.rule.model.RuleEmployee;

public class RiskEmployeeListFragment extends BaseListFragment {

    /**
     * Read from the arguments in initContentView, so the fragment must be built through
     * newInstance, or getArguments() returns null.
     */
    private int ruleType;
    /**
     * Number of the next page to request, starting at 1.
     */
    private int page = 1;

    public static RiskEmployeeListFragment newInstance(int ruleType) {
        RiskEmployeeListFragment fragment = new RiskEmployeeListFragment();
        Bundle args = new Bundle();
        args.putInt("ARGUMENT_RULE_TYPE", ruleType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_rule_employee_list;
    }

    @Override
    protected void initContentView(View view) {
        ruleType = getArguments().getInt("ARGUMENT_RULE_TYPE");
        // Tells the parent to fetch data again when the fragment resumes.
        setResumeGetData(true);
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new RuleEmployeeAdapter(getContext());
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void loadFirstPage() {
        // Resets the local cursor before the parent loads, so the first request asks for page 1
        // and not for a page left over from earlier paging.
        page = 1;
        hasMore = true;
        super.loadFirstPage();
    }

    @Override
    public void onRefresh() {
        page = 1;
        hasMore = true;
        super.onRefresh();
    }

    @Override
    protected void sendRequest(String page) {
        // Ignores the page string from the parent and sends the local page counter.
        ApiRequestFactory.getRuleRiskEmployeeList(this, ruleType, this.page, mListener);
    }

    @Override
    protected boolean hasPaged() {
        return true;
    }

    @Override
    protected void processResponse(Object response, boolean loadFromFirst) {
        // loadFromFirst chooses between replacing the list and appending to it.
        appendResult((RiskEmployeeListResponse) response, loadFromFirst);
    }

    protected void appendResult(final RiskEmployeeListResponse response, final boolean loadFromFirst) {
        // When the response or its result is null, hasMore, page and the adapter all stay as they
        // were.
        if (response != null && response.getResult() != null) {
            // A full page is 20 rows. With 20 results, hasMore stays true and page goes from 1 to
            // 2. With 7 results, hasMore becomes false and page stays at 1.
            if (response.getResult().size() < 20)
                hasMore = false;
            else {
                hasMore = true;
                page++;
            }
            // Page and hasMore are updated at once, but the adapter changes only when the posted
            // Runnable runs.
            DeviceInfo.getHandler().post(new Runnable() {
                public void run() {
                    BaseListAdapter mAdapter= (BaseListAdapter) getAdapter();
                    // On a first-page load the old rows are cleared, so a refresh does not add the
                    // same employees a second time.
                    if (loadFromFirst) {
                        mAdapter.clear();
                    }
                    mAdapter.loadMore(response.getResult());
                }
            });

        }
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // The clicked row's id is passed to the detail screen, and false is passed as the third
        // argument.
        RuleEmployee item = (RuleEmployee) adapterView.getItemAtPosition(i);
        startActivity(EmployeeDetailActivity.newIntent(getContext(), item.getId(), false));
    }
}
