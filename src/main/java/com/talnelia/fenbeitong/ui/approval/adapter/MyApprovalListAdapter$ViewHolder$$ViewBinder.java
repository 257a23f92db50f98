/*
 * Fills and clears the view fields of a MyApprovalListAdapter.ViewHolder through ButterKnife's
 * Finder. bind looks up each required child view by its R.id inside the given source and casts it
 * to the field's declared type. unbind sets the same eight fields back to null so the holder no
 * longer references the row views. The ids and field names here must match the @Bind annotations
 * on ViewHolder.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * 我的申请索引界面请求binder
 */
public class MyApprovalListAdapter$ViewHolder$$ViewBinder<T extends MyApprovalListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description in its message when the id is
        // absent, so the row layout must contain all eight ids.
        target.tvApprovalType = finder.castView(finder.findRequiredView(source, R.id.tv_approval_type, "field 'tvApprovalType'"), R.id.tv_approval_type, "field 'tvApprovalType'");
        target.tvApprovalSchedule = finder.castView(finder.findRequiredView(source, R.id.tv_approval_schedule, "field 'tvApprovalSchedule'"), R.id.tv_approval_schedule, "field 'tvApprovalSchedule'");
        target.tvApplicationStatus = finder.castView(finder.findRequiredView(source, R.id.tv_application_status, "field 'tvApplicationStatus'"), R.id.tv_application_status, "field 'tvApplicationStatus'");
        target.tvApplicationTimeRange = finder.castView(finder.findRequiredView(source, R.id.tv_application_time_range, "field 'tvApplicationTimeRange'"), R.id.tv_application_time_range, "field 'tvApplicationTimeRange'");
        target.tvApprovalProcess = finder.castView(finder.findRequiredView(source, R.id.tv_approval_process, "field 'tvApprovalProcess'"), R.id.tv_approval_process, "field 'tvApprovalProcess'");
        target.tvApplicationDalete = finder.castView(finder.findRequiredView(source, R.id.tv_application_dalete, "field 'tvApplicationDalete'"), R.id.tv_application_dalete, "field 'tvApplicationDalete'");
        target.tvApplicant = finder.castView(finder.findRequiredView(source, R.id.tv_applicant, "field 'tvApplicant'"), R.id.tv_applicant, "field 'tvApplicant'");
        target.ivApplicationType = finder.castView(finder.findRequiredView(source, R.id.iv_application_type, "field 'ivApplicationType'"), R.id.iv_application_type, "field 'ivApplicationType'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind sets is nulled here, so a field added to one method needs the
        // matching line in the other.
        target.tvApprovalType = null;
        target.tvApprovalSchedule = null;
        target.tvApplicationStatus = null;
        target.tvApplicationTimeRange = null;
        target.tvApprovalProcess = null;
        target.tvApplicationDalete = null;
        target.tvApplicant = null;
        target.ivApplicationType = null;
    }
}
