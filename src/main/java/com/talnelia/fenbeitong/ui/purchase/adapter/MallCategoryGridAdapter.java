/*
 * Fills a grid of MallCategory cells from item_mall_category_grid. convert hands each item to
 * bindCategory, which sets only the text_name label to the category description.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategory;

import java.util.List;

public class MallCategoryGridAdapter extends BaseQuickAdapter<MallCategory, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder holder, MallCategory item) {
        bindCategory(holder, item);
    }

    public MallCategoryGridAdapter(List<MallCategory> data) {
        super(R.layout.item_mall_category_grid, data);
    }


    /**
     * Being protected, it can be overridden by a subclass to bind more views while convert stays
     * unchanged.
     */
    protected void bindCategory(BaseViewHolder holder, MallCategory mallCategory) {
        holder.setText(R.id.text_name, mallCategory.getDescribe());
    }
}
