/*
 * Shows level-1 commodity categories, each row holding a nested three-column grid of its level-2
 * categories that the user toggles. Every row holder owns one CategoryClickListener, and convert
 * points it at the row's current L1CommodityCategory. A tap in the grid then edits that category's
 * selectedCtgs list and all-selected flag, pushes the list into the grid adapter and refreshes
 * this adapter. getSelectedCategories reads the selections back from the same model objects.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.ui.rule.model.L1CommodityCategory;
import com.talnelia.fenbeitong.ui.rule.model.L2CommodityCategory;

import java.util.ArrayList;
import java.util.List;

public class L1CommodityCategoryAdapter extends BaseQuickAdapter<L1CommodityCategory, L1CommodityCategoryAdapter.CategoryViewHolder> {

    class CategoryViewHolder extends BaseViewHolder {
        CategoryClickListener clickListener;

        public CategoryViewHolder(View view, CategoryClickListener clickListener) {
            super(view);
            this.clickListener = clickListener;
        }
    }

    class CategoryClickListener implements BaseQuickAdapter.OnItemClickListener {
        /**
         * Rebound on every convert call, so a tap acts on whichever L1 row the holder shows at
         * that moment.
         */
        L1CommodityCategory category;

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            L2CommodityCategory ctg = (L2CommodityCategory) adapter.getItem(position);
            if (category.getSelectedCtgs() == null) {
                category.setSelectedCtgs(new ArrayList<L2CommodityCategory>());
            }
            ArrayList<L2CommodityCategory> selectedCtgs = category.getSelectedCtgs();
            // Membership uses equals. Tapping a selected child removes it and clears the
            // all-selected flag; otherwise the child is added, and the flag is set once the count
            // matches the full child list, e.g. on the third pick out of three children.
            if (selectedCtgs.indexOf(ctg) >= 0) {
                selectedCtgs.remove(ctg);
                category.setAllSelected(false);
            } else {
                selectedCtgs.add(ctg);
                if (selectedCtgs.size() == category.getList().size()) {
                    category.setAllSelected(true);
                }
            }
            // 更新二级目录缓存显示
            ((L2CommodityCategoryAdapter) adapter).setSelect(category.getSelectedCtgs());
            // 更新一级目录全选状态
            L1CommodityCategoryAdapter.this.notifyDataSetChanged();
        }
    }

    public L1CommodityCategoryAdapter(List<L1CommodityCategory> data) {
        super(R.layout.item_commodity_category1, data);
    }

    @Override
    protected CategoryViewHolder createBaseViewHolder(View view) {
        CategoryViewHolder viewHolder = new CategoryViewHolder(view, new CategoryClickListener());
        return viewHolder;
    }

    @Override
    protected void convert(CategoryViewHolder viewHolder, L1CommodityCategory data) {
        L1CommodityCategory category = data;
        viewHolder.setText(R.id.tvLevel1Name, category.getDescribe());
        viewHolder.getView(R.id.llAllCheck).setSelected(category.isAllSelected());
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.rvLevel2Ctg);
        // A null layout manager marks a holder bound for the first time. Grid, adapter, spacing
        // and listener are set up only then, so recycled rows do not stack extra item decorations.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            L2CommodityCategoryAdapter levelAdapter = new L2CommodityCategoryAdapter(null, null);
            recyclerView.setAdapter(levelAdapter);

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Each cell gets 7.5dp on every side, so two neighbouring cells end up 15dp
                    // apart.
                    outRect.set(
                            DensityUtil.dip2px(mContext, 7.5f),
                            DensityUtil.dip2px(mContext, 7.5f),
                            DensityUtil.dip2px(mContext, 7.5f),
                            DensityUtil.dip2px(mContext, 7.5f)
                    );
                }
            });

            levelAdapter.setOnItemClickListener(viewHolder.clickListener);
        }
        // The listener is repointed first, then the grid gets this row's selection before
        // setNewData refreshes it, so cells highlight against the right list.
        viewHolder.clickListener.category = category;

        ((L2CommodityCategoryAdapter) recyclerView.getAdapter()).setSelect(category.getSelectedCtgs());
        ((L2CommodityCategoryAdapter) recyclerView.getAdapter()).setNewData(category.getList());

        // Taps on the all-check area go to this adapter's item-child click callback rather than
        // being handled here.
        viewHolder.addOnClickListener(R.id.llAllCheck);
    }

    /**
     * Returns only categories with at least one selected child. Each such category's list is
     * replaced in place by its selected children, so afterwards those objects no longer hold
     * unselected children.
     */
    public List<L1CommodityCategory> getSelectedCategories() {
        List<L1CommodityCategory> selectedCategories = new ArrayList<>();
        for (L1CommodityCategory category : getData()) {
            List<L2CommodityCategory> selectedCtgs = category.getSelectedCtgs();
            if (selectedCtgs != null && selectedCtgs.size() != 0) {
                category.setList((ArrayList) selectedCtgs);
                selectedCategories.add(category);
            }
        }
        return selectedCategories;
    }
}
