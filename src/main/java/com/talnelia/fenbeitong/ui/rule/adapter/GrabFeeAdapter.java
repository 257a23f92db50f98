/*
 * Lists grab-ticket fee tiers for train booking and lets the user pick one. Tapping a row puts the
 * whole tier under "RESULT_KEY_GRABFEE" as an OK result and finishes the host, so mContext must be
 * an Activity.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.model.TrainTicketBookingBean;

import java.util.List;

public class GrabFeeAdapter extends BaseQuickAdapter<TrainTicketBookingBean.GrabFeeListBean,BaseViewHolder> {

    public GrabFeeAdapter(@LayoutRes int layoutResId, @Nullable List<TrainTicketBookingBean.GrabFeeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrainTicketBookingBean.GrabFeeListBean item) {
        bindGrabFee(helper, item);
    }


    protected void bindGrabFee(BaseViewHolder helper, final TrainTicketBookingBean.GrabFeeListBean item) {
        // A grade of -1 marks the tier as forbidden and shows "禁止使用". Otherwise the label is the
        // tier name, then "档 ￥", then the orig amount.
        helper.setText(R.id.tip_message, item.getGrad()==-1?"禁止使用":item.getName()+"档 ￥"+item.getOrig());
        helper.setVisible(R.id.iv_choose, item.isChoose());

        // The listener is set again on every bind and captures the bound item, so a recycled row
        // returns the tier it now shows.
        helper.setOnClickListener(R.id.ll_choose_tip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("RESULT_KEY_GRABFEE",item);
                ((Activity)mContext).setResult(((Activity) mContext).RESULT_OK,intent);
                ((Activity)mContext).finish();
            }
        });
    }

}
