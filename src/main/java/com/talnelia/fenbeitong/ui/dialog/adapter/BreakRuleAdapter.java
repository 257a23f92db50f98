/*
 * Binds each break-rule entry to a list row, putting its content text in one view and an icon in
 * another. The icon comes from matching the entry's numeric type against the type codes in
 * BreakRuleConstants.BreakRuleIcon and taking the paired drawable. convert hands off to bindRule,
 * so a subclass can change the binding without touching the lookup.
 */
package com.talnelia.fenbeitong.ui.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.BreakRuleResponse;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleConstants;

import java.util.List;

public class BreakRuleAdapter extends BaseQuickAdapter<BreakRuleResponse.CodeListBean, BaseViewHolder> {

    /**
     * The row layout is fixed here, and each element of the list passed in becomes one row.
     */
    public BreakRuleAdapter(List<BreakRuleResponse.CodeListBean> data) {
        super(R.layout.item_break_rule_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BreakRuleResponse.CodeListBean item) {
        bindRule(helper, item);
    }

    /**
     * setText and setImageResource both return the holder, which lets the calls chain; both ids
     * must exist in item_break_rule_dialog.
     */
    protected void bindRule(BaseViewHolder helper, BreakRuleResponse.CodeListBean item) {
        helper.setText(R.id.tvRule, item.getContent())
                .setImageResource(R.id.ivIcon, getIconResId(item.getType()));
    }

    // 未知类型使用星级图标
    private int getIconResId(int iconType) {
        // Tests the eleven enum codes one by one and returns the first match. For example, type 8
        // fails seven tests and yields the ICON_LOCATION drawable, while 0, a negative code or 12
        // reach the final else. A new enum constant also needs a branch here, or its type gets the
        // fallback.
        if (iconType == BreakRuleConstants.BreakRuleIcon.ICON_SEAT.type) {
            return BreakRuleConstants.BreakRuleIcon.ICON_SEAT.iconResId;
        } else if (iconType == BreakRuleConstants.BreakRuleIcon.ICON_WALLET.type) {
            return BreakRuleConstants.BreakRuleIcon.ICON_WALLET.iconResId;
        } else if (iconType == BreakRuleConstants.BreakRuleIcon.ICON_ALARM.type) {
            return BreakRuleConstants.BreakRuleIcon.ICON_ALARM.iconResId;
        } else if (iconType == BreakRuleConstants.BreakRuleIcon.ICON_TIMER.type) {
            return BreakRuleConstants.BreakRuleIcon.ICON_TIMER.iconResId;
        } else if (iconType == BreakRuleConstants.BreakRuleIcon.ICON_STAR.type) {
            return BreakRuleConstants.BreakRuleIcon.ICON_STAR.iconResId;
        } else if (iconType == BreakRuleConstants.BreakRuleIcon.ICON_MORNING.type) {
            return BreakRuleConstants.BreakRuleIcon.ICON_MORNING.iconResId;
        } else if (iconType == BreakRuleConstants.BreakRuleIcon.ICON_CAR.type) {
            return BreakRuleConstants.BreakRuleIcon.ICON_CAR.iconResId;
        } else if (iconType == BreakRuleConstants.BreakRuleIcon.ICON_LOCATION.type) {
            return BreakRuleConstants.BreakRuleIcon.ICON_LOCATION.iconResId;
        } else if (iconType == BreakRuleConstants.BreakRuleIcon.ICON_CITY.type) {
            return BreakRuleConstants.BreakRuleIcon.ICON_CITY.iconResId;
        } else if (iconType == BreakRuleConstants.BreakRuleIcon.ICON_OTHER.type) {
            return BreakRuleConstants.BreakRuleIcon.ICON_OTHER.iconResId;
        } else if (iconType == BreakRuleConstants.BreakRuleIcon.ICON_BAG.type) {
            return BreakRuleConstants.BreakRuleIcon.ICON_BAG.iconResId;
        } else {
            return BreakRuleConstants.BreakRuleIcon.ICON_STAR.iconResId;
        }
    }
}
