/*
 * Lists employees with their name, their organisation names joined into one line and a placeholder
 * avatar. getItemView inflates item_rule_employee once per row view and keeps its ViewHolder as
 * the view's tag. bindItem then fills the holder from one RuleEmployee, building the department
 * text from getOrgs.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.rule.model.RuleEmployee;

import java.util.List;

public class RuleEmployeeListAdapter extends BaseListAdapter<RuleEmployee> {

    /**
     * A scratch buffer shared by all rows. It is created on the first bind and emptied after each
     * use.
     */
    private StringBuilder orgNameBuilder;

    public RuleEmployeeListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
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

    protected void bindItem(ViewHolder holder, RuleEmployee item) {
        holder.mTvRulePersonName.setText(item.getName());

        List<RuleEmployee.Org> orgList = item.getOrgs();

        if (orgNameBuilder == null)
            orgNameBuilder = new StringBuilder();

        // Joins org names with ";" and no trailing separator. For example, orgs named A, B and C
        // give "A;B;C", and an empty list gives empty text.
        for (int i=0; i<orgList.size(); i++) {
            if (i == orgList.size() -1)
                orgNameBuilder.append(orgList.get(i).getName());
            else
                orgNameBuilder.append(orgList.get(i).getName()).append(";");
        }
        holder.mTvRulePersonDepartment.setText(orgNameBuilder.toString());
        // Clearing the buffer here keeps the next row from starting with this row's names.
        orgNameBuilder.delete(0, orgNameBuilder.length());
        // Every row gets the same drawable, so no per-employee picture is set here.
        holder.mIvRulePersonProfile.setImageResource(R.drawable.ic_staff_holder);
    }

    class ViewHolder {
        @Bind(R.id.iv_rule_person_profile)
        ImageView mIvRulePersonProfile;
        @Bind(R.id.tv_rule_person_name)
        TextView mTvRulePersonName;
        @Bind(R.id.tv_rule_person_department)
        TextView mTvRulePersonDepartment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
