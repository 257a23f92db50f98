/*
 * Shows dashboard form items grouped under section headers. BaseSectionQuickAdapter sends header
 * entries to convertHead, which writes the title, and item entries to convert, which fills a row
 * from the wrapped DashboardFormItem. The caller passes in both layout ids, but the bind methods
 * need text_title in the header layout and text_unit, text_amount and img_question in the item
 * layout.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormItem;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardSection;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

import java.util.List;

public class DashboardSectionAdapter extends BaseSectionQuickAdapter<DashboardSection,BaseViewHolder> {


    public DashboardSectionAdapter(int layoutResId, int sectionHeadResId, List<DashboardSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override protected void convertHead(BaseViewHolder helper, DashboardSection item) {
        bindSectionHeader(helper,item);
    }

    @Override protected void convert(BaseViewHolder helper, DashboardSection item) {
        bindSectionItem(helper,item);
    }

    protected void bindSectionHeader(BaseViewHolder helper,DashboardSection section){
        helper.setText(R.id.text_title, section.header);
    }

    protected void bindSectionItem(BaseViewHolder helper,DashboardSection section){
            // section.t holds the form item of an item entry. formItem is final because the
            // anonymous listener below captures it.
            final DashboardFormItem formItem = section.t;
            helper.setText(R.id.text_unit, formItem.getTitle());

            helper.setVisible(R.id.img_question, formItem.isShow_question());
            helper.setText(R.id.text_amount, formItem.getContent());

            if (formItem.isShow_question()) {
                ImageView imageView = (ImageView) helper.getView(R.id.img_question);
                // A new listener on each bind replaces the previous one, so a tap opens this
                // item's question content in WebAtivity with an empty first argument.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(WebAtivity.newIntent(mContext, "", formItem.getQuestion_content()));
                    }
                });
            }
    }



}
