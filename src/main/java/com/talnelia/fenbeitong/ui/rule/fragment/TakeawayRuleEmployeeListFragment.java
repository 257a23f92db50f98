/*
 * Lists the employees a takeaway rule applies to and replaces that set with a chosen list of
 * employees. The parent class drives paging through loadAppliedEmployees and start, and
 * saveEmployees sends the full id list. Both need ruleId to be set first.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.rule.adapter.DefaultRuleEmployeeListAdapter;
import com.talnelia.fenbeitong.ui.rule.model.TravelRuleEmployeeParam;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 外卖类型 选择员工
 */
public class TakeawayRuleEmployeeListFragment extends RuleEmployeeListFragment {

    /**
     * Set through setRuleId before any load or save, because both the adapter and the requests use
     * it.
     */
    protected String ruleId;

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    @Override
    protected BaseAdapter newAdapter() {
        // Receives the rule id when it is created, so setRuleId has to run before the parent
        // builds the adapter.
        return new DefaultRuleEmployeeListAdapter(getActivity(), ruleId);
    }

    @Override
    protected void loadAppliedEmployees() {
        // start is the page cursor that the parent's showEmployees moves forward after each
        // response.
        ApiRequestFactory.getTakeawayRuleAppliedEmployeeList(this, ruleId, start, mListener);
    }

    @Override
    public void saveEmployees(List<OrgItem> list) {
        // Starts the refresh indicator, which the failure callback stops and the success path
        // resets by reloading.
        startRefresh();
        ArrayList<String> ids = new ArrayList<>();
        // list must not be null. An empty list sends an empty id list.
        for (OrgItem item : list) {
            ids.add(item.getId());
        }
        // The whole selected set is sent together with the rule id.
        TravelRuleEmployeeParam updatedEmployeeIds = new TravelRuleEmployeeParam(false);
        updatedEmployeeIds.setId(ruleId);
        updatedEmployeeIds.setFullEmployeeIds(ids);

        ApiRequestFactory.updateTakeawayRuleAppliedEmployee(getActivity(), updatedEmployeeIds, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // Reloads from the first page so the list matches what was saved.
                loadFirstPage();
                ToastUtil.show(getActivity(), "修改成功");
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String errorMsg) {
                ToastUtil.show(getActivity(),msg);
                // The server's message is shown and the indicator stops, and the list stays as it
                // was.
                stopRefresh();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
