/*
 * Lists the error entries of a break-rule reply, one row each, showing the entry's content beside
 * a running number where the other adapter shows an icon.
 */
package com.talnelia.fenbeitong.ui.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;

import java.util.List;

/**
 * 超标的错误信息适配器
 */
public class BreakRuleNewAdapter extends BaseQuickAdapter<BreakRuleNewResponse.ErrMsgInfoBean.ErrCodeListBean, BaseViewHolder> {

    public BreakRuleNewAdapter(List<BreakRuleNewResponse.ErrMsgInfoBean.ErrCodeListBean> data) {
        super(R.layout.item_break_rule_new_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BreakRuleNewResponse.ErrMsgInfoBean.ErrCodeListBean item) {
        bindErrCode(helper, item);
    }

    protected void bindErrCode(BaseViewHolder helper, BreakRuleNewResponse.ErrMsgInfoBean.ErrCodeListBean item) {
        // position + 1 is added before the empty string is appended, so row 0 shows "1"; putting
        // the string first would give "01".
        helper.setText(R.id.tvRule, item.getContent())
                .setText(R.id.ivIcon, helper.getPosition() + 1 + "");
    }

}
