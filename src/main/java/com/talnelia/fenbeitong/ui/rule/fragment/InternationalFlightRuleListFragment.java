/*
 * Shows the international flight rules and, in select mode, sends the tapped rule back to the
 * calling activity. The base list fragment drives it through newAdapter, sendRequest and
 * getServiceType. The adapter reflects adapterMode and the current ruleId.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.rule.adapter.BaseRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.adapter.InternationalFlightRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.model.InternationalFlightRule;

public class InternationalFlightRuleListFragment extends BaseRuleListFragment<InternationalFlightRule> {

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        setEmptyView(R.drawable.ic_nopo, "暂无国际机票规则");
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new InternationalFlightRuleAdapter(getActivity(), adapterMode, ruleId);
    }

    @Override
    protected void sendRequest(String userCompanyId) {
        // The base request runs first, then the international flight rule list is fetched into
        // mListener. userCompanyId is not used for it.
        super.sendRequest(userCompanyId);
        ApiRequestFactory.getInternationalFlightRuleList(this, mListener);
    }

    @Override
    protected int getServiceType() {
        return 8;
    }

    @Override
    public void onSelectClick() {
        Intent intent = new Intent();
        // An empty InternationalFlightRule is returned as the "no rule" result under the same
        // extra key, and the activity closes.
        InternationalFlightRule rule = new InternationalFlightRule();
        intent.putExtra("extra_key_rule_id", rule);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Non-select modes ignore clicks. The cast requires every row to be an
        // InternationalFlightRule.
        if (adapterMode == BaseRuleAdapter.Mode.SELECT) {
            InternationalFlightRule rule = (InternationalFlightRule) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("extra_key_rule_id", rule);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
