/*
 * Lets the user choose whether bookings may be made for other employees and, under that, for
 * non-employees, then returns both choices. Starting values arrive as intent extras written by
 * createIntent, and onCreate draws the matching check marks. onClick updates the two flags and the
 * views together, and returnResult packs the flags into the result intent. The non-employee choice
 * depends on the other-employee one: turning the latter off forces the former off and disables its
 * rows.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class CanBookForUnemployeeActivity extends BaseActivity {


    /**
     * Cleared when the user switches other-employee booking off. onCreate does not clear it, so a
     * true value arriving with otherEmployeeAllowed false comes back unchanged unless the user
     * touches the rows.
     */
    private boolean unemployeeAllowed;  // 可代非员工
    private boolean otherEmployeeAllowed;   // 可代员工

    /**
     * createIntent does not set this extra, so it stays null unless the caller adds
     * "extra_key_business_type" itself; it is passed back unchanged in the result.
     */
    private String businessType;

    /**
     * The extra keys written here must match those read in readIntentExtras; the result uses
     * different keys, set in returnResult.
     */
    public static Intent createIntent(Context context, boolean unemployeeAllowed,
                                                       boolean otherEmployeeAllowed) {
        Intent intent = new Intent(context, CanBookForUnemployeeActivity.class);
        intent.putExtra("extra_key_unemployee_type", unemployeeAllowed);
        intent.putExtra("extra_key_other_employee_type", otherEmployeeAllowed);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound fields in it,
        // and both must come before any view access below.
        setContentView(R.layout.activity_can_book_for_unemployee);
        ButterKnife.bind(this);
        initActionBar("预订范围", "");

        // The flags must be loaded before the branch below reads them; a missing extra counts as
        // false.
        readIntentExtras();

        if (otherEmployeeAllowed) {  // 可以为内部员工预订
            ivCanBookForOtherEmployee.setVisibility(View.VISIBLE);

            // Only one of the two non-employee marks is shown, chosen by unemployeeAllowed; with
            // both flags true, the can-book mark shows and the cannot mark hides.
            if (unemployeeAllowed) {  // 同时允许代非员工
                ivCanNotBookForUnemployee.setVisibility(View.GONE);
                ivCanBookForUnemployee.setVisibility(View.VISIBLE);
            } else {
                ivCanNotBookForUnemployee.setVisibility(View.VISIBLE);
                ivCanBookForUnemployee.setVisibility(View.GONE);
            }
        } else { // 不可代内部员工预订
            // With other-employee booking off, the non-employee rows are greyed and disabled and
            // the cannot mark switches to its disabled icon. The user must enable the first choice
            // before the second can change.
            ivCanNotBookForUnemployee.setVisibility(View.VISIBLE);
            ivCanNotBookForOtherEmployee.setVisibility(View.VISIBLE);

            ivCanNotBookForUnemployee.setImageResource(R.drawable.icon_approval_unenable);
            tvCanNotUnemployee.setTextColor(getResources().getColor(R.color.cc));
            tvCanUnemployee.setTextColor(getResources().getColor(R.color.cc));
            llCanNotBookForUnemployee.setEnabled(false);
            llCanBookForUnemployee.setEnabled(false);

        }
    }

    private void readIntentExtras() {
        businessType = getIntent().getStringExtra("extra_key_business_type");
        unemployeeAllowed = getIntent().getBooleanExtra("extra_key_unemployee_type", false);
        otherEmployeeAllowed = getIntent().getBooleanExtra("extra_key_other_employee_type", false);
    }

    @Bind(R.id.iv_can_book_for_unemployee)
    ImageView ivCanBookForUnemployee;
    @Bind(R.id.ll_can_book_for_unemployee)
    LinearLayout llCanBookForUnemployee;
    @Bind(R.id.fl_line_15)
    FrameLayout flLine15;
    @Bind(R.id.iv_can_not_book_for_unemployee)
    ImageView ivCanNotBookForUnemployee;
    @Bind(R.id.ll_can_not_book_for_unemployee)
    LinearLayout llCanNotBookForUnemployee;
    @Bind(R.id.iv_can_book_for_other_employee)
    ImageView ivCanBookForOtherEmployee;
    @Bind(R.id.ll_can_book_for_other_employee)
    LinearLayout llCanBookForOtherEmployee;
    @Bind(R.id.iv_can_not_book_for_other_employee)
    ImageView ivCanNotBookForOtherEmployee;
    @Bind(R.id.ll_can_not_book_for_other_employee)
    LinearLayout llCanNotBookForOtherEmployee;
    @Bind(R.id.tv_can_unemployee)
    TextView tvCanUnemployee;
    @Bind(R.id.tv_can_not_unemployee)
    TextView tvCanNotUnemployee;


    @OnClick({R.id.actionbar_back, R.id.ll_can_book_for_other_employee, R.id.ll_can_not_book_for_other_employee,
            R.id.ll_can_book_for_unemployee,
            R.id.ll_can_not_book_for_unemployee})
    @Override
    public void onClick(View view) {
        // All five ids arrive here through the view binder. The other-employee rows also enable or
        // disable the non-employee rows, which keeps the rule that non-employee booking needs
        // other-employee booking.
        switch (view.getId()) {
            case R.id.actionbar_back:
                returnResult();
                break;
            case R.id.ll_can_book_for_other_employee:
                ivCanBookForOtherEmployee.setVisibility(View.VISIBLE);
                ivCanNotBookForOtherEmployee.setVisibility(View.GONE);
                // Restores the selectable icon that was swapped out when this option was turned
                // off; unemployeeAllowed itself is left as it was.
                ivCanNotBookForUnemployee.setImageResource(R.drawable.icon_approval_select);
                otherEmployeeAllowed = true;
                llCanNotBookForUnemployee.setEnabled(true);
                llCanBookForUnemployee.setEnabled(true);
                tvCanNotUnemployee.setTextColor(getResources().getColor(R.color.c004));
                tvCanUnemployee.setTextColor(getResources().getColor(R.color.c004));
                break;
            case R.id.ll_can_not_book_for_other_employee:
                ivCanBookForOtherEmployee.setVisibility(View.GONE);
                ivCanNotBookForOtherEmployee.setVisibility(View.VISIBLE);
                otherEmployeeAllowed = false;
                // Clearing unemployeeAllowed here and showing the cannot mark keeps the returned
                // pair consistent, since the disabled rows give no way to change it.
                unemployeeAllowed = false;
                llCanNotBookForUnemployee.setEnabled(false);
                llCanBookForUnemployee.setEnabled(false);
                tvCanNotUnemployee.setTextColor(getResources().getColor(R.color.cc));
                tvCanUnemployee.setTextColor(getResources().getColor(R.color.cc));
                ivCanNotBookForUnemployee.setVisibility(View.VISIBLE);
                ivCanBookForUnemployee.setVisibility(View.GONE);
                ivCanNotBookForUnemployee.setImageResource(R.drawable.icon_approval_unenable);
                break;
            // Reachable only while the row is enabled, since a disabled view does not deliver
            // clicks.
            case R.id.ll_can_book_for_unemployee:
                ivCanNotBookForUnemployee.setVisibility(View.GONE);
                ivCanBookForUnemployee.setVisibility(View.VISIBLE);
                unemployeeAllowed = true;
                break;
            case R.id.ll_can_not_book_for_unemployee:
                ivCanNotBookForUnemployee.setVisibility(View.VISIBLE);
                ivCanBookForUnemployee.setVisibility(View.GONE);
                unemployeeAllowed = false;
                break;
        }
    }

    private void returnResult() {
        // Reuses the launching intent, so its original extras travel back along with the three
        // result keys. For example, opened with both flags true, a tap on the
        // cannot-book-for-other-employee row returns false for both.
        Intent intent = getIntent();
        intent.putExtra("employee_unemployee_type", unemployeeAllowed);
        intent.putExtra("employee_other_employee_type", otherEmployeeAllowed);
        intent.putExtra("business_type", businessType);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Overridden so the system back key also delivers RESULT_OK with the current choices; this
     * screen has no path that returns a cancel.
     */
    @Override
    public void onBackPressed() {
        returnResult();
    }
}
