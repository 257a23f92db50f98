/*
 * Shows approval roles as a list of single-text rows, one ApprovalRole per row, on top of
 * BaseListAdapter. Each row's view holder is created once, kept in the view's tag and reused when
 * the list recycles the row, and bindItem writes the role's name into it.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalRole;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;

/**
 * 审批流角色adapter
 */
public class SelectRoleAdapter extends BaseListAdapter<ApprovalRole> {

    public SelectRoleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_approval_role, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    private void bindItem(ViewHolder holder, int position) {
        // getItem comes from BaseListAdapter and returns an ApprovalRole here, so no cast is
        // needed.
        ApprovalRole approvalRole = getItem(position);
        holder.tvApprovalRoleName.setText(approvalRole.getName());
    }

    /**
     * ButterKnife.bind fills tvApprovalRoleName through the generated
     * SelectRoleAdapter$ViewHolder$$ViewBinder, which assigns the field directly.
     */
    static class ViewHolder {
        @Bind(R.id.tvApprovalRoleName)
        TextView tvApprovalRoleName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
