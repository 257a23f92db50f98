/*
 * Shows cities grouped under section headers, with rows from one tier marked as selected. The
 * constructor fixes the selected tier code. convertHead writes a section's header text, and
 * convert writes a city's name and sets the row's selected state when the section's newLev equals
 * that code.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.model.RuleCitySection;

import java.util.List;

public class RuleCitySortAdapter extends BaseSectionQuickAdapter<RuleCitySection, BaseViewHolder> {

    private int selectedLevel;

    public RuleCitySortAdapter(RuleConstants.CityTier tier, List data) {
        // The first layout is used for city rows and the second for section headers.
        super(R.layout.item_create_rule_checkbox_option, R.layout.item_city_sort, data);
        this.selectedLevel = tier.getCode();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RuleCitySection section) {
        helper.setText(R.id.tv_title, section.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuleCitySection section) {
        helper.setText(R.id.tv_item_text, section.t.getName());

        // The selected state is set both ways, so a recycled row that showed another tier loses
        // its mark.
        if (section.newLev == selectedLevel) {
            helper.itemView.setSelected(true);
        } else {
            helper.itemView.setSelected(false);
        }
    }
}
