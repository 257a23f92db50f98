/*
 * Binds one staff row for AppliedBaseAdapter: the bean's name on the first line, its department on
 * the second, and a fixed placeholder icon as the profile image.
 */
package com.talnelia.fenbeitong.ui.budget.adapter;

import android.content.Context;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.budget.model.AppliedBean;

public class AppliedStaffAdapter extends AppliedBaseAdapter {

    /**
     * Instantiates a new Staff adapter.
     *
     * @param context the context
     */
    public AppliedStaffAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(ViewHolder holder, AppliedBean item) {
        holder.mTvRulePersonName.setText(item.getName());
        holder.mTvRulePersonDepartment.setText(item.getDepartment());
        holder.mIvRulePersonProfile.setImageResource(R.drawable.ic_staff_holder);
    }
}
