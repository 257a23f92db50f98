/*
 * Binds each DashboardFormLongItem into an item_dashboard_form_long row, showing its title and the
 * names of its data entries joined into one line.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormLongItem;

import java.util.List;

public class DashboardFormLongAdapter extends BaseQuickAdapter<DashboardFormLongItem, BaseViewHolder> {

    public DashboardFormLongAdapter(List<DashboardFormLongItem> data) {
        super(R.layout.item_dashboard_form_long, data);
    }

    @Override protected void convert(BaseViewHolder helper, DashboardFormLongItem item) {
        bindFormLongItem(helper,item);
    }

    protected void bindFormLongItem(BaseViewHolder helper, DashboardFormLongItem item){
        helper.setText(R.id.text_title, item.getTitle());
        String content = "";
        // Every name is followed by a semicolon, so names A and B give "A;B;". An empty data list
        // gives an empty string.
        for (DashboardFormLongItem.DataBean bean : item.getData()) {
            content += bean.getName() + ";";
        }
        helper.setText(R.id.text_content,content);
    }
}
