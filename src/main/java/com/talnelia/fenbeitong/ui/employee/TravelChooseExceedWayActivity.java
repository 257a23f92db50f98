/*
 * Screen for choosing an over-limit policy: no exceeding, exceeding with a reason, or exceeding
 * with approval. onCreate binds the views and then calls refreshExceedViews. That method reads the
 * BaseAuthority and business type from the launching intent, hides rows that the flags or the
 * business type rule out, and shows the check mark for the current choice. Tapping a row stores
 * the new choice, shows its mark, puts the choice into the launching intent as the result, and
 * closes the screen. createIntent, refreshExceedViews and returnResult share the intent extra
 * keys, so they must change together.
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
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.employee.model.BaseAuthority;

public class TravelChooseExceedWayActivity extends BaseActivity {
    @Bind(R.id.iv_travel_no_exceed)
    ImageView ivTravelNoExceed;
    @Bind(R.id.ll_travel_no_exceed)
    LinearLayout llTravelNoExceed;
    @Bind(R.id.iv_travel_can_exceed_by_reason)
    ImageView ivTravelCanExceedByReason;
    @Bind(R.id.ll_travel_can_exceed_by_reason)
    LinearLayout llTravelCanExceedByReason;
    @Bind(R.id.iv_travel_can_exceed_by_approval)
    ImageView ivTravelCanExceedByApproval;
    @Bind(R.id.ll_travel_can_exceed_by_approval)
    LinearLayout llTravelCanExceedByApproval;
    @Bind(R.id.tv_exceed_by_reason)
    TextView tvExceedByReason;
    @Bind(R.id.tv_exceed_by_approval)
    TextView tvExceedByApproval;
    @Bind(R.id.tv_no_exceed)
    TextView tvNoExceed;
    /**
     * Read from the "business_type" extra; "car", "takeaway" and "purchase" change which rows
     * show, and any other value leaves every row visible.
     */
    private String businessType;
    private BaseAuthority authority;
    // 1: no exceeding, 2: exceeding with a reason, 3: exceeding with approval
    private int exceedType;

    /**
     * The keys written here are the ones refreshExceedViews reads back, including the
     * "key_base_abthority" spelling.
     */
    public static Intent createIntent(Context context, BaseAuthority authority, String businessType) {
        Intent intent = new Intent(context, TravelChooseExceedWayActivity.class);
        intent.putExtra("key_base_abthority", authority);
        intent.putExtra("business_type", businessType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_travel_choose_exceed);
        // Binding has to come before refreshExceedViews, which uses the bound views at once.
        ButterKnife.bind(this);
        this.initActionBar("超规控制", "");
        this.refreshExceedViews();
    }

    private void refreshExceedViews() {
        // Set for every business type; the "car" branch below replaces it with the car wording.
        this.tvExceedByApproval.setText(SpanUtil.EmployeeExceedTypeColorful(this.getBaseContext(), this.getResources().getString(R.string.exceed_by_approval_with_tip)));
        this.businessType = this.getIntent().getStringExtra("business_type");
        this.authority = (BaseAuthority) this.getIntent().getParcelableExtra("key_base_abthority");
        // Starting selection from the authority; the "purchase" branch may replace it.
        this.exceedType = this.authority.getExceed_buy_type();
        // The first two branches do the same thing. Whenever order_verify_flag is set, the
        // by-reason option is hidden.
        if(this.authority.isVerify_flag() && this.authority.isOrder_verify_flag()) {
            this.tvNoExceed.setText(SpanUtil.EmployeeExceedTypeColorful(this.getBaseContext(), this.getResources().getString(R.string.can_not_exceed_by_approval)));
            this.llTravelCanExceedByReason.setVisibility(View.GONE);
        } else if(this.authority.isOrder_verify_flag()) {
            this.tvNoExceed.setText(SpanUtil.EmployeeExceedTypeColorful(this.getBaseContext(), this.getResources().getString(R.string.can_not_exceed_by_approval)));
            this.llTravelCanExceedByReason.setVisibility(View.GONE);
        } else {
            // Without order verification the plain string is used, with no colored span.
            this.tvNoExceed.setText(R.string.can_not_exceed);
        }

        // equals is called on businessType, so the "business_type" extra must be present.
        if(this.businessType.equals("car")) {
            this.tvExceedByReason.setText(SpanUtil.EmployeeExceedTypeColorful(this.getBaseContext(), this.getResources().getString(R.string.car_exceed_by_reason)));
            this.tvExceedByApproval.setText(SpanUtil.EmployeeExceedTypeColorful(this.getBaseContext(), this.getResources().getString(R.string.car_exceed_by_person)));
            this.llTravelCanExceedByApproval.setVisibility(View.GONE);
        } else if(this.businessType.equals("takeaway")) {
            this.llTravelCanExceedByApproval.setVisibility(View.GONE);
        } else if(this.businessType.equals("purchase")) {
            this.llTravelCanExceedByApproval.setVisibility(View.GONE);
            // For purchases exceed_buy_type is ignored. For example, exceed_buy_flag true gives 2,
            // and with order_verify_flag also true the next block then marks the no-exceed row,
            // because the by-reason row is hidden.
            if(this.authority.isExceed_buy_flag()) {
                this.exceedType = 2;
            } else {
                this.exceedType = 1;
            }
        }

        // Exactly one check mark is shown. Any value other than 1, 2 or 3
        // leaves all three as set in the layout.
        if(this.exceedType == 1) {
            this.ivTravelNoExceed.setVisibility(View.VISIBLE);
            this.ivTravelCanExceedByApproval.setVisibility(View.GONE);
            this.ivTravelCanExceedByReason.setVisibility(View.GONE);
        } else if(this.exceedType == 2) {
            // The by-reason row is hidden in both of these branches, so the no-exceed mark is
            // shown in its place and the by-reason mark keeps its layout visibility.
            if(this.authority.isOrder_verify_flag() && this.authority.isVerify_flag()) {
                this.ivTravelNoExceed.setVisibility(View.VISIBLE);
                this.ivTravelCanExceedByApproval.setVisibility(View.GONE);
            } else if(this.authority.isOrder_verify_flag()) {
                this.ivTravelNoExceed.setVisibility(View.VISIBLE);
                this.ivTravelCanExceedByApproval.setVisibility(View.GONE);
            } else {
                // Without order verification the by-reason row is shown, so only its mark is
                // shown.
                this.ivTravelNoExceed.setVisibility(View.GONE);
                this.ivTravelCanExceedByApproval.setVisibility(View.GONE);
                this.ivTravelCanExceedByReason.setVisibility(View.VISIBLE);
            }
        } else if(this.exceedType == 3) {
            this.ivTravelNoExceed.setVisibility(View.GONE);
            this.ivTravelCanExceedByApproval.setVisibility(View.VISIBLE);
            this.ivTravelCanExceedByReason.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.ll_travel_no_exceed, R.id.ll_travel_can_exceed_by_reason, R.id.ll_travel_can_exceed_by_approval})
    public void onViewClicked(View view) {
        // BaseActivity's onClick runs first for every row, before the choice is stored.
        super.onClick(view);
        switch(view.getId()) {
            case R.id.ll_travel_no_exceed:
                // Each case sets exceedType to the same 1, 2 or 3 that refreshExceedViews reads,
                // and shows only that row's mark.
                this.exceedType = 1;
                this.ivTravelNoExceed.setVisibility(View.VISIBLE);
                this.ivTravelCanExceedByApproval.setVisibility(View.GONE);
                this.ivTravelCanExceedByReason.setVisibility(View.GONE);
                // The result is set before finish so the caller receives it; every case returns at
                // once, with no separate confirm step.
                this.returnResult();
                this.finish();
                break;
            case R.id.ll_travel_can_exceed_by_reason:
                this.exceedType = 2;
                this.ivTravelNoExceed.setVisibility(View.GONE);
                this.ivTravelCanExceedByApproval.setVisibility(View.GONE);
                this.ivTravelCanExceedByReason.setVisibility(View.VISIBLE);
                this.returnResult();
                this.finish();
                break;
            case R.id.ll_travel_can_exceed_by_approval:
                this.exceedType = 3;
                this.ivTravelNoExceed.setVisibility(View.GONE);
                this.ivTravelCanExceedByApproval.setVisibility(View.VISIBLE);
                this.ivTravelCanExceedByReason.setVisibility(View.GONE);
                this.returnResult();
                this.finish();
        }

    }

    /**
     * Reuses the launching intent, so the original extras, including the authority, are returned
     * along with the choice.
     */
    private void returnResult() {
        Intent intent = this.getIntent();
        // "pay_type" carries the chosen 1, 2 or 3, and "business_type" is written again with the
        // value read at start.
        intent.putExtra("pay_type", this.exceedType);
        intent.putExtra("business_type", this.businessType);
        // RESULT_OK is the only result code set here; leaving the screen without tapping a row
        // never reaches this call.
        this.setResult(RESULT_OK, intent);
    }
}
