/*
 * Shows the flight refund question layout and finishes the activity when its close view is tapped;
 * the binder supplies the click wiring that onCreate's bind call sets up.
 */
package com.talnelia.fenbeitong.ui.order;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

/**
 *   机票退票问题提示 全屏dialog
 *
 */


public class FlightRefundQuestionActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_flight_refund_question);
        ButterKnife.bind(this);



    }

    @OnClick(R.id.close)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks left with isRealClick false after the base handling are dropped before the id
        // check.
        if(!isRealClick){
            return;
        }
        switch (v.getId()){
            case R.id.close:
                finish();
                break;
        }

    }
}
