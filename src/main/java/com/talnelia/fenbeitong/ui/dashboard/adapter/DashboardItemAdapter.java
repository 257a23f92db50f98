/*
 * Shows DashboardFormItem entries as rows with a title, an amount and an optional question icon.
 * Tapping the icon goes through DashboardItemClickListener to openQuestionPage, which opens
 * WebAtivity with the item's question content.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormItem;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

import java.util.List;

public class DashboardItemAdapter extends BaseQuickAdapter<DashboardFormItem, BaseViewHolder> {

    public DashboardItemAdapter(List<DashboardFormItem> data) {
        super(R.layout.item_dashboard_normal, data);
    }

    @Override protected void convert(BaseViewHolder helper, DashboardFormItem item) {
        bindFormItem(helper, item);
    }

    protected void bindFormItem(BaseViewHolder helper, DashboardFormItem dashboardFormItem) {
        helper.setText(R.id.text_unit, dashboardFormItem.getTitle());

        helper.setVisible(R.id.img_question, dashboardFormItem.isShow_question());
        helper.setText(R.id.text_amount, dashboardFormItem.getContent());

        // A listener is set only when the icon is shown, and each bind replaces the listener left
        // by the row's previous item.
        if (dashboardFormItem.isShow_question()) {
            ImageView imageView = (ImageView) helper.getView(R.id.img_question);
            imageView.setOnClickListener(DashboardItemClickListener.create(this, dashboardFormItem));
        }
    }

    void openQuestionPage(DashboardFormItem item) {
        // Passes an empty string first and the item's question content second to
        // WebAtivity.newIntent, and starts it from the adapter's context.
        mContext.startActivity(WebAtivity.newIntent(mContext, "", item.getQuestion_content()));
    }
}
