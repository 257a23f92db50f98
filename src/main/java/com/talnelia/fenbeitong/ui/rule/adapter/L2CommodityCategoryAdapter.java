/*
 * Binds level-2 commodity category cells for the grid nested in each L1 row, highlighting a cell
 * when its category is in the selection list that L1CommodityCategoryAdapter supplies through
 * setSelect.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseMultiSelectAdapter;
import com.talnelia.fenbeitong.ui.rule.model.L2CommodityCategory;

import java.util.List;

/**
 * 可采购二级商品分类列表Adapter
 */

public class L2CommodityCategoryAdapter extends BaseMultiSelectAdapter<L2CommodityCategory, BaseViewHolder> {
    public L2CommodityCategoryAdapter(List<L2CommodityCategory> data, List<L2CommodityCategory> selectedData) {
        super(R.layout.item_commodity_category2, data, selectedData);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, L2CommodityCategory category) {
        baseViewHolder.setText(R.id.tvLevel2Ctg, category.getDescribe());
        // The selection test uses contains, so it depends on the model's equals.
        baseViewHolder.getView(R.id.llLevel2Ctg).setSelected(mSelectT.contains(category));
    }

}
