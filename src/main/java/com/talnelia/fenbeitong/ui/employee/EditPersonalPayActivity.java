/*
 * Lets the user allow or forbid personal payment, marks the current setting with one of two tick
 * pictures, and returns the choice on the first row tap. The setting arrives under
 * extra_key_can_personal_pay and goes back as the boolean extra employee_can_personal_pay with
 * RESULT_OK.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class EditPersonalPayActivity extends BaseActivity {
    private static final String EXTRA_KEY_CAN_PERSONAL_PAY = "extra_key_can_personal_pay";
    @Bind(R.id.iv_allow_personal_pay)
    ImageView ivAllowPersonalPay;
    @Bind(R.id.ll_allow_personal_pay)
    LinearLayout llAllowPersonalPay;
    @Bind(R.id.fl_line_15)
    FrameLayout flLine15;
    @Bind(R.id.iv_not_allow_personal_pay)
    ImageView ivNotAllowPersonalPay;
    @Bind(R.id.ll_not_allow_personal_pay)
    LinearLayout llNotAllowPersonalPay;
    /**
     * False when the caller left out the extra.
     */
    private boolean allowPersonalPay;

    public static Intent createIntent(Context context, boolean canPersonalPay) {
        Intent intent = new Intent(context, EditPersonalPayActivity.class);
        intent.putExtra(EXTRA_KEY_CAN_PERSONAL_PAY, canPersonalPay);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_pay);
        ButterKnife.bind(this);
        initActionBar("个人支付配置", "");
        allowPersonalPay = getIntent().getBooleanExtra(EXTRA_KEY_CAN_PERSONAL_PAY, false);
        // Only one tick is made visible here; the other keeps whatever visibility the layout gives
        // it.
        if (allowPersonalPay) {
            ivAllowPersonalPay.setVisibility(View.VISIBLE);
        } else {
            ivNotAllowPersonalPay.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_allow_personal_pay, R.id.ll_not_allow_personal_pay})
    public void onViewClicked(View view) {
        // BaseActivity's own click handling runs first, before the row-specific branch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_allow_personal_pay:
                ivAllowPersonalPay.setVisibility(View.VISIBLE);
                ivNotAllowPersonalPay.setVisibility(View.GONE);
                allowPersonalPay = true;
                returnResultAndFinish();
                break;
            case R.id.ll_not_allow_personal_pay:
                ivAllowPersonalPay.setVisibility(View.GONE);
                ivNotAllowPersonalPay.setVisibility(View.VISIBLE);
                allowPersonalPay = false;
                returnResultAndFinish();
                break;
        }
    }

    /**
     * Puts the result into the starting intent, so the caller also gets extra_key_can_personal_pay
     * back with its original value alongside the new key.
     */
    private void returnResultAndFinish() {
        Intent intent = getIntent();
        intent.putExtra("employee_can_personal_pay", allowPersonalPay);
        setResult(RESULT_OK, intent);
        // The screen closes on either choice, so there is no separate confirm step.
        finish();
    }
}
