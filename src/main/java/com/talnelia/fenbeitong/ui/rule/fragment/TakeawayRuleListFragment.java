/*
 * Lists takeaway rules and, through onSelectClick, returns a placeholder rule with id -1 to the
 * calling activity. Tapping a row does nothing, and the parent class handles paging and the
 * adapter mode.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.rule.adapter.TakeawayRuleListAdapter;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;

public class TakeawayRuleListFragment extends BaseRuleListFragment<TakeawayRule> {

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        setEmptyView(R.drawable.ic_nopo, "暂无外卖规则。");
    }

    /**
     * Tapping a row does nothing in every mode, so here a rule can only come back through
     * onSelectClick.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

    }

    @Override
    public void onSelectClick() {
        Intent intent = new Intent();
        TakeawayRule rule = new TakeawayRule();
        // The returned rule has its id set to -1, and nothing else is filled in.
        rule.setId(-1);
        intent.putExtra("extra_key_rule_id", rule);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    protected void sendRequest(String page) {
        // The parent's request runs first, then the full takeaway rule list is fetched, with no
        // page value.
        super.sendRequest(page);
        ApiRequestFactory.getTakeawayRuleList(this, mListener);
    }

    @Override
    protected int getServiceType() {
        // The value the parent reads as the service type.
        return 9;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new TakeawayRuleListAdapter(getActivity(), adapterMode, ruleId);
    }
}
