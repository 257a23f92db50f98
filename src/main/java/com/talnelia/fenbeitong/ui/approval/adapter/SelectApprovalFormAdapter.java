/*
 * Renders a list of submitted approval forms, one MyApprovalItem.DataBean per row, through
 * BaseListAdapter, which supplies the context, inflater and list used here. getItemView reuses a
 * ButterKnife-bound ViewHolder stored in the row's tag, and bindItem fills it. Each row gets a
 * title built from the applicant's name and the form type, the first ten characters of the
 * creation time, up to three trip lines, an optional cost-attribution line, and either a delete
 * button or a status block depending on the form's state.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class SelectApprovalFormAdapter extends BaseListAdapter<MyApprovalItem.DataBean> {
    public SelectApprovalFormAdapter(Context context, List<MyApprovalItem.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The holder is kept in the tag, so a recycled convertView skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_selected_approval, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    private void bindItem(ViewHolder holder, int position) {
        MyApprovalItem.DataBean approvalItemBean = list.get(position);

        // Type 1 splits on apply_order_type: value 2 gives the travel-expense title, and any other
        // value gives the plain travel title.
        switch (approvalItemBean.getType()) {
            case 1:     //差旅
                if (approvalItemBean.getApply_order_type() == 2) {
                    holder.tvApproveler.setText(approvalItemBean.getUser_name() + "的差旅费用申请");
                } else {
                    holder.tvApproveler.setText(approvalItemBean.getUser_name() + "的差旅申请");
                }
                break;
            case 2:     //用车
                holder.tvApproveler.setText(approvalItemBean.getUser_name() + "的用车申请");
                break;
            case 4:     //采购
                holder.tvApproveler.setText(approvalItemBean.getUser_name() + "的采购申请");
                break;
            case 5:     //用餐
                holder.tvApproveler.setText(approvalItemBean.getUser_name() + "的用餐费用申请");
                break;
        }
        // substring(0, 10) keeps the first ten characters; a create_time shorter than ten
        // characters throws StringIndexOutOfBoundsException and is then shown whole. For example,
        // a 16-character value shows 10 characters and an 8-character value shows all 8.
        try {
            holder.tvCommitTime.setText(approvalItemBean.getCreate_time().substring(0, 10));
        } catch (StringIndexOutOfBoundsException e) {
            holder.tvCommitTime.setText(approvalItemBean.getCreate_time());
        }

        // Trip rows are inflated fresh on each bind, so the previous row's trips must be cleared
        // first or a recycled row would pile them up.
        holder.llJourney.removeAllViews();
        if (approvalItemBean.getTrip_list() != null) {
            for (int i = 0; i < approvalItemBean.getTrip_list().size(); i++) {
                // The loop stops after indices 0, 1 and 2, so at most three trip rows appear; the
                // count label below covers the rest.
                if (i > 2) {
                    break;
                }
                View childAt = View.inflate(context, R.layout.item_approval_city, null);
                TextView approvalType = (TextView) childAt.findViewById(R.id.tv_approval_type);
                TextView approvalCity = (TextView) childAt.findViewById(R.id.tv_approval_city);
                TextView approvalTime = (TextView) childAt.findViewById(R.id.tv_approval_time);
                // Codes 3, 7, 40, 11 and 15 get fixed labels, and the dinner product code uses the
                // trip's own title; a code matching none of these leaves the label as inflated.
                if (approvalItemBean.getTrip_list().get(i).getType() == 3) {
                    approvalType.setText("用车：");
                } else if (approvalItemBean.getTrip_list().get(i).getType() == 7) {
                    approvalType.setText("机票：");
                } else if (approvalItemBean.getTrip_list().get(i).getType() == 40) {
                    approvalType.setText("国际机票：");
                } else if (approvalItemBean.getTrip_list().get(i).getType() == 11) {
                    approvalType.setText("酒店：");
                } else if (approvalItemBean.getTrip_list().get(i).getType() == 15) {
                    approvalType.setText("火车：");
                } else if (approvalItemBean.getTrip_list().get(i).getType() == Constants.ProductType.DINNER.getCode()) {
                    approvalType.setText(approvalItemBean.getTrip_list().get(i).getTitle());
                }

                if (approvalItemBean.getTrip_list().get(i).getType() != Constants.ProductType.DINNER.getCode()) {
                    approvalCity.setVisibility(View.VISIBLE);
                    // With no arrival city only the start city shows; otherwise start and arrival
                    // are joined with a dash.
                    if (StringUtil.isEmpty(approvalItemBean.getTrip_list().get(i).getArrival_city_name())) {
                        approvalCity.setText(approvalItemBean.getTrip_list().get(i).getStart_city_name());
                    } else {
                        approvalCity.setText(approvalItemBean.getTrip_list().get(i).getStart_city_name() + "—" + approvalItemBean.getTrip_list().get(i).getArrival_city_name());
                    }

                    // A single time shows when the end time is empty or equal to the start; only
                    // differing times are shown as a range joined by 至.
                    if (StringUtil.isEmpty(approvalItemBean.getTrip_list().get(i).getEnd_time())) {
                        approvalTime.setText(approvalItemBean.getTrip_list().get(i).getStart_time());
                    } else if (approvalItemBean.getTrip_list().get(i).getStart_time().equals(approvalItemBean.getTrip_list().get(i).getEnd_time())) {
                        approvalTime.setText(approvalItemBean.getTrip_list().get(i).getStart_time());
                    } else {
                        approvalTime.setText(approvalItemBean.getTrip_list().get(i).getStart_time() + "至" + approvalItemBean.getTrip_list().get(i).getEnd_time());
                    }
                } else {
                    // Dinner trips use their own time-range text and hide the city line.
                    approvalTime.setText(approvalItemBean.getTrip_list().get(i).getTime_range());
                    approvalCity.setVisibility(View.GONE);
                }
                holder.llJourney.addView(childAt);
            }

            // With five trips, three rows are drawn and the label reads 共5项行程; with three or fewer
            // trips the label is hidden.
            if (approvalItemBean.getTrip_list().size() > 3) {
                holder.tvJounyCount.setVisibility(View.VISIBLE);
                holder.tvJounyCount.setText("共" + approvalItemBean.getTrip_list().size() + "项行程");
            } else {
                holder.tvJounyCount.setVisibility(View.GONE);
            }
        }
        // The cost-attribution block appears only when the name is not empty.
        if (!StringUtil.isEmpty(approvalItemBean.getCost_attribution_name())) {
            holder.llApprovalCostcenter.setVisibility(View.VISIBLE);
            holder.tvApprovalCostcenter.setText("费用归属：" + approvalItemBean.getCost_attribution_name());
        } else {
            holder.llApprovalCostcenter.setVisibility(View.GONE);
        }
        // State 1 shows an enabled delete button in place of the status block; every other state
        // hides and disables the button and shows the status block.
        if (approvalItemBean.getState() == 1) {
            holder.tvApplicationDalete.setVisibility(View.VISIBLE);
            holder.tvApplicationDalete.setEnabled(true);
            holder.llApprovalStatus.setVisibility(View.GONE);
        } else {
            holder.tvApplicationDalete.setVisibility(View.GONE);
            holder.tvApplicationDalete.setEnabled(false);
            holder.llApprovalStatus.setVisibility(View.VISIBLE);
        }
        // Only state 4 sets the status icon, colour and text. Other states clear the icon and
        // text, as a newly inflated row has them, so a reused row drops the previous state.
        if (approvalItemBean.getState() == 4) {/*已同意*/
            holder.ivApproverStatus.setImageResource(R.drawable.ic_requisition_agree);
            holder.tvApproverStatus.setTextColor(context.getResources().getColor(R.color.c4e9a15));
            holder.tvApproverStatus.setText("已同意");
        } else {
            holder.ivApproverStatus.setImageDrawable(null);
            holder.tvApproverStatus.setText(null);
        }
    }

    /**
     * ButterKnife.bind fills these fields through the generated
     * SelectApprovalFormAdapter$ViewHolder$$ViewBinder, which assigns them directly, so they must
     * not be private.
     */
    static class ViewHolder {
        @Bind(R.id.tv_approveler)
        TextView tvApproveler;
        @Bind(R.id.tv_commit_time)
        TextView tvCommitTime;
        @Bind(R.id.ll_journey)
        LinearLayout llJourney;
        @Bind(R.id.tv_approval_purchase_num)
        TextView tvApprovalPurchaseNum;
        @Bind(R.id.tv_approval_purchase)
        TextView tvApprovalPurchase;
        @Bind(R.id.ll_approval_purchase)
        LinearLayout llApprovalPurchase;
        @Bind(R.id.tv_jouny_count)
        TextView tvJounyCount;
        @Bind(R.id.tv_approval_costcenter)
        TextView tvApprovalCostcenter;
        @Bind(R.id.ll_approval_costcenter)
        LinearLayout llApprovalCostcenter;
        @Bind(R.id.iv_approver_status)
        ImageView ivApproverStatus;
        @Bind(R.id.tv_approver_name)
        TextView tvApproverName;
        @Bind(R.id.tv_approver_status)
        TextView tvApproverStatus;
        @Bind(R.id.tv_approver_status_comment)
        TextView tvApproverStatusComment;
        @Bind(R.id.ll_approval_status)
        LinearLayout llApprovalStatus;
        @Bind(R.id.tv_application_dalete)
        TextView tvApplicationDalete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
