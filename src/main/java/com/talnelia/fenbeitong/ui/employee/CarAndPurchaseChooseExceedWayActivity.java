/*
 * Lets the user choose between a no-exceed row and an exceed-with-reason row for either car or
 * purchase, and returns the choice. initExtras-style setup in initExtceedState reads the current
 * flag and the business type from the launch intent and shows the matching check mark. A tap
 * updates the flag and marks, saveResult writes it back under a key chosen by business type with
 * RESULT_OK, and the screen closes.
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

public class CarAndPurchaseChooseExceedWayActivity extends BaseActivity {


    @Bind(R.id.iv_no_exceed)
    ImageView ivNoExceed;
    @Bind(R.id.ll_no_exceed)
    LinearLayout llNoExceed;
    @Bind(R.id.iv_can_exceed_by_reason)
    ImageView ivCanExceedByReason;
    @Bind(R.id.ll_can_excee_by_reason)
    LinearLayout llCanExceeByReason;

    private boolean canExceedByReason;
    private String businessType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_and_purchase_choose_exceed_way);
        ButterKnife.bind(this);
        initActionBar("超规控制", "");

        initExceedState();
    }

    private void initExceedState() {
        // The starting state always comes from the car_pay_way extra, even when business_type is
        // purchase; a missing extra means false, which marks the no-exceed row.
        canExceedByReason = getIntent().getBooleanExtra("car_pay_way",false);
        businessType = getIntent().getStringExtra("business_type");
        if (canExceedByReason){
            ivCanExceedByReason.setVisibility(View.VISIBLE);
            ivNoExceed.setVisibility(View.GONE);
        }else {
            ivNoExceed.setVisibility(View.VISIBLE);
            ivCanExceedByReason.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_no_exceed, R.id.ll_can_excee_by_reason})
    public void onViewClicked(View view) {
        // The click is passed to BaseActivity.onClick before it is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_no_exceed:
                canExceedByReason = false;
                ivNoExceed.setVisibility(View.VISIBLE);
                ivCanExceedByReason.setVisibility(View.GONE);
                // saveResult only sets the result; finish is called right after it, so the result
                // is in place before the activity closes.
                saveResult();
                finish();
                break;
            case R.id.ll_can_excee_by_reason:
                canExceedByReason = true;
                ivCanExceedByReason.setVisibility(View.VISIBLE);
                ivNoExceed.setVisibility(View.GONE);
                saveResult();
                finish();
                break;
        }
    }

    private void saveResult() {
        // Reusing the launch intent sends the incoming extras back too; for a car result
        // car_pay_way is overwritten with the new choice.
        Intent data = getIntent();
        // The key depends on businessType: car writes car_pay_way, purchase writes
        // purchase_pay_way, and any other value adds no flag, though RESULT_OK is still set.
        if (businessType.equals("car")){
            data.putExtra("car_pay_way",canExceedByReason);
        }else if (businessType.equals("purchase")){
            data.putExtra("purchase_pay_way",canExceedByReason);
        }

        setResult(RESULT_OK,data);
    }
}
