/*
 * Shows a read-only list of people tied to an approval: either travellers (PassengerResponse) or
 * approval-flow nodes, which createIntent hands over as Intent extras. onCreate reads the
 * data_type extra to pick the action-bar title. setupPartnerList then reads the two list extras
 * and installs an adapter for whichever one applies, and both adapters render rows with the shared
 * item_companion layout. The back button only finishes the activity.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;

public class ShowApprovalPartnersActivity extends BaseActivity {
    @Bind(R.id.recyclerview_show_partners)
    RecyclerView recyclerviewShowPartners;
    /**
     * Tab code taken from the data_type extra; it is used only to choose the title.
     */
    private int dataType;

    /**
     * Both lists go into the extras even when one is null. setupPartnerList shows guest_list
     * whenever it is present and falls back to flow_list otherwise, so a caller passes null for
     * the list it does not want shown.
     */
    public static Intent createIntent(Context context,
                                      ArrayList<PassengerResponse> guest_list ,ArrayList<ApprovalFlow.Node> flow_list,
                                      int type) {
        Intent intent = new Intent(context, ShowApprovalPartnersActivity.class);
        intent.putParcelableArrayListExtra("guest_list", guest_list);
        intent.putParcelableArrayListExtra("flow_list", flow_list);
        intent.putExtra("data_type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_approval_partners);
        // Must run after setContentView so the RecyclerView field can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        // A missing extra reads as 0, which selects the third title unless 0 equals the copy-to-me
        // or pending-approval code.
        dataType = getIntent().getIntExtra("data_type",0);
        // 审批人、抄送人、出行人，修改标题
        if (dataType==Constants.ApplyListTab.COPYTOME.getCode()){
            initActionBar("抄送人","");
        }else if (dataType==Constants.ApplyListTab.PENDINGAPPROVAL.getCode()){
            initActionBar("审批人","");
        }else {
            initActionBar("出行人","");
        }

        setupPartnerList();
    }

    private void setupPartnerList() {
        ArrayList<PassengerResponse> guest_list = getIntent().getParcelableArrayListExtra("guest_list");
        ArrayList<ApprovalFlow.Node> flow_list = getIntent().getParcelableArrayListExtra("flow_list");
        // generateDefaultLayoutParams supplies params for children that have none of their own.
        // Returning MATCH_PARENT width here makes such rows span the list instead of wrapping
        // their content.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                //重写方法保证child view的宽度是match_parent
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewShowPartners.setLayoutManager(linearLayoutManager);

        // guest_list takes precedence, and the flow list is shown only when no guest list was
        // passed.
        if (guest_list != null) {
            recyclerviewShowPartners.setAdapter(RecyclerAdapterFactory.createAdapter(guest_list,R.layout.item_companion,
                    new RecyclerCallBack() {
                        @Override
                        public void onBindViewHolder(int i, RecyclerViewHolder holder, Object o) {
                            PassengerResponse passengerResponse = (PassengerResponse) o;
                            bindPassenger(i,holder,passengerResponse);
                        }

                        // Sets every optional view's visibility on each bind, because RecyclerView
                        // reuses holders and a view left visible by one row would otherwise carry
                        // over to another. A non-empty desc is shown as is. An empty desc shows
                        // the non-employee label for a non-employee and is hidden for an employee.
                        // For example, an employee with an empty desc shows only the name and
                        // employee tag.
                        public void bindPassenger(int i, RecyclerViewHolder holder, PassengerResponse passengerResponse) {
                            holder.setText(R.id.tv_name, passengerResponse.getName());
                            if (StringUtil.isEmpty(passengerResponse.getDesc())) {
                                if (!passengerResponse.is_employee()) {
                                    holder.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
                                    holder.setText(R.id.tv_desc, "非企业员工");
                                } else {
                                    holder.getView(R.id.tv_desc).setVisibility(View.GONE);
                                }
                            } else {
                                holder.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_desc, passengerResponse.getDesc());
                            }
                            if (passengerResponse.is_employee()) {
                                holder.getView(R.id.tvTagEmployee).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.tvTagEmployee).setVisibility(View.GONE);
                            }
                            // Parts of the shared row layout not needed here (ID card, missing-ID
                            // hint, organisation tag, arrow, checkbox) are hidden, so the row
                            // stays display-only.
                            holder.getView(R.id.llIDCardPanel).setVisibility(View.GONE);
                            holder.getView(R.id.llLackOfIDCardHintPanel).setVisibility(View.GONE);
                            holder.getView(R.id.tvTagFromOrganization).setVisibility(View.GONE);
                            holder.getView(R.id.ll_arrow).setVisibility(View.GONE);
                            holder.getView(R.id.iv_checkbox).setVisibility(View.GONE);
                        }
                    }));
        }else{
            // 展示审批流中的人员
            recyclerviewShowPartners.setAdapter(RecyclerAdapterFactory.createAdapter(flow_list,R.layout.item_companion,
                    new RecyclerCallBack() {
                        @Override
                        public void onBindViewHolder(int i, RecyclerViewHolder holder, Object o) {
                            bindNode(i,holder,(ApprovalFlow.Node) o);
                        }

                        // Flow rows show only the node user's name, and every other view in the
                        // shared item layout is hidden.
                        public void bindNode(int i, RecyclerViewHolder holder, ApprovalFlow.Node node) {
                            holder.setText(R.id.tv_name, node.getUser().getName());
                            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
                            holder.getView(R.id.tvTagEmployee).setVisibility(View.GONE);
                            holder.getView(R.id.llIDCardPanel).setVisibility(View.GONE);
                            holder.getView(R.id.tvTagFromOrganization).setVisibility(View.GONE);
                            holder.getView(R.id.ll_arrow).setVisibility(View.GONE);
                            holder.getView(R.id.iv_checkbox).setVisibility(View.GONE);
                            holder.getView(R.id.llLackOfIDCardHintPanel).setVisibility(View.GONE);
                        }
                    }));
        }

    }


    /**
     * Reached through the generated binder's debounced listener on the back button.
     */
    @OnClick(R.id.actionbar_back)
    public void onClick() {
        finish();
    }
}
