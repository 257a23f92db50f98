/*
 * Lists the employees applied to a flight rule and replaces that set when the user saves a
 * selection. newAdapter, loadAppliedEmployees and saveEmployees all read ruleId, so setRuleId must
 * run before the list is built or loaded. Loading is paged by the inherited start offset, and each
 * save ends by reloading the first page.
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

public class FlightRuleEmployeeListFragment extends RuleEmployeeListFragment {

    protected String ruleId;

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new DefaultRuleEmployeeListAdapter(getActivity(), ruleId);
    }

    @Override
    protected void loadAppliedEmployees() {
        // Requests the page that begins at the inherited start offset. The response is delivered
        // to mListener.
        ApiRequestFactory.getFlightRuleAppliedEmployeeList(this, ruleId, start, mListener);
    }

    @Override
    public void saveEmployees(List<OrgItem> items) {
        // Refresh starts before the update request. Success reloads from the first page, while
        // failure shows the server message and stops the refresh itself.
        startRefresh();
        ArrayList<String> ids = new ArrayList<>();
        // Only each item's id is sent. An empty selection still sends a request, with an empty id
        // list.
        for (OrgItem item : items) {
            ids.add(item.getId());
        }
        TravelRuleEmployeeParam param = new TravelRuleEmployeeParam(false);
        param.setId(ruleId);
        param.setFullEmployeeIds(ids);
        ApiRequestFactory.updateFlightRuleAppliedEmployee(getActivity(), param, new ApiRequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                loadFirstPage();
                ToastUtil.show(getActivity(), "修改成功");
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String rawData) {
                ToastUtil.show(getActivity(), errorMessage);
                stopRefresh();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
