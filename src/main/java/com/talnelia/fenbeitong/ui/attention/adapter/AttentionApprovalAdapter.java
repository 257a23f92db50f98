/*
 * Builds one summary card per approval tab in a list. Each ApplyInfoBean carries a tab code,
 * counts and a trip list. getItemView recycles a row, then bindHolder picks the tab label and
 * empty-state text, chooses between the empty panel and the content card, and wires the click
 * handlers. bindApplyInfo fills the card, handing the itinerary rows to bindJourneys and the
 * traveller names to joinTravelPartners. Deleting a draft asks for confirmation, disables the
 * button and calls deleteApproval, whose success path notifies the optional
 * ApprovalRefreshCallback and redraws the list.
 */
package com.talnelia.fenbeitong.ui.attention.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalListActivity;
import com.talnelia.fenbeitong.ui.attention.model.AttentionApprovalResult.ApplyInfoBean;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class AttentionApprovalAdapter extends BaseListAdapter<ApplyInfoBean> {
    /**
     * Shared scratch buffer for joinTravelPartners. It is created on first use and cleared on each
     * later call, so one builder serves every row.
     */
    private StringBuilder travelPartnerBuilder;
    /**
     * Notified after a successful delete. It may be null, which deleteApproval checks before
     * calling it.
     */
    private ApprovalRefreshCallback deleteCallback;
    private long refreshInterval;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * it show up after the next notifyDataSetChanged.
     */
    public AttentionApprovalAdapter(Context context, ArrayList<ApplyInfoBean> list) {
        super(context);
        this.refreshInterval = 900L;
        this.list = list;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. A new row is inflated, its views
        // are bound once through ViewHolder, and the holder is parked in the tag. A recycled row
        // hands that holder back instead of searching its views again.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_attention_approval_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for both new and recycled rows, so bindHolder must overwrite whatever the
        // previous item left on the holder.
        this.bindHolder(holder, position);
        return convertView;
    }


    /**
     * Styles the card for one tab and chooses its body. The tab code picks the title, empty
     * message and icon, and only the my-application tab shows the create buttons. count and
     * total_count then pick the body. For example, count 0 with total_count 5 on the copy-to-me
     * tab shows the view-all link and the content card. The same numbers on another tab show the
     * link with the empty panel.
     */
    private void bindHolder(final ViewHolder holder, final int position) {
        final ApplyInfoBean applyInfo = this.list.get(position);
        // Any code other than the pending and my-application codes falls into the copy-to-me
        // branch.
        if (applyInfo.getApproval_type() == Constants.ApplyListTab.PENDINGAPPROVAL.getCode()) {
            holder.tvApprovalTypeName.setText(Constants.ApplyListTab.PENDINGAPPROVAL.getLabel());
            holder.rlCreateApproval.setVisibility(View.GONE);
            holder.tvEmptyComment.setText("暂无需要处理的申请单");
            holder.tvEmptyComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_pending_approval_empty, 0, 0, 0);
        } else if (applyInfo.getApproval_type() == Constants.ApplyListTab.MYAPPLICATION.getCode()) {
            holder.tvApprovalTypeName.setText(Constants.ApplyListTab.MYAPPLICATION.getLabel());
            holder.rlCreateApproval.setVisibility(View.VISIBLE);
            holder.tvEmptyComment.setText("暂无审批中的申请单");
            holder.tvEmptyComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_my_approval_empty, 0, 0, 0);
        } else {
            holder.tvApprovalTypeName.setText(Constants.ApplyListTab.COPYTOME.getLabel());
            holder.rlCreateApproval.setVisibility(View.GONE);
            holder.tvEmptyComment.setText("暂无抄送我的申请单");
            holder.tvEmptyComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_cc_approval, 0, 0, 0);
        }

        // count 0 with total_count 0 hides the link and shows only the empty panel. A non-zero
        // count shows the content card.
        if (applyInfo.getCount() == 0) {
            if (applyInfo.getTotal_count() == 0) {
                holder.tvApprovalNum.setVisibility(View.GONE);
                holder.rlApprovalEmpty.setVisibility(View.VISIBLE);
                holder.llApprovalContent.setVisibility(View.GONE);
            } else {
                holder.tvApprovalNum.setVisibility(View.VISIBLE);
                // bindApplyInfo replaces this text with a tab-specific label when the trip list is
                // non-empty.
                holder.tvApprovalNum.setText("查看全部");
                if (applyInfo.getApproval_type() == Constants.ApplyListTab.COPYTOME.getCode()) {
                    holder.rlApprovalEmpty.setVisibility(View.GONE);
                    holder.llApprovalContent.setVisibility(View.VISIBLE);
                    this.bindApplyInfo(holder, position, applyInfo);
                } else {
                    holder.rlApprovalEmpty.setVisibility(View.VISIBLE);
                    holder.llApprovalContent.setVisibility(View.GONE);
                }
            }
        } else {
            holder.tvApprovalNum.setVisibility(View.VISIBLE);
            holder.rlApprovalEmpty.setVisibility(View.GONE);
            holder.llApprovalContent.setVisibility(View.VISIBLE);
            this.bindApplyInfo(holder, position, applyInfo);
        }

        // Listeners are set again on every bind so each one captures the current applyInfo. A
        // recycled row keeping its old listener would open the list for the tab it showed before.
        holder.tvApprovalNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list filtered by this row's tab code.
                context.startActivity(MyApprovalListActivity.createIntent(context, applyInfo.getApproval_type()));
            }
        });
        holder.tvCreateTravelApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both create buttons pass null as the second argument and differ only in the
                // expense type.
                context.startActivity(ApprovalCreateJourneyActivity.newIntent(context, null, Constants.ExpenseType.TRAVEL));
            }
        });
        holder.tvCreateCarApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(ApprovalCreateJourneyActivity.newIntent(context, null, Constants.ExpenseType.CAR));
            }
        });
        holder.tvApplicationDalete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation dialog. Choosing the negative button does nothing.
                DialogUtil.build2BtnDialog(context, "您确定删除该草稿吗", "确定", "取消", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                        // Disabling first keeps a second tap from sending another delete while the
                        // request is running. bindApplyInfo enables the button again when the row
                        // is bound as a draft.
                        holder.tvApplicationDalete.setEnabled(false);
                        AttentionApprovalAdapter.this.deleteApproval(applyInfo.getId());
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).show();
            }
        });
    }

    /**
     * Fills the content card from one application. type sets the heading and create_time sets the
     * timestamp. Everything else is set only when trip_list is non-empty: the cost, the body, the
     * status and the link text.
     */
    private void bindApplyInfo(ViewHolder holder, int position, ApplyInfoBean applyInfo) {
        // Types 1, 2 and 4 to 9 each have a heading. Other values set no heading.
        switch (applyInfo.getType()) {
            case 1:
                holder.tvApprovelType.setText("差旅申请");
                break;
            case 2:
                holder.tvApprovelType.setText("用车申请");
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
        }

        holder.tvApproveler.setText(applyInfo.getUser_name());
        // Times are shortened by age: today shows hour and minute, yesterday adds a yesterday
        // prefix, and earlier this year adds month and day. Older entries show the raw create_time
        // string. A null create_time skips this step.
        if (applyInfo.getCreate_time() != null) {
            long mills = DateUtil.getMillsFromYYYY_MM_DD_HH_MM_SS(applyInfo.getCreate_time());
            if (DateUtil.isToday(mills)) {
                holder.tvCommitTime.setText(DateUtil.getHHMM(mills));
            } else if (DateUtil.isYesterday(mills)) {
                holder.tvCommitTime.setText("昨天" + DateUtil.getHHMM(mills));
            } else if (DateUtil.isThisYear(mills)) {
                holder.tvCommitTime.setText(DateUtil.getMMddDate(mills) + " " + DateUtil.getHHMM(mills));
            } else {
                holder.tvCommitTime.setText(applyInfo.getCreate_time());
            }
        }

        if (!ListUtil.isEmpty(applyInfo.getTrip_list())) {
            // Travel (1) and car (2) applications show no amount.
            if (applyInfo.getType() == 2 || applyInfo.getType() == 1) {
                holder.tvCost.setVisibility(View.GONE);
            } else {
                // For example, budget 12345 becomes ¥123.45. Other order types use the first
                // trip's estimated_amount instead.
                if (applyInfo.getApply_order_type() == 2) {
                    // Budget is kept in cents
                    holder.tvCost.setText("¥" + PriceFormatUtil.twoDecimalFormat((double) applyInfo.getBudget() / 100.0));
                } else {
                    if (!ListUtil.isEmpty(applyInfo.getTrip_list())) {
                        holder.tvCost.setText("¥" + PriceFormatUtil.twoDecimalFormat(applyInfo.getTrip_list().get(0).getEstimated_amount()));
                    }
                }
                holder.tvCost.setVisibility(View.VISIBLE);
            }

            // Purchase applications (type 4) replace the itinerary rows with a horizontal strip of
            // item pictures taken from the first trip's mall_list.
            if (applyInfo.getType() == 4) {
                holder.llApprovalPurchase.setVisibility(View.VISIBLE);
                holder.llJourney.setVisibility(View.GONE);
                holder.tvJounyCount.setVisibility(View.GONE);
                if (!ListUtil.isEmpty(applyInfo.getTrip_list()) && !ListUtil.isEmpty(applyInfo.getTrip_list().get(0).getMall_list())) {
                    // The string resource receives the number of mall items, for example 3 for
                    // three entries.
                    holder.tvApprovalPurchaseNum.setText(this.context.getResources().getString(R.string.item_approval_purchase_count, applyInfo.getTrip_list().get(0).getMall_list().size()));
                }

                holder.tvApproverStatusComment.setVisibility(View.GONE);
                // The strip is cleared before adding so a recycled row does not collect pictures
                // from earlier items. The loop re-checks for a null mall_list on each pass, so a
                // null list adds nothing.
                holder.llApprovalListImage.removeAllViews();

                for (int i = 0; applyInfo.getTrip_list().get(0).getMall_list() != null && i < applyInfo.getTrip_list().get(0).getMall_list().size(); ++i) {
                    View view = View.inflate(this.context, R.layout.item_purchase_pic, (ViewGroup) null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_purchase);
                    holder.llApprovalListImage.addView(view);
                    // Prefers image_url and falls back to pic when image_url is empty.
                    String url = StringUtil.isEmpty(applyInfo.getTrip_list().get(0).getMall_list().get(i).getImage_url()) ? applyInfo.getTrip_list().get(0).getMall_list().get(i).getPic() : applyInfo.getTrip_list().get(0).getMall_list().get(i).getImage_url();
                    // Glide shows the placeholder until the image loads, then center-crops it into
                    // the slot.
                    Glide.with(this.context).load(url).placeholder(R.drawable.ic_holder_hotel_small).centerCrop().into(imageView);
                }
            } else {
                holder.llApprovalPurchase.setVisibility(View.GONE);
                holder.tvJounyCount.setVisibility(View.VISIBLE);
                holder.llJourney.setVisibility(View.VISIBLE);
                holder.tvApproverStatusComment.setVisibility(View.GONE);
                // Non-purchase applications list their trips through bindJourneys.
                this.bindJourneys(holder, applyInfo);
            }

            // Only drafts (state 1) get a visible, enabled delete button. Every other state hides
            // it and shows the status block instead.
            if (applyInfo.getState() == 1) {
                holder.tvApplicationDalete.setVisibility(View.VISIBLE);
                holder.tvApplicationDalete.setEnabled(true);
                holder.llApprovalStatus.setVisibility(View.GONE);
            } else {
                holder.tvApplicationDalete.setVisibility(View.GONE);
                holder.tvApplicationDalete.setEnabled(false);
                holder.llApprovalStatus.setVisibility(View.VISIBLE);
            }

            // Each listed state has its own icon, colour and label. Values not listed here set
            // none of the three.
            switch (applyInfo.getState()) {
                case 1:
                    holder.ivApproverStatus.setImageResource(R.drawable.ic_requisition_submit);
                    holder.tvApproverStatus.setTextColor(this.context.getResources().getColor(R.color.c006));
                    holder.tvApproverStatus.setText("草稿");
                    break;
                case 2:
                    holder.ivApproverStatus.setImageResource(R.drawable.icon_examine_wait);
                    holder.tvApproverStatus.setTextColor(this.context.getResources().getColor(R.color.color_ff8e22));
                    holder.tvApproverStatus.setText("待审批");
                    break;
                case 4:
                    holder.ivApproverStatus.setImageResource(R.drawable.icon_examine_agree);
                    holder.tvApproverStatus.setTextColor(this.context.getResources().getColor(R.color.c_order_green));
                    holder.tvApproverStatus.setText("终审已同意");
                    break;
                case 16:
                    holder.ivApproverStatus.setImageResource(R.drawable.icon_examine_refuse);
                    holder.tvApproverStatus.setTextColor(this.context.getResources().getColor(R.color.c_order_red));
                    holder.tvApproverStatus.setText("终审已拒绝");
                    break;
                case 32:
                    holder.ivApproverStatus.setImageResource(R.drawable.ic_status_sbmit);
                    holder.tvApproverStatus.setTextColor(this.context.getResources().getColor(R.color.c006));
                    holder.tvApproverStatus.setText("已转交");
                    break;
                case 64:
                    holder.ivApproverStatus.setImageResource(R.drawable.icon_examine_withdraw);
                    holder.tvApproverStatus.setTextColor(this.context.getResources().getColor(R.color.c006));
                    holder.tvApproverStatus.setText("申请人已撤销");
                    break;
                case 128:
                    holder.ivApproverStatus.setImageResource(R.drawable.ic_status_sbmit);
                    holder.tvApproverStatus.setTextColor(this.context.getResources().getColor(R.color.c006));
                    holder.tvApproverStatus.setText("已过期");
                    break;
                case 256:
                    holder.ivApproverStatus.setImageResource(R.drawable.ic_status_sbmit);
                    holder.tvApproverStatus.setTextColor(this.context.getResources().getColor(R.color.c006));
                    holder.tvApproverStatus.setText("审批超时");
                    break;
                case 512:
                    holder.ivApproverStatus.setImageResource(R.drawable.icon_examine_agree);
                    holder.tvApproverStatus.setTextColor(this.context.getResources().getColor(R.color.c006));
                    holder.tvApproverStatus.setText("已完成下单");
                    break;
            }

            // Outside the pending tab, the approver's name appears only for state 2 with a
            // non-empty name. The status label is then replaced by the in-approval text,
            // overriding the one the switch just set.
            if (applyInfo.getApproval_type() != Constants.ApplyListTab.PENDINGAPPROVAL.getCode()) {
                if (!StringUtil.isEmpty(applyInfo.getApprover_name())) {
                    if (applyInfo.getState() == 2) {
                        holder.tvApproverName.setVisibility(View.VISIBLE);
                        holder.tvApproverName.setText(applyInfo.getApprover_name());
                        holder.tvApproverStatus.setText("审批中");
                        holder.tvApproverName.setTextColor(this.context.getResources().getColor(R.color.color_ff8e22));
                    } else {
                        holder.tvApproverName.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvApproverName.setVisibility(View.GONE);
                }

                // The my-application link leads with the count, so count 2 gives a label starting
                // with 2. The copy-to-me tab shows the plain view-all text.
                if (applyInfo.getApproval_type() == Constants.ApplyListTab.MYAPPLICATION.getCode()) {
                    holder.tvApprovalNum.setText(applyInfo.getCount() + "项审批中，查看全部");
                } else {
                    holder.tvApprovalNum.setText("查看全部");
                }
            } else {
                // The pending tab puts its count of items awaiting approval in the link and always
                // hides the approver name.
                holder.tvApprovalNum.setText(applyInfo.getCount() + "项待审批，查看全部");
                holder.tvApproverName.setVisibility(View.GONE);
            }

            // A count of 1, or the copy-to-me tab, gets the single-card background. Any other case
            // gets the stacked background.
            if (applyInfo.getCount() == 1) {
                holder.llApprovalContent.setBackgroundResource(R.drawable.bg_card_single);
            } else if (applyInfo.getApproval_type() == Constants.ApplyListTab.COPYTOME.getCode()) {
                holder.llApprovalContent.setBackgroundResource(R.drawable.bg_card_single);
            } else {
                holder.llApprovalContent.setBackgroundResource(R.drawable.bg_card_many);
            }
        }
    }

    /**
     * Rebuilds the itinerary rows from scratch: existing children are removed, then trips are
     * inflated, filled by trip type and appended. For example, five trips give three rows plus a
     * total label showing 5. Three trips give three rows and no label.
     */
    private void bindJourneys(ViewHolder holder, ApplyInfoBean applyInfo) {
        if (holder.llJourney.getChildCount() != 0) {
            holder.llJourney.removeAllViews();
        }

        if (!ListUtil.isEmpty(applyInfo.getTrip_list())) {
            // At most three journeys are shown
            for (int i = 0; i < applyInfo.getTrip_list().size() && i <= 2; ++i) {
                ApplyInfoBean.TripListBean tripListBean = applyInfo.getTrip_list().get(i);
                View journey = View.inflate(this.context, R.layout.item_attention_approval_city, (ViewGroup) null);
                TextView tvApprovalType = (TextView) journey.findViewById(R.id.tv_approval_type);
                TextView tvCity = (TextView) journey.findViewById(R.id.tv_approval_city);
                TextView tvTime = (TextView) journey.findViewById(R.id.tv_approval_time);
                TextView tvTip = (TextView) journey.findViewById(R.id.tv_approval_tip);
                ImageView ivExceed = (ImageView) journey.findViewById(R.id.tv_is_exceed);
                // The exceed marker shows only when apply_order_type is not 1 and exceed_buy_type
                // is 1.
                if (applyInfo.getApply_order_type() != 1) {
                    if (applyInfo.getExceed_buy_type() == 1) {
                        ivExceed.setVisibility(View.VISIBLE);
                    } else {
                        ivExceed.setVisibility(View.GONE);
                    }
                } else {
                    ivExceed.setVisibility(View.GONE);
                }

                // Travel applications (type 1) label each row with its trip kind and hide the tip
                // line. Other applications do the reverse.
                if (applyInfo.getType() != 1) {
                    tvApprovalType.setVisibility(View.GONE);
                    tvTip.setVisibility(View.VISIBLE);
                } else {
                    tvApprovalType.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.GONE);
                }

                // Trip types 7, 11, 15 and 40 show a kind label, a start or stay time and the
                // traveller names. Type 3 shows the car time and a daily limit. The dinner code
                // shows the trip title and forces the label visible.
                if (tripListBean.getType() == 7) {
                    tvApprovalType.setText("机票");
                    tvTime.setText("出发时间 " + tripListBean.getStart_time());
                    // Names come from the application, not the trip, so every row of one
                    // application lists the same travellers.
                    tvTip.setText("乘机人 " + this.joinTravelPartners(applyInfo));
                } else if (tripListBean.getType() == 11) {
                    tvApprovalType.setText("酒店");
                    tvTime.setText("入住时间 " + tripListBean.getStart_time() + "至" + tripListBean.getEnd_time());
                    tvTip.setText("入住人 " + this.joinTravelPartners(applyInfo));
                } else if (tripListBean.getType() == 15) {
                    tvApprovalType.setText("火车");
                    tvTime.setText("出发时间 " + tripListBean.getStart_time());
                    tvTip.setText("乘车人 " + this.joinTravelPartners(applyInfo));
                } else if (tripListBean.getType() == 3) {
                    tvTime.setText("用车时间 " + tripListBean.getStart_time());
                    // A person_count of -1 is shown as no limit. Any other value is printed as a
                    // count, so 2 gives a limit of 2.
                    if (tripListBean.getPerson_count() == -1) {
                        tvTip.setText("单日限次 不限制");
                    } else {
                        tvTip.setText("单日限次 " + tripListBean.getPerson_count() + "次");
                    }
                } else if (tripListBean.getType() == 40) {
                    tvApprovalType.setText("国际机票");
                    tvTime.setText("出发时间 " + tripListBean.getStart_time());
                    tvTip.setText("乘机人 " + this.joinTravelPartners(applyInfo));
                } else if (tripListBean.getType() == Constants.ProductType.DINNER.getCode()) {
                    tvApprovalType.setText(tripListBean.getTitle());
                    tvApprovalType.setVisibility(View.VISIBLE);
                }

                // Dinner rows show time_range, or a no-limit text when it is empty. The city is
                // made INVISIBLE rather than GONE so the row keeps its spacing, and the tip is
                // hidden.
                if (tripListBean.getType() == Constants.ProductType.DINNER.getCode()) {
                    if (StringUtil.isEmpty(tripListBean.getTime_range())) {
                        tvTime.setText("用餐时间 不限制");
                    } else {
                        tvTime.setText("用餐时间 " + tripListBean.getTime_range());
                    }

                    tvCity.setVisibility(View.INVISIBLE);
                    tvTip.setVisibility(View.GONE);
                } else {
                    tvCity.setVisibility(View.VISIBLE);
                    // Without an arrival city, only the start city is shown. Type 40 with
                    // trip_type 2 appends a round-trip marker after the route.
                    if (StringUtil.isEmpty(tripListBean.getArrival_city_name())) {
                        tvCity.setText(tripListBean.getStart_city_name());
                    } else if (tripListBean.getType() == 40) {
                        if (tripListBean.getTrip_type() == 2) {
                            tvCity.setText(tripListBean.getStart_city_name() + "—" + tripListBean.getArrival_city_name() + " | 往返");
                        } else {
                            tvCity.setText(tripListBean.getStart_city_name() + "—" + tripListBean.getArrival_city_name());
                        }
                    } else {
                        tvCity.setText(tripListBean.getStart_city_name() + "—" + tripListBean.getArrival_city_name());
                    }
                }

                holder.llJourney.addView(journey);
            }

            // The total label appears only past three trips, matching the row cap of the loop
            // above.
            if (applyInfo.getTrip_list().size() > 3) {
                holder.tvJounyCount.setVisibility(View.VISIBLE);
                holder.tvJounyCount.setText("共" + applyInfo.getTrip_list().size() + "项行程");
            } else {
                holder.tvJounyCount.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Joins the application's travel_partner entries with slashes and puts no slash after the last
     * one, so [A, B, C] gives A/B/C. A null list gives an empty string, and so does an empty list,
     * because the loop adds nothing. The result is a new String, so clearing the shared builder on
     * the next call leaves earlier results unchanged.
     */
    private String joinTravelPartners(ApplyInfoBean applyInfoBean) {
        String res;
        if (this.travelPartnerBuilder == null) {
            this.travelPartnerBuilder = new StringBuilder();
        } else {
            this.travelPartnerBuilder.delete(0, this.travelPartnerBuilder.length());
        }

        if (applyInfoBean.getTravel_partner() == null) {
            res = "";
        } else {
            for (int i = 0; i < applyInfoBean.getTravel_partner().size(); ++i) {
                if (i == applyInfoBean.getTravel_partner().size() - 1) {
                    this.travelPartnerBuilder.append(applyInfoBean.getTravel_partner().get(i));
                } else {
                    this.travelPartnerBuilder.append(applyInfoBean.getTravel_partner().get(i)).append("/");
                }
            }

            res = this.travelPartnerBuilder.toString();
        }

        return res;
    }

    /**
     * Sends the delete request for one application id, passing the adapter as the first argument.
     * On success, the optional callback runs before getData and notifyDataSetChanged redraw the
     * list. On failure, the server's message is shown as a toast, and the row's delete button
     * stays disabled until the row is bound again.
     */
    private void deleteApproval(String approvalId) {
        ApiRequestFactory.deleteApprovalForm(this, approvalId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (AttentionApprovalAdapter.this.deleteCallback != null) {
                    AttentionApprovalAdapter.this.deleteCallback.onRefresh();
                }
                AttentionApprovalAdapter.this.getData();
                AttentionApprovalAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onFailure(long responseCode, String message, @Nullable String response) {
                ToastUtil.show(AttentionApprovalAdapter.this.context, message);
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * Lets the owner react once a draft has been deleted.
     */
    public interface ApprovalRefreshCallback {
        void onRefresh();
    }

    static class ViewHolder {
        @Bind(R.id.tv_approveler)
        TextView tvApproveler;
        @Bind(R.id.tv_approvel_type)
        TextView tvApprovelType;
        @Bind(R.id.tv_cost)
        TextView tvCost;
        @Bind(R.id.ll_journey)
        LinearLayout llJourney;
        @Bind(R.id.tv_approval_purchase_num)
        TextView tvApprovalPurchaseNum;
        /**
         * Receives one inflated picture view per mall item. llApprovalPurchase below wraps the
         * whole strip.
         */
        @Bind(R.id.ll_approval_list_image)
        LinearLayout llApprovalListImage;
        @Bind(R.id.hs_approval_purchase)
        HorizontalScrollView hsApprovalPurchase;
        @Bind(R.id.ll_approval_purchase)
        LinearLayout llApprovalPurchase;
        /**
         * Shows the total trip count when there are more than three trips.
         */
        @Bind(R.id.tv_jouny_count)
        TextView tvJounyCount;
        @Bind(R.id.iv_approver_status)
        ImageView ivApproverStatus;
        @Bind(R.id.tv_approver_name)
        TextView tvApproverName;
        @Bind(R.id.tv_approver_status)
        TextView tvApproverStatus;
        @Bind(R.id.tv_approver_status_comment)
        TextView tvApproverStatusComment;
        @Bind(R.id.tv_commit_time)
        TextView tvCommitTime;
        @Bind(R.id.ll_approval_status)
        LinearLayout llApprovalStatus;
        @Bind(R.id.tv_application_dalete)
        TextView tvApplicationDalete;
        @Bind(R.id.tv_approval_type_name)
        TextView tvApprovalTypeName;
        @Bind(R.id.tv_approval_num)
        TextView tvApprovalNum;
        @Bind(R.id.tv_create_travel_approval)
        TextView tvCreateTravelApproval;
        @Bind(R.id.tv_create_car_approval)
        TextView tvCreateCarApproval;
        /**
         * Empty panel, toggled against llApprovalContent by bindHolder.
         */
        @Bind(R.id.rl_approval_empty)
        RelativeLayout rlApprovalEmpty;
        @Bind(R.id.rl_create_approval)
        RelativeLayout rlCreateApproval;
        @Bind(R.id.tv_empty_comment)
        TextView tvEmptyComment;
        @Bind(R.id.ll_approval_content)
        LinearLayout llApprovalContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
