/*
 * Lists the cities of a rule, binding each RuleCity's name into an item_modify_city_list row.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.model.RuleCity;

import java.util.List;

/**
 * 选择城市可用城市规则Adapter
 */

public class RuleCityAdapter extends BaseQuickAdapter<RuleCity, BaseViewHolder> {

    public RuleCityAdapter(List<RuleCity> data) {
        super(R.layout.item_modify_city_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RuleCity item) {
        bindCity(baseViewHolder, item);
    }

    /**
     * convert delegates here, and only the name text is set.
     */
    protected void bindCity(BaseViewHolder baseViewHolder, RuleCity city) {
        baseViewHolder.setText(R.id.tv_city_name, city.getName());
    }
}
