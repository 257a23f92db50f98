/*
 * Shows the first-level commodity categories with their second-level ones and lets the user select
 * them, taking earlier choices in to start with. setSelectedCategories has to run before the first
 * load, because parseData copies those selections onto the fetched categories. The llAllCheck
 * child click then switches a category between all and none of its subcategories. initRefresh
 * reads the current choices from the adapter.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MsgCenter.fragment.BaseRecyclerListFragment;
import com.talnelia.fenbeitong.ui.rule.adapter.L1CommodityCategoryAdapter;
import com.talnelia.fenbeitong.ui.rule.model.L1CommodityCategory;
import com.talnelia.fenbeitong.ui.rule.model.L2CommodityCategory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 选择一级品类列表
 */
public class SelectCommodityCategoryListFragment extends BaseRecyclerListFragment<ArrayList<L1CommodityCategory>, L1CommodityCategory> {
    /**
     * Stays null until setSelectedCategories is called, and parseData loops over it, so set
     * it before data arrives.
     */
    private ArrayList<L1CommodityCategory> selectedCategories; //选中的一级品类及其下选中的二级品类

    /**
     * Fills the field with a new list holding the given elements, so later changes to the caller's
     * list do not affect it. A null or empty argument gives an empty list.
     */
    public void setSelectedCategories(@Nullable ArrayList<L1CommodityCategory> categories) {  //设置选中的品类

        selectedCategories = new ArrayList<>();
        if(!ListUtil.isEmpty(categories)) {
            selectedCategories.addAll(categories);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commodity_category_list;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new L1CommodityCategoryAdapter(null);
    }

    @Override
    protected void initViews(View view) {
        // Adds 5dp above and below each first-level item, converted to pixels for the current
        // screen density.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {  //设置一级品类上下间距
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, DensityUtil.dip2px(getContext(), 5), 0, DensityUtil.dip2px(getContext(), 5));
            }
        });
        // Only a click on llAllCheck is handled, and any other child view is ignored.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.llAllCheck) {  //点击全选
                    L1CommodityCategory category = (L1CommodityCategory) adapter.getItem(position);
                    // Turning the flag on selects the full second-level list, and turning it off
                    // clears the selection to null. notifyDataSetChanged then redraws every row.
                    category.setAllSelected(!category.isAllSelected());
                    if (category.isAllSelected()) {
                        category.setSelectedCtgs(category.getList());
                    }else {
                        category.setSelectedCtgs(null);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** 网络请求获取数据 */
    @Override
    protected void fetchData(boolean isRefresh, ApiRequestListener<ArrayList<L1CommodityCategory>> listener) {
        // The isRefresh flag is not used, so every load fetches the same full list.
        ApiRequestFactory.getCommodityCategoryList(this, listener);
    }

    @Override
    protected List<L1CommodityCategory> parseData(ArrayList<L1CommodityCategory> categories, boolean isRefresh) {  //属性选中填充
        // Each earlier selection is matched to a fetched category by category_code, and the loop
        // stops at the first match. A selection with no matching code is dropped.
        for(L1CommodityCategory outer : selectedCategories) {
            for(L1CommodityCategory last : categories) {
                if(last.getCategory_code() == outer.getCategory_code()) {  //一级品类选中
                    ArrayList<L2CommodityCategory> selectedL2C = outer.getList();
                    // When either list is null, the category is matched but nothing is marked.
                    // With 3 of 5 subcategories selected, allSelected is false, and with 5 of 5 it
                    // is true.
                    if(selectedL2C != null && last.getList() != null) {
                        last.setSelectedCtgs(selectedL2C);  //二级品类设置选中
                        last.setAllSelected(selectedL2C.size() >= last.getList().size());
                    }
                    break;
                }
            }
        }
        // Returns the same list it was given, with the selections written into its items.
        return categories;
    }

    @Override
    protected void onDataLoaded(boolean isRefresh) {
        super.onDataLoaded(isRefresh);
        // Runs after each load, so pull-to-refresh stays off even if the parent turns it back on.
        refreshLayout.setEnabled(false);  //禁止下拉刷新
    }

    /**
     * Only reads the adapter's current selections and loads nothing new.
     */
    public List<L1CommodityCategory> initRefresh() {
        return ((L1CommodityCategoryAdapter)adapter).getSelectedCategories();
    }
}
