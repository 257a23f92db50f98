/*
 * Binds one rule employee row: the name, optional department text and a fixed placeholder avatar.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.content.Context;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.model.RuleEmployee;
import com.talnelia.fenbeitong.view.StringUtil;

public class RuleEmployeeAdapter extends RuleEmployeeListBaseAdapter{


    public RuleEmployeeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, RuleEmployee employee) {
        viewHolder.mTvRulePersonName.setText(employee.getName());
        // Rows with empty org unit text hide the department view. Otherwise the text is set and
        // the view made visible again, which is needed because a recycled row may have hidden it.
        if (StringUtil.isEmpty(employee.getOrgUnitIds())) {
            viewHolder.mTvRulePersonDepartment.setVisibility(View.GONE);
        } else {
            viewHolder.mTvRulePersonDepartment.setText(employee.getOrgUnitIds());
            viewHolder.mTvRulePersonDepartment.setVisibility(View.VISIBLE);
        }
        viewHolder.mIvRulePersonProfile.setImageResource(R.drawable.ic_staff_holder);
    }
}
