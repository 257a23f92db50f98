/*
 * Prompts the user to bind an Alipay account for meal payments. onCreate reads the account info
 * passed in, sets a fixed title and shows the dinner notice's binding text. Tapping the button
 * starts Alipay authorization with that info. When authorization reports back, the screen closes
 * and the waiting-for-check screen opens.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.AliPayHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.alipay.model.AliPayUserInfo;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

/**
 * 去绑定支付宝
 */

public class MealGotoBindAliPayActivity extends BaseActivity {

    @Bind(R.id.tv_binding_alipay2)
    TextView tvBindingAlipay2;

    /**
     * Account info from the intent. It is null if the caller passed none, and it is handed to
     * authorize as is.
     */
    private AliPayUserInfo aliPayUserInfo;

    public static Intent newIntent(Context cxt, AliPayUserInfo alipayCheckEntity) {
        Intent intent = new Intent(cxt, MealGotoBindAliPayActivity.class);
        intent.putExtra("meal_alipay_check_entity", alipayCheckEntity);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setupActionBar();
        showBindNotice();
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_binding_alipay_account;
    }

    private void showBindNotice() {
        OperationInfo.DinnerNotice dinnerNotice = OperationNoticeManager.getInstance().getDinnerNotice();
        // Keeps the layout's text unless the notice has non-empty binding text.
        if (dinnerNotice != null && !TextUtils.isEmpty(dinnerNotice.getBinding_alipay2())) {
            tvBindingAlipay2.setText(dinnerNotice.getBinding_alipay2());
        }
    }

    private void setupActionBar() {
        initActionBar(getResources().getString(R.string.bind_alipay), "");
    }


    private void readIntentExtras() {
        // Read with getSerializableExtra, so the value newIntent writes must travel as a
        // Serializable under the same key.
        aliPayUserInfo = (AliPayUserInfo) getIntent().getSerializableExtra("meal_alipay_check_entity");
    }

    @Override
    @OnClick({R.id.btn_goto_bind})
    public void onClick(View view) {
        super.onClick(view);
        if (!isRealClick) return;
        switch (view.getId()) {
            case R.id.btn_goto_bind://去绑定
                // after authorization, close this page and wait for the check result
                AliPayHelper.getInstance().authorize(this, aliPayUserInfo, info -> {
                    // finish only marks the activity for closing, so the startActivity call after
                    // it still runs.
                    finish();
                    startActivity(MealWaitingCheckAliPayActivity.createIntent(this));
                });
                break;
        }
    }
}
