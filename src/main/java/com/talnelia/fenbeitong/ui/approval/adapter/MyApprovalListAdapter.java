/*
 * Shows approval applications as list rows, one MyApproval.DataBean per row, on top of
 * BaseListAdapter. getItemView inflates or reuses a row with its ViewHolder, then bindItem copies
 * the bean's texts in, picks a status icon by state and offers delete only for state 1. Confirming
 * delete in a dialog calls deleteForm; on success it notifies deleteListener, calls getData and
 * refreshes, and on failure it toasts the error text.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.approval.model.MyApproval;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;

import javax.annotation.Nullable;

/**
 * 我的申请索引界面请求adapter
 */

public class MyApprovalListAdapter extends BaseListAdapter<MyApproval.DataBean> {


    /**
     * Compared with the code of Constants.ApplyListTab.MYAPPLICATION: a match hides the applicant
     * line, and any other value shows it.
     */
    private int viewMode;
    private DeleteListener deleteListener;

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its holder
        // stored in the tag; a recycled row already carries its holder, which skips the view
        // lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_approval, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    private void bindItem(final ViewHolder holder, final int position) {
        final MyApproval.DataBean item = list.get(position);
        // Other tabs show the applicant, e.g. user_name A and user_dept B give "A  B" with two
        // spaces between them.
        if (viewMode == Constants.ApplyListTab.MYAPPLICATION.getCode()) {
            holder.tvApplicant.setVisibility(View.GONE);
        } else {
            holder.tvApplicant.setVisibility(View.VISIBLE);
            String s = item.getUser_name() + "  " +item.getUser_dept();
            holder.tvApplicant.setText(s);
        }
        holder.tvApprovalType.setText(item.getType_name());
        holder.tvApprovalSchedule.setText(item.getCity_range());
        holder.tvApplicationStatus.setText(item.getState_name());
        holder.tvApplicationTimeRange.setText(item.getTime_range());
        holder.tvApprovalProcess.setText(item.getLog());

        // Rows are recycled, so both branches set visibility and enabled state explicitly; without
        // the else, a row reused from a state-1 item would keep showing delete.
        if (item.getState() == 1) {
            holder.tvApplicationDalete.setVisibility(View.VISIBLE);
            holder.tvApplicationDalete.setEnabled(true);
        } else {
            holder.tvApplicationDalete.setVisibility(View.GONE);
            holder.tvApplicationDalete.setEnabled(false);
        }



        // States not listed fall to default and leave the image unchanged, so a recycled row keeps
        // the icon of the item it showed before.
        switch (item.getState()) {

            case 1://草稿
                holder.ivApplicationType.setImageResource(R.drawable.ic_status_sbmit);
                break;
            case 2:
                holder.ivApplicationType.setImageResource(R.drawable.ic_status_sbmit);
                break;
            case 4://通过
                holder.ivApplicationType.setImageResource(R.drawable.ic_status_agree);
                break;
            case 16://驳回
                holder.ivApplicationType.setImageResource(R.drawable.ic_status_refuse);
                break;
            case 32:
                holder.ivApplicationType.setImageResource(R.drawable.ic_status_sbmit);
                break;
            case 64:
                holder.ivApplicationType.setImageResource(R.drawable.ic_status_sbmit);
                break;

            default:
                break;
        }

        holder.tvApplicationDalete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.build2BtnDialog(context, "您确定删除该草稿吗",
                        "确定", "取消", true, new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                // Disabled before the request so the same row cannot start a
                                // second delete for this id while the first is pending.
                                holder.tvApplicationDalete.setEnabled(false);
                                deleteForm(item.getId());
                            }

                            @Override
                            public void onNegativeClick(View view) {

                            }
                        }).show();
            }
        });
    }

    private void deleteForm(String id){
        ApiRequestFactory.deleteApprovalForm(this, id, new ApiRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                if (deleteListener != null) {
                    deleteListener.onDeleted();
                }
                // Calls the inherited getData, then notifyDataSetChanged so the list redraws from
                // the adapter's list.
                getData();
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() { }

            // On failure only the error text is shown; the delete action stays disabled until the
            // row is bound again, which re-enables it for state 1.
            @Override
            public void onFailure(long errorCode, String error,@Nullable String errorServer) {
                ToastUtil.show(context, error);
            }
        });
    }

    protected MyApprovalListAdapter() {
        super(null);
    }



    static class ViewHolder {
        @Bind(R.id.tv_approval_type)
        TextView tvApprovalType;
        @Bind(R.id.tv_approval_schedule)
        TextView tvApprovalSchedule;
        @Bind(R.id.tv_application_status)
        TextView tvApplicationStatus;
        @Bind(R.id.tv_application_time_range)
        TextView tvApplicationTimeRange;
        @Bind(R.id.tv_approval_process)
        TextView tvApprovalProcess;
        @Bind(R.id.tv_application_dalete)
        TextView tvApplicationDalete;
        @Bind(R.id.tv_applicant)
        TextView tvApplicant;
        @Bind(R.id.iv_application_type)
        ImageView ivApplicationType;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called after a successful delete, before the list is refreshed.
     */
    public interface DeleteListener{
        void onDeleted();
    }
}
