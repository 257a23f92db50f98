/*
 * Shows the employees a purchase rule applies to and sends an edited employee id list back to the
 * server. The parent class calls sendRequest to fetch a page and loadEmployeesByIds when the ids
 * change. Both calls send ruleId, so setRuleId has to run before either one.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.rule.model.PurchaseRuleEmployeeParam;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * 采购类型 选择员工
 */
public class PurchaseRuleEmployeeListFragment extends BaseRuleEmployeeListFragment {

    /**
     * Id of the rule whose employees are listed and updated; it stays null until setRuleId is
     * called.
     */
    protected String ruleId;

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    @Override
    protected void sendRequest(String page) {
        // Passes the page string from the parent on to the request, and the response goes through
        // the shared mListener.
        ApiRequestFactory.getPurchaseRuleAppliedEmployeeList(this, ruleId, page, mListener);
    }

    @Override
    protected void loadEmployeesByIds(final ArrayList<String> ids) {
        // The param holds only the employee ids, and the rule id is sent as its own argument.
        PurchaseRuleEmployeeParam param = new PurchaseRuleEmployeeParam();
        param.setEmployee_ids(ids);
        ApiRequestFactory.updatePurchaseRuleAppliedEmployee(getActivity(), ruleId, param, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // Reloads from the first page so the list shows the saved set, then confirms with
                // a toast.
                loadFirstPage();
                ToastUtil.show(getActivity(), "修改成功");
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String errorMsg) {
                ToastUtil.show(getActivity(),msg);
                // This path never reloads, so the list keeps showing the data it had before the
                // save.
                stopRefresh();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
