/*
 * Draws each non-voluntary reason as a row with its reason text and a selected or normal check
 * icon, chosen from the bean's isSelect flag.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.model.NonVoluntaryBean;

/**
 * 非自愿原因选择
 *
 */

public class NonVoluntaryAdapter extends BaseQuickAdapter<NonVoluntaryBean, BaseViewHolder> {

    public NonVoluntaryAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * This class never changes isSelect itself, so moving the check mark means updating the beans
     * and refreshing the list.
     */
    protected void bindReason(BaseViewHolder helper, final NonVoluntaryBean nonVoluntaryBean) {
        helper.setText(R.id.tv_city, nonVoluntaryBean.getReason());
        if (nonVoluntaryBean.isSelect()) {
            helper.setImageResource(R.id.img_selected, R.drawable.ic_checkcircle_selected);
        } else {
            helper.setImageResource(R.id.img_selected, R.drawable.ic_checkcircle_normal);
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, NonVoluntaryBean object) {
        bindReason(holder, object);
    }


}
