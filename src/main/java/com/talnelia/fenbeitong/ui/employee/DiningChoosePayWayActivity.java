/*
 * Shows two payment choices, employee pay and company pay, and marks the current one with a tick
 * picture. A tap on either row hands the chosen code back to the caller and closes the screen. The
 * code travels both ways in the int extra dining_pay_way.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class DiningChoosePayWayActivity extends BaseActivity {
    @Bind(R.id.iv_pay_by_employee)
    ImageView ivPayByEmployee;
    @Bind(R.id.ll_pay_by_employee)
    LinearLayout llPayByEmployee;
    @Bind(R.id.iv_pay_by_company)
    ImageView ivPayByCompany;
    @Bind(R.id.ll_pay_by_company)
    LinearLayout llPayByCompany;

    /**
     * Current choice code, where 1 is employee and every other value is treated as company.
     */
    private int payWay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dining_choose_pay_way);
        ButterKnife.bind(this);
        initActionBar("选择支付方式", "");
        refreshPayWayViews();
    }

    private void refreshPayWayViews() {
        // A missing extra defaults to 1, which shows the employee tick; 2, or any value other than
        // 1, shows the company tick.
        payWay = getIntent().getIntExtra("dining_pay_way", 1);
        if (payWay == 1) {
            ivPayByEmployee.setVisibility(View.VISIBLE);
            ivPayByCompany.setVisibility(View.GONE);
        } else {
            ivPayByEmployee.setVisibility(View.GONE);
            ivPayByCompany.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_pay_by_employee, R.id.ll_pay_by_company, R.id.actionbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes without calling setResult, so the caller gets RESULT_CANCELED and no
            // new code.
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ll_pay_by_employee:
                payWay = 1;
                ivPayByEmployee.setVisibility(View.VISIBLE);
                ivPayByCompany.setVisibility(View.GONE);
                returnPayWayResult();
                finish();
                break;
            case R.id.ll_pay_by_company:
                ivPayByEmployee.setVisibility(View.GONE);
                ivPayByCompany.setVisibility(View.VISIBLE);
                payWay = 2;
                returnPayWayResult();
                finish();
                break;
        }
    }

    /**
     * Writes into the starting intent itself, so any other extras the caller passed come back
     * along with the new dining_pay_way.
     */
    private void returnPayWayResult() {
        Intent intent = getIntent();
        intent.putExtra("dining_pay_way", payWay);
        setResult(RESULT_OK, intent);
    }
}
