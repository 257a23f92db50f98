/*
 * Lets the user pick an approval requirement for one business type and returns it as an
 * ApprovalRequirement code. createIntent packs the business type and current code, and onCreate
 * reads them in initExtras. updateApprovalViews then hides options and rewrites labels for
 * purchase, and shows the check mark of the current choice. A tap maps the row to a code in
 * onViewClicked, and returnResult sends the code and business type back with RESULT_OK and closes
 * the screen. initExtras must run before updateApprovalViews, which switches on businessType.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants.ApprovalRequirement;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class ChooseApprovalTypeActivity extends BaseActivity {

    @Bind(R.id.iv_no_need_approval)
    ImageView ivNoNeedApproval;
    @Bind(R.id.ll_no_need_approval)
    LinearLayout llNoNeedApproval;
    @Bind(R.id.tv_approval_type)
    TextView tvApprovalType;
    @Bind(R.id.tv_approval_tip)
    TextView tvApprovalTip;
    @Bind(R.id.iv_travel_approval)
    ImageView ivTravelApproval;
    @Bind(R.id.ll_travel_need_approval)
    LinearLayout llTravelNeedApproval;
    @Bind(R.id.iv_order_need_approval)
    ImageView ivOrderNeedApproval;
    @Bind(R.id.ll_order_need_approval)
    LinearLayout llOrderNeedApproval;
    @Bind(R.id.iv_order_and_travel_need_approval)
    ImageView ivOrderAndTravelNeedApproval;
    @Bind(R.id.ll_order_and_travel_need_approval)
    LinearLayout llOrderAndTravelNeedApproval;

    private String businessType;
    private int approvalType;


    /**
     * type is expected to be an ApprovalRequirement code; it selects the check mark shown first.
     */
    public static Intent createIntent(Context context, String businessType, int type) {
        Intent intent = new Intent(context, ChooseApprovalTypeActivity.class);
        intent.putExtra("extra_key_business_type", businessType);
        intent.putExtra("extra_key_approval_type",type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_approval_type);
        ButterKnife.bind(this);
        initActionBar("选择审批方式", "");
        initExtras();
        updateApprovalViews();
    }

    private void initExtras() {
        businessType = getIntent().getStringExtra("extra_key_business_type");
        // A missing type extra falls back to 1, which is then compared with the
        // ApprovalRequirement codes like any other value.
        approvalType = getIntent().getIntExtra("extra_key_approval_type", 1);
    }

    // 更新审批方式
    private void updateApprovalViews() {

        // Only purchase changes the layout; the other listed types and any unlisted value leave
        // every option as laid out.
        switch (businessType) {

            case "inter_flight":

                break;
            case "flight":
                break;
            case "train":
                break;
            case "hotel":
                break;
            case "car":
                break;
            case "dinner":
                break;
            case "purchase":
                // Purchase keeps only the no-approval row and the travel row, and the travel row
                // is relabelled with the purchase approval strings.
                llOrderAndTravelNeedApproval.setVisibility(View.GONE);
                llOrderNeedApproval.setVisibility(View.GONE);
                tvApprovalType.setText(R.string.employee_purchase_need_approval);
                tvApprovalTip.setText(R.string.employee_purchase_need_approval_tip);
                break;

        }

        if (!businessType.equals("purchase")) {
            // Codes are checked in order: none, then travel, then order. Any code matching none of
            // the three lights the combined travel-and-order mark.
            if (approvalType == ApprovalRequirement.NONEEDAPPROVAL.getCode()) {
                ivNoNeedApproval.setVisibility(View.VISIBLE);
            } else if (approvalType == ApprovalRequirement.TRAVELAPPROVAL.getCode()) {
                ivTravelApproval.setVisibility(View.VISIBLE);
            } else if (approvalType == ApprovalRequirement.ORDERAPPROVAL.getCode()) {
                ivOrderNeedApproval.setVisibility(View.VISIBLE);
            } else {
                ivOrderAndTravelNeedApproval.setVisibility(View.VISIBLE);
            }
        } else {

            // For purchase, every code other than none, such as PURCHASEAPPROVAL, marks the
            // relabelled travel row.
            if (approvalType == ApprovalRequirement.NONEEDAPPROVAL.getCode()) {
                ivNoNeedApproval.setVisibility(View.VISIBLE);
            } else {
                ivTravelApproval.setVisibility(View.VISIBLE);
            }
        }


    }


    @OnClick({R.id.ll_no_need_approval, R.id.ll_travel_need_approval, R.id.ll_order_need_approval, R.id.ll_order_and_travel_need_approval})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_no_need_approval:
                approvalType = ApprovalRequirement.NONEEDAPPROVAL.getCode();
                returnResult();
                break;
            case R.id.ll_travel_need_approval:
                // For purchase the travel row stands for purchase approval, so the code written
                // here depends on businessType and mirrors the display rule in
                // updateApprovalViews.
                if (businessType.equals("purchase")) {
                    approvalType = ApprovalRequirement.PURCHASEAPPROVAL.getCode();
                } else {
                    approvalType = ApprovalRequirement.TRAVELAPPROVAL.getCode();
                }
                returnResult();
                break;
            case R.id.ll_order_need_approval:
                approvalType = ApprovalRequirement.ORDERAPPROVAL.getCode();
                returnResult();
                break;
            case R.id.ll_order_and_travel_need_approval:
                approvalType = ApprovalRequirement.TRAVELANDORDERAPPROVAL.getCode();
                returnResult();
                break;
        }
    }


    private void returnResult() {
        // The launch intent is reused, so its original extras go back together with the new
        // employee_approval_type and business_type entries.
        Intent data = getIntent();
        data.putExtra("employee_approval_type", approvalType);
        data.putExtra("business_type", businessType);
        setResult(RESULT_OK, data);
        finish();
    }
}
