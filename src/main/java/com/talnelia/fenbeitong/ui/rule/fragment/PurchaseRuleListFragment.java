/*
 * Lists purchase rules and, in SELECT mode, returns the rule that was tapped to the calling
 * activity. The parent's initContentView, request and adapter mode drive the list, and this class
 * supplies the purchase-specific adapter, empty view, request and service type. Each result goes
 * back as a PurchaseRule extra under "extra_key_rule_id", and the activity then finishes.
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
import com.talnelia.fenbeitong.ui.rule.adapter.PurchaseRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.model.PurchaseRule;

public class PurchaseRuleListFragment extends BaseRuleListFragment<PurchaseRule> {

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        // Must run after the parent's setup so that this empty view is the one that stays in
        // place.
        setEmptyView(R.drawable.ic_nopo, "暂无采购规则。");
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new PurchaseRuleAdapter(getActivity(), adapterMode, ruleId);
    }

    @Override
    protected void sendRequest(String page) {
        // The parent's request runs first, then the whole purchase rule list is fetched into
        // mListener. The page argument is not forwarded, so the list arrives in a single call.
        super.sendRequest(page);
        ApiRequestFactory.getPurchaseRuleList(this, mListener);
    }

    @Override
    protected int getServiceType() {
        // The parent reads this as the service type; the takeaway and train list fragments return
        // 9 and 7.
        return 3;
    }

    @Override
    public void onSelectClick() {
        // Hands back a new, unfilled PurchaseRule instead of a list item, so the caller gets a
        // rule with no fields set.
        PurchaseRule rule = new PurchaseRule();
        Intent intent = new Intent();
        intent.putExtra("extra_key_rule_id", rule);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Taps return a result only in SELECT mode, and in every other mode they do nothing.
        if (adapterMode == BaseRuleAdapter.Mode.SELECT) {
            PurchaseRule item = (PurchaseRule) adapterView.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("extra_key_rule_id", item);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
