/*
 * Renders card sections for a grid, with category header rows and card item rows that use two
 * different layouts. BaseSectionQuickAdapter sends header entries to convertHead and all other
 * entries to convert. Each of these casts the entry to CardSection before calling bindHead or
 * bindItem.
 */
package com.talnelia.fenbeitong.ui.card.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.card.model.CardResult;
import com.talnelia.fenbeitong.ui.card.model.CardSection;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class CardSectionAdapter extends BaseSectionQuickAdapter {
    public CardSectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity sectionHead) {
        CardSection section = (CardSection) sectionHead;
        bindHead(helper, section);
    }

    /**
     * Header rows show only the section's header text.
     */
    protected void bindHead(BaseViewHolder holder, CardSection section) {
        holder.setText(R.id.tv_card_type, section.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CardSection section = (CardSection) item;
        bindItem(helper, section);
    }

    protected void bindItem(BaseViewHolder holder, CardSection section) {
        // Item rows need a non-null t; a null one throws NullPointerException at the first getter.
        CardResult.SpuInfoBean res = section.t;
        ImageView view = (ImageView) holder.getView(R.id.iv_card);
        // The picture is requested only for a non-empty URL, with card_item_null as both
        // placeholder and error image; the card name is set either way.
        if (!StringUtil.isEmpty(res.getSpu_picture_url())) {
            Glide.with(mContext).load(Uri.parse(res.getSpu_picture_url())).placeholder(R.drawable.card_item_null).error(R.drawable.card_item_null).fitCenter().into(view);
        }
        holder.setText(R.id.tv_card_name, res.getSpu_name());
    }
}
