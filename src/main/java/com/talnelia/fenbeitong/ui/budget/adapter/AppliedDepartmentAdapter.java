/*
 * Binds one department row for AppliedBaseAdapter: the bean's name fills the name view, the second
 * text line is hidden, and a fixed department icon replaces the profile image.
 */
package com.talnelia.fenbeitong.ui.budget.adapter;

import android.content.Context;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.budget.model.AppliedBean;

public class AppliedDepartmentAdapter extends AppliedBaseAdapter {

    /**
     * Instantiates a new Department adapter.
     *
     * @param context the context
     */
    public AppliedDepartmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(ViewHolder holder, AppliedBean item) {
        holder.mTvRulePersonName.setText(item.getName());
        // Set to GONE on every bind, so department rows never show a second line under the name.
        holder.mTvRulePersonDepartment.setVisibility(View.GONE);
        holder.mIvRulePersonProfile.setImageResource(R.drawable.ic_department);
    }
}
