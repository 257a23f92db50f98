/*
 * Lists the hotel rules and, in select mode, returns the tapped rule to the calling activity. Its
 * hooks feed the base list fragment: the adapter is built from adapterMode and ruleId, and the
 * request fills the inherited mListener. getServiceType supplies this fragment's constant.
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
import com.talnelia.fenbeitong.ui.rule.adapter.HotelRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.model.HotelRule;

public class HotelRuleListFragment extends BaseRuleListFragment<HotelRule> {

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        setEmptyView(R.drawable.ic_nopo, "暂无酒店规则。");
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new HotelRuleAdapter(getActivity(), adapterMode, ruleId);
    }

    @Override
    protected void sendRequest(String userCompanyId) {
        // The base request runs first, then the hotel rule list is requested without
        // userCompanyId.
        super.sendRequest(userCompanyId);
        ApiRequestFactory.getHotelRuleList(this, mListener);
    }

    @Override
    protected int getServiceType() {
        return 6;
    }

    @Override
    public void onSelectClick() {
        Intent intent = new Intent();
        // An empty HotelRule is returned as the "no rule" result under the usual key, then the
        // activity closes.
        HotelRule rule = new HotelRule();
        intent.putExtra("extra_key_rule_id", rule);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only select mode returns a result. The clicked row must be a HotelRule for the cast to
        // succeed.
        if (adapterMode == BaseRuleAdapter.Mode.SELECT) {
            HotelRule rule = (HotelRule) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("extra_key_rule_id", rule);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
