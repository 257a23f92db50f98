/*
 * Lists the members chosen for a project, either staff or departments, using a quick-adapter row
 * layout. convert casts each item to MemberBean and hands it to convertMember, which sets the
 * icons, an optional heading, the names, the divider and the selection mark. The list given to the
 * base adapter is also kept in members so the last row can be found. Tapping a row flips the
 * selection on both the mark and the bean, so a later rebind shows the bean's state.
 */
package com.talnelia.fenbeitong.ui.costcenter.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.costcenter.model.CreateCostCenterProjectRequest.MemberBean;

import java.util.List;

public class ProjectMemberAdapter extends BaseQuickAdapter {
    private List<MemberBean> members;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertMember(helper, (MemberBean) item);
    }

    public ProjectMemberAdapter(List data) {
        super(R.layout.item_cost_center_project_object, data);
        this.members = data;
    }

    protected void convertMember(BaseViewHolder helper, MemberBean memberBean) {
        helper.getView(R.id.view_line).setVisibility(View.GONE);
        // Staff rows show a department name and the person icon; department rows show only the
        // department icon.
        helper.setVisible(R.id.text_department_name, memberBean.isStaff());
        helper.setVisible(R.id.iv_left, memberBean.isStaff());
        helper.setVisible(R.id.iv_left_dept, !memberBean.isStaff());
        helper.setVisible(R.id.tv_title, memberBean.isShowTitle());
        if (memberBean.isShowTitle()) {
            if (!memberBean.isStaff()) {
                helper.setText(R.id.tv_title, "以下部门及子部门员工将成为本项目成员");
            } else {
                helper.setText(R.id.tv_title, "以下员工将成为本项目成员");
            }
        }
        helper.setText(R.id.text_name, memberBean.getMember_name());
        helper.setText(R.id.text_department_name, memberBean.getDept_name());

        if (memberBean.isSelected()) {
            helper.getView(R.id.iv_project_choose_member).setSelected(true);
        } else {
            helper.getView(R.id.iv_project_choose_member).setSelected(false);
        }
        // Only the row at the last index of members hides its divider; with three members,
        // position 2 has none.
        if (helper.getPosition() == members.size() - 1) {
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        } else{
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.ll_pro_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (helper.getView(R.id.iv_project_choose_member).isSelected()) {
                    helper.getView(R.id.iv_project_choose_member).setSelected(false);
                    memberBean.setSelected(false);
                } else {
                    helper.getView(R.id.iv_project_choose_member).setSelected(true);
                    memberBean.setSelected(true);
                }
            }
        });
    }
}
