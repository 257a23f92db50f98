/*
 * Click handler that holds one DashboardFormItem and its adapter, and on a tap calls
 * DashboardItemAdapter.openQuestionPage for that item. create is the only way to build one.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import android.view.View;

import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormItem;

final class DashboardItemClickListener implements View.OnClickListener{

    private final DashboardItemAdapter adapter;
    private final DashboardFormItem item;

    private DashboardItemClickListener(DashboardItemAdapter adapter, DashboardFormItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static  View.OnClickListener create(DashboardItemAdapter adapter,DashboardFormItem item){
        return new DashboardItemClickListener(adapter,item);
    }

    @Override
    public void onClick(View v) {
        adapter.openQuestionPage(item);
    }
}
