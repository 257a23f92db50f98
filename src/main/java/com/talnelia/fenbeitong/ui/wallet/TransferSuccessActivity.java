/*
 * Shows the transfer-success screen. Leaving it, by btn_next or by the back key, posts a
 * TransferFinishEvent on the default EventBus and then finishes the activity.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.wallet.model.TransferFinishEvent;

import org.greenrobot.eventbus.EventBus;

public class TransferSuccessActivity extends BaseActivity {
    @Override
    protected int getlayoutResId() {
        return R.layout.activity_transfer_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {

    }

    @Override
    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_next:
                // Routes the button through onBackPressed so both exits post the event.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // There is no super.onBackPressed call: finish alone closes the screen once the event is
        // posted.
        EventBus.getDefault().post(new TransferFinishEvent());
        finish();
    }
}
