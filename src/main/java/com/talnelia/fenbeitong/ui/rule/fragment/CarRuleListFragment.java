/*
 * Shows the car rules and, in select mode, hands the chosen rule back to the calling activity as
 * its result. The base list fragment drives it through hooks: newAdapter builds the adapter from
 * the current mode and rule id, sendRequest fetches the list into the inherited mListener, and
 * getServiceType supplies this fragment's fixed constant.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.rule.activity.RuleManageActivity;
import com.talnelia.fenbeitong.ui.rule.adapter.BaseRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.adapter.CarRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.model.CarRule;

public class CarRuleListFragment extends BaseRuleListFragment<CarRule> {

    private final RuleManageActivity.RuleCategory ruleCategory = RuleManageActivity.RuleCategory.CAR;

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        setEmptyView(R.drawable.ic_nopo, "暂无用车规则。");
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new CarRuleAdapter(getActivity(), adapterMode, ruleId);
    }

    @Override
    protected void sendRequest(String userCompanyId) {
        // The base request runs first, then the car rule list is fetched. userCompanyId is not
        // passed on to the car request.
        super.sendRequest(userCompanyId);
        ApiRequestFactory.getCarRuleList(this, mListener);
    }

    @Override
    protected int getServiceType() {
        // Each rule list fragment returns its own constant here: car 2, flight 5, hotel 6,
        // international flight 8.
        return 2;
    }

    @Override
    public void onSelectClick() {
        // Returns a placeholder rule with id -1 under the same extra key as a real pick, so the
        // caller always receives a CarRule. The activity is then closed.
        Intent intent = new Intent();
        CarRule carRule = new CarRule();
        carRule.setId(-1);
        intent.putExtra("extra_key_rule_id", carRule);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks in any mode other than SELECT are ignored here.
        if (adapterMode == BaseRuleAdapter.Mode.SELECT) {
            CarRule rule = (CarRule) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("extra_key_rule_id", rule);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
