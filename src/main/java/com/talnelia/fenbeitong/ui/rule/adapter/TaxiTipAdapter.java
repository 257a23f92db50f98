/*
 * Lists taxi tip caps to choose from. Tapping a row puts the tip's raw message under
 * "RESULT_KEY_TIPS" as an OK result and finishes the host, which must be an Activity.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.model.TaxiTipModel;

import java.util.List;

public class TaxiTipAdapter extends BaseQuickAdapter<TaxiTipModel,BaseViewHolder> {

    public TaxiTipAdapter(int layoutResId, List<TaxiTipModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaxiTipModel item) {
        bindTip(helper, item);
    }

    protected void bindTip(BaseViewHolder helper,final TaxiTipModel item){
        String msg;
        // The message "禁止使用" is shown as it is. Any other message is treated as an amount, so "50"
        // shows as "上限为50元", while the result still carries "50".
        if ("禁止使用".equals(item.getMessage())) {
            msg = item.getMessage();
        }else{
            msg = "上限为"+item.getMessage()+"元";
        }
        helper.setText(R.id.tip_message, msg);
        helper.setVisible(R.id.iv_choose,item.isChoose());

        // The listener is replaced on each bind, so a recycled row returns the message of the item
        // it now shows.
        helper.setOnClickListener(R.id.ll_choose_tip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("RESULT_KEY_TIPS",item.getMessage());
                ((Activity)mContext).setResult(((Activity) mContext).RESULT_OK,intent);
                ((Activity)mContext).finish();
            }
        });
    }

}
