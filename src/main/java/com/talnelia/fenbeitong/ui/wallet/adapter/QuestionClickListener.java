/*
 * Click listener that keeps one dashboard item together with its adapter and, on click, passes
 * both plus the clicked view to DashboardItemAdapter.openQuestion. Instances come only from
 * create, because the constructor is private.
 */
package com.talnelia.fenbeitong.ui.wallet.adapter;

import android.view.View;

import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormItem;

final class QuestionClickListener implements View.OnClickListener {

    private final DashboardItemAdapter adapter;
    private final DashboardFormItem item;

    private QuestionClickListener(DashboardItemAdapter adapter, DashboardFormItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(DashboardItemAdapter adapter, DashboardFormItem item) {
        return new QuestionClickListener(adapter, item);
    }


    @Override
    public void onClick(View v) {
        DashboardItemAdapter.openQuestion(adapter, item, v);
    }
}
