/*
 * Binds one project row for AppliedBaseAdapter: the bean's name goes in the name view, its code
 * fills the second text line, and a fixed cost-center icon stands in for the profile picture.
 */
package com.talnelia.fenbeitong.ui.budget.adapter;

import android.content.Context;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.budget.model.AppliedBean;

public class AppliedProjectAdapter extends AppliedBaseAdapter {

    /**
     * Instantiates a new Project adapter.
     *
     * @param context the context
     */
    public AppliedProjectAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(ViewHolder holder, AppliedBean item) {
        holder.mTvRulePersonName.setText(item.getName());
        holder.mTvRulePersonDepartment.setText(item.getCode());
        holder.mIvRulePersonProfile.setImageResource(R.drawable.ic_costcenter);
    }
}
