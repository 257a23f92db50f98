/*
 * Lists the employees attached to the car rule held in taxiRuleId and saves a new employee set for
 * that rule. The inherited list machinery calls sendRequest to fetch employees and
 * loadEmployeesByIds to save them. A successful save reloads the first page. setTaxiRuleId has to
 * be called before either call, because both read the field.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.rule.model.CarRuleEmployeeParam;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * 用车规则中添加员工
 */
public class CarRuleEmployeeListFragment extends BaseRuleEmployeeListFragment {

    protected int taxiRuleId;

    public void setTaxiRuleId(int taxiRuleId) {
        this.taxiRuleId = taxiRuleId;
    }

    @Override
    protected void sendRequest(String empName) {
        // The name filter is passed straight through, and results arrive through the inherited
        // mListener.
        ApiRequestFactory.getCarRuleAppliedEmployeeList(this, taxiRuleId, empName, mListener);
    }

    @Override
    protected void loadEmployeesByIds(ArrayList<String> ids) {
        // The ids go to setFullEmployeeIds as the rule's employee set. On success the list reloads
        // from the first page; on failure the server message is shown and the refresh is stopped.
        CarRuleEmployeeParam param = new CarRuleEmployeeParam(false);
        param.setTaxiRuleId(taxiRuleId);
        param.setFullEmployeeIds(ids);
        ApiRequestFactory.updateCarRuleAppliedEmployee(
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
