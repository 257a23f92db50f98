/*
 * Binds first-level MallCategory rows for a quick adapter. Each row shows the category's
 * description, and the row's line view is marked selected when the category equals the chosen one.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategory;

import java.util.List;

public class Level1CategoryAdapter extends BaseQuickAdapter<MallCategory, BaseViewHolder> {

    /**
     * Compared with equals in bindCategory; while it is null, no row is marked.
     */
    private MallCategory selectedCategory;

    @Override
    protected void convert(BaseViewHolder holder, MallCategory item) {
        bindCategory(holder, item);
    }


    public Level1CategoryAdapter(List<MallCategory> data) {
        super(R.layout.item_purchase_leve1_category, data);
    }


    protected void bindCategory(BaseViewHolder holder, MallCategory mallCategory) {
        holder.setText(R.id.tvCategory, mallCategory.getDescribe())
                .getView(R.id.line)
                .setSelected(mallCategory.equals(selectedCategory));
    }

    /**
     * Only stores the choice. Rows change when they are next bound, so the caller has to refresh
     * the adapter after calling this.
     */
    public void setSelectedCategory(MallCategory mallCategory) {
        this.selectedCategory = mallCategory;
    }
}
