/*
 * Renders each approval record of the list as one row, reusing row views through a ViewHolder kept
 * in the view's tag. getItemView inflates or reuses the row and hands it to bindItem. bindItem
 * fills the type label, submitter, commit time and cost, then either the purchase image strip for
 * type 4 or the journey rows built by bindJourney, then the state icon and label. Because rows are
 * recycled, each bind sets the visibility of every toggled view explicitly and clears dynamically
 * added children first. A state-1 row's delete button opens a confirm dialog and calls
 * deleteApproval, which on success notifies the listener, calls getData and refreshes the list.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

public class ApprovalListAdapter extends BaseListAdapter<MyApprovalItem.DataBean> {
    private long delayMillis = 900L;
    private boolean finalStage;
    private boolean showExpiration;
    private OnDeleteListener listener;

    private StringBuilder travelPartnerBuilder;

    public interface OnDeleteListener {
        void onDeleted();
    }

    /**
     * finalStage changes the state-4 label and always hides the approver name. showExpiration only
     * affects type-4 rows in state 4, where it allows the expiration comment to appear.
     */
    public ApprovalListAdapter(Context context, boolean finalStage, boolean showExpiration) {
        super(context);
        this.finalStage = finalStage;
        this.showExpiration = showExpiration;
    }

    /**
     * deleteApproval calls this listener on success without a check, so it has to be set before
     * any delete completes.
     */
    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_approval_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, position);

        return convertView;
    }

    /**
     * Fills one row from list.get(position). The order of steps matters: the state switch sets the
     * status label, and the approver block after it may replace that label with the in-progress
     * wording, so that block has to stay after the switch.
     */
    private void bindItem(final ViewHolder holder, int position) {
        final MyApprovalItem.DataBean bean = list.get(position);
        // Any type not listed leaves tvApprovelType as it was.
        switch (bean.getType()) {
            case 1:
                holder.tvApprovelType.setText("差旅申请");
                break;
            case 4:
                holder.tvApprovelType.setText("采购申请");
                break;
            case 5:
                holder.tvApprovelType.setText("用餐申请");
                break;
            case 6:
                holder.tvApprovelType.setText("国内机票申请");
                break;
            case 7:
                holder.tvApprovelType.setText("国际机票申请");
                break;
            case 8:
                holder.tvApprovelType.setText("酒店申请");
                break;
            case 9:
                holder.tvApprovelType.setText("火车申请");
                break;
            case 2:
                holder.tvApprovelType.setText("用车申请");
                break;
            default:
                break;
        }
        holder.tvApproveler.setText(bean.getUser_name());
        // Picks the shortest form the date allows. Today shows only hour and minute, yesterday
        // puts a fixed word before that, an earlier date this year shows month and day plus the
        // time, and any older date shows the raw create_time string.
        long time = DateUtil.getMillsFromYYYY_MM_DD_HH_MM_SS(bean.getCreate_time());
        if (DateUtil.isToday(time)) {
            holder.tvCommitTime.setText(DateUtil.getHHMM(time));
        } else if (DateUtil.isYesterday(time)) {
            holder.tvCommitTime.setText("昨天" + DateUtil.getHHMM(time));
        } else if (DateUtil.isThisYear(time)) {
            holder.tvCommitTime.setText(DateUtil.getMMddDate(time) + " " + DateUtil.getHHMM(time));
        } else {
            holder.tvCommitTime.setText(bean.getCreate_time());
        }

        // Types 1 and 2 show no cost. For other types, apply_order_type 2 reads budget and divides
        // it by 100, so 12345 becomes 123.45 before twoDecimalFormat. Otherwise the first trip's
        // estimated_amount is formatted as it is, which requires a non-empty trip list.
        if (bean.getType() == 2 || bean.getType() == 1) {
            holder.tvCost.setVisibility(View.GONE);
        } else {
            if (bean.getApply_order_type() == 2) {
                holder.tvCost.setText("¥" + PriceFormatUtil.twoDecimalFormat(bean.getBudget() / 100.0));
            } else {
                holder.tvCost.setText("¥" + PriceFormatUtil.twoDecimalFormat(bean.getTrip_list().get(0).getEstimated_amount()));
            }

            holder.tvCost.setVisibility(View.VISIBLE);
        }

        // Type 4 shows the purchase strip and hides both journey views; every other type does the
        // reverse and builds its rows in bindJourney.
        if (bean.getType() == 4) {
            holder.llApprovalPurchase.setVisibility(View.VISIBLE);
            holder.llJourney.setVisibility(View.GONE);
            holder.tvJounyCount.setVisibility(View.GONE);

            // The count text is set only when the first trip has a non-empty mall list; the list
            // size is passed as the format argument of the string resource.
            if (!ListUtil.isEmpty(bean.getTrip_list()) && !ListUtil.isEmpty(bean.getTrip_list().get(0).getMall_list())) {
                holder.tvApprovalPurchaseNum.setText(context.getResources().getString(R.string.item_approval_purchase_count, bean.getTrip_list().get(0).getMall_list().size()));
            }
            // The expiration comment appears only when showExpiration is on, the state is 4 and an
            // expiration time is present. Every other path hides it explicitly, so a recycled row
            // does not keep it.
            if (showExpiration) {
                if (bean.getState() == 4) {
                    if (!StringUtil.isEmpty(bean.getExpiration_time())) {
                        holder.tvApproverStatusComment.setText(context.getResources().
                                getString(R.string.time_counter_purchase, DateUtil.getMMDDHHmmCH(bean.getExpiration_time())));
                        holder.tvApproverStatusComment.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvApproverStatusComment.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvApproverStatusComment.setVisibility(View.GONE);
                }
            } else {
                holder.tvApproverStatusComment.setVisibility(View.GONE);
            }
            // Old thumbnails are cleared first; without this, a reused row would append its images
            // to the previous item's images.
            holder.llApprovalListImage.removeAllViews();
            // Reads the first trip's mall list directly, so purchase rows need at least one trip;
            // a null mall list adds no image.
            for (int i = 0; bean.getTrip_list().get(0).getMall_list() != null && i < bean.getTrip_list().get(0).getMall_list().size(); i++) {
                View view = View.inflate(context, R.layout.item_purchase_pic, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_purchase);
                holder.llApprovalListImage.addView(view);
                // Prefers image_url and falls back to pic only when image_url is empty. Glide
                // shows the placeholder until the image loads, then crops the image to fill the
                // view.
                String url = StringUtil.isEmpty(bean.getTrip_list().get(0).getMall_list().get(i).getImage_url())
                        ? bean.getTrip_list().get(0).getMall_list().get(i).getPic()
                        : bean.getTrip_list().get(0).getMall_list().get(i).getImage_url();
                Glide.with(context)
                        .load(url)
                        .placeholder(R.drawable.ic_holder_hotel_small)
                        .centerCrop()
                        .into(imageView);

            }
        } else {
            holder.llApprovalPurchase.setVisibility(View.GONE);

            // tvJounyCount is made visible here, but bindJourney sets its final visibility from
            // the trip count.
            holder.tvJounyCount.setVisibility(View.VISIBLE);
            holder.llJourney.setVisibility(View.VISIBLE);
            holder.tvApproverStatusComment.setVisibility(View.GONE);
            bindJourney(holder, bean);
        }

        // Only state 1 shows the delete button, and it enables the button again, which undoes the
        // disabling done when a delete was confirmed on a row that is now reused. All other states
        // show the status block instead.
        if (bean.getState() == 1) {
            holder.tvApplicationDalete.setVisibility(View.VISIBLE);
            holder.tvApplicationDalete.setEnabled(true);
            holder.llApprovalStatus.setVisibility(View.GONE);
        } else {
            holder.tvApplicationDalete.setVisibility(View.GONE);
            holder.tvApplicationDalete.setEnabled(false);
            holder.llApprovalStatus.setVisibility(View.VISIBLE);
        }

        // Each listed state sets the icon, text colour and label together; state 4 reads
        // finalStage to choose its label.
        switch (bean.getState()) {
            case 1:
                holder.ivApproverStatus.setImageResource(R.drawable.ic_requisition_submit);
                holder.tvApproverStatus.setTextColor(context.getResources().getColor(R.color.c006));
                holder.tvApproverStatus.setText("草稿");
                break;
            case 2:
                holder.ivApproverStatus.setImageResource(R.drawable.ic_requisition_process);
                holder.tvApproverStatus.setTextColor(context.getResources().getColor(R.color.toast_bg_color));
                holder.tvApproverStatus.setText("待审批");
                break;
            case 4:
                holder.ivApproverStatus.setImageResource(R.drawable.ic_requisition_agree);
                holder.tvApproverStatus.setTextColor(context.getResources().getColor(R.color.c4e9a15));
                if (finalStage) {
                    holder.tvApproverStatus.setText("终审已同意");
                } else {
                    holder.tvApproverStatus.setText("已同意");
                }
                break;
            case 16:
                holder.ivApproverStatus.setImageResource(R.drawable.ic_requisition_refuse);
                holder.tvApproverStatus.setTextColor(context.getResources().getColor(R.color.cde5b58));
                holder.tvApproverStatus.setText("终审已拒绝");
                break;
            case 32:
                holder.ivApproverStatus.setImageResource(R.drawable.ic_status_sbmit);
                holder.tvApproverStatus.setTextColor(context.getResources().getColor(R.color.c006));
                holder.tvApproverStatus.setText("已转交");
                break;
            case 64:
                holder.ivApproverStatus.setImageResource(R.drawable.ic_requisition_submit);
                holder.tvApproverStatus.setTextColor(context.getResources().getColor(R.color.c006));
                holder.tvApproverStatus.setText("申请人已撤销");
                break;
            case 128:
                holder.ivApproverStatus.setImageResource(R.drawable.ic_requisition_submit);
                holder.tvApproverStatus.setTextColor(context.getResources().getColor(R.color.c006));
                holder.tvApproverStatus.setText("已过期");
                break;
            case 256:
                holder.ivApproverStatus.setImageResource(R.drawable.ic_requisition_submit);
                holder.tvApproverStatus.setTextColor(context.getResources().getColor(R.color.c006));
                holder.tvApproverStatus.setText("审批超时");
                break;
            case 512:
                holder.ivApproverStatus.setImageResource(R.drawable.ic_requisition_submit);
                holder.tvApproverStatus.setTextColor(context.getResources().getColor(R.color.c006));
                holder.tvApproverStatus.setText("已完成下单");
                break;
            default:
                break;
        }

        // The approver name is shown only outside the final stage, when a name exists and the
        // state is 2. In that case the status label set above is replaced with the in-progress
        // wording.
        if (!finalStage) {
            if (!StringUtil.isEmpty(bean.getApprover_name())) {
                if (bean.getState() == 2) {
                    holder.tvApproverName.setVisibility(View.VISIBLE);
                    holder.tvApproverName.setText(bean.getApprover_name());
                    holder.tvApproverStatus.setText("审批中");
                } else {
                    holder.tvApproverName.setVisibility(View.GONE);
                }
            } else {
                holder.tvApproverName.setVisibility(View.GONE);
            }
        } else {
            holder.tvApproverName.setVisibility(View.GONE);
        }


        // A new listener is set on every bind, so it captures this row's current holder and bean;
        // an older listener would delete the item the recycled view showed before.
        holder.tvApplicationDalete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.build2BtnDialog(context,
                        "您确定删除该草稿吗", "确定", "取消",
                        true, new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onNegativeClick(View v) {
                            }

                            @Override
                            public void onPositiveClick(View v) {
                                // Disabling the button before the request stops another confirm on
                                // the same row from sending a second delete; the button stays
                                // disabled until a state-1 bind enables it again.
                                holder.tvApplicationDalete.setEnabled(false);
                                deleteApproval(bean.getId());
                            }
                        }).show();
            }
        });
    }

    /**
     * Builds up to three trip rows into llJourney from freshly inflated views, so each visibility
     * set here starts from the layout defaults and not from a previous item.
     */
    private void bindJourney(ViewHolder holder, MyApprovalItem.DataBean bean) {
        if (holder.llJourney.getChildCount() != 0) {
            holder.llJourney.removeAllViews();
        }
        // At most three trips are shown; the rest are summarised by tvJounyCount.
        for (int i = 0; i < bean.getTrip_list().size(); i++) {
            if (i > 2) {
                break;
            }
            MyApprovalItem.DataBean.TripListBean bean2 = bean.getTrip_list().get(i);
            View view = View.inflate(context, R.layout.item_approval_city, null);
            TextView tvType = (TextView) view.findViewById(R.id.tv_approval_type);
            TextView tvCity = (TextView) view.findViewById(R.id.tv_approval_city);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_approval_time);
            TextView tvTip = (TextView) view.findViewById(R.id.tv_approval_tip);
            TextView tvIsExceed = (TextView) view.findViewById(R.id.tv_is_exceed);

            // The exceed marker shows only when apply_order_type is not 1 and exceed_buy_type is
            // 1.
            if (bean.getApply_order_type() != 1) {
                if (bean.getExceed_buy_type() == 1) {
                    tvIsExceed.setVisibility(View.VISIBLE);
                } else {
                    tvIsExceed.setVisibility(View.GONE);
                }
            } else {
                tvIsExceed.setVisibility(View.GONE);
            }


            // Only bean type 1 shows the trip-type label; other types show the tip line instead.
            // Dinner trips override both further down.
            if (bean.getType() != 1) {
                tvType.setVisibility(View.GONE);
                tvTip.setVisibility(View.VISIBLE);
            } else {
                tvType.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.GONE);
            }

            // Flight, hotel, train and international flight rows all list the same travellers,
            // taken from the whole bean rather than from the trip. Type 3 sets no type text and
            // instead shows a daily limit: person_count -1 gets the fixed no-limit text, and 2
            // gives the label followed by 2 and the unit.
            if (bean2.getType() == 7) {
                tvType.setText("机票");
                tvTime.setText("出发时间 " + bean2.getStart_time());
                tvTip.setText("乘机人 " + joinTravelPartners(bean));
            } else if (bean2.getType() == 11) {
                tvType.setText("酒店");
                tvTime.setText("入住时间 " + bean2.getStart_time() + "至" + bean2.getEnd_time());
                tvTip.setText("入住人 " + joinTravelPartners(bean));
            } else if (bean2.getType() == 15) {
                tvType.setText("火车");
                tvTime.setText("出发时间 " + bean2.getStart_time());
                tvTip.setText("乘车人 " + joinTravelPartners(bean));
            } else if (bean2.getType() == 3) {
                tvTime.setText("用车时间 " + bean2.getStart_time());
                if (bean2.getPerson_count() == -1) {
                    tvTip.setText("单日限次 不限制");
                } else {
                    tvTip.setText("单日限次 " + bean2.getPerson_count() + "次");
                }
            } else if (bean2.getType() == 40) {
                tvType.setText("国际机票");
                tvTime.setText("出发时间 " + bean2.getStart_time());
                tvTip.setText("乘机人 " + joinTravelPartners(bean));
            } else if (bean2.getType() == Constants.ProductType.DINNER.getCode()) {
                tvType.setText(bean2.getTitle());
                tvType.setVisibility(View.VISIBLE);
            }

            // Dinner rows show time_range, or fixed text when it is empty, and make the city
            // INVISIBLE so it keeps its space in the layout. All other rows show the city.
            if (bean2.getType() == Constants.ProductType.DINNER.getCode()) {
                if (StringUtil.isEmpty(bean2.getTime_range())) {
                    tvTime.setText("用餐时间 不限制");
                } else {
                    tvTime.setText("用餐时间 " + bean2.getTime_range());
                }
                tvCity.setVisibility(View.INVISIBLE);
                tvTip.setVisibility(View.GONE);
            } else {
                tvCity.setVisibility(View.VISIBLE);
                // With no arrival city, only the start city is shown. Otherwise start and arrival
                // are joined, and type 40 with trip_type 2 adds a round-trip suffix.
                if (StringUtil.isEmpty(bean2.getArrival_city_name())) {
                    tvCity.setText(bean2.getStart_city_name());
                } else {
                    if (bean2.getType() == 40) {
                        if (bean2.getTrip_type() == 2) {
                            tvCity.setText(bean2.getStart_city_name() + "—" + bean2.getArrival_city_name() + " | 往返");
                        } else {
                            tvCity.setText(bean2.getStart_city_name() + "—" + bean2.getArrival_city_name());
                        }
                    } else {
                        tvCity.setText(bean2.getStart_city_name() + "—" + bean2.getArrival_city_name());
                    }
                }
            }
            holder.llJourney.addView(view);
        }

        // Trips beyond three are only counted: a list of 5 trips shows three rows and a total of
        // 5.
        if (bean.getTrip_list().size() > 3) {
            holder.tvJounyCount.setVisibility(View.VISIBLE);
            holder.tvJounyCount.setText("共" + bean.getTrip_list().size() + "项行程");
        } else {
            holder.tvJounyCount.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the bean's travel partners with '/', so [A, B, C] gives A/B/C. The single
     * StringBuilder field is emptied and reused on each call, and toString copies the result out
     * before the next call clears it. A null list returns an empty string, and an empty list
     * returns the emptied builder's empty text.
     */
    private String joinTravelPartners(MyApprovalItem.DataBean bean) {
        if (travelPartnerBuilder == null) {
            travelPartnerBuilder = new StringBuilder();
        } else {
            travelPartnerBuilder.delete(0, travelPartnerBuilder.length());
        }
        if (bean.getTravel_partner() == null) {
            return "";
        }
        for (int j = 0; j < bean.getTravel_partner().size(); j++) {
            if (j == bean.getTravel_partner().size() - 1) {
                travelPartnerBuilder.append(bean.getTravel_partner().get(j));
            } else {
                travelPartnerBuilder.append(bean.getTravel_partner().get(j)).append("/");
            }
        }
        return travelPartnerBuilder.toString();
    }

    static class ViewHolder {

        @Bind(R.id.tv_approveler)
        TextView tvApproveler;
        @Bind(R.id.tv_approvel_type)
        TextView tvApprovelType;
        @Bind(R.id.tv_cost)
        TextView tvCost;
        @Bind(R.id.tv_jouny_count)
        TextView tvJounyCount;
        @Bind(R.id.ll_approval_status)
        LinearLayout llApprovalStatus;
        @Bind(R.id.tv_application_dalete)
        TextView tvApplicationDalete;
        @Bind(R.id.iv_approver_status)
        ImageView ivApproverStatus;
        @Bind(R.id.tv_approver_name)
        TextView tvApproverName;
        @Bind(R.id.tv_approver_status)
        TextView tvApproverStatus;
        @Bind(R.id.tv_commit_time)
        TextView tvCommitTime;

        @Bind(R.id.ll_journey)
        LinearLayout llJourney;

        @Bind(R.id.ll_approval_purchase)
        LinearLayout llApprovalPurchase;
        @Bind(R.id.tv_approval_purchase_num)
        TextView tvApprovalPurchaseNum;
        @Bind(R.id.ll_approval_list_image)
        LinearLayout llApprovalListImage;
        @Bind(R.id.hs_approval_purchase)
        HorizontalScrollView hsApprovalPurchase;
        @Bind(R.id.tv_approver_status_comment)
        TextView tvApproverStatusComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends the delete request for approvalId. On success it calls the listener, then getData,
     * then notifyDataSetChanged. On failure it shows errorMsg as a toast and leaves the list
     * unchanged, and onFinish does nothing.
     */
    private void deleteApproval(String approvalId) {
        ApiRequestFactory.deleteApprovalForm(this, approvalId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                listener.onDeleted();
                getData();
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, @Nullable String display) {
                ToastUtil.show(context, errorMsg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
