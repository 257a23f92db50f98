/*
 * Lists the employees attached to the meal rule in ruleId and saves a new employee set for it. The
 * inherited list calls sendRequest to fetch by name and loadEmployeesByIds to save. A successful
 * save reloads the first page. setRuleId must run before either call.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.rule.model.MealRuleEmployeeParam;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * 用餐规则中添加员工
 */
public class MealRuleEmployeeListFragment extends BaseRuleEmployeeListFragment {

    protected String ruleId;

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    @Override
    protected void sendRequest(String empName) {
        // The name filter is forwarded unchanged, and the response goes to mListener.
        ApiRequestFactory.getMealRuleAppliedEmployeeList(this, ruleId, empName, mListener);
    }

    @Override
    protected void loadEmployeesByIds(ArrayList<String> ids) {
        // The id list is sent as the rule's employee set. Success reloads from the first page;
        // failure shows the server message and stops the refresh.
        MealRuleEmployeeParam param = new MealRuleEmployeeParam();
        param.setId(ruleId);
        param.setFullEmployeeIds(ids);
        ApiRequestFactory.updateMealRuleAppliedEmployee(
                getActivity(), param, new ApiRequestListener<Object>() {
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
                }
        );
    }
}
