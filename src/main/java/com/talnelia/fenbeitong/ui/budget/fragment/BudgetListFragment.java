/*
 * Lists the budgets of one category page by page and, in select mode, lets the user pick one to
 * return to the calling activity. The arguments supply the category, the select flag and the
 * required category. sendRequest fetches a page by number. updateData uses the page size to decide
 * whether another page exists and advances the start page, then replaces or appends rows on
 * DeviceInfo's handler. mergeNewItems drops the leading rows of a new page that overlap the tail
 * of what is already shown.
 */
package com.talnelia.fenbeitong.ui.budget.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.budget.BudgetTypes;
import com.talnelia.fenbeitong.ui.budget.adapter.BudgetListAdapter;
import com.talnelia.fenbeitong.ui.budget.model.Budget;
import com.talnelia.fenbeitong.ui.budget.model.BudgetListResponse;
import com.talnelia.fenbeitong.ui.budget.model.BudgetV2;

import java.util.ArrayList;
import java.util.List;

public class BudgetListFragment extends BaseListFragment {
    private BudgetTypes.BudgetCategory budgetCategory;
    /**
     * Category the caller requires in select mode. A tap returns a budget only when this equals
     * budgetCategory.
     */
    private BudgetTypes.BudgetCategory needBudgetCategory;
    private boolean selectMode;

    @Override
    protected void processResponse(Object obj, boolean refresh) {
        updateData((BudgetListResponse) obj, refresh);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initContentView(View contentView) {
        Bundle args = getArguments();
        budgetCategory = (BudgetTypes.BudgetCategory) args.getSerializable("argument_key_frag_budget_category");
        selectMode = args.getBoolean("argument_key_select_mode", false);
        needBudgetCategory = (BudgetTypes.BudgetCategory) args.getSerializable("argument_key_need_budget_category");
        setEmptyView(R.drawable.ic_nopo, "暂无预算。");

    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new BudgetListAdapter(getActivity(), budgetCategory, selectMode);
    }

    @Override
    protected boolean hasPaged() {
        return true;
    }

    @Override
    protected void sendRequest(String param) {
        // param is the page number as a decimal string; a non-numeric value throws
        // NumberFormatException.
        int page = Integer.valueOf(param);
        ApiRequestFactory.getBudgetListV2(this, budgetCategory.getCode(), page, mListener);
    }

    /**
     * Update data.
     *
     * @param response the response
     * @param refresh  the refresh
     */
    protected void updateData(final BudgetListResponse response, final boolean refresh) {
        // A null list stops paging and leaves the adapter unchanged.
        if (response.getData() == null) {
            hasMore = false;
            return;
        }
        // Fewer than 6 rows is treated as the last page. A full page advances start by one, so "2"
        // becomes "3".
        if (response.getData().size() < 6) {
            hasMore = false;
        } else {
            hasMore = true;
            start = Integer.valueOf(start) + 1 + "";
        }

        DeviceInfo.getHandler().post(
                new Runnable() {

                    @Override
                    public void run() {

                        BudgetListAdapter adapter = (BudgetListAdapter) getAdapter();
                        // A refresh replaces all rows. A later page is appended after its overlap
                        // with the shown rows is removed.
                        if (refresh) {
                            adapter.update(response.getData());
                        } else {
                            adapter.loadMore(mergeNewItems(adapter.getData(), response.getData()));
                        }
                    }
                });

    }

    /**
     * Merge new items list.
     *
     * @param oldItems   the old items
     * @param newItems  the new items
     * @return the list
     */
    private List<BudgetV2> mergeNewItems(List<BudgetV2> oldItems, List<BudgetV2> newItems) {
        if (ListUtil.isEmpty(newItems)) {
            return new ArrayList<>();
        }

        // Finds the first new item whose id also occurs in oldItems, scanning the old list from
        // the end. decreaseCount is the number of old items at or after that match.
        boolean containsOld = false;
        int decreaseCount = 0;
        for (int i = 0; i < newItems.size(); i++) {
            int id = newItems.get(i).getId();
            for (int j = oldItems.size() - 1; j >= 0; j--) {
                if (id == oldItems.get(j).getId()) {
                    containsOld = true;
                    decreaseCount = oldItems.size() - j;
                    break;
                }
            }
            if (containsOld) {
                break;
            }
        }

        // Skips that many leading new items. Example: old ids 1–6 and new ids 5–10; id 5 matches
        // at j=4, so decreaseCount is 6−4=2 and ids 7–10 are returned.
        if (decreaseCount != 0) {
            List<BudgetV2> addItems = new ArrayList<>();
            for (int i = decreaseCount; i < newItems.size(); i++) {
                addItems.add(newItems.get(i));
            }
            return addItems;
        }

        // No overlap was found, so the whole new page is appended.
        return newItems;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        if (selectMode) {
            // The tapped item is returned only when the listed category is the required one.
            // Otherwise a toast asks for the listed category's label, and outside select mode taps
            // do nothing.
            if (budgetCategory == needBudgetCategory) {
                // The adapter's item must be castable to Budget to be put in the result extra.
                Budget budget = (Budget) adapterView.getItemAtPosition(i);
                Intent intent = new Intent();
                intent.putExtra("result_key_budget", budget);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                ToastUtil.show(getActivity(), "请选择" + budgetCategory.getLabel());
            }
        }
    }
}
