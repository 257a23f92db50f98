/*
 * Lists employees with their name, their organisation unit names joined into one line and a
 * placeholder avatar. Row views from item_rule_employee are reused through ViewHolder tags. The
 * protected bindItem fills a holder from one RuleEmployee, taking department text from
 * getOrgUnitNames instead of org objects.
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

public class RuleEmployeeListBaseAdapter extends BaseListAdapter<RuleEmployee> {

    /**
     * Protected so subclasses can reuse the buffer. bindItem creates it lazily and empties it
     * after each row, so it must be empty whenever a bind starts.
     */
    protected StringBuilder orgNameBuilder;

    public RuleEmployeeListBaseAdapter(Context context) {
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


        List<String> orgNameList = item.getOrgUnitNames();

        if (orgNameBuilder == null)
            orgNameBuilder = new StringBuilder();

        // Joins the names with ";" and no trailing separator. For example, ["Sales", "HR"] gives
        // "Sales;HR", and a single name gets no separator.
        for (int i=0; i<orgNameList.size(); i++) {
            if (i == orgNameList.size() -1)
                orgNameBuilder.append(orgNameList.get(i));
            else
                orgNameBuilder.append(orgNameList.get(i)).append(";");
        }
        holder.mTvRulePersonDepartment.setText(orgNameBuilder.toString());
        // Emptying the buffer here keeps the next bound row from inheriting these names.
        orgNameBuilder.delete(0, orgNameBuilder.length());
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
