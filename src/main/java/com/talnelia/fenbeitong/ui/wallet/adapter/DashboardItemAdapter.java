/*
 * Binds dashboard items into rows showing a title, an amount text and an optional question icon.
 * Tapping the icon goes through QuestionClickListener back to openQuestion, which opens a web page
 * with the item's question content.
 */
package com.talnelia.fenbeitong.ui.wallet.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormItem;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

import java.util.List;

public class DashboardItemAdapter extends BaseQuickAdapter<DashboardFormItem, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, DashboardFormItem item) {
        bindItem(helper, item);
    }

    public DashboardItemAdapter(List data) {
        super(R.layout.item_dashboard_normal_for_person, data);
    }

    protected void bindItem(BaseViewHolder helper, DashboardFormItem item) {

        helper.setText(R.id.text_unit, item.getTitle());
        helper.setVisible(R.id.img_question, item.isShow_question());
        helper.setText(R.id.text_amount, item.getContent());

        // Only items that show the icon get a listener, and each listener is built for that item.
        if (item.isShow_question())
            helper.getView(R.id.img_question).setOnClickListener(QuestionClickListener.create(this, item));
    }

    // Opens the explanation page of an item's question mark
    static void openQuestion(DashboardItemAdapter adapter, DashboardFormItem item, View view) {
        // Uses the adapter's mContext to start WebAtivity with an empty first string argument and
        // the item's question content.
        adapter.mContext.startActivity(WebAtivity.newIntent(adapter.mContext, "", item.getQuestion_content()));
    }

}
