/*
 * Base list adapter for rows that show a person's profile image, name and department. getItemView
 * inflates a new row or reuses a recycled one, and keeps a ViewHolder in the view's tag. It then
 * hands the holder and the row's AppliedBean to bindItem, which each subclass implements to fill
 * the row.
 */
package com.talnelia.fenbeitong.ui.budget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.budget.model.AppliedBean;

public abstract class AppliedBaseAdapter extends BaseListAdapter<AppliedBean> {

    public AppliedBaseAdapter(Context context) {
        super(context, null);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored as the tag; a recycled row reuses the holder from its tag, so bindItem
        // must overwrite every view it sets.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_rule_employee, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);


        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        bindItem(holder, getItem(position));

        return convertView;
    }

    protected abstract void bindItem(ViewHolder holder, AppliedBean applied);

    public static class ViewHolder {
        @Bind(R.id.iv_rule_person_profile)
        public ImageView mIvRulePersonProfile;
        @Bind(R.id.tv_rule_person_name)
        public TextView mTvRulePersonName;
        @Bind(R.id.tv_rule_person_department)
        public TextView mTvRulePersonDepartment;

        /**
         * Fills the three annotated fields from the row view; ButterKnife fails here if the layout
         * lacks any of the bound ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
