/*
 * Adapts a header title or a SpuInfoBean to SectionEntity from BaseRecyclerViewAdapterHelper, so
 * one list can mix header rows and product rows.
 */
package com.talnelia.fenbeitong.ui.card.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CardSection extends SectionEntity<CardResult.SpuInfoBean> {
    private CardResult.SpuInfoBean spuInfoBean;


    public CardSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CardSection(CardResult.SpuInfoBean spuInfoBean) {
        super(spuInfoBean);
    }

    /**
     * Neither constructor fills spuInfoBean, so this returns null until setSpuInfoBean is called.
     * The bean given to the second constructor is held only by SectionEntity.
     */
    public CardResult.SpuInfoBean getSpuInfoBean() {
        return spuInfoBean;
    }

    public void setSpuInfoBean(CardResult.SpuInfoBean spuInfoBean) {
        this.spuInfoBean = spuInfoBean;
    }
}
