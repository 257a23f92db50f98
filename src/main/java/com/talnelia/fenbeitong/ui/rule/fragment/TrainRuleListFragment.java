/*
 * Lists train rules. In SELECT mode a tapped rule is returned to the calling activity, and
 * onSelectClick returns an empty TrainRule. Each result is put under "extra_key_rule_id", and the
 * activity then finishes.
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
import com.talnelia.fenbeitong.ui.rule.adapter.TrainRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.model.TrainRule;

public class TrainRuleListFragment extends BaseRuleListFragment<TrainRule> {

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        setEmptyView(R.drawable.ic_nopo, "暂无火车规则。");
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new TrainRuleAdapter(getActivity(), adapterMode, ruleId);
    }

    @Override
    protected void sendRequest(String page) {
        // The parent's request runs first, then the whole train rule list is loaded into
        // mListener.
        super.sendRequest(page);
        ApiRequestFactory.getTrainRuleList(this, mListener);
    }

    @Override
    protected int getServiceType() {
        // The value the parent reads as the service type.
        return 7;
    }

    @Override
    public void onSelectClick() {
        Intent intent = new Intent();
        // The rule sent back has no fields set.
        intent.putExtra("extra_key_rule_id", new TrainRule());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Taps return a result only in SELECT mode, and in any other mode they do nothing.
        if(adapterMode == BaseRuleAdapter.Mode.SELECT){
            TrainRule item = (TrainRule) adapterView.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("extra_key_rule_id", item);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
