/*
 * Fills the address text, time-range list and item layout fields of a
 * TakeawayRuleListAdapter.TakeawayRuleViewHolder from a rule row, and clears them in unbind. Each
 * id is looked up as a required view, so a row that lacks one, or holds a view of another class,
 * makes ButterKnife throw with the quoted field name.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TakeawayRuleListAdapter$TakeawayRuleViewHolder$$ViewBinder<T extends TakeawayRuleListAdapter.TakeawayRuleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_takeaway_addess, "field \'tvTakeawayAddess\'");
        target.tvTakeawayAddess = (TextView) finder.castView(view, R.id.tv_takeaway_addess, "field \'tvTakeawayAddess\'");
        view = finder.findRequiredView(source, R.id.recycler_range_time, "field \'recyclerRangeTime\'");
        target.recyclerRangeTime = (RecyclerView) finder.castView(view, R.id.recycler_range_time, "field \'recyclerRangeTime\'");
        view = finder.findRequiredView(source, R.id.ll_take_away_rule_item, "field \'llTakeAwayRuleItem\'");
        target.llTakeAwayRuleItem = (LinearLayout) finder.castView(view, R.id.ll_take_away_rule_item, "field \'llTakeAwayRuleItem\'");
    }

    /**
     * Only the three fields set in bind are cleared; the holder's other views are left as they
     * are.
     */
    @Override
    public void unbind(T target) {
        target.tvTakeawayAddess = null;
        target.recyclerRangeTime = null;
        target.llTakeAwayRuleItem = null;
    }
}
