/*
 * Lists a vendor's detail rules, one row each. The title view shows the rule name with a colon,
 * and the desc view shows the rule's description.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.model.RuleItem;

import java.util.List;

public class VendorRuleAdapter extends BaseQuickAdapter<RuleItem.DetailRulesBean, BaseViewHolder> {
    public VendorRuleAdapter(List<RuleItem.DetailRulesBean> data) {
        super(R.layout.item_rule_vendor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuleItem.DetailRulesBean item) {
        bindVendorItem(helper, item);
    }

    protected void bindVendorItem(BaseViewHolder helper, RuleItem.DetailRulesBean data) {
        // The colon is added by string concatenation, so a null name appears as null:.
        helper.setText(R.id.text_vendor_title, data.getName() + ":");
        helper.setText(R.id.text_vendor_desc, data.getDesc());
    }

}
