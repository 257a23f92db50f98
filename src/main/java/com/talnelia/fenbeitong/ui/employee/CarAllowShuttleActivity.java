/*
 * Lets the user pick between an allow row and a not-allow row and returns the choice to the
 * caller. Callers build the launch intent with createIntent, which stores the current value under
 * extra_key_can_shuttle, and onCreate reads it back to show the check mark on the matching row.
 * Tapping either row sets canShuttle, and returnResult sends it back under employee_can_shuttle
 * with RESULT_OK, then closes the screen.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.content.Context;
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

public class CarAllowShuttleActivity extends BaseActivity {


    @Bind(R.id.iv_allow_shuttlee)
    ImageView ivAllowShuttlee;
    @Bind(R.id.ll_allow_shuttle)
    LinearLayout llAllowShuttle;
    @Bind(R.id.iv_not_allow_shuttle)
    ImageView ivNotAllowShuttle;
    @Bind(R.id.ll_not_allow_shuttle)
    LinearLayout llNotAllowShuttle;

    private boolean canShuttle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_allow_shuttle);
        ButterKnife.bind(this);
        initActionBar("使用权限", "");

        initShuttleState();
    }

    private void initShuttleState() {
        // A missing extra defaults to false, so the not-allow mark is shown. Only one mark is made
        // visible; the other keeps the visibility it has in the layout.
        canShuttle = getIntent().getBooleanExtra("extra_key_can_shuttle",false);
        if (canShuttle){
            ivAllowShuttlee.setVisibility(View.VISIBLE);
        }else {
            ivNotAllowShuttle.setVisibility(View.VISIBLE);
        }
    }

    public static Intent createIntent(Context context,boolean canShuttle){
        Intent intent = new Intent(context,CarAllowShuttleActivity.class);
        intent.putExtra("extra_key_can_shuttle",canShuttle);
        return intent;
    }

    @OnClick({R.id.ll_allow_shuttle, R.id.ll_not_allow_shuttle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_allow_shuttle:
                canShuttle = true;
                returnResult();
                break;
            case R.id.ll_not_allow_shuttle:
                canShuttle = false;
                returnResult();
                break;
        }
    }

    private void returnResult(){
        // The result reuses the launching intent, so the incoming extra_key_can_shuttle travels
        // back alongside employee_can_shuttle.
        Intent data = getIntent();
        data.putExtra("employee_can_shuttle",canShuttle);
        setResult(RESULT_OK,data);
        finish();
    }
}
